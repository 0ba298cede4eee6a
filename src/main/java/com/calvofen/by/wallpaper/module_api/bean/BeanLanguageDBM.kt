/*
 * Room entity for one localized text record: a project's default text, its value in a language,
 * and creator and update metadata.
 */
package com.calvofen.by.wallpaper.module_api.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only id is non-null; every other column may be missing.
 */
@Entity
data class BeanLanguageDBM(
    @PrimaryKey
    var id: String = "",
    var deleted: Int? = null,
    var creator: String? = null,
    var createTime: String? = null,
    var updater: String? = null,
    var updateTime: String? = null,
    var projectId: String? = null,
    var defaultText: String? = null,
    var language: String? = null,
    var value: String? = null,
    var languages: String? = null,
    var projectName: String? = null,

    )
