package com.calvofen.by.wallpaper.module_api.bean

import android.graphics.PorterDuff

/**
 * 自由涂色素材的数据类
 */
data class BeanFreeColoringMaterial(
    var url: String? = null, //图片地址
    var id: Int = 0,//id
    var name: String? = null,//图片名称
    var vip: Boolean = false, //vip标记
    var selected: Boolean = false, //标记是否被选中
    var mode: PorterDuff.Mode = PorterDuff.Mode.SCREEN,//下面图层效果
)
