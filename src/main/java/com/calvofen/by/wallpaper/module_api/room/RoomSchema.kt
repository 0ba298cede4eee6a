/*
 * Builds a Room open helper from a list of CREATE TABLE statements. The statements create the
 * tables, are parsed into the TableInfo each table must match, and supply the table names used
 * when dropping. clearTables empties a database's tables in one transaction and then compacts the
 * file.
 */
package com.calvofen.by.wallpaper.module_api.room

import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * What Room's annotation processor writes into each database's _Impl, shared by the hand-written
 * DBDataManager_Impl and DBUserManager_Impl (this build runs no processor): the open helper that
 * creates the entities' tables from their CREATE statements, checks the tables after a migration
 * or when a packaged database is first opened, and keeps the identity hash.
 */
internal fun RoomDatabase.schemaOpenHelper(
    config: DatabaseConfiguration,
    version: Int,
    identityHash: String,
    createSql: List<String>,
    onOpened: (SupportSQLiteDatabase) -> Unit
): SupportSQLiteOpenHelper {
    // Parsed once per helper; the parse depends on the statements' exact layout.
    val tables = createSql.map(::tableInfo)
    val delegate = object : RoomOpenHelper.Delegate(version) {
        override fun createAllTables(db: SupportSQLiteDatabase) = createSql.forEach(db::execSQL)

        override fun dropAllTables(db: SupportSQLiteDatabase) =
            tables.forEach { db.execSQL("DROP TABLE IF EXISTS `${it.name}`") }

        override fun onCreate(db: SupportSQLiteDatabase) {}

        // Called after RoomOpenHelper has checked the identity hash.
        override fun onOpen(db: SupportSQLiteDatabase) = onOpened(db)

        override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
            for (expected in tables) {
                val found = TableInfo.read(db, expected.name)
                // TableInfo equality compares each column's name, type affinity, NOT NULL flag and
                // key position, so any difference fails the open with the message built here.
                if (expected != found) {
                    return RoomOpenHelper.ValidationResult(
                        false, "${expected.name}.\n Expected:\n$expected\n Found:\n$found"
                    )
                }
            }
            return RoomOpenHelper.ValidationResult(true, null)
        }
    }
    val helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(RoomOpenHelper(config, delegate, identityHash, identityHash)).build()
    return config.sqliteOpenHelperFactory.create(helperConfig)
}

/** The table that a CREATE statement of the form above describes, as Room's entity check sees it. */
private fun tableInfo(createSql: String): TableInfo {
    // Example: "CREATE TABLE IF NOT EXISTS `GoodsBoughtBean` (..." gives GoodsBoughtBean, the
    // first backquoted word.
    val name = createSql.substringAfter('`').substringBefore('`')
    val body = createSql.substringAfter('(').substringBeforeLast(", PRIMARY KEY(")
    // Example: "`goodsId`, `skuId`, `userId`, `goodsLinkInfo`)" gives goodsId, skuId, userId and
    // goodsLinkInfo, in key order.
    val primaryKey = createSql.substringAfterLast("PRIMARY KEY(").substringBefore(')')
        .split(", ").map { it.trim('`') }
    val columns = body.split(", ").associate { definition ->
        val column = definition.substringAfter('`').substringBefore('`')
        // Example: `goodsNum` INTEGER NOT NULL gives INTEGER, and `colorJson` TEXT, with no space
        // after the type, gives TEXT.
        val type = definition.substringAfterLast('`').trim().substringBefore(' ')
        column to TableInfo.Column(
            column, type, definition.endsWith("NOT NULL"), primaryKey.indexOf(column) + 1,
            null, TableInfo.CREATED_FROM_ENTITY
        )
    }
    // Expects no foreign keys and no indices.
    return TableInfo(name, columns, emptySet(), emptySet())
}

/** Room's clearAllTables: empties the tables in one transaction, then compacts the file. */
internal fun RoomDatabase.clearTables(tables: List<String>) {
    assertNotMainThread()
    val db = openHelper.writableDatabase
    try {
        beginTransaction()
        tables.forEach { db.execSQL("DELETE FROM `$it`") }
        setTransactionSuccessful()
    } finally {
        endTransaction()
        // VACUUM cannot run inside a transaction, so it runs only when none is open, after a full
        // WAL checkpoint.
        db.query("PRAGMA wal_checkpoint(FULL)").close()
        if (!db.inTransaction()) db.execSQL("VACUUM")
    }
}
