/*
 * Shows the launch screen: it plays an animated GIF from assets, records the first-launch time,
 * initialises networking and the database, and increments the stored app-open count. After 1.5
 * seconds it hands off to MainActivity. Six string extras from the launching intent are passed on
 * unchanged to MainActivity.launch.
 */
package com.obtetro.sandboxdemo.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import app.prefs.PixelArtPreferences
import app.util.NoopLogger.logDebugMessage

import com.calvofen.by.wallpaper.module_api.net.ServerManager
import com.obtetro.pixelart.R
import com.obtetro.sandboxdemo.databaseAPI.dao.GreenDaoUtils
import com.obtetro.sandboxdemo.tools.DataBaseMigration
import com.priletec.ads.R as AdsR

import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

import java.text.SimpleDateFormat
import java.util.Locale

class SplashActivity : AppCompatActivity() {
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    /**
     * The extras are lazy, so they are first read inside the delayed runnable; any missing extra
     * is passed on as null.
     */
    private  val typeExtra by lazy { intent.getStringExtra("type") }
    private  val openTypeExtra by lazy { intent.getStringExtra("openType") }
    private  val categoryIdExtra by lazy { intent.getStringExtra("categoryId") }
    private  val newHotTabTypeExtra by lazy { intent.getStringExtra("newHotTabType") }
    private  val defaultTextExtra by lazy { intent.getStringExtra("defaultText") }
    private  val extraMapExtra by lazy { intent.getStringExtra("extraMap") }
    private val handler = Handler(Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AdsR.layout.activity_splash)
        try {
            // A missing or undecodable asset throws, and the exception is only logged, so startup
            // continues without the animation.
            val gifFromAssets = GifDrawable(assets, "splash_ani.gif")
            findViewById<GifImageView>(R.id.layout_splash_gif).setImageDrawable(gifFromAssets)
        } catch (e: java.lang.Exception) {
            logDebugMessage("SplashActivity","error = ${e.message}")
        }
        // 0L marks an unset value, so the current time is stored only on the first launch and kept
        // after that.
        if (PixelArtPreferences.userCreativeTime == 0L) {
            PixelArtPreferences.userCreativeTime = System.currentTimeMillis()
        }

        ServerManager.instance.initHttp()
        DataBaseMigration.migration()
        // The open counter is bumped and saved only when the query returns a record. A null
        // result is skipped.
        GreenDaoUtils.queryUserEvnetBean()?.also {
            it.app_opened += 1
            GreenDaoUtils.updateUserEventBean()
        }

        // Runs on the main looper 1500 ms after onCreate; finish() after launching removes the
        // splash from the back stack, so Back does not return to it.
        handler.postDelayed({
            MainActivity.launch(this,typeExtra,newHotTabTypeExtra, defaultTextExtra,extraMapExtra, openTypeExtra,categoryIdExtra)
            finish()
        },1500)
    }

}
