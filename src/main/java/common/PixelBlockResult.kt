/*
 * Holds per-cell state that initBitmap builds from a bitmap and the saved work, in a row-major
 * list and an index map that share the same beans. updateColorIndexArray must run before
 * initBitmap, or every cell gets number 0. updateColorBlockList must also run first, or no block's
 * painted count is filled. updateTotalBlockCount sets the divisor that progress uses.
 */
package common

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.util.SparseIntArray
import app.analytics.BitmapUtils
import app.analytics.ScreenUtil
import com.calvofen.by.wallpaper.module_api.room.DBUserManager
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.obtetro.sandboxdemo.bean.ColorBean
import com.obtetro.sandboxdemo.bean.ColorBlockBean

/**
 * The colouring data of one picture, built by PixelDrawViewModel and read by the colouring views:
 * one cell per pixel, keyed by row * width + col, with its number (the rank of its colour),
 * its gray hint and its painted colour, restored from the saved work's colorJson and clickJson.
 */
class PixelBlockResult {
    var colorBlocks: MutableList<ColorBlockBean>? = null
    /** Colour to number. */
    var colorMapSparseIntArray: SparseIntArray? = null
    var colorBeanList: ArrayList<ColorBean>? = null
    var colorBeanMap: HashMap<Int, ColorBean>? = null
    /** Painted cells in painting order, for the replay. */
    var clickSquareList: ArrayList<Int>? = null
    var squareSize = 0f
    var minScale = 1f
    var width = 0
    var height = 0
    var bitmapFileName: String? = null
    /** Cells that carry a number. */
    var pixelCount = 0

    /** Percent of the numbered cells painted with their own colour. */
    val progress: Int
        get() {
            val cells = colorBeanList ?: return 0
            if (pixelCount <= 0) return 0
            // An integer percent, rounded down: with pixelCount 200 and 51 matching numbered
            // cells, 51 * 100 / 200 gives 25. The count comes from the list and the divisor from
            // updateTotalBlockCount, so both must describe the same picture.
            return cells.count { it.colorNum != 0 && it.drawColor == it.originalColor } * 100 / pixelCount
        }

    fun updateTotalBlockCount(totalBlockCount: Int) {
        pixelCount = totalBlockCount
    }

    fun updateColorBlockList(colorBlockList: MutableList<ColorBlockBean>) {
        colorBlocks = colorBlockList
    }

    fun updateColorIndexArray(colorIndexArray: SparseIntArray) {
        colorMapSparseIntArray = colorIndexArray
    }

    /**
     * Builds the cells of the bitmap on a screen-wide square canvas. Pixels that countColors
     * skips (transparent and near-white) get number 0 and count as done; numbered cells start
     * unpainted (TRANSPARENT) unless the saved work painted them.
     */
    fun initBitmap(bitmap: Bitmap, bitmapFileName: String, userWorkId: String?) {
        this.bitmapFileName = bitmapFileName
        width = bitmap.width
        height = bitmap.height
        // The longer side of the bitmap spans the screen width: a 60 by 40 bitmap on a
        // 1080-pixel-wide screen gives 18-pixel cells, 1080 by 720 in all.
        squareSize = ScreenUtil.getScreenWidth().toFloat() / maxOf(width, height)
        val pixels = BitmapUtils.getPixels(bitmap)
        val grayPixels = BitmapUtils.toGrayscalePixels(bitmap)
        val colorIndex = colorMapSparseIntArray ?: SparseIntArray()

        val work = userWorkId?.let {
            DBUserManager.getInstance().userColorPropertyDao.queryById(it)
        }
        val mapper = ObjectMapper()
        // A missing work, or an empty colorJson or clickJson, means a fresh start; the keys of the
        // colour map are cell indexes.
        val savedColors: Map<Int, Int> = work?.colorJson?.takeIf { it.isNotEmpty() }
            ?.let { mapper.readValue(it, object : TypeReference<HashMap<Int, Int>>() {}) } ?: emptyMap()
        val savedClicks: List<Int> = work?.clickJson?.takeIf { it.isNotEmpty() }
            ?.let { mapper.readValue(it, object : TypeReference<ArrayList<Int>>() {}) } ?: emptyList()

        val list = ArrayList<ColorBean>(width * height)
        val map = HashMap<Int, ColorBean>(width * height)
        for (row in 0 until height) {
            for (col in 0 until width) {
                // The row-major index that saved colours and clicks are keyed by: in a 60-wide
                // bitmap, row 2, col 5 is cell 125.
                val index = row * width + col
                val color = pixels[index]
                // Colours absent from the index map get 0, the number for cells that need no
                // painting.
                val num = colorIndex.get(color, 0)
                val left = col * squareSize
                val top = row * squareSize
                // A saved colour wins over both defaults, including on unnumbered cells.
                val drawColor = savedColors[index] ?: if (num == 0) color else Color.TRANSPARENT
                val bean = ColorBean(
                    num, color, grayPixels[index], index, drawColor,
                    RectF(left, top, left + squareSize, top + squareSize), left, top
                )
                bean.shapexIndex = index
                list.add(bean)
                map[index] = bean
            }
        }
        for (bean in list) {
            val col = bean.index % width
            val row = bean.index / width
            // Neighbour numbers are 0 past the bitmap's edge. The map holds every index from 0 to
            // width * height - 1, so lookups inside the bitmap always find a bean.
            bean.colorNumLeft = if (col > 0) map[bean.index - 1]!!.colorNum else 0
            bean.colorNumRight = if (col < width - 1) map[bean.index + 1]!!.colorNum else 0
            bean.colorNumTop = if (row > 0) map[bean.index - width]!!.colorNum else 0
            bean.colorNumBottom = if (row < height - 1) map[bean.index + width]!!.colorNum else 0
        }
        colorBeanList = list
        colorBeanMap = map
        clickSquareList = ArrayList(savedClicks)
        // Each block counts the cells of its number whose drawn colour equals the original, so a
        // cell painted in a wrong colour does not count.
        colorBlocks?.forEach { block ->
            block.paintBlockCount = list.count { it.colorNum == block.index && it.drawColor == it.originalColor }
        }
    }
}
