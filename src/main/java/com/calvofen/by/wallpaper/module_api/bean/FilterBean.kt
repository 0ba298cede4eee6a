package com.calvofen.by.wallpaper.module_api.bean

import androidx.annotation.StringRes

/**
 * 用于展示筛选状态
 * */
data class FilterBean(
    val type: Int,
    @StringRes val nameRes: Int,
    val name: String,
    var isSelected: Boolean = false
)
