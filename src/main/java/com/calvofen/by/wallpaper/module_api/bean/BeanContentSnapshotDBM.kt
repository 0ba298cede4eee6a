/*
 * Describes one content item whose fields are all nullable, so any may be absent; audit fields sit
 * beside image, thumbnail, type, tag and source-file paths.
 */
package com.calvofen.by.wallpaper.module_api.bean

data class BeanContentSnapshotDBM(
    var id: String? = null,
    var creator: String? = null,
    var createTime: String? = null,
    var updater: String?= null,
    var updateTime: String? = null,
    var deleted: Int? = null,
    var projectId: String? = null,
    var code: String? = null,
    var resource: String? = null,//图片地址
    var thumbnail: String? = null,//缩略图地址
    var otherResource: String?= null,//扩展资源json字段
    var version: String?= null,//app版本号
    var type: String?= null,//内容类型
    var innerTag: String? = null,//内容标签
    var copyright: Int? = null,//版权信息
    var aiPath: String? = null,//AI源文件路径
    var psdPath: String? = null,//PSD源文件路径
    var resourceWidth: Float? = 0.0f,//资源宽度
    var resourceHeight: Float? = 0.0f,//资源高度
)
