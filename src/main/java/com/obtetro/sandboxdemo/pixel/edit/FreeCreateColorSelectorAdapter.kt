/*
 * Shows a palette of BeanColor items, each drawn in its color (black when null) with a background
 * highlight when isSelected. selectedIndex remembers the highlighted row, and both selection
 * methods clear the old flag, set the new one and refresh both rows.
 */
package com.obtetro.sandboxdemo.pixel.edit

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.obtetro.pixelart.R
import com.obtetro.pixelu.marker.pixelpaint.bean.BeanColor
import app.util.setVisibleOrInvisible

class FreeCreateColorSelectorAdapter : BaseQuickAdapter<BeanColor, BaseViewHolder>(R.layout.item_color_check) {
    /**
     * Starts at 0, so the first change clears item 0's flag.
     */
    private var selectedIndex: Int = 0
    override fun convert(holder: BaseViewHolder, item: BeanColor) {
        holder.getView<View>(R.id.v_bg).setVisibleOrInvisible(item.isSelected)
        val color = item.color ?: Color.BLACK
        holder.getView<ShapeableImageView>(R.id.iv_color).setBackgroundColor(color)
    }

    /**
     * Returns null for an empty list or when the color is already selected; otherwise it returns
     * the index of the first item with that color. For [red, blue] with index 0, selecting blue
     * returns 1.
     */
    fun selectColor(color: Int): Int? {
        if (data.isNotEmpty()) {
            val selectedColor = data[selectedIndex].color
            if (selectedColor != null && color == selectedColor) {
                return null
            }
            var i = -1
            for (index in data.indices) {
                if (data[index].color == color) {
                    i = index
                    break
                }
            }
            data[selectedIndex].isSelected = false
            notifyItemChanged(selectedIndex)
            data[i].isSelected = true
            selectedIndex = i
            notifyItemChanged(selectedIndex)
            return selectedIndex
        }
        return null
    }

    /**
     * Returns true only when the selection actually moved to a different position.
     */
    fun selectPosition(position: Int): Boolean {
        if (selectedIndex != position) {
            data[selectedIndex].isSelected = false
            notifyItemChanged(selectedIndex)
            data[position].isSelected = true
            selectedIndex = position
            notifyItemChanged(selectedIndex)
            return true
        }
        return false
    }
}
