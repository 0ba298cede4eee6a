/*
 * Defines a Room table row for a business package. Flat nullable columns hold the package
 * metadata. The embedded snapshot is flattened into the same row, with its column names prefixed
 * by snapshot_. The resource content list is kept only in memory and is not stored. Counters and
 * flags default to 0, and small setters let callers set or reset the flags.
 */
package com.calvofen.by.wallpaper.module_api.bean

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * The table is keyed by id alone. Because id defaults to an empty string, every row built without
 * setting it shares one key, so those rows collide on insert.
 */
@Entity
data class BeanBusinessPackageDBM(
    @PrimaryKey var id: String       = "",
    var creator         : String?    = null,
    var createTime      : String?    = null,
    var updater         : String?    = null,
    var updateTime      : String?    = null,
    var deleted         : Int?       = null,
    var projectId       : String?    = null,
    var packageId       : String?    = null,
    var defaultText     : String?    = null,
    var activeDate      : String?    = null,
    var includeCountry  : String?    = null,
    var excludeCountry  : String?    = null,
    var sequence        : Int?       = null,
    var status          : String?    = null,
    var categoryIds     : String?    = null,
    var categoryNames   : String?    = null,
    var statusDesc      : String?    = null,
    @Ignore
    var resourceContents: List<BeanResourceContentsDBM>? = null,
    @Embedded(prefix = "snapshot_")
    var packageSnapshot : BeanPackageSnapshotDBM? = null,
    var payType         : String? = null,
    var platform        : String? = null,
    var payTypeName     : String? = null,
    var payTypeCode     : String? = null,
    var contentType     : String? = null,
    var timeMode        : String? = null,
    var showVersion     : String? = null,
    var bizType         : String? = null,
    var code            : String? = null,
    var resource        : String? = null,
    var thumbnail       : String? = null,
    var otherResource   : String? = null,
    var versionFlag     : String? = null, // 版本标识
    var save            : Int     = 0,
    var complete        : Int     = 0,
    var click           : Int     = 0,
    var isNew           : Int     = 0,
    var isHot           : Int     = 0,
    var isForYou        : Int     = 0,
    var difficultyStarLevel: String? = null, // 难度级别
    var isAnimation     : String? = null, // 是否为动画
) {

    // 无参构造：字符串字段默认为空串，deleted 为 0，sequence 为 1
    constructor() : this(
        "", "", null, "", "", 0, "", "", "", "", "", "", 1, "", "", "", "", null,
        null, "", "", "", "", "", "", "", "", "", "", "", "", "", 0, 0, 0, 0, 0, 0, "", ""
    )

    // Resource type codes for templates: 0 means a still image and 1 means an animation.
    companion object {
        // 模版资源类别
        const val TEMPLATE_RES_TYPE_IMG = 0
        const val TEMPLATE_RES_TYPE_ANIM = 1
    }

    // Calling this with no argument resets the flag to 0. The hot and for-you setters below follow
    // the same default pattern.
    fun setIsNew(isNew: Int = 0) {
        this.isNew = isNew
    }

    fun setIsHot(isHot: Int = 0) {
        this.isHot = isHot
    }

    fun setIsForYou(isForYou: Int = 0) {
        this.isForYou = isForYou
    }

    // Unlike the integer flags, the animation flag is a nullable string, so calling this with no
    // argument clears it to null rather than 0.
    fun setIsAnimation(isAnimation: String? = null) {
        this.isAnimation = isAnimation
    }
}
