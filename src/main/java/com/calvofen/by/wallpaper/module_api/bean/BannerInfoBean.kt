/*
 * Defines the banner record kept as a Room entity, with fields for display, targeting, scheduling
 * and links. Its query parameters are not stored in the table. parseParams fills them once from a
 * link, and later calls do not replace them.
 */
package com.calvofen.by.wallpaper.module_api.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

@Entity
data class BannerInfoBean
constructor(
    @PrimaryKey var id: String = "",
    var showVersion: String? = null,// 显示版本
    var deleted: Int,//是否被删除
    var projectId: String,//项目id
    var extensionImg: String,//推广图片
    var jumpLink: String?,//跳转链接
    var relationType: String,//关联类型
    var resourceId: String,//资源id
    var includeCountry: String,//包含国家
    var excludeCountry: String,//排除国家
    var platform: String,//平台
    var sequence: Int,//排序
    var onlineStatus: Int,
    var resource: String? = null,//资源
    var resourceCode: String? = null,//作品code
    var locationCode: String,//位置
    @Ignore val startDate: String?,//开始日期
    @Ignore val endDate: String?,//结束日期
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    var baseResource: String,
    var bannerImgAddress: String? = null,
    var bannerDetailAddress: String? = null,
    @Ignore var params: Map<String, String>? = null
) {
    // Sets every field to an empty string, zero or null, except onlineStatus, which starts at 1.
    constructor() : this(
        "", "", 0, "", "","",  "", "",
        "", "", "", 0, 1, "", "", "", "","", 0L,0L,"", null, null, null)

    // Fills params from the url's query string when they are not set yet
    fun parseParams(url: String) {
        // Params that were already parsed take priority, so a second call with another url leaves
        // them unchanged.
        if (!params.isNullOrEmpty()) {
            return
        }
        val queryParams = mutableMapOf<String, String>()
        val queryStartIndex = url.indexOf("?")
        if (queryStartIndex != -1) {
            val queryString = url.substring(queryStartIndex + 1)
            val paramPairs = queryString.split("&")
            for (pair in paramPairs) {
                // A pair without '=' is skipped. Splitting at the first '=' keeps any later '='
                // inside the value. A repeated key keeps its last value.
                val separatorIndex = pair.indexOf("=")
                if (separatorIndex != -1) {
                    val key = pair.substring(0, separatorIndex)
                    var value = pair.substring(separatorIndex + 1)
                    // Only the value is decoded, so 'y=b%20c' gives y -> 'b c'. If decoding
                    // throws, the raw text is stored instead.
                    try {
                        value = URLDecoder.decode(value, "UTF-8")
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    }
                    queryParams[key] = value
                }
            }
        }
        // With no query or no valid pair, params stays null or empty.
        if (queryParams.isNotEmpty()) {
            params = queryParams
        }
    }
}
