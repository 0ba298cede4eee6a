/*
 * Carries an integer status code and a message alongside a payload of any type T.
 */
package com.calvofen.by.wallpaper.module_api.bean

data class BeanActionResponse<T>(
    val code: Int,
    val msg: String,
    val records: T
)
