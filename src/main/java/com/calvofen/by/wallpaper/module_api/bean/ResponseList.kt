/*
 * Response carrying a status code, a message and records held as ResponseNewHotData<E>.
 */
package com.calvofen.by.wallpaper.module_api.bean

data class ResponseList<E>(
    val code: Int,
    val msg: String,
    val records: ResponseNewHotData<E>
)
