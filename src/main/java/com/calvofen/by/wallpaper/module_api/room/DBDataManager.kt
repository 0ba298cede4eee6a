/*
 * Declares the Room database for catalogue data: packages, resource contents, categories,
 * extension categories, languages and banners, each with its DAO. A single instance is built
 * lazily under a lock. When no database file exists yet, it is copied from the bundled asset, and
 * an existing version 1 file on the device is upgraded by MIGRATION_1_2.
 */
package com.calvofen.by.wallpaper.module_api.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.calvofen.by.wallpaper.module_api.bean.BannerInfoBean
import com.calvofen.by.wallpaper.module_api.bean.BeanBusinessPackageDBM
import com.calvofen.by.wallpaper.module_api.bean.BeanCategoryDBM
import com.calvofen.by.wallpaper.module_api.bean.BeanExtensionCategoryDBM
import com.calvofen.by.wallpaper.module_api.bean.BeanLanguageDBM
import com.calvofen.by.wallpaper.module_api.bean.BeanResourceContentsDBM
import com.calvofen.by.wallpaper.module_common.CommonApplication
import app.banner.BannerInfoDao
import app.banner.BusinessPackageDao
import app.banner.CategoryDao
import app.banner.ExtensionCategoryDao
import app.banner.LanguageDao
import app.banner.ResourceContentsDao

@Database(
    entities = [BeanBusinessPackageDBM::class, BeanResourceContentsDBM::class, BeanCategoryDBM::class, BeanExtensionCategoryDBM::class, BeanLanguageDBM::class, BannerInfoBean::class],
    version = 2,
    exportSchema = false
)
abstract class DBDataManager : RoomDatabase() {

    abstract val bannerInfoDao: BannerInfoDao

    abstract val categoryDao: CategoryDao

    abstract val extensionCategoryDao: ExtensionCategoryDao

    abstract val languageDao: LanguageDao

    abstract val businessPackageDao: BusinessPackageDao

    abstract val resourceContentsDao: ResourceContentsDao

    companion object {
        internal val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE BeanBusinessPackageDBM ADD COLUMN isAnimation TEXT DEFAULT NULL")
                // SQLite accepts a NOT NULL column added by ALTER TABLE only when it has a
                // non-null default, hence DEFAULT 0. Existing rows read 0 here and null for
                // isAnimation.
                database.execSQL("ALTER TABLE BeanResourceContentsDBM ADD COLUMN templateResType INTEGER NOT NULL DEFAULT 0")
            }
        }
        /**
         * Renaming the getter to instanceOf avoids a JVM signature clash with the getInstance()
         * function below; both return the same object.
         */
        @get:JvmName("instanceOf")
        val instance: DBDataManager by
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                Room.databaseBuilder(
                    CommonApplication.getInstance(),
                    DBDataManager::class.java,
                    "pixel_art_gp_room_data.db"
                ).addMigrations(MIGRATION_1_2).createFromAsset("database/pixel_art_gp_room_data.db").build()
            }

        fun getInstance() = instance
    }
}
