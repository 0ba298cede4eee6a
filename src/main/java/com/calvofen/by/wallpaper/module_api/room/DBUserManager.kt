/*
 * Declares the Room database for user data, holding colouring properties and bought goods, with a
 * single instance built lazily under a lock. It has no bundled asset, so a new install gets the
 * version 3 schema directly. Older files run MIGRATION_1_2 and then MIGRATION_2_3 in order.
 */
package com.calvofen.by.wallpaper.module_api.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.calvofen.by.wallpaper.module_api.bean.GoodsBoughtBean
import com.calvofen.by.wallpaper.module_api.bean.UserColorPropertyBean
import com.calvofen.by.wallpaper.module_common.CommonApplication
import app.banner.GoodsBoughtDao
import app.banner.UserColorPropertyDao

@Database(
    entities = [UserColorPropertyBean::class, GoodsBoughtBean::class], version = 3,
    exportSchema = false
)
abstract class DBUserManager : RoomDatabase() {

    abstract val goodsBoughtDao: GoodsBoughtDao

    abstract val userColorPropertyDao: UserColorPropertyDao

    companion object {

        @get:JvmName("instanceOf")
        val instance: DBUserManager by
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                // The lazy body reads migrations declared further down. This works because it runs
                // on first access, after the companion has finished initializing.
                Room.databaseBuilder(
                    CommonApplication.getInstance(),
                    DBUserManager::class.java,
                    "pixel_art_gp_room_user.db"
                )
                    .addMigrations(MIGRATION_1_2)
                    .addMigrations(MIGRATION_2_3).build()
            }

        fun getInstance() = instance

        internal val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Both new columns are NOT NULL, so each needs a default to fill existing rows.
                database.execSQL("ALTER TABLE UserColorPropertyBean ADD COLUMN workType INTEGER NOT NULL DEFAULT 0 ")
                database.execSQL("ALTER TABLE UserColorPropertyBean ADD COLUMN paintProgress REAL NOT NULL DEFAULT 0.0")
            }
        }
        internal val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {

                // Room checks this table against GoodsBoughtBean when the database opens, so these
                // column types, the nullability and the four-column primary key must match the
                // entity.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `GoodsBoughtBean` (`goodsId` TEXT NOT NULL, " +
                            "`skuId` TEXT NOT NULL, " +
                            "`goodsNum` INTEGER DEFAULT 0 NOT NULL, " +
                            "`userId` TEXT NOT NULL, " +
                            "`goodsLinkInfo` TEXT NOT NULL, " +
                            "PRIMARY KEY(`goodsId`, `skuId`, `userId`, `goodsLinkInfo`))"
                )
            }
        }
    }
}
