package com.calvofen.by.wallpaper.module_api.bean

import androidx.room.Entity

/**
 * 画句子:作品信息表结构
 *
 * **/

@Entity(tableName = "BeanPixelRelationDBM", primaryKeys = ["userId", "packageId", "resourceId", "id"])
data class BeanPixelRelationDBM(
    var userId: String = "",
    var resourceId: String = "",
    var packageId: String = "",
    var uuid:String = "", //作品ID
    var type: String? = null,   //作品类型
    var id: String = "",    //资源ID
    var businessType: String = "pixelu", //作品来源
    var thumbnail: String? = null, //线稿
    var zipResource: String? = null, //填充资源
    var jimuMode: String? = null,
    var imageWidth: Int = 0,
    var imageHeight: Int = 0,
    var status: Int = 0,
    var lastUpdateTime: Long = 0, //最后更新时间
    var resource: String? = null,
    var updateResource:Int=1,  //是否更新最新版
    var title: String? = null, //标题
    var content: String? = null,   //内容
    var hallProductId: String? = null,
    var hasLike: Boolean = false,
    var likeCount: Int = 0,
    var tabSelect: Int = 0,   //tab选择
)
