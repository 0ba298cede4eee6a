/*
 * Records and looks up bought goods per user, keyed by goods id, SKU and link info.
 */
package app.banner

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calvofen.by.wallpaper.module_api.bean.GoodsBoughtBean

@Dao
interface GoodsBoughtDao {

    /**
     * All four columns must match exactly; userId defaults to "0" when not passed, and the result
     * is null when no row matches.
     */
    @Query("SELECT * FROM GoodsBoughtBean WHERE goodsId = :goodsId AND skuId = :skuId AND goodsLinkInfo = :goodsLinkInfo AND userId = :userId")
    fun queryGoodsBought(goodsId: String, skuId: String, goodsLinkInfo: String, userId: String = "0"): GoodsBoughtBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGoodsBought(goodsBought: GoodsBoughtBean)
}
