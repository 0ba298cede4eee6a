/*
 * Wraps the list of banners delivered under the extension banner field.
 */
package com.calvofen.by.wallpaper.module_api.bean

data class BannerInfoList(
    val extensionBanner:List<BannerInfoBean>
)
