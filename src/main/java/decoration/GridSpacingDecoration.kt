/*
 * Sets per-item spacing for a GridLayoutManager. Outer columns get leftRightSpace on their outer
 * side, neighbouring columns share rowSpace half each, rows share columnSpace half each, and the
 * first row gets firstTopSpace on top.
 */
package decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * GridLayoutManager间距设置
 * @property parameter   spanCount  列数
 * @property parameter   rowSpace   横行间距
 * @property parameter   columnSpace    纵列间距
 * @property parameter    firstTopSpace   第一行顶部顶部距离
 */
class GridSpacingDecoration(
    private val spanCount: Int,
    private val rowSpace: Int,
    private val columnSpace: Int,
    private val leftRightSpace: Int,
    private val firstTopSpace: Int
) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // 当前recycleView的LayoutManager
        val layoutManager = parent.layoutManager
        // Any other layout manager throws IllegalArgumentException.
        require(layoutManager is GridLayoutManager) { "layoutManager is not GridLayoutManager" }
        val position = parent.getChildAdapterPosition(view)   // 当前位置
        // Despite the names, column holds the row index and line holds the index within the row.
        val column = position / spanCount   // 当前位置的列数
        val line = position % spanCount    // 当前位置的行数
        // With spanCount 3, rowSpace 20, columnSpace 10, leftRightSpace 16 and firstTopSpace 8,
        // position 0 gets left 16, right 10, top 8, bottom 5, and position 4 gets 10, 10, 5, 5.
        // With spanCount 1 every item takes this first branch.
        if (line == 0) {
            outRect.left = leftRightSpace       //最左侧设置为leftRightSpace
            outRect.right = rowSpace / 2
            outRect.top = if (column == 0) firstTopSpace else columnSpace / 2   // 顶部是第一行则设置为firstTopSpace, 不是则设置为columnSpace的一半
            outRect.bottom = columnSpace / 2                                     // 当前行都需要设置底部间距
        } else if (line == spanCount - 1) {
            outRect.left = rowSpace / 2
            outRect.right = leftRightSpace
            outRect.top = if (column == 0) firstTopSpace else columnSpace / 2
            outRect.bottom = columnSpace / 2                                     // 当前行都需要设置底部间距
        } else {
            outRect.left = rowSpace / 2
            outRect.right = rowSpace / 2
            outRect.top = if (column == 0) firstTopSpace else columnSpace / 2
            outRect.bottom = columnSpace / 2                                     // 当前行都需要设置底部间距
        }
    }
}
