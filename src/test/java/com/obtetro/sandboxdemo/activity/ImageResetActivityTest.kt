/*
 * Runs the photo import flow end to end under Robolectric. A two-colour photo is cropped by
 * UCropActivity to a 1000x1000 square and handed to ImageResetActivity, and the test plays the web
 * page itself through the JsBridge the screen registers as nativeBridge. answerPage reads the last
 * script the screen evaluated, scales the sent picture to the requested size and answers with
 * onResult. It then waits for the progress overlay to hide. waitFor idles the main looper and
 * sleeps between checks, which gives work finishing off the main thread time to post back. At the
 * end the editor intent, its Room row and the saved file are checked against each other.
 */
package com.obtetro.sandboxdemo.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.View
import android.webkit.WebView
import app.callback.JsBridge
import com.calvofen.by.wallpaper.module_api.room.DBDataManager
import com.google.android.material.slider.Slider
import com.obtetro.pixelart.R
import com.obtetro.sandboxdemo.activity.newEdit.NewEditActivity
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageResetActivityTest {

    /**
     * Source of cacheDir and filesDir for every file the tests write.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * From the picker's photo on, as MainActivity joins it: startCrop's uCrop call, then on the
     * crop's result ImageResetActivity, whose page is played by [answerPage].
     */
    @Test
    fun photoIsCroppedPixelatedAtTheChosenSizeAndOpensTheEditor() {
        val photo = File(app.cacheDir, "photo.png")
        photo.outputStream().use { out ->
            Bitmap.createBitmap(1200, 1120, Bitmap.Config.ARGB_8888).apply {
                // Starts with a blue fill.
                eraseColor(Color.rgb(30, 120, 200))
                // Columns 0 to 599 are then painted red, so the photo has two colours across its
                // width.
                for (x in 0 until 600) for (y in 0 until 1120) setPixel(x, y, Color.rgb(230, 60, 40))
            }.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        // The crop output is written here, and the same path is later ImageResetActivity's input.
        val cropFile = File(app.filesDir, "SampleCropImage.png")
        // A bare Activity is the host. It starts the crop for a result and then
        // ImageResetActivity, and its shadow keeps both intents for the test to read.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        // A 1:1 ratio with a 1000x1000 cap turns the 1200x1120 photo into the 1000x1000 square
        // checked below.
        UCrop.of(Uri.fromFile(photo), Uri.fromFile(cropFile))
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(1000, 1000)
            .withOptions(UCrop.Options().apply {
                setMaxBitmapSize(1080)
                // PNG is lossless, so the crop keeps the two colours exactly.
                setCompressionFormat(Bitmap.CompressFormat.PNG)
                setHideBottomControls(true)
            }).start(host)
        // Pops the intent the host started for a result; its request code is the one uCrop callers
        // match in onActivityResult.
        val cropRequest = shadowOf(host).nextStartedActivityForResult
        assertEquals(UCrop.REQUEST_CROP, cropRequest.requestCode)
        // Setting up UCropActivity with that intent runs the crop here and writes cropFile before
        // the asserts that follow.
        val crop = Robolectric.buildActivity(UCropActivity::class.java, cropRequest.intent).setup().get()
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        val cropped = BitmapFactory.decodeFile(cropFile.path)
        assertEquals(1000, cropped.width)
        assertEquals(1000, cropped.height)

        // The screen is started through the host, and the recorded intent is replayed into a
        // controller.
        ImageResetActivity.launch(host, cropFile.absolutePath)
        val screen = Robolectric.buildActivity(ImageResetActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        val webView = screen.findViewById<WebView>(R.id.webView)!!
        // The page is the bundled asset index.html, which Robolectric only records and does not
        // run.
        assertEquals("file:///android_asset/www/index.html", shadowOf(webView).lastLoadedUrl)
        // The first readImageUrl request carries callback id 1 and asks for a width of 32.
        assertEquals(32, answerPage(screen, webView, "1"))

        // Size step 2 of the slider is 50 x 50.
        val slider = screen.findViewById<Slider>(R.id.slideSize)!!
        slider.value = 2f
        // Setting the value fires no listener here. The screen reacts to onStopTrackingTouch and
        // sends a second request with id 2.
        screen.onStopTrackingTouch(slider)
        assertEquals(50, answerPage(screen, webView, "2"))

        // tvNext saves the picture and finishes the screen. waitFor polls isFinishing before the
        // editor intent is read.
        screen.findViewById<View>(R.id.tvNext)!!.performClick()
        waitFor { screen.takeIf { it.isFinishing } }
        val editor = shadowOf(screen).nextStartedActivity
        assertEquals(NewEditActivity::class.java.name, editor.component!!.className)
        assertEquals("import", editor.getStringExtra("KEY_INTENT_PAGE_SOURCE"))
        assertEquals(-1, editor.getIntExtra("enter_tab_position", 0))
        // The editor gets the new resource id and the saved file path as separate extras.
        val resId = editor.getStringExtra("KEY_INTENT_EDIT_RES_ID")!!
        val path = editor.getStringExtra("file_name")!!
        var saved: String? = null
        // The query runs on its own thread, off the main looper. join waits for it before saved is
        // read.
        thread { saved = DBDataManager.instance.resourceContentsDao.queryResourceById(resId)?.contentSnapshot?.resource }.join()
        assertEquals(path, saved)
        val picture = BitmapFactory.decodeFile(path)
        // The file has the size last asked for, 50x50, not the first 32.
        assertEquals(50, picture.width)
        assertEquals(50, picture.height)
    }

    /** A page whose processing fails answers without a picture: the overlay goes and the screen stays. */
    @Test
    fun anAnswerWithoutAPictureTakesTheOverlayAway() {
        val file = File(app.filesDir, "SampleCropImage.png")
        // A blank 100x100 PNG is enough, because the answer in this test carries no picture.
        file.outputStream().use { Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ImageResetActivity.launch(host, file.absolutePath)
        val screen = Robolectric.buildActivity(ImageResetActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        val webView = screen.findViewById<WebView>(R.id.webView)!!
        // Waits for the request with callback id 1, then answers it with an empty JSON object that
        // has no data field.
        waitFor { shadowOf(webView).lastEvaluatedJavascript?.takeIf { it.endsWith(", \"1\")") } }
        (shadowOf(webView).getJavascriptInterface("nativeBridge") as JsBridge).onResult("1", "{}")
        val progress = screen.findViewById<View>(R.id.flProgress)!!
        // The overlay still hides, and isFinishing stays false because nothing was saved.
        waitFor { progress.takeIf { it.visibility == View.GONE } }
        assertFalse(screen.isFinishing)
    }

    /**
     * Does what the page does for the call with this id: scales the picture to the asked size and
     * answers with it as a data URL. Returns the asked width once the screen has taken the answer.
     */
    private fun answerPage(screen: ImageResetActivity, webView: WebView, callbackId: String): Int {
        // Only a script ending in this callback id is taken, so an older request is never answered
        // twice.
        val script = waitFor {
            shadowOf(webView).lastEvaluatedJavascript?.takeIf { it.endsWith(", \"$callbackId\")") }
        }
        // The script has the form callHandler("readImageUrl", <json>, "<id>").
        assertTrue(script.startsWith("callHandler(\"readImageUrl\", "))
        // The JSON lies between the first ", " and the last ", \"". For example,
        // callHandler("readImageUrl", {"width":32}, "1") gives {"width":32}.
        val data = JSONObject(script.substringAfter(", ").substringBeforeLast(", \""))
        // The page gets the picture as base64. It is decoded and scaled with filtering to width x
        // height, as the page would do.
        val bytes = Base64.decode(data.getString("base64"), Base64.DEFAULT)
        val small = Bitmap.createScaledBitmap(
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size), data.getInt("width"), data.getInt("height"), true
        )
        // The answer is a PNG data URL. NO_WRAP keeps the base64 free of line breaks.
        val png = ByteArrayOutputStream().also { small.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val bridge = shadowOf(webView).getJavascriptInterface("nativeBridge") as JsBridge
        bridge.onResult(
            callbackId,
            JSONObject().put("data", "data:image/png;base64," + Base64.encodeToString(png, Base64.NO_WRAP)).toString()
        )
        val progress = screen.findViewById<View>(R.id.flProgress)!!
        // The overlay hiding shows the screen has taken the answer. The returned width is what the
        // caller asserts.
        waitFor { progress.takeIf { it.visibility == View.GONE } }
        return data.getInt("width")
    }

    /**
     * Up to 1000 rounds of idle, check and 10 ms sleep (about 10 s). It returns the first non-null
     * value and throws AssertionError on timeout, which fails the test.
     */
    private fun <T> waitFor(what: () -> T?): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
