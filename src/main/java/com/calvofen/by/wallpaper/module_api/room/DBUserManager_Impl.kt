/*
 * Builds the user database's open helper, DAOs and invalidation tracker from its two tables, the
 * same way as the data database.
 */
package com.calvofen.by.wallpaper.module_api.room

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.banner.GoodsBoughtDao
import app.banner.GoodsBoughtDaoImpl
import app.banner.UserColorPropertyDao
import app.banner.UserColorPropertyDaoImpl

/**
 * The implementation of DBUserManager that Room's annotation processor would generate (this build
 * runs no processor): the schema of its entities at version 3, its identity hash, and the
 * in-tree DAO implementations.
 */
class DBUserManager_Impl : DBUserManager() {
    /**
     * Each DAO is built once, on first use, over this database.
     */
    override val goodsBoughtDao: GoodsBoughtDao by lazy { GoodsBoughtDaoImpl(this) }
    override val userColorPropertyDao: UserColorPropertyDao by lazy { UserColorPropertyDaoImpl(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        schemaOpenHelper(config, 3, IDENTITY_HASH, CREATE_SQL) {
            mDatabase = it
            internalInitInvalidationTracker(it)
        }

    override fun createInvalidationTracker() = InvalidationTracker(this, *TABLES.toTypedArray())

    override fun clearAllTables() = clearTables(TABLES)

    internal companion object {
        // Compared with the hash stored in the database file on every open; a mismatch stops the
        // open.
        const val IDENTITY_HASH = "58d948e38ff9beb156c3e935647d279f"
        val TABLES = listOf("UserColorPropertyBean", "GoodsBoughtBean")
        // Both tables have composite keys, and the key order gives each column's key position. A
        // UserColorPropertyBean row is identified by id, userId, linkPackageId and linkResId
        // together, so one id may appear under several users.
        val CREATE_SQL = listOf(
            "CREATE TABLE IF NOT EXISTS `UserColorPropertyBean` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `linkPackageId` TEXT NOT NULL, `linkResId` TEXT NOT NULL, `colorJson` TEXT, `clickJson` TEXT, `updateTime` INTEGER NOT NULL, `isGif` INTEGER NOT NULL, `is3D` INTEGER NOT NULL, `isRewardStatus` INTEGER NOT NULL, `isPainted` INTEGER NOT NULL, `isOldData` INTEGER NOT NULL, `isChallenge` INTEGER NOT NULL, `workType` INTEGER NOT NULL, `paintProgress` REAL NOT NULL, PRIMARY KEY(`id`, `userId`, `linkPackageId`, `linkResId`))",
            "CREATE TABLE IF NOT EXISTS `GoodsBoughtBean` (`goodsId` TEXT NOT NULL, `skuId` TEXT NOT NULL, `goodsNum` INTEGER NOT NULL, `userId` TEXT NOT NULL, `goodsLinkInfo` TEXT NOT NULL, PRIMARY KEY(`goodsId`, `skuId`, `userId`, `goodsLinkInfo`))"
        )
    }
}
