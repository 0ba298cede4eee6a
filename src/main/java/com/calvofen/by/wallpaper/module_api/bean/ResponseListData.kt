/*
 * Same shape as ResponseList: code, message and ResponseNewHotData<E> records.
 */
package com.calvofen.by.wallpaper.module_api.bean

data class ResponseListData<E>(
    val code: Int,
    val msg: String,
    val records: ResponseNewHotData<E>
)
