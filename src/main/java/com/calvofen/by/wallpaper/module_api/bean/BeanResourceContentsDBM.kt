/*
 * Room entity for one resource content row, keyed by the string id. The nested content snapshot is
 * flattened into this same table, with each of its columns prefixed "contentSnapshot_". Fields
 * marked @Ignore are never written to or read from the table, so values set on them, such as
 * purchase, unlock or newness flags, do not survive a save and reload.
 */
package com.calvofen.by.wallpaper.module_api.bean

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * Every property has a default, so an instance can be built with no arguments. The Boolean flags
 * and templateResType are non-null columns, defaulting to false and 0, while the other stored
 * fields are nullable.
 */
@Entity
data class BeanResourceContentsDBM(
    @PrimaryKey
    var id: String = "",
    var creator: String? = null,
    var createTime: String? = null,
    var updater: String? = null,
    var updateTime: String? = null,
    var deleted: Int? = null,
    var businessPackageId: String? = null,
    var packageId: String? = null,
    var contentId: String? = null,
    var sequence: Int? = null,

    @Embedded(prefix = "contentSnapshot_")
    var contentSnapshot: BeanContentSnapshotDBM? = null,
    var payTypeCode: String? = null,
    var payType: String? = null,
    var defaultText: String? = null,
    var extInfo: String? = null,
    var bizType: String? = null,
    var projectId: String? = null,
    var code: String? = null,
    var resource: String? = null,
    var thumbnail: String? = null,
    var otherResource: String? = null,
    var deleteFlag: String? = null,
    var status: String? = null,
    var isCustom: Boolean = false,
    var isOldData: Boolean = false,
    var isChallenge: Boolean = false,
    var isChallengeFinish: Boolean = false,


    /**
     * 生效时间
     */
    @Ignore
    var activeDate: Long? = null,

    /**
     * 是否为新内容
     */
    @Ignore
    var isNew: Boolean = false,


    /**
     * 画作难度星级
     */
    @Ignore
    var difficultyStarLevel: String? = null,

    @Ignore
    var isCollectionPackageNeedBuy: Boolean = false,

    /**
     * 是否已经购买
     */
    @Ignore
    var isBought: Boolean = false,
    /**
     * 是否挑战画作已经解锁
     */
    @Ignore
    var isChallengeUnLock: Boolean = false,

    var templateResType: Int = 0


)
