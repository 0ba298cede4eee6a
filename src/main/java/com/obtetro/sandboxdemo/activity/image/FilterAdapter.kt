/*
 * Binds each FilterBean to an item_filter row, showing its name from a string resource and its
 * selection flag on the tvName view.
 */
package com.obtetro.sandboxdemo.activity.image

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calvofen.by.wallpaper.module_api.bean.FilterBean
import com.obtetro.pixelart.R

class FilterAdapter(data: MutableList<FilterBean>) :
    BaseQuickAdapter<FilterBean, BaseViewHolder>(
        R.layout.item_filter,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: FilterBean) {
        val view = holder.getView<AppCompatTextView>(R.id.tvName)
        // Changes to isSelected show only after the item is rebound.
        view.isSelected = item.isSelected
        view.text = view.context.getString(item.nameRes)
    }


}
