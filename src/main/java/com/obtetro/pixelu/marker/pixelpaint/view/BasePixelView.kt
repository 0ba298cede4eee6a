/*
 * Gives pixel views a shared base with fixed matrices, default tool and control info, and helpers
 * that read Matrix values or map a rect through the zoom matrix. setPixelData swaps in shared
 * state and then calls the abstract onPixelDataChanged hook.
 */
package com.obtetro.pixelu.marker.pixelpaint.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.obtetro.pixelu.marker.pixelpaint.bean.PixelControlInfo
import com.obtetro.pixelu.marker.pixelpaint.tools.PixelGameTool

abstract class BasePixelView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle){
    val mBitmapSize = 2048
    val mCanvasMatrix = Matrix()//canvas的matrix
    val mZoomMatrix = Matrix()
    var isLoading = false
    var mPixelGameTool = PixelGameTool()
    var mControlInfo = PixelControlInfo(Matrix())
    var mManagerPixelLayout : ManagerPixelLayout? = null

    /**
     * Copies the nine matrix values into a new array and returns the X scale entry; the two
     * translate helpers work the same way.
     */
    protected fun matrixScaleX(matrix: Matrix):Float{
        return FloatArray(9).run {
            matrix.getValues(this)
            this[Matrix.MSCALE_X]
        }
    }

    protected fun matrixTranslateX(matrix: Matrix):Float{
        return FloatArray(9).run {
            matrix.getValues(this)
            this[Matrix.MTRANS_X]
        }
    }

    protected fun matrixTranslateY(matrix: Matrix):Float{
        return FloatArray(9).run {
            matrix.getValues(this)
            this[Matrix.MTRANS_Y]
        }
    }

    /**
     * Until this runs, the view uses its own defaults and a null layout; the hook fires only after
     * all three are assigned.
     */
    fun setPixelData(
        pixelGameTool: PixelGameTool,controlInfo: PixelControlInfo,layout: ManagerPixelLayout
    ){
        this.mPixelGameTool = pixelGameTool
        this.mControlInfo = controlInfo
        this.mManagerPixelLayout = layout
        onPixelDataChanged()
    }

    /**
     * 当像素数据变更后
     */
    abstract fun onPixelDataChanged()

    /**
     * Returns a new rect with mRect's bounds mapped by mZoomMatrix; mRect itself is not modified.
     */
    protected fun mapToZoom(mRect: RectF):RectF{
        return RectF().apply {
            mZoomMatrix.mapRect(this,mRect)
        }
    }

}
