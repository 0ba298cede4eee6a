/*
 * Room access to translated texts, found by default text and locale, with bulk replace-insert and
 * delete.
 */
package app.banner

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calvofen.by.wallpaper.module_api.bean.BeanLanguageDBM

@Dao
interface LanguageDao {
    @Query(
        "SELECT * FROM BeanLanguageDBM where defaultText = :defaultText and language = :locale"
    )
    /**
     * Blocking variant of the query below; Room rejects it on the main thread unless main-thread
     * queries are allowed.
     */
    fun queryLanguage(defaultText: String, locale: String): BeanLanguageDBM?

    @Query(
        "SELECT * FROM BeanLanguageDBM where defaultText = :defaultText and language = :locale"
    )
    suspend fun queryLanguageAsync(defaultText: String, locale: String): BeanLanguageDBM?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLanguages(languageList: List<BeanLanguageDBM>)

    @Delete
    suspend fun deleteLanguages(beanLanguageList: List<BeanLanguageDBM>)

}
