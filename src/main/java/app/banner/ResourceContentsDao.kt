/*
 * Room access to resource content rows, with blocking and suspending pairs for insert and id
 * lookup, plus a listing filtered by challenge flags.
 */
package app.banner

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calvofen.by.wallpaper.module_api.bean.BeanResourceContentsDBM

@Dao
interface ResourceContentsDao {
    /**
     * REPLACE deletes any row sharing the new row's key before inserting, so re-inserting
     * refreshes the stored data.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertResources(resourceContentsList: List<BeanResourceContentsDBM>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertResourcesAsync(resourceContentsList: List<BeanResourceContentsDBM>)

    @Query("SELECT * FROM BeanResourceContentsDBM where id = :id  limit 1")
    fun queryResourceById(id: String): BeanResourceContentsDBM?

    @Query("SELECT * FROM BeanResourceContentsDBM where id = :id  limit 1")
    suspend fun queryResourceByIdAsync(id: String): BeanResourceContentsDBM?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertResource(bean: BeanResourceContentsDBM)

    /**
     * Booleans bind as 1 or 0; with no arguments it returns rows flagged both isOldData and
     * isChallenge.
     */
    @Query("SELECT * FROM BeanResourceContentsDBM where isOldData = :isOldData and isChallenge = :isChallenge")
    fun queryChallengePixelResourceList(
        isOldData: Boolean = true, isChallenge: Boolean = true
    ): List<BeanResourceContentsDBM>
}
