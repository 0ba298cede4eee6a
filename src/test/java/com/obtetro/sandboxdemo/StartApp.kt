/*
 * Launches the app under Robolectric from the package's launcher intent and follows the chain of
 * started activities, writing a PNG of each shown screen under target/screens. CatalogueServer
 * runs for the whole launch and is stopped in finally. For each activity, settle lets background
 * work post for about 3 s, shoot draws the window's decor view into a bitmap, and the next intent
 * is whatever that activity started.
 */
package com.obtetro.sandboxdemo

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import standin.server.CatalogueServer
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The README's start command: starts App under Robolectric, launches the manifest's launcher activity, follows
 * each activity that the screens start and writes a PNG of each screen that shows to target/screens/. The catalogue
 * that the splash screen fetches comes from the stand-in server (stubs/standin/server) serving its pictures folder.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val server = CatalogueServer.startAtBaseUrl()
        try {
            launch()
        } finally {
            server.stop(0)
        }
    }

    private fun launch() {
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val out = File("target/screens").apply { mkdirs() }
        var n = 0
        // The walk ends when an activity starts nothing or after five screens.
        while (intent != null && n < 5) {
            val name = intent.component!!.className
            val type = try {
                @Suppress("UNCHECKED_CAST")
                Class.forName(name) as Class<out Activity>
            } catch (e: ClassNotFoundException) {
                // If the class cannot be loaded, the walk stops after App alone has started, and
                // the test does not fail.
                println("StartApp: $name is not in the build yet; App alone was started")
                return
            }
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            settle()
            // Files are numbered in launch order, as in 1-<simple name>.png.
            val file = File(out, "${++n}-${type.simpleName}.png")
            shoot(activity, file)
            println("StartApp: ${type.simpleName} shown, screen written to $file")
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    /**
     * Runs the main looper for 3 s of its clock while the screen's background work (the catalogue fetch, Room, the
     * covers' loads) goes on, so that what they post shows.
     */
    private fun settle() = repeat(30) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // A real sleep as well as looper time, since the background work runs on other threads
        // that need wall-clock time.
        Thread.sleep(100)
    }

    private fun shoot(activity: Activity, file: File) {
        val view = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from throwing when the view has not been laid out to
        // a size.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The PNG format ignores the quality value 100.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
