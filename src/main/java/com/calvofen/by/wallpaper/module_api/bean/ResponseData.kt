/*
 * Generic wrapper pairing a payload of type E with a nullable timestamp.
 */
package com.calvofen.by.wallpaper.module_api.bean

data class ResponseData<E>(
    val data: E,
    val timestamp: String?
)
