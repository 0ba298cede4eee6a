/*
 * Holds one push message: two notification ID strings that must be present, plus a type, open
 * type, category and image URL, each of which may be null.
 */
package com.calvofen.by.wallpaper.module_api.bean

data class AliPushBean(
    val _ALIYUN_NOTIFICATION_ID_: String,
    val _ALIYUN_NOTIFICATION_MSG_ID_: String,

    /**
     * 推送URL打开的页面类型
     */
    val type: String?,

    val openType: String?,

    val categoryId: String?,

    val imageUrl: String?
) {
    companion object {
        /**
         * 推送URL打开的页面类型
         */
        const val PUSH_TYPE_HOME_PAGE = "6"

        /**
         * Page codes are digit strings, not integers, so they compare only as text.
         */
        const val PUSH_TYPE_MINE_PAGE = "4"

        const val PUSH_TYPE_NO_COMPLETE_WORKS = "5"

        /**
         * 每日推送
         */
        const val PUSH_TYPE_DAILY_PUSH = "dailyPush"

        /**
         * 每日新图
         */
        const val PUSH_TYPE_DAILY_NEW = "dailyNewPicture"

        /**
         * 未收藏图片
         */
        const val PUSH_TYPE_NO_COLLECTION_PICTURE = "collectNewPicture"
    }
}
