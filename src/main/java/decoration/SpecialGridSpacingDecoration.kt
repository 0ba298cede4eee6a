/*
 * Sets item spacing for a GridLayoutManager, grouping positions by position / spanCount. The first
 * group gets firstItemOffset on the left and the last group gets lastItemOffset on the right, each
 * falling back to rowSpace / 2 when zero or less. All items get columnSpace / 2 above and below.
 */
package decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.NoopLogger

/**
 * GridLayoutManager间距设置
 * @property parameter   spanCount  列数
 * @property parameter   rowSpace   横行间距
 * @property parameter   columnSpace    纵列间距
 * @property parameter    firstItemOffset   第一行左侧距离
 */
class SpecialGridSpacingDecoration(
    private val spanCount: Int,
    private val rowSpace: Int,
    private val columnSpace: Int,
    private val firstItemOffset: Int = 0,
    private val lastItemOffset: Int = firstItemOffset
) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // 当前recycleView的LayoutManager
        val layoutManager = parent.layoutManager
        require(layoutManager is GridLayoutManager) { "layoutManager is not GridLayoutManager" }
        val position = parent.getChildAdapterPosition(view)   // 当前位置
        val row = position / spanCount
        val column = position % spanCount
        NoopLogger.logVerbose("SpecialGridSpaceItemDecoration", "position = $position row = $row column = $column")
        // Checked first, so with a single group the last-group offset is never used. With
        // spanCount 2 and 7 items the last group is 6 / 2 = 3, holding only position 6.
        if (row == 0) {
            outRect.left = if (firstItemOffset <= 0) rowSpace / 2 else firstItemOffset
            outRect.right = rowSpace / 2
        } else if (position != RecyclerView.NO_POSITION && row == (parent.adapter!!.itemCount - 1) / spanCount) {
            // 最后一列设置
            outRect.left = rowSpace / 2
            outRect.right = if (lastItemOffset <= 0) rowSpace / 2 else lastItemOffset
        } else {
            outRect.left = rowSpace / 2
            outRect.right = rowSpace / 2
        }
        outRect.top = columnSpace / 2
        outRect.bottom = columnSpace / 2
    }
}
