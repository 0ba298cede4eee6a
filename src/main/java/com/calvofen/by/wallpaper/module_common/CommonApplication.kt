/*
 * Holds a static reference to the running Application, set in onCreate, and records screen metrics
 * and the files directory path at startup.
 */
package com.calvofen.by.wallpaper.module_common

import android.app.Application
import app.util.ScreenMetrics

open class CommonApplication : Application() {

    companion object {
        /**
         * Reading this before onCreate has run throws UninitializedPropertyAccessException.
         */
        lateinit var mApp: CommonApplication

        @JvmStatic
        fun getInstance(): CommonApplication = mApp

        /**
         * Renamed for Java callers so the getter does not clash with getInstance().
         */
        @get:JvmName("instanceOf")
        val instance: CommonApplication get() = mApp

        val app: CommonApplication get() = mApp
    }

    /**
     * Stays empty until onCreate assigns it.
     */
    var filesDirPath: String = ""
        private set

    /** Where the pictures' resources are unpacked (filesDir). */
    fun getResourceDirPath(): String = filesDirPath

    override fun onCreate() {
        super.onCreate()
        mApp = this
        ScreenMetrics.updateFromContext(this)
        filesDirPath = filesDir.absolutePath
    }

}
