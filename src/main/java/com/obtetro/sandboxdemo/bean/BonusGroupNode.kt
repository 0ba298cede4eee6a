/*
 * Expandable tree node holding a group's display fields; the adapter reads its children through
 * childNode, which returns the childNodes list itself.
 */
package com.obtetro.sandboxdemo.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class BonusGroupNode(
    var title: String = "",
    var category: Int = 1,
    var startColor: String = "",
    var endColor: String = "",
    var fileName: String = "",
    var childNodes: MutableList<BaseNode> = mutableListOf<BaseNode>()
) : BaseExpandNode() {
    init {
        // Groups start collapsed until expanded.
        isExpanded = false
    }

    override val childNode: MutableList<BaseNode>
        get() {
            return childNodes
        }
}
