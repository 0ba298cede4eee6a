/*
 * Singleton that keeps one long timestamp for each kind of network list, each held through a
 * long() delegate from the SPFDelegate base under the name returned by spfName. Callers write
 * through the setX methods and read through the getX2 methods, because the backing properties are
 * private.
 */
package app.netcache

import com.calvofen.by.wallpaper.module_common.spf.SPFDelegate

/**
 * 网络请求的获取时间戳
 */
object NetTimestampCache : SPFDelegate() {

    /**
     * Returns the object itself, the same as naming NetTimestampCache directly.
     */
    val instance: NetTimestampCache get() = this

    /**
     * Renaming the setter to put... stops its JVM name from clashing with the public
     * setTimeStampExtensionCategoryList below, and the other four properties use the same scheme.
     */
    @set:JvmName("putTimeStampExtensionCategoryList")
    private var timeStampExtensionCategoryList by long()
    @set:JvmName("putTimeStampCategoryList")
    private var timeStampCategoryList by long()
    @set:JvmName("putTimeStampBusinessList")
    private var timeStampBusinessList by long()
    @set:JvmName("putTimeStampLanguageList")
    private var timeStampLanguageList by long()
    @set:JvmName("putTimeStampBannerInfoList")
    private var timeStampBannerInfoList by long()

    override fun spfName(): String = "common_spf_net"

    fun setTimeStampExtensionCategoryList(value: Long) {
        timeStampExtensionCategoryList = value
    }

    /**
     * Returns whatever long() yields when nothing has been stored yet.
     */
    fun getTimeStampExtensionCategoryList2(): Long {
        return timeStampExtensionCategoryList
    }

    fun setTimeStampCategoryList(value: Long) {
        timeStampCategoryList = value
    }

    fun getTimeStampCategoryList2(): Long {
        return timeStampCategoryList
    }

    fun setTimeStampBusinessList(value: Long) {
        timeStampBusinessList = value
    }

    fun getTimeStampBusinessList2(): Long {
        return timeStampBusinessList
    }

    fun setTimeStampLanguageList(value: Long) {
        timeStampLanguageList = value
    }

    fun getTimeStampLanguageList2(): Long {
        return timeStampLanguageList
    }

    fun setTimeStampBannerInfoList(value: Long) {
        timeStampBannerInfoList = value
    }

    fun getTimeStampBannerInfoList2(): Long {
        return timeStampBannerInfoList
    }
}
