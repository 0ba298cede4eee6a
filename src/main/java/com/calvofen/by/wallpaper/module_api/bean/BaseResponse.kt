/*
 * Generic response envelope that pairs a status code and message with typed records.
 */
package com.calvofen.by.wallpaper.module_api.bean

data class BaseResponse<E>(val code: Int, val msg: String, val records: ResponseData<E>)
