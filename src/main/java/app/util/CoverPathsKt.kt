package app.util

import com.calvofen.by.wallpaper.module_common.CommonApplication
import java.io.File

/**
 * 一些封面路径
 */
fun String.customDataFinishPath(): String {
    // No separator is placed before "finish": id "abc" gives "<dir>/abcfinish".
    return CommonApplication.getInstance()
        .filesDirPath + File.separator + this + "finish"
}

fun String.customDataCoverPath(): String {
    return CommonApplication.getInstance()
        .filesDirPath + File.separator + this
}

fun String.freeCoverThumbPath(): String {
    // If external storage is unavailable the path starts with the text "null".
    return CommonApplication.getInstance().getExternalFilesDir("history")?.absolutePath +
            File.separator + "FreeCreator" +
            File.separator + this +
            File.separator + "thumb.png"
}

fun String.newDataFinishPath(): String {
    return CommonApplication.getInstance()
        .filesDirPath + File.separator + this + "finish"
}

fun String.newDataCoverGifPath(): String {
    // The id sits between "finish" and ".gif": "abc" gives "finishabc.gif".
    return CommonApplication.getInstance().filesDir.absolutePath + File.separator +
            "finish" + this + ".gif"
}

fun String.oldDataFinishPath(): String {
    return CommonApplication.getInstance()
        .filesDirPath + File.separator + this + "finish"
}

fun String.oldDataCoverAssetPath(): String {
    // Asset URL for loaders; it is not a file system path.
    return "file:///android_asset/offlinework" + File.separator + this
}
