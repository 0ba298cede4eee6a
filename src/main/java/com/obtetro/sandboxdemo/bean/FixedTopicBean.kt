/*
 * Fixed topic with resource templates in a flat list and optional nested lists, plus two titles.
 */
package com.obtetro.sandboxdemo.bean

import relation.BeanResourceRelationTemplateInfo as ResourceTemplateInfo

data class FixedTopicBean(
    val list: MutableList<ResourceTemplateInfo>, // 内容列表
    var title: String = "", // 固定主题名称
    var showTitle: String = "", // 固定主题名称 用来展示
    var numberOfIssues: Int = 0, // 即刊
    val list2: MutableList<MutableList<ResourceTemplateInfo>>? // 内容列表 二级列表用

)
