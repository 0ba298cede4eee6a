/*
 * Room access for category rows: a per-type listing with relations, ordered by descending
 * sequence, plus bulk replace-insert and bulk delete.
 */
package app.banner

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import relation.BeanCategoryRelation
import com.calvofen.by.wallpaper.module_api.bean.BeanCategoryDBM

@Dao
interface CategoryDao {

    @Query(
        "SELECT * FROM BeanCategoryDBM where type = :type and deleted = 0 " +
                "and status = 1 ORDER BY sequence DESC"
    )
    @Transaction
    fun queryCategoriesByType(type: String): List<BeanCategoryRelation>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategories(list: List<BeanCategoryDBM>)

    /**
     * Room matches rows to delete by primary key; entries with no stored row are ignored.
     */
    @Delete
    suspend fun deleteCategories(list: List<BeanCategoryDBM>)

}
