/*
 * Shows each colour number as a tinted swatch with a bar of how many of its blocks are painted,
 * and reports taps with the row's position and its bean. setSelected only records which colour
 * number is framed, and rows show the change only when they are bound again, so the caller has to
 * rebind them.
 */
package adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.BitmapUtils
import com.obtetro.pixelart.R
import com.obtetro.sandboxdemo.bean.ColorBlockBean

/**
 * The colour strip of the colouring screen: one swatch per colour number with its painted share;
 * the selected number is framed.
 */
class ColorBlockAdapter(
    private val context: Context,
    private val items: MutableList<ColorBlockBean>,
    private val onItemClick: (Int, ColorBlockBean) -> Unit
) : RecyclerView.Adapter<ColorBlockAdapter.Holder>() {

    /**
     * Holds a colour number, compared with ColorBlockBean.index rather than with the row position;
     * -1 frames nothing.
     */
    private var selectedIndex = -1

    fun getItems(): MutableList<ColorBlockBean> = items

    fun setSelected(index: Int, selected: Boolean) {
        selectedIndex = if (selected) index else -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_color_block, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val block = items[position]
        holder.itemView.isSelected = block.index == selectedIndex
        holder.number.text = block.index.toString()
        holder.number.backgroundTintList = ColorStateList.valueOf(block.key)
        // Dark swatches get white numbers and light ones black: a luma above 128 picks black.
        holder.number.setTextColor(if (BitmapUtils.luma(block.key) > 128) Color.BLACK else Color.WHITE)
        // Example: blockCount 120 and paintBlockCount 40 fill a third of the bar.
        holder.progress.max = block.blockCount
        holder.progress.progress = block.paintBlockCount
        // The position is read at tap time, so it follows later moves, while the bean is the one
        // bound here.
        holder.itemView.setOnClickListener { onItemClick(holder.bindingAdapterPosition, block) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val number: TextView = view.findViewById<TextView>(R.id.tvColorNum)!!
        val progress: ProgressBar = view.findViewById<ProgressBar>(R.id.pbColorBlock)!!
    }
}
