/*
 * Wraps a nullable list of language text records.
 */
package com.calvofen.by.wallpaper.module_api.bean

data class BeanLanguageList(
    val language: List<BeanLanguageDBM>? = null
)
