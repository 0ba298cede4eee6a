/*
 * Sets horizontal item offsets in a RecyclerView: the first item gets firstItemOffset on the left,
 * every other item gets itemOffset on the left, and the last item also gets lastItemOffset on the
 * right.
 */
package decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * EdgeSpacingDecoration
 *
 * @param firstItemOffset  需要设置边界距离的item
 * @param itemOffset 非边界item的偏移
 */
class EdgeSpacingDecoration(
    private val firstItemOffset: Int,
    private val itemOffset: Int,
    private val lastItemOffset: Int = firstItemOffset
) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Branches are tried in order, so a lone item at position 0 gets no right offset, and
        // NO_POSITION is treated like the last item.
        when (parent.getChildAdapterPosition(view)) {
            0 -> outRect.left = firstItemOffset
            -1, parent.adapter!!.itemCount - 1 -> {
                outRect.left = itemOffset
                outRect.right = lastItemOffset
            }

            else -> {
                outRect.left = itemOffset
            }
        }
    }
}
