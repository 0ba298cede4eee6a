/*
 * Holds one material package snapshot record in a mutable data class. Every field but id is
 * nullable and defaults to null, so an instance can be built with no arguments and filled in
 * later.
 */
package com.calvofen.by.wallpaper.module_api.bean

/**
 * Equality, hashCode and copy cover all seventeen properties. Because they are var, changing one
 * after the object is placed in a hash-based collection changes its hash.
 */
data class BeanPackageSnapshotDBM(
    var id: String = "",                         // ID
    var creator: String? = null,                 // 创建人
    var createTime: String? = null,              // 创建时间
    var updater: String? = null,                 // 更新人
    var updateTime: String? = null,              // 更新时间
    var deleted: Int? = null,                    // 删除标志
    var projectId: String? = null,               // 项目编号
    var code: String? = null,                    // 素材包快照编号
    var resource: String? = null,                // 资源
    var thumbnail: String? = null,               // 缩略图
    var otherResource: String? = null,           // 其他资源
    var typeDesc: String? = null,                // 类型描述
    var type: String? = null,                    // 类型
    var version: String? = null,                 // 版本
    var resourceContentIds: String? = null,
    var resourceContentSnapshotList: String? = null,
    var bizType: String? = null
)
