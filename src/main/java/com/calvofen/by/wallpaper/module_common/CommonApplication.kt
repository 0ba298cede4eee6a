package com.calvofen.by.wallpaper.module_common

import android.app.Application
import app.util.ScreenMetrics

open class CommonApplication : Application() {

    companion object {
        /**
         * Assigned in onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mApp: CommonApplication
    }

    var filesDirPath: String = ""
        private set

    override fun onCreate() {
        super.onCreate()
        mApp = this
        ScreenMetrics.init(this)
        filesDirPath = filesDir.absolutePath
    }

}
