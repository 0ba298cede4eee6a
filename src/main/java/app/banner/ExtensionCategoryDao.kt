/*
 * Writes extension category rows through Room: bulk inserts that replace conflicting rows, and
 * bulk deletes matched by primary key.
 */
package app.banner

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.calvofen.by.wallpaper.module_api.bean.BeanExtensionCategoryDBM

@Dao
interface ExtensionCategoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertExtensionCategories(list: List<BeanExtensionCategoryDBM>)


    @Delete
    suspend fun deleteExtensionCategories(list: List<BeanExtensionCategoryDBM>)

}
