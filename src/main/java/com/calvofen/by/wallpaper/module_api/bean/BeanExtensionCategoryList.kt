/*
 * Wraps an optional list of extension category rows in one holder.
 */
package com.calvofen.by.wallpaper.module_api.bean

data class BeanExtensionCategoryList(
    var extensionCategory: List<BeanExtensionCategoryDBM>? = null
)
