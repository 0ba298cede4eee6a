/*
 * Holds a work's resource id, work type and status code, where status 0 means refresh and 2 means
 * delete.
 */
package com.calvofen.by.wallpaper.module_api.bean

data class WorkStatueChangeRefreshEvent(
    val resId:String,
    val status:Int = 0, //0 表示刷新 2表示删除
    val workType:Int = 1, // 作品类型
) {
    companion object{
        const val STATUS_REFRESH = 0
        const val STATUS_DEL = 2
    }
}
