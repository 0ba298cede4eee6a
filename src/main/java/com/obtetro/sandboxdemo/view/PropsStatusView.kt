/*
 * Wraps an inflated prop layout: an icon, an alternate icon, an unlimited icon and a count label.
 * init sizes and styles these from attributes and routes clicks on clProps to the registered
 * listener. setPropNum decides which indicator shows, and findCachedView memoises every child
 * lookup.
 */
package com.obtetro.sandboxdemo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obtetro.pixelart.R
import app.util.setVisibleOrGone

class PropsStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), View.OnClickListener {

    val viewCache: MutableMap<Int, View> = mutableMapOf()

    private var listener: OnPropsUseClickListener? = null
    private var propStyle = 1
    private var propCount = 0
    private var isUnlimited = false

    /**
     * Runs after viewCache and the fields above are initialised. Declared below this block,
     * viewCache would be unset here, and propStyle's initializer would overwrite the attribute
     * value.
     */
    init {
        //加载视图
        val view = LayoutInflater.from(context).inflate(2131558572, null)
        // With attributes, the layout is added at the attribute size in pixels (default 40 by 50)
        // and its children are styled. Without attributes it is only wrapped, no icons are set,
        // and propStyle stays 1.
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.PropsStatusView)
            val width = ta.getDimension(8, 40f)
            val height = ta.getDimension(7, 50f)
            //加自定义视图
            addView(view, width.toInt(), height.toInt())

            val iconWidth = ta.getDimension(4, 20f)
            val iconHeight = ta.getDimension(2, 26f)
            val iconSrc = ta.getResourceId(3, 0)
            val iconAdvSrc = ta.getResourceId(0, 0)

            val numBg = ta.getResourceId(1, 0)

            val ivProps: AppCompatImageView? = findCachedView(R.id.ivProps) as AppCompatImageView?
            ivProps?.let {
                val params = it.layoutParams
                params.width = iconWidth.toInt()
                params.height = iconHeight.toInt()
                it.layoutParams = params
                it.setImageResource(iconSrc)
            }
            val ivPropsAdv: AppCompatImageView? = findCachedView(R.id.ivPropsAdv) as AppCompatImageView?
            ivPropsAdv?.setImageResource(iconAdvSrc)

            val ivPropsUnLimited: AppCompatImageView? = findCachedView(R.id.ivPropsUnLimited) as AppCompatImageView?
            ivPropsUnLimited?.setImageResource(ta.getResourceId(6, 0))

            val tvPropsNum: AppCompatTextView? = findCachedView(R.id.tvPropsNum) as AppCompatTextView?
            tvPropsNum?.setBackgroundResource(numBg)

            propStyle = ta.getInt(5, 1)
            ta.recycle()
        } else {
            addView(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
        //子视图点击事件
        val clProps: ConstraintLayout? = findCachedView(R.id.clProps) as ConstraintLayout?
        clProps?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                // The listener gets the stored count even in unlimited mode; nothing happens until
                // a listener is set.
                R.id.clProps -> {
                    listener?.onPropsUse(propStyle, propCount)
                }
            }
        }
    }

    fun setIsSelect(isSelected: Boolean) {
        val ivProps: AppCompatImageView? = findCachedView(R.id.ivProps) as AppCompatImageView?
        ivProps?.isSelected = isSelected
    }

    //设置点击事件回调
    fun setOnPropsUseClickListener(listener: OnPropsUseClickListener) {
        this.listener = listener
    }

    //设置道具数量
    fun setPropNum(num: Int, unlimited: Boolean) {
        // Exactly one indicator ends up visible. Unlimited shows only ivPropsUnLimited. Otherwise,
        // num 3 shows tvPropsNum reading 3, and num 0 or less shows ivPropsAdv instead; the text
        // is written even when hidden.
        propCount = num
        isUnlimited = unlimited
        if (!isUnlimited) {
            val ivPropsAdv: AppCompatImageView? = findCachedView(R.id.ivPropsAdv) as AppCompatImageView?
            ivPropsAdv?.setVisibleOrGone(propCount <= 0)

            val tvPropsNum: AppCompatTextView? = findCachedView(R.id.tvPropsNum) as AppCompatTextView?
            tvPropsNum?.setVisibleOrGone(propCount > 0)
            val tvPropsNum2: TextView? = findCachedView(R.id.tvPropsNum) as TextView?
            tvPropsNum2?.text = propCount.toString()

            val ivPropsUnLimited: AppCompatImageView? = findCachedView(R.id.ivPropsUnLimited) as AppCompatImageView?
            ivPropsUnLimited?.setVisibleOrGone(false)
        } else {
            val ivPropsAdv: AppCompatImageView? = findCachedView(R.id.ivPropsAdv) as AppCompatImageView?
            ivPropsAdv?.setVisibleOrGone(false)

            val tvPropsNum: AppCompatTextView? = findCachedView(R.id.tvPropsNum) as AppCompatTextView?
            tvPropsNum?.setVisibleOrGone(false)

            val ivPropsUnLimited: AppCompatImageView? = findCachedView(R.id.ivPropsUnLimited) as AppCompatImageView?
            ivPropsUnLimited?.setVisibleOrGone(true)

        }
    }

    //按 id 查找子视图并缓存
    fun findCachedView(id: Int): View? {
        // Only successful lookups are cached, so a missing id is searched again on every call.
        // Entries are never dropped, so a child replaced after caching is still the one returned.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * Receives the style read from attributes and the last count passed to setPropNum.
     */
    interface OnPropsUseClickListener {
        fun onPropsUse(propStyle : Int,propNum : Int)
    }
}
