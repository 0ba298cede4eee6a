/*
 * Payload of type E with a nullable timestamp and a nullable hasMore flag.
 */
package com.calvofen.by.wallpaper.module_api.bean

data class ResponseNewHotData<E>(
    val list: E,
    val timestamp: String?,
    val hasMore:Boolean?
)
