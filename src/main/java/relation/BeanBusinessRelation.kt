/*
 * Room relation result that loads one business package row together with every resource-content
 * row whose businessPackageId equals that package's id.
 */
package relation

import androidx.room.Embedded
import androidx.room.Relation
import com.calvofen.by.wallpaper.module_api.bean.BeanBusinessPackageDBM
import com.calvofen.by.wallpaper.module_api.bean.BeanResourceContentsDBM

data class BeanBusinessRelation(
    @Embedded var businessPackage: BeanBusinessPackageDBM? = null,
    @Relation(
        entity = BeanResourceContentsDBM::class,
        parentColumn = "id",
        entityColumn = "businessPackageId"
    )
    var resources: List<BeanResourceContentsDBM>? =null
)
