package com.calvofen.by.wallpaper.module_api.bean

import androidx.room.Entity

/**
 * Room uses all four fields as the composite primary key, so a record is unique per id, user,
 * package and template; these defaults must stay non-null, and an unset linkPackageId or linkResId
 * still takes part in the key.
 */
@Entity(primaryKeys = ["id", "userId", "linkPackageId", "linkResId"])
data class UserColorPropertyBean(
    var id: String = "", //记录的ID
    var userId: String = "0", //用户ID
    var linkPackageId: String = "", //关联的PackageId
    var linkResId: String = "", //关联的TemplateId
    var colorJson: String? = null, //当前涂色
    var clickJson: String? = null, //涂色动画
    var updateTime: Long = 0,
    var isGif: Boolean = false, //是否是Gif 场景
    var is3D: Boolean = false, //是否是3D 涂色场景
    var isRewardStatus: Int = 0,
    var isPainted: Int = 0, //是否有涂色

    //记录是否是旧存储数据结构
    var isOldData:Boolean = false,

    //记录当前是否是挑战型 作品
    var isChallenge:Boolean = false,

    var workType:Int = 1,//作品类型

    var paintProgress: Float = 0.0f  //作品完成进度
) {
    companion object {
        /**
         * Compared against isRewardStatus.
         */
        const val REWARD_STATUS_FINISH = 2

        //图片的涂色状态
        const val COLORING_NOT_STARTED = 0 //未开始
        /**
         * Values for isPainted.
         */
        const val COLORING_IN_PROGRESS = 1 //进行中
        const val COLORING_FINISH = 2 //完成
    }
}
