/*
 * Immutable record of a resource's main file name, extension, finish file and version.
 */
package com.calvofen.by.wallpaper.module_api.bean

data class ResFileInfoBean(val mainFileName: String, val mainFileExt: String, val finishFile: String,val version:String) {
    companion object {
        const val SVG_INFO_CONFIG_FILE = "config.json"
    }
}
