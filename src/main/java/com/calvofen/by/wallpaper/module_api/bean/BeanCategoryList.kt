/*
 * Holds a reassignable category list that may be null rather than empty.
 */
package com.calvofen.by.wallpaper.module_api.bean

data class BeanCategoryList(
    var category: List<BeanCategoryDBM>?
)
