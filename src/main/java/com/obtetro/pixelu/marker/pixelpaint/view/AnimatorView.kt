/*
 * Draws a short-lived overlay at one point: either a cached icon bitmap that hides itself after
 * half a second, or a stroked circle whose radius pulses. The fields x and y hold the shared
 * position, and the flags showIron and showPulse choose what onDraw paints, with the icon taking
 * priority. settingAnimator starts a PulseAnimator. Its callbacks update radius, and when it ends
 * or is cancelled they clear the pulse flag and the animator field.
 */
package com.obtetro.pixelu.marker.pixelpaint.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import com.obtetro.pixelu.marker.pixelpaint.extends_.delayOnLifecycle
import app.util2.ImageSizeParser
import kotlinx.coroutines.Dispatchers

class AnimatorView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0
) : BasePixelView(context, attrs, defStyle){

    private var x = -1
    private var y = -1
    /**
     * Starts at 24 * 200 / 120 = 40; after a pulse it keeps the last animated value, 220.
     */
    private var radius = 24f*(200f/120f)
    private var showPulse = false
    private var showIron = false
    private var ironBitmap :Bitmap?=null

    private val circlePaint by lazy {
        Paint().apply {
            isDither = true
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = ImageSizeParser.dpToPx(6f).toFloat()
            color = Color.parseColor("#FF2A7F")
        }
    }
    private val transPaint by lazy {
        Paint().apply {
            isDither = true
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = ImageSizeParser.dpToPx(6f).toFloat()
            color = Color.TRANSPARENT
            // DST mode keeps the destination pixels, so a circle drawn with this paint leaves the
            // canvas unchanged and nothing shows when no pulse runs.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST)
        }
    }

    fun setPosition(x:Int,y:Int){
        this.x = x
        this.y = y
    }

    fun showIronIcon(x:Int,y:Int){
        this.x = x
        this.y = y
        showIron = true
        if(ironBitmap==null)
            // Decoded from assets on the first call only and reused after that.
            ironBitmap = BitmapFactory.decodeStream(context.assets.open("edit_iron.png"))
        invalidate()
        // After 500 ms on the main thread the icon is hidden again; if no lifecycle owner is
        // found, nothing is scheduled and the icon stays shown.
        delayOnLifecycle(500, Dispatchers.Main){
            showIron = false
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.drawColor(Color.TRANSPARENT)
        if(showIron){
            ironBitmap?.run {
                canvas?.drawBitmap(this,x.toFloat(),y.toFloat(),null)
            }
        }else{
            if(showPulse)
                canvas?.drawCircle(x.toFloat(),y.toFloat(),radius,circlePaint)
            else canvas?.drawCircle(x.toFloat(),y.toFloat(),radius,transPaint)
        }
    }

    fun settingAnimator(x: Int, y: Int) {
        this.x = x
        this.y = y
        // Cancelling first lets the old animator's callbacks clear showPulse and the field before
        // the replacement exists, so those callbacks cannot null the new one.
        animator?.cancel()
        animator = null
        animator = PulseAnimator()
        animator?.start()
    }

    private var animator: PulseAnimator?=null
    /**
     * Runs 200→220 with REVERSE and two repeats (up, down, up), 150 ms per pass, 450 ms in all.
     */
    inner class PulseAnimator: ValueAnimator(),ValueAnimator.AnimatorUpdateListener,Animator.AnimatorListener{

        init {
            // Set on construction, so the visible pulse paint is used from the first frame.
            showPulse = true
            setFloatValues(200f, 220f)
            duration = 150
            repeatMode = ValueAnimator.REVERSE
            repeatCount = 2
            addUpdateListener(this)
            addListener(this)
        }

        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            showPulse = false
            invalidate()
            animator = null
        }

        override fun onAnimationCancel(animation: Animator) {
            showPulse = false
            invalidate()
            animator = null
        }

        override fun onAnimationRepeat(animation: Animator) {

        }

        override fun onAnimationUpdate(animation: ValueAnimator) {
            radius = animation.animatedValue as Float
            invalidate()
        }

    }

    override fun onPixelDataChanged() {
    }

}
