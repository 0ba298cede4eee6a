/*
 * Room relation result that links an extension category to the business package whose id equals
 * its packageId, loaded with that package's resources through BeanBusinessRelation.
 */
package relation

import androidx.room.Embedded
import androidx.room.Relation
import com.calvofen.by.wallpaper.module_api.bean.BeanBusinessPackageDBM
import com.calvofen.by.wallpaper.module_api.bean.BeanExtensionCategoryDBM

data class BeanExtensionCategoryRelation(
    @Embedded var extensionCategory: BeanExtensionCategoryDBM? = null,
    @Relation(
        entity = BeanBusinessPackageDBM::class,
        parentColumn = "packageId",
        entityColumn = "id"
    )
    var beanBusinessRelation: BeanBusinessRelation? = null

)
