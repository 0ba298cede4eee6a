/*
 * Holds a business package list that may be null rather than empty.
 */
package com.calvofen.by.wallpaper.module_api.bean

data class BeanBusinessPackageList(
    val businessPackage: List<BeanBusinessPackageDBM>?
)
