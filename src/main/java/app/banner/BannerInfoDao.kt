/*
 * Stores banner rows through Room and selects those live at a given moment, earliest start first.
 */
package app.banner

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calvofen.by.wallpaper.module_api.bean.BannerInfoBean

@Dao
interface BannerInfoDao {

    /**
     * Both time bounds are inclusive: with time 1000, a banner spanning 500 to 1000 still matches.
     */
    @Query(
        "SELECT * FROM BannerInfoBean where onlineStatus == 1 and deleted = 0 and " +
                ":time >= startTime and :time <= endTime ORDER BY startTime ASC"
    )
    fun queryActiveBanners(time: Long): List<BannerInfoBean>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBanners(list: List<BannerInfoBean>)
}
