/*
 * Builds the data database's open helper, DAOs and invalidation tracker from the six tables
 * declared in its companion object. createOpenHelper hands the version, the identity hash and the
 * CREATE statements to schemaOpenHelper, which creates and checks the tables. On each open it
 * stores the database in mDatabase and sets up the invalidation tracker on it. TABLES and
 * CREATE_SQL describe the same tables and must change together.
 */
package com.calvofen.by.wallpaper.module_api.room

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.banner.BannerDao
import app.banner.BannerInfoDao
import app.banner.BusinessPackageDao
import app.banner.BusinessPackageDaoImpl
import app.banner.CategoryDao
import app.banner.CategoryDaoImpl
import app.banner.ExtensionCategoryDao
import app.banner.ExtensionCategoryDaoImpl
import app.banner.LanguageDao
import app.banner.LanguageDaoImpl
import app.banner.ResourceContentsDao
import app.banner.ResourceContentsRoomDao

/**
 * The implementation of DBDataManager that Room's annotation processor would generate (this build
 * runs no processor): the schema of its entities at version 2, its identity hash, and the
 * in-tree DAO implementations.
 */
class DBDataManager_Impl : DBDataManager() {
    /**
     * Each DAO is built once, on first use, over this database.
     */
    override val bannerInfoDao: BannerInfoDao by lazy { BannerDao(this) }
    override val categoryDao: CategoryDao by lazy { CategoryDaoImpl(this) }
    override val extensionCategoryDao: ExtensionCategoryDao by lazy { ExtensionCategoryDaoImpl(this) }
    override val languageDao: LanguageDao by lazy { LanguageDaoImpl(this) }
    override val businessPackageDao: BusinessPackageDao by lazy { BusinessPackageDaoImpl(this) }
    override val resourceContentsDao: ResourceContentsDao by lazy { ResourceContentsRoomDao(this) }

    /**
     * Room calls this once while building the database; the helper opens the file only when a
     * database is first requested.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        schemaOpenHelper(config, 2, IDENTITY_HASH, CREATE_SQL) {
            // Room runs its own queries and transactions through mDatabase; the tracker is then
            // set up on the same opened database.
            mDatabase = it
            internalInitInvalidationTracker(it)
        }

    /**
     * Observers of any of these table names are notified after a write changes that table.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, *TABLES.toTypedArray())

    /**
     * Empties every table in TABLES and must not be called on the main thread.
     */
    override fun clearAllTables() = clearTables(TABLES)

    internal companion object {
        // RoomOpenHelper stores this hash in room_master_table when it creates the file and
        // compares it on every open; a file holding a different hash fails to open with an
        // IllegalStateException.
        const val IDENTITY_HASH = "be952deca5719b2eff9808d39b6ed8cd"
        // Must name exactly the tables of CREATE_SQL; a table missing here is neither tracked for
        // changes nor cleared.
        val TABLES = listOf("BeanBusinessPackageDBM", "BeanResourceContentsDBM", "BeanCategoryDBM", "BeanExtensionCategoryDBM", "BeanLanguageDBM", "BannerInfoBean")
        // Each statement must keep the exact form that tableInfo parses: columns written as `name`
        // TYPE with an optional NOT NULL, separated by ", ", and a trailing PRIMARY KEY list. The
        // parsed columns are what validation expects, so a column changed here must match the
        // database after migrating to the new version.
        val CREATE_SQL = listOf(
            "CREATE TABLE IF NOT EXISTS `BeanBusinessPackageDBM` (`id` TEXT NOT NULL, `creator` TEXT, `createTime` TEXT, `updater` TEXT, `updateTime` TEXT, `deleted` INTEGER, `projectId` TEXT, `packageId` TEXT, `defaultText` TEXT, `activeDate` TEXT, `includeCountry` TEXT, `excludeCountry` TEXT, `sequence` INTEGER, `status` TEXT, `categoryIds` TEXT, `categoryNames` TEXT, `statusDesc` TEXT, `payType` TEXT, `platform` TEXT, `payTypeName` TEXT, `payTypeCode` TEXT, `contentType` TEXT, `timeMode` TEXT, `showVersion` TEXT, `bizType` TEXT, `code` TEXT, `resource` TEXT, `thumbnail` TEXT, `otherResource` TEXT, `versionFlag` TEXT, `save` INTEGER NOT NULL, `complete` INTEGER NOT NULL, `click` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, `isHot` INTEGER NOT NULL, `isForYou` INTEGER NOT NULL, `difficultyStarLevel` TEXT, `isAnimation` TEXT, `snapshot_id` TEXT, `snapshot_creator` TEXT, `snapshot_createTime` TEXT, `snapshot_updater` TEXT, `snapshot_updateTime` TEXT, `snapshot_deleted` INTEGER, `snapshot_projectId` TEXT, `snapshot_code` TEXT, `snapshot_resource` TEXT, `snapshot_thumbnail` TEXT, `snapshot_otherResource` TEXT, `snapshot_typeDesc` TEXT, `snapshot_type` TEXT, `snapshot_version` TEXT, `snapshot_resourceContentIds` TEXT, `snapshot_resourceContentSnapshotList` TEXT, `snapshot_bizType` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `BeanResourceContentsDBM` (`id` TEXT NOT NULL, `creator` TEXT, `createTime` TEXT, `updater` TEXT, `updateTime` TEXT, `deleted` INTEGER, `businessPackageId` TEXT, `packageId` TEXT, `contentId` TEXT, `sequence` INTEGER, `payTypeCode` TEXT, `payType` TEXT, `defaultText` TEXT, `extInfo` TEXT, `bizType` TEXT, `projectId` TEXT, `code` TEXT, `resource` TEXT, `thumbnail` TEXT, `otherResource` TEXT, `deleteFlag` TEXT, `status` TEXT, `isCustom` INTEGER NOT NULL, `isOldData` INTEGER NOT NULL, `isChallenge` INTEGER NOT NULL, `isChallengeFinish` INTEGER NOT NULL, `templateResType` INTEGER NOT NULL, `contentSnapshot_id` TEXT, `contentSnapshot_creator` TEXT, `contentSnapshot_createTime` TEXT, `contentSnapshot_updater` TEXT, `contentSnapshot_updateTime` TEXT, `contentSnapshot_deleted` INTEGER, `contentSnapshot_projectId` TEXT, `contentSnapshot_code` TEXT, `contentSnapshot_resource` TEXT, `contentSnapshot_thumbnail` TEXT, `contentSnapshot_otherResource` TEXT, `contentSnapshot_version` TEXT, `contentSnapshot_type` TEXT, `contentSnapshot_innerTag` TEXT, `contentSnapshot_copyright` INTEGER, `contentSnapshot_aiPath` TEXT, `contentSnapshot_psdPath` TEXT, `contentSnapshot_resourceWidth` REAL, `contentSnapshot_resourceHeight` REAL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `BeanCategoryDBM` (`id` TEXT NOT NULL, `creator` TEXT, `createTime` TEXT, `updater` TEXT, `updateTime` TEXT, `deleted` INTEGER, `projectId` TEXT, `defaultText` TEXT, `platform` TEXT, `type` TEXT, `sequence` INTEGER, `status` TEXT, `bizType` TEXT, `showVersion` TEXT, `projectName` TEXT, `platformName` TEXT, `typeName` TEXT, `kkrBusinessPackageList` TEXT, `kkrExtensionCategoryList` TEXT, `pageSize` TEXT, `startDate` TEXT, `endDate` TEXT, `coverPicture` TEXT, `okPicture` TEXT, `isPereferenceTag` TEXT, `startDateTimeStamp` INTEGER NOT NULL, `endDateTimeStamp` INTEGER NOT NULL, `worksTotal` TEXT, `androidProductId` TEXT, `androidProProductId` TEXT, `briefIntroduction` TEXT, `updateFrequency` TEXT, `payTypeDesc` TEXT, `isBought` INTEGER NOT NULL, `mainTitle` TEXT, `subTitle` TEXT, `background` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `BeanExtensionCategoryDBM` (`id` TEXT NOT NULL, `creator` TEXT, `createTime` TEXT, `updater` TEXT, `updateTime` TEXT, `deleted` INTEGER, `projectId` TEXT, `location` TEXT, `categoryId` TEXT, `packageId` TEXT, `sequence` INTEGER, `onlineStatus` INTEGER, `relationType` TEXT, `description` TEXT, `showVersion` TEXT, `bizType` TEXT, `isFirst` TEXT, `numberOfIssues` TEXT, `startDate` TEXT, `endDate` TEXT, `startDateTimeStamp` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `BeanLanguageDBM` (`id` TEXT NOT NULL, `deleted` INTEGER, `creator` TEXT, `createTime` TEXT, `updater` TEXT, `updateTime` TEXT, `projectId` TEXT, `defaultText` TEXT, `language` TEXT, `value` TEXT, `languages` TEXT, `projectName` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `BannerInfoBean` (`id` TEXT NOT NULL, `showVersion` TEXT, `deleted` INTEGER NOT NULL, `projectId` TEXT NOT NULL, `extensionImg` TEXT NOT NULL, `jumpLink` TEXT, `relationType` TEXT NOT NULL, `resourceId` TEXT NOT NULL, `includeCountry` TEXT NOT NULL, `excludeCountry` TEXT NOT NULL, `platform` TEXT NOT NULL, `sequence` INTEGER NOT NULL, `onlineStatus` INTEGER NOT NULL, `resource` TEXT, `resourceCode` TEXT, `locationCode` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `baseResource` TEXT NOT NULL, `bannerImgAddress` TEXT, `bannerDetailAddress` TEXT, PRIMARY KEY(`id`))"
        )
    }
}
