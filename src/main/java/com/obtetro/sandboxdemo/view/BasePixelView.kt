/*
 * Abstract View base that holds a loading flag, a fixed 2048 canvas edge and two Matrix instances
 * for subclasses; it adds no drawing or measuring of its own.
 */
package com.obtetro.sandboxdemo.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View

/**
 * 像素画布 View 的父类
 */
abstract class BasePixelView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private var loading = false

    /**
     * 整个画布的 2 的幂边长，长正方形
     */
    val mBitmapSize = 2048

    val mCanvasMatrix = Matrix() // 画布的 Matrix 用于将根据布局位置将 Canvas 摆放好

    val mZoomMatrix = Matrix()

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

}
