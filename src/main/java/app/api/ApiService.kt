/*
 * Declares the Retrofit endpoints as suspend functions that return the raw Response, so a non-2xx
 * status comes back as a value and not as an exception, while network failures still throw. The
 * list calls send project and platform query parameters plus a timestamp which, when omitted, is
 * read from NetTimestampCache at call time, because Kotlin evaluates default arguments on every
 * invocation.
 */
package app.api

import app.netcache.NetTimestampCache
import com.calvofen.by.wallpaper.module_api.bean.BannerInfoList
import com.calvofen.by.wallpaper.module_api.bean.BaseResponse
import com.calvofen.by.wallpaper.module_api.bean.BeanActionResponse
import com.calvofen.by.wallpaper.module_api.bean.BeanBusinessPackageList
import com.calvofen.by.wallpaper.module_api.bean.BeanCategoryList
import com.calvofen.by.wallpaper.module_api.bean.BeanExtensionCategoryList
import com.calvofen.by.wallpaper.module_api.bean.BeanLanguageList
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {
    /**
     * The leading slash makes Retrofit resolve the path from the host root of the base URL,
     * dropping any path the base URL carries; this holds for every endpoint here.
     */
    @GET("/kkrapi/extensionBanner/open/list")
    suspend fun requestActBannerInfoList(
        @Query("projectId") projectId: String = "YOUR_PROJECT_ID",
        @Query("platform") platform: String = "android",
        @Query("timestamp") timestamp: Long = NetTimestampCache.getTimeStampBannerInfoList2(),
    ): Response<BaseResponse<BannerInfoList>>

    /**
     * The timestamp is typed Number, and Retrofit writes it into the query with toString, so any
     * numeric type with the same value gives the same URL.
     */
    @GET("/kkrapi/category/open/list")
    suspend fun categoryList(
        @Query("projectId") projectId: String = "YOUR_PROJECT_ID",
        @Query("platform") platFrom: String = "android",
        @Query("timestamp") timestamp: Number = NetTimestampCache.getTimeStampCategoryList2(),
    ): Response<BaseResponse<BeanCategoryList>>

    @GET("/kkrapi/extensionCategory/open/list")
    suspend fun extensionCategoryList(
        @Query("projectId") projectId: String = "YOUR_PROJECT_ID",
        @Query("platform") platFrom: String = "android",
        @Query("timestamp") timestamp: Number = NetTimestampCache.getTimeStampExtensionCategoryList2(),
    ): Response<BaseResponse<BeanExtensionCategoryList>>


    /**
     * Unlike the other list calls, this one sends no platform parameter.
     */
    @GET("/kkrapi/language/open/list")
    suspend fun languageList(
        @Query("projectId") projectId: String = "YOUR_PROJECT_ID",
        @Query("timestamp") timestamp: Number = NetTimestampCache.getTimeStampLanguageList2(),
    ): Response<BaseResponse<BeanLanguageList>>

    @GET("/kkrapi/businessPackage/open/list")
    suspend fun businessPackageList(
        @Query("projectId") projectId: String = "YOUR_PROJECT_ID",
        @Query("platform") platFrom: String = "android",
        @Query("timestamp") timestamp: Number = NetTimestampCache.getTimeStampBusinessList2(),
    ): Response<BaseResponse<BeanBusinessPackageList>>


    /**
     * The caller builds the whole body, media type included; no project id or other default is
     * added here.
     */
    @POST("/kkrapi/resourceStatistics/save")
    suspend fun saveResourceStatistics(
        @Body body: RequestBody
    ): Response<BeanActionResponse<String>>


    /**
     * The payload is parsed as Any, so callers must check its runtime type themselves.
     */
    @GET("/kkrapi/resourceStatistics/queryList")
    suspend fun queryClickResource(
        @Query("projectId") projectId: String = "YOUR_PROJECT_ID",
    ): Response<BeanActionResponse<Any>>

}
