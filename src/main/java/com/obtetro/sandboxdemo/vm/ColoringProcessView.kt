/*
 * Animates a grid being coloured in on a TextureView, drawing from a background render thread.
 * configure copies the square order, the ColorBean rectangles and any extra rows under dataLock.
 * onSurfaceTextureAvailable derives the scale and starts a thread that calls drawFrame and sleeps
 * for the delay it returns while running is true. Each frame reveals more squares, then shows one
 * extra row per frame, and with loop set the cycle restarts.
 */
package com.obtetro.sandboxdemo.vm

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.TextureView
import com.obtetro.sandboxdemo.bean.ColorBean
import app.util.NoopLogger
import java.util.concurrent.locks.ReentrantLock

/**
 * 使用SurfaceTexture绘制动画
 */

class ColoringProcessView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextureView(context, attrs),
    TextureView.SurfaceTextureListener {

    companion object {
        /**
         * Runs on the render thread; an interrupted sleep is only logged, so the loop ends only
         * when running turns false.
         */
        private fun runRenderLoop(view: ColoringProcessView) {
            while (view.running) {
                try {
                    val duration = view.drawFrame().toLong()
                    Thread.sleep(duration)
                } catch (e: InterruptedException) {
                    NoopLogger.logDebugMessage("ColoringProcessView", "e = ${e.message}")
                    e.printStackTrace()
                }
            }
        }
    }

    private var columns = 0
    private var rows = 0
    private var scale = 0f
    /**
     * Position in the cycle: below totalSteps it indexes clickSquares, and from totalSteps up to
     * cycleLength it selects an extra row.
     */
    private var revealedCount = 0
    /**
     * Written on the UI thread by the surface callbacks and releaseSurface, read by the render
     * loop on each pass.
     */
    @Volatile
    private var running = false

    private var paint: Paint
    private val clickSquares = mutableListOf<Int>()
    private val colorBeans = hashMapOf<Int, ColorBean>()
    private var loop = true
    private var totalSteps = 0
    private var surfaceWidth = 0
    private var jumpStep = 1
    private val referenceWidth = 1946f
    private var renderThread: Thread? = null
    private val extraRows = mutableListOf<List<Int>>()
    private var extraRowCount = 0
    /**
     * totalSteps plus the stored extra row count when extra rows are used, otherwise just
     * totalSteps.
     */
    private var cycleLength = 0
    private var extraEnabled = false
    // configure runs on the UI thread while the render thread draws from the same lists
    private val dataLock = ReentrantLock()

    init {
        this.surfaceTextureListener = this
        paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

    private fun drawFrame(): Long {
        // Scale stays 0 until both a surface width and a grid size are known, so nothing is drawn
        // before then.
        if (scale == 0f) return 20L
        // Without loop, once the reveal and any extra rows are done nothing more is posted, so
        // the last frame stays on screen.
        if (!loop && revealedCount >= cycleLength) return 20L

        // TextureView没有onDraw回调，我们需要通过lockCanvas获取Canvas对象
        val canvas = lockCanvas(null)
        if (canvas == null) {
            return 20L
        }

        var duration = 20L // 默认的动画时间间隔

        // Held while clickSquares, colorBeans and extraRows are read, so configure cannot replace
        // them mid-frame.
        dataLock.lock()
        canvas.save()
        canvas.scale(scale, scale)
        canvas.drawColor(Color.WHITE)

        // The canvas is cleared to white, so every revealed square is redrawn from index 0; with
        // jumpStep 4 and revealedCount 8, squares 0 to 8 are drawn and the count becomes 12.
        if (revealedCount < totalSteps) {
            // Draw filled area
            for (i in 0..revealedCount) {
                val index = clickSquares[i]
                colorBeans[index]?.let { bean ->
                    if (bean.drawColor != -1) {
                        paint.color = bean.drawColor
                    }
                    canvas.drawRect(bean.colorRect, paint)
                }
            }
            revealedCount += jumpStep
            // With extra rows on, the count is clamped to totalSteps so the first extra row index
            // computes to 0.
            if (extraEnabled) {
                if (revealedCount > totalSteps) {
                    revealedCount = totalSteps
                }
            }
        }

        if (extraEnabled && extraRowCount > 0 && revealedCount >= totalSteps) {
            // With totalSteps 100 and 3 extra rows, cycleLength is 103, so counts 100, 101 and 102
            // give rows 0, 1 and 2.
            val extraIndex = extraRowCount - (cycleLength - revealedCount)
            if (extraIndex in 0 until extraRowCount) {
                canvas.drawColor(Color.WHITE)
                // Each row holds one colour per ColorBean key; -1 entries and keys with no bean
                // stay white.
                extraRows[extraIndex].forEachIndexed { index, color ->
                    if (color != -1) {
                        colorBeans[index]?.let { bean ->
                            paint.color = color
                            canvas.drawRect(bean.colorRect, paint)
                        }
                    }
                }
            }
            revealedCount++
        }

        canvas.restore()
        dataLock.unlock()
        unlockCanvasAndPost(canvas)

        // With loop set, reaching cycleLength restarts the reveal at 0 on the next frame.
        if (loop) {
            // Without loop, revealedCount stays past the end and the last frame stays, as
            // drawFrame posts no more.
            if (revealedCount >= cycleLength) {
                revealedCount = 0
            }
        }

        // Past totalSteps with extras on, frames are spaced 100 ms instead of 20 ms, so each extra
        // row shows longer.
        if (revealedCount > totalSteps && extraEnabled) {
            duration = 100
        }

        return duration
    }


    /**
     * Replaces all drawing data under dataLock; revealedCount is not reset, so the animation
     * continues from its current position.
     */
    fun configure(
        columns: Int,
        rows: Int,
        clickSquareList: List<Int>,
        colorBeanHashMap: HashMap<Int, ColorBean>,
        loop: Boolean = true,
        extraEnabled : Boolean = false,
        extraRows : List<List<Int>>? = null
    ) {
        // Store data
        dataLock.lock()
        this.columns = columns
        this.rows = rows
        clickSquares.clear()
        clickSquares.addAll(clickSquareList)
        colorBeans.clear()
        colorBeans.putAll(colorBeanHashMap)
        this.totalSteps = clickSquareList.size

        // Calculate scale
        if (scale == 0f && surfaceWidth > 0 && rows > 0 && columns > 0) {
            // 确保使用float进行精确计算
            scale = surfaceWidth.toFloat() / (columns * rows)
        }

        this.loop = loop
        this.extraEnabled = extraEnabled
        if (extraEnabled && !extraRows.isNullOrEmpty()) {
            this.extraRows.clear()
            this.extraRows.addAll(extraRows)
            extraRowCount = this.extraRows.size
            cycleLength = totalSteps + extraRowCount
        } else {
            cycleLength = totalSteps
        }

        updateJumpStep()
        dataLock.unlock()
    }

    private fun updateJumpStep() {
        // 每次多步
        if (totalSteps > referenceWidth) {
            // For example, totalSteps 3892 gives 3892 / 1946 * 4 = 8 squares per frame; at or
            // below 1946 the step is left as it is.
            jumpStep = ((totalSteps / referenceWidth) * 4).toInt()
        }
        NoopLogger.logVerbose("ColoringProcessView", "jumpStep = $jumpStep")
    }

    // 添加一个方法来释放资源
    fun releaseSurface() {
        // Stops the render loop and joins the thread, so no frame is drawn into a released surface.
        running = false
        try {
            renderThread?.join()
        } catch (e: InterruptedException) {
            NoopLogger.logDebugMessage("ColoringProcessView", "releaseSurface error = ${e.message}")
        }
        if (surfaceTexture?.isReleased == false) {
            surfaceTexture?.release()
        }
    }

    override fun onSurfaceTextureAvailable(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        NoopLogger.logVerbose("ColoringProcessView", "onSurfaceTextureAvailable width = $width")
        running = true
        // 更新surfaceWith，并重新计算scale
        if (width > 0 && surfaceWidth != width) {
            surfaceWidth = width
            if (rows > 0 && columns > 0) {
                scale = surfaceWidth.toFloat() / (columns * rows)
            }
        }

        renderThread = Thread({
            runRenderLoop(this)
        }, "ColoringProcessThread").apply {
            start()
        }
    }

    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        NoopLogger.logVerbose("ColoringProcessView", "onSurfaceTextureSizeChanged width = $width")
        // 更新surfaceWith，并重新计算scale
        if (width > 0 && surfaceWidth != width) {
            surfaceWidth = width
            if (rows > 0 && columns > 0) {
                scale = surfaceWidth.toFloat() / (columns * rows)
            }
        }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        NoopLogger.logVerbose("ColoringProcessView", "onSurfaceTextureDestroyed")
        // Stops and joins the render thread before surface.release, so no frame is posted to a
        // released texture.
        running = false
        try {
            renderThread?.join()
        } catch (e: InterruptedException) {
            NoopLogger.logDebugMessage("ColoringProcessView", "onSurfaceTextureDestroyed error = ${e.message}")
        }
        // 在这个方法中，我们可以选择返回true让系统释放SurfaceTexture资源
        // 如果返回false，我们需要手动释放资源
        surface.release()
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        // SurfaceTexture更新时调用
    }
}
