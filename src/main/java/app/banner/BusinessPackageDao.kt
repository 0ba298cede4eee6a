/*
 * Room access for business package rows: bulk replace-inserts, two ranked listings of enabled,
 * undeleted packages with their related rows, and a lookup by a list of ids.
 */
package app.banner

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import relation.BeanBusinessRelation
import com.calvofen.by.wallpaper.module_api.bean.BeanBusinessPackageDBM

@Dao
interface BusinessPackageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPackages(businessPackageList: List<BeanBusinessPackageDBM>)

    @Transaction
    @Query(
        "SELECT * FROM BeanBusinessPackageDBM where deleted = 0 and status = 1 " +
                "ORDER BY click DESC LIMIT :limit"
    )
    fun queryTopClickedPackages(limit: Int): List<BeanBusinessRelation>?

    @Transaction
    @Query(
        "SELECT * FROM BeanBusinessPackageDBM where deleted = 0 and status = 1 and isNew = 1 " +
                "ORDER BY activeDate DESC, sequence DESC LIMIT :limit"
    )
    /**
     * Packages sharing an activeDate are ordered by higher sequence first, and limit caps how many
     * rows come back.
     */
    fun queryNewPackages(limit: Int): List<BeanBusinessRelation>?

    @Query(
        "SELECT * FROM BeanBusinessPackageDBM where id in (:idList)"
    )
    suspend fun queryPackagesByIds(idList: List<String>): List<BeanBusinessPackageDBM>

}
