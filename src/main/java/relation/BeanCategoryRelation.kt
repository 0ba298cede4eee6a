/*
 * Room relation result that pairs a category with the extension-category rows whose categoryId
 * matches its id, each loaded as a nested BeanExtensionCategoryRelation.
 */
package relation

import androidx.room.Embedded
import androidx.room.Relation
import com.calvofen.by.wallpaper.module_api.bean.BeanCategoryDBM
import com.calvofen.by.wallpaper.module_api.bean.BeanExtensionCategoryDBM

data class BeanCategoryRelation(
    @Embedded val category: BeanCategoryDBM? = null,
    @Relation(
        entity = BeanExtensionCategoryDBM::class,
        parentColumn = "id",
        entityColumn = "categoryId"
    )
    val extensionCategoryList: List<BeanExtensionCategoryRelation>? = null
)
