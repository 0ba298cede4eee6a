/*
 * Describes one stored category row for Room, with every column a var with a default, so a row can
 * start empty and be filled field by field. List-like data such as business packages and extension
 * categories sits in single String columns rather than related tables. Dates appear both as text
 * and as Long timestamps that start at 0.
 */
package com.calvofen.by.wallpaper.module_api.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With no tableName given, Room names the table after the class.
 */
@Entity

 data class BeanCategoryDBM (
    @PrimaryKey
    var id: String = "",
    var creator: String? = null,
    var createTime: String? = null,
    var updater: String? = null,
    var updateTime: String? = null,
    var deleted: Int? = null,
    var projectId: String? = null,
    var defaultText: String? = null,
    var platform: String? = null,
    var type: String? = null,
    var sequence: Int? = null,
    var status: String? = null,
    var bizType: String? = null,
    var showVersion: String? = null,
    var projectName: String? = null,
    var platformName: String? = null,
    var typeName: String? = null,
    var kkrBusinessPackageList: String? = null,
    var kkrExtensionCategoryList: String? = null,
    var pageSize: String? = null,
    var startDate: String? = null,
    var endDate: String? = null,
    var coverPicture: String? = null,
    var okPicture: String? = null,
    var isPereferenceTag: String? = null,

    var startDateTimeStamp: Long = 0,
    var endDateTimeStamp: Long = 0,
    var worksTotal: String? = null,
    var androidProductId: String? = null,
    var androidProProductId: String? = null,
    var briefIntroduction: String? = null,
    var updateFrequency: String? = null,
    var payTypeDesc: String? = null,
    var isBought: Boolean = false,


    var mainTitle: String? = null,
    var subTitle: String? = null,
    var background: String? = null
) {
    /**
     * Holds the pay-type label as a compile-time constant, usable in when branches and
     * annotations.
     */
    companion object{
        const val BUSINESS_PACKAGE_TYPE_PAY = "付费"
    }
}
