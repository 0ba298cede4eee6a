/*
 * Combines one resource-content row with the user's optional work record and derives display
 * values from the two. resourcePath and paintPercent depend on userWorkBean, while thumbnailPath
 * and the pay-type checks read only beanResourceContents. Paths come from string extension
 * helpers, chosen by the old-data, custom, work-type and template-type flags. Every value is a
 * computed getter, so assigning a new userWorkBean changes later results without any refresh call.
 */
package relation

import app.mode.ProductTier
import app.util.customDataCoverPath
import app.util.customDataFinishPath
import app.util.freeCoverThumbPath
import app.util.newDataCoverGifPath
import app.util.newDataFinishPath
import app.util.oldDataCoverAssetPath
import app.util.oldDataFinishPath
import com.calvofen.by.wallpaper.module_api.bean.BeanResourceContentsDBM
import com.calvofen.by.wallpaper.module_api.bean.UserColorPropertyBean

data class BeanResourceRelationTemplateInfo(
    val beanResourceContents: BeanResourceContentsDBM,
    var userWorkBean: UserColorPropertyBean?
) {


    /**
     * 资源路径
     */
    val resourcePath: String? get() {
        // Without a work record no path is built, and callers get null rather than an empty
        // string.
        val userWorkPaint = userWorkBean?:return null
        // The old-data flag is read from the work record here, whereas thumbnailPath reads the
        // flag on the resource row.
        return if (!userWorkPaint.isOldData) {
            val workType = userWorkPaint.workType
            // Work type 3 builds its path from the work's own id; every other branch uses
            // linkResId.
            if (workType == 3) {
                // 免费图
                userWorkPaint.id.freeCoverThumbPath()
            } else {
                if (beanResourceContents.isCustom) {
                    userWorkPaint.linkResId.customDataFinishPath()
                } else {
                    val templateResType = beanResourceContents.templateResType
                    // Only template type 1 enters the GIF branch; for example, type 0 or 2 goes
                    // straight to the finish path.
                    if (templateResType != 1) {
                        // 非GIF
                        // 保存路径
                        userWorkPaint.linkResId.newDataFinishPath()
                    } else {
                        // A type-1 work gets the cover-GIF path only when isPainted is 2, which
                        // paintPercent reports as 100; any other state falls back to the finish
                        // path.
                        if (userWorkPaint.isPainted!=2){
                            userWorkPaint.linkResId.newDataFinishPath()
                        }else{
                            userWorkPaint.linkResId.newDataCoverGifPath()

                        }

                    }
                }
            }
        } else {
            // 安装包
            if (!beanResourceContents.isCustom) {
                // Old non-custom works use the old finish path, and custom works use the same
                // custom path as in the new-data branch.
                userWorkPaint.linkResId.oldDataFinishPath()
            } else {
                userWorkPaint.linkResId.customDataFinishPath()
            }
        }

    }

    /**
     * 缩略图路径
     */
    val thumbnailPath: String get() {
        // Each branch falls back to an empty string when contentSnapshot or its field is null, so
        // this getter never returns null.
        return if(beanResourceContents.isOldData){
            if (!beanResourceContents.isCustom) {
                // 缩略图
                beanResourceContents.contentSnapshot?.resource?.oldDataCoverAssetPath()
                    ?: ""
            } else {
                // 缩略图
                beanResourceContents.contentSnapshot?.resource
                    ?.customDataCoverPath()
                    ?: ""
            }
        }else{
            // New non-custom data uses the snapshot's thumbnail value as stored, with no path
            // helper; custom data is resolved the same way in both branches.
            if (!beanResourceContents.isCustom) {
                // 缩略图
                beanResourceContents.contentSnapshot?.thumbnail ?: ""
            } else {
                // 缩略图
                beanResourceContents.contentSnapshot?.resource
                    ?.customDataCoverPath()
                    ?: ""
            }
        }
    }

    /**
     * 作品完成进度,单位：百分之几
     */
    val paintPercent: Int get() {
        // Stays 0 when there is no work record.
        var percent = 0
        val userWorkPaint = userWorkBean
        if (userWorkPaint!=null){
            // isPainted 0 means not started and 2 means finished; any value outside 0 to 2 is also
            // reported as 0.
            percent = when (userWorkPaint.isPainted) {
                0 -> 0
                1 -> {
                    val paintProgressPercent = userWorkPaint.paintProgress * 100
                    // A started work shows at least 1; for example, progress 0.004 gives 0.4,
                    // shown as 1, while 0.456 gives 45.6, truncated to 45.
                    if (paintProgressPercent < 1.0f) 1 else paintProgressPercent.toInt()
                }

                2 -> {
                    100
                }
                else -> 0
            }
        }
        return percent
    }

    val isPaidPayType: Boolean get() {
        if(beanResourceContents.isCustom) return true
        return when (beanResourceContents.payTypeCode) {
            null,"" -> true
            ProductTier.freeTier,ProductTier.realFreeTier -> true
            else -> false
        }
    }

    /**
     * 是否是免费资源
     */
    val isFreePayType: Boolean get() {
        // Custom resources are never free; a missing or empty code counts as free, as do both free
        // tiers.
        if(beanResourceContents.isCustom) return false
        return when (beanResourceContents.payTypeCode) {
            null,"" -> true
            ProductTier.freeTier,ProductTier.realFreeTier -> true
            else -> false
        }
    }

    fun isSubscriptionPayType():Boolean{
        if(beanResourceContents.isCustom) return true
        return when (beanResourceContents.payTypeCode) {
            null,"" -> true
            ProductTier.freeTier,ProductTier.realFreeTier -> true
            ProductTier.proTier -> true
            else -> false
        }
    }

    val isOneTimePayType: Boolean get() {
        if(beanResourceContents.isCustom) return true
        return when (beanResourceContents.payTypeCode) {
            null,"" -> true
            ProductTier.freeTier,ProductTier.realFreeTier -> true
            ProductTier.proTier -> true
            else -> false
        }
    }

    val isMemberPayType: Boolean get() {
        if(beanResourceContents.isCustom) return true

        return when (beanResourceContents.payTypeCode) {
            null,"" -> true
            ProductTier.freeTier,ProductTier.realFreeTier -> true
            ProductTier.proTier -> true
            else -> false
        }
    }

    /**
     * Maps the code to a tier name; missing, empty and unrecognised codes, including realFreeTier,
     * all fall back to freeTier.
     */
    val payTypeName: String get() {
        return when (beanResourceContents.payTypeCode) {
            null,"" -> ProductTier.freeTier
            ProductTier.freeTier -> ProductTier.freeTier
            ProductTier.proTier -> ProductTier.proTier
            ProductTier.donateTier -> ProductTier.donateTier
            else -> ProductTier.freeTier
        }
    }

    /**
     * 模板类型标识
     */
    fun isTemplateTypeFlag():Int{
        // Returns 1 for template type 1, the type that resourcePath treats as GIF, and 0 for any
        // other value.
        return if(beanResourceContents.templateResType == 1) 1 else 0
    }

}
