/*
 * Models a rectangular selection on a pixel grid as a matrix of relative positions whose rows step
 * by the original image width. It turns the colours in initCopyMap into position-to-colour maps
 * for pasting, horizontal mirroring or clockwise rotation. Construction fills the matrix, and
 * initCopyMap must be set before these calls or they return no colours. Mirror and rotate replace
 * the matrix, so later calls read the new layout.
 */
package com.obtetro.pixelu.marker.pixelpaint.bean

/**
 * 选择工具使用
 * */
class BeanSelectToolsInfo(
    var mWidth: Int,
    var mHeight: Int,
    private var mOriginalWith: Int,
    /**
     * 所有格子中的 ImagePosition
     * */
    private var mAllPositionList: MutableList<Int> = arrayListOf()
) {
    /**
     * 选区内 Position --> ImagePosition
     * */
    var selectPositionMap : MutableMap<Int, Int> = mutableMapOf()

    /**
     * 选区内的Position
     * */
    var curSelectPositionList : MutableList<Int> = mutableListOf()

    /**
     * 选区内画过的格子
     * 为操作之前的数据
     * */
    var initCopyMap : Map<Int, Int>? = null

    /**
     * mWidth mHeight 构成的矩阵
     * 里面是 curSelectPositionList 内的数
     * */
    private var selectPosition : Array<IntArray>? = null

    init {
        // Row i holds positions i * mOriginalWith + j. For example, width 2, height 2 and original
        // width 5 give 0, 1, 5, 6.
        selectPosition = Array(mHeight) { IntArray(mWidth) }
        var curPosition = 0
        for (i in 0 until mHeight) {
            for (j in 0 until mWidth) {
                selectPosition!![i][j] = curPosition
                // ImagePosition 处于集合范围内时
                if (i * mWidth + j < mAllPositionList.size) {
                    // Maps the relative position to the list entry at row-major index i * mWidth +
                    // j, and positions past the list's end get no entry.
                    selectPositionMap[curPosition] = mAllPositionList[i * mWidth + j]
                }
                curSelectPositionList.add(curPosition)
                curPosition++
            }
            // Jumps to the start of the next row in original-width terms instead of continuing
            // from curPosition + 1.
            curPosition = mOriginalWith * (i + 1)
        }
    }

    /**
     * 复制操作
     * @param firstPosition 第一次触摸的点
     * @param mOriginalWidth 原宽
     * @param column 复制选区粘贴的 y
     * @param row 复制选区粘贴的 x
     * 坐标全为 0 ~ mOriginalWidth * mOriginalHeight
     * */
    fun copyImagePosition(firstPosition: Int, mOriginalWidth : Int, column: Int = 0, row: Int = 0): Map<Int, Int>
    {
        val copyColorMap = mutableMapOf<Int, Int>()
        var curPosition = firstPosition
        if (selectPosition != null) {
            // The column and row offsets skip leading rows and columns of the selection, while
            // output still starts at firstPosition.
            for (i in column until mHeight) {
                for (j in row until mWidth) {
                    // Colours are looked up by relative position, and a null initCopyMap or a
                    // missing key leaves the cell out of the result.
                    if (initCopyMap?.containsKey(selectPosition!![i][j]) == true) {
                        copyColorMap[curPosition] = initCopyMap?.get(selectPosition!![i][j]) ?: 0
                    }
                    curPosition++
                    // 到达原图右边缘时，该行剩余部分不再粘贴
                    if (curPosition % mOriginalWidth  == 0) {
                        // For example, firstPosition 8 with original width 10 writes 8 and 9, then
                        // 10 % 10 == 0 stops the row.
                        break
                    }
                }
                // The next row starts one original-width stride further below firstPosition,
                // counted from column.
                curPosition = firstPosition + mOriginalWith * (i - column + 1)
            }
        }
        return copyColorMap
    }

    /**
     * 水平翻转操作
     * 选区内数据需要发生改变
     * return <ImagePosition, 选区内的ImageColor>
     * */
    fun mirrorImagePosition() : Map<Int, Int> {
        val copyColorMap = mutableMapOf<Int, Int>()
        // An empty position list returns an empty map and leaves the matrix unflipped.
        if (mAllPositionList.isEmpty()) return copyColorMap
        if (selectPosition != null) {
            val newPosition = Array(mHeight) { IntArray(mWidth) }
            var curPosition = 0
            for (i in 0 until mHeight) {
                for (j in 0 until mWidth) {
                    // Output position i * mOriginalWith + j takes the colour of the cell mirrored
                    // across its row, so a row 0, 1, 2 puts key 2's colour at 0 and key 0's at 2.
                    val curOldPosition = selectPosition!![i][mWidth - 1 - j]
                    newPosition[i][mWidth - 1 - j] = selectPosition!![i][j]
                    // 选区内画过
                    if (initCopyMap?.containsKey(curOldPosition) == true) {
                        copyColorMap[curPosition] = initCopyMap?.get(curOldPosition) ?: 0
                    }
                    curPosition++
                }
                curPosition = mOriginalWith * (i + 1)
            }
            // 替换原先数据
            selectPosition = newPosition
        }
        return copyColorMap
    }

    /**
     * 旋转
     * return <ImagePosition, 选区内的ImageColor>
     * */
    fun rotateImagePosition() : Map<Int, Int> {
        val copyColorMap = mutableMapOf<Int, Int>()
        if (mAllPositionList.isEmpty()) return copyColorMap
        if (selectPosition != null) {
            var curPosition = 0
            // The new matrix has mWidth rows of mHeight cells, and new row i is old column i read
            // bottom to top.
            val newPosition = Array(mWidth) { IntArray(mHeight) }
            for (i in 0 until mWidth) {
                for (j in mHeight - 1 downTo 0) {
                    newPosition[i][mHeight - 1 - j] = selectPosition!![j][i]
                    // 选区画过
                    if (initCopyMap?.containsKey(selectPosition!![j][i]) == true) {
                        // For example, a 2-wide, 3-tall selection with original width 5 (rows 0,1
                        // / 5,6 / 10,11) puts keys 10, 5, 0 at 0, 1, 2 and 11, 6, 1 at 5, 6, 7.
                        copyColorMap[curPosition + mHeight - 1 - j] = initCopyMap?.get(selectPosition!![j][i]) ?: 0
                    }
                }
                curPosition = mOriginalWith * (i + 1)
            }
            // 替换原先数据 宽高更换
            val temp = mWidth
            // Swaps width and height so later calls walk the rotated shape, while
            // selectPositionMap and curSelectPositionList stay as built.
            mWidth = mHeight
            mHeight = temp
            // 替换原先数据
            selectPosition = newPosition
        }
        return copyColorMap
    }
}
