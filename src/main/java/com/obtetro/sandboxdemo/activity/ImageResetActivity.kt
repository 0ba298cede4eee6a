/*
 * Turns an imported picture into a pixel mosaic preview and passes the chosen result on to the
 * editor. The view model loads the file and supplies it as base64. requestMosaic sends that
 * base64, with the current size, palette and colour settings, to a page running in a WebView
 * through the JsBridge handler readImageUrl, and the image reference it returns goes to the view
 * model's extractPalette. Decoded results arrive on paletteLiveData, are cached and are drawn
 * block by block onto one reused preview bitmap. Filter taps and the size slider change the
 * settings and request again, a timer closes the screen if the page never answers, and Next saves
 * the result, after which beanLiveData opens the editor.
 */
package com.obtetro.sandboxdemo.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.callback.JsBridge
import app.callback.MapResultListener
import app.analytics.AnalyticsLogger
import app.analytics.BitmapUtils
import app.util.NoopLogger
import app.util.ScreenMetrics
import app.util.dpToPx
import app.util.dpToPxInt
import app.util.setVisibleOrGone
import app.wallpaper.viewmodel.WallpaperImageViewModel

import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.calvofen.by.wallpaper.module_api.bean.FilterBean
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.slider.Slider
import com.obtetro.pixelart.R
import com.obtetro.sandboxdemo.activity.image.FilterAdapter
import com.obtetro.sandboxdemo.activity.newEdit.NewEditActivity
import com.obtetro.sandboxdemo.baseMvp.BaseActivity

import decoration.EdgeSpacingDecoration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.Timer
import java.util.TimerTask

/**
 * Acts as its own click and slider-release listener, so the listeners registered in initViews all
 * route back into this class.
 */
class ImageResetActivity : BaseActivity(), View.OnClickListener, Slider.OnSliderTouchListener {
    companion object Launcher {
        /**
         * Starts the screen with the path stored under the extra key that filePath reads back.
         */
        fun launch(context: Context, filePath: String) {
            NoopLogger.logVerbose(
                "MainActivity",
                "ImageResetActivity = $filePath"
            )
            val intent = Intent(context, ImageResetActivity::class.java).apply {
                putExtra("KEY_INTENT_FILE_PATH", filePath)
            }
            context.startActivity(intent)
        }
    }

    private val filePath by lazy {
        // Becomes an empty string when the activity was started without the extra.
        intent?.getStringExtra("KEY_INTENT_FILE_PATH") ?: ""
    }

    /**
     * Square preview canvas created in initViews; drawMosaic repaints it in place and returns it,
     * so every draw reuses this one bitmap.
     */
    private lateinit var showBitmap: Bitmap
    /**
     * The defaults match the slider's first step (32 by 32 with block size 16) and the texture
     * filter's type -1.
     */
    private var usePalette = true
    private var colorIndex = -1
    private var width = 32
    private var height = 32
    private var blockSize = 16
    private val viewModel by viewModels<WallpaperImageViewModel>()

    private var filterAdapter: FilterAdapter? = null

    /**
     * The first entry starts selected; when tapped, each entry's type becomes the colour index
     * sent to the page.
     */
    private val filterList by lazy {
        mutableListOf<FilterBean>().apply {
            add(FilterBean(-1, R.string.texture, "texture", true))
            add(FilterBean(0, R.string.nostalgia, "nostalgia", false))
            add(FilterBean(1, R.string.saturation, "saturation", false))
            add(FilterBean(2, R.string.emboss, "emboss", false))
            add(FilterBean(3, R.string.soft, "soft", false))
        }
    }

    /**
     * Half the screen width after 40dp of margins. For example, a 1080 px screen at density 3
     * gives (1080 - 120) / 2 = 480 px.
     */
    private val previewSize =
        (ScreenMetrics.getScreenWidth() - 40f.dpToPx()) / 2

    /**
     * Stored from pathLiveData so that filter and slider changes can resend the same image.
     */
    private var base64Data = ""
    private var resultBitmap: Bitmap? = null

    private var timer: Timer? = null

    // Gives up on the import when the page has not answered within the scheduled delay
    private val timeoutTask = object : TimerTask() {
        override fun run() {
            lifecycleScope.launch(Dispatchers.Main) {
                Toast.makeText(
                    this@ImageResetActivity,
                    R.string.common_failed,
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            }
        }
    }

    /**
     * Written by the paletteLiveData observer and read by requestMosaic; every entry is recycled
     * before the editor opens and in onDestroy.
     */
    private val bitmapCache = HashMap<String, Bitmap>()

    // Scales every non-white pixel of the small result up to a block on the preview bitmap
    private fun drawMosaic(bitmap: Bitmap): Bitmap{
        // Float division, so with a 480 px preview a 32-wide result gives 15 px blocks and a
        // 192-wide one gives 2.5 px blocks.
        val scale = previewSize / bitmap.width
        val paint = Paint().apply {
            style = Paint.Style.FILL
            isFilterBitmap = false
        }
        val w = bitmap.width
        val h = bitmap.height
        // The white fill wipes the previous mosaic, which is why white pixels can be skipped in
        // the loop.
        val canvas = Canvas(showBitmap).apply { drawColor(Color.WHITE)}
        // A recycled input leaves the preview blank white.
        if(bitmap.isRecycled){
            return showBitmap
        }
        // The pixel array is row-major, so pixel (i, j) sits at j * w + i.
        val bitmapData = BitmapUtils.getPixels(bitmap)

        for (i in 0 until w) {
            for (j in 0 until h) {
                val color = bitmapData[j * w + i]
                // -1 is opaque white (0xFFFFFFFF).
                if (color != -1) {
                    paint.color = color
                    canvas.drawRect(
                        i * scale,
                        j * scale,
                        i * scale + scale,
                        j * scale + scale,
                        paint
                    )
                }
            }
        }

        return showBitmap
    }

    override fun getLayoutId() = R.layout.activity_image_reset

    override fun initViews() {
        eventBusEnabled = false

        val ivBack = findViewById<AppCompatImageView>(R.id.ivBack)
        ivBack.setOnClickListener(this)
        val tvNext = findViewById<AppCompatTextView>(R.id.tvNext)
        tvNext.setOnClickListener(this)
        val flProgress = findViewById<FrameLayout>(R.id.flProgress)
        // Giving the overlay a click listener makes it clickable, so taps on it stop there while
        // loading; onClick has no branch for it.
        flProgress.setOnClickListener(this)

        val slideSize = findViewById<Slider>(R.id.slideSize)
        slideSize.addOnSliderTouchListener(this)

        filterAdapter = FilterAdapter(filterList).apply {
            // Keeps one filter selected and re-requests the mosaic with that filter's colour
            // settings.
            setOnItemClickListener { _, _, position ->
                var oldPos = 0
                val filterBean = filterList[position]
                // Tapping the filter that is already selected does nothing and sends no request.
                if (filterBean.isSelected) {
                    return@setOnItemClickListener
                } else {
                    for ((index, filterBeanOld) in filterList.withIndex()) {
                        if (filterBeanOld.isSelected) {
                            filterBeanOld.isSelected = false
                            // oldPos stays 0 if no entry was selected, so the first item is
                            // refreshed instead.
                            oldPos = index
                            break
                        }
                    }
                    filterBean.isSelected = true
                }

                filterAdapter?.notifyItemChanged(oldPos)
                filterAdapter?.notifyItemChanged(position)

                // Only type 100 turns the palette off and sets colorIndex to -1; any other type is
                // sent as the colour index, so emboss sends 2.
                usePalette = filterBean.type != 100
                colorIndex = if (filterBean.type == 100) {
                    -1
                } else {
                    filterBean.type
                }
                requestMosaic(base64Data, usePalette, width, height, colorIndex, blockSize)

                AnalyticsLogger.trackClick("import_edit", "content", "filter", "source", filterBean.name)
            }
        }
        val rvFilter = findViewById<RecyclerView>(R.id.rvFilter)
        rvFilter.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rvFilter.addItemDecoration(EdgeSpacingDecoration(27f.dpToPxInt(), 13f.dpToPxInt()))
        rvFilter.adapter = filterAdapter
        filterAdapter?.notifyDataSetChanged()

        // Adding 0.5 rounds the float preview size to the nearest pixel, for example 479.6 becomes
        // 480.
        showBitmap = Bitmap.createBitmap(
            (previewSize + 0.5f).toInt(), (previewSize + 0.5f).toInt(),
            Bitmap.Config.RGB_565
        )

        // Cancelled and cleared by the first answer from the page in requestMosaic.
        timer = Timer()

        setupWebView()

        // A signature from the current time gives Glide a new cache key on each load, so the file
        // is read again. It shows the original until the first mosaic replaces it.
        Glide.with(this).load(filePath)
            .signature(ObjectKey(System.currentTimeMillis()))
            .into(findViewById<ShapeableImageView>(R.id.ivResult))

        AnalyticsLogger.trackPvBegin("import_edit")
    }

    override fun initListeners() {
        // The base64 result arrives on pathLiveData, which initData observes.
        viewModel.loadImage(filePath)
    }

    override fun initData() {
        viewModel.pathLiveData.observe(this) { base64 ->
            base64Data = base64
            // Starts the 10 second limit for the page's answer; timeoutTask runs unless the answer
            // cancels the timer first.
            timer?.schedule(timeoutTask, 10_000)
            requestMosaic(base64Data, usePalette, width, height, colorIndex, blockSize)
        }

        viewModel.paletteLiveData.observe(this) { (url, bitmap) ->
            if (!bitmapCache.containsKey(url)) {
                bitmapCache[url] = bitmap
                resultBitmap = bitmap
                findViewById<ShapeableImageView>(R.id.ivResult).setImageBitmap(drawMosaic(bitmap))
            }
        }

        viewModel.loadingLiveData.observe(this) { isLoading ->
            val flProgress = findViewById<FrameLayout>(R.id.flProgress)
            flProgress!!.setVisibleOrGone(isLoading)
        }

        viewModel.errorLiveData.observe(this) {
            Toast.makeText(this, R.string.common_failed, Toast.LENGTH_SHORT).show()
        }

        viewModel.beanLiveData.observe(this) { content ->
            bitmapCache.forEach { (_, bitmap) ->
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
            }
            bitmapCache.clear()

            val contentData = content.contentSnapshot
            // A missing snapshot or resource reaches the editor as an empty string.
            val jsonContent = contentData?.resource.orEmpty()

            NewEditActivity.start(
                this,
                jsonContent,
                -1,
                false,
                content.id,
                "import"
            )
            finish()
        }
    }

    private fun setupWebView() {
        val webView = findViewById<WebView>(R.id.webView)
        webView.settings.apply {
            // The bundled page needs JavaScript to answer bridge calls.
            javaScriptEnabled = true
        }
        enableUniversalFileAccess(webView)
        // The bridge is created before the page loads so that onPageStarted in webClient can reach
        // it.
        bridge = JsBridge(this, webView)
        webView.webViewClient = webClient
        // The bundled page answers the readImageUrl calls made in requestMosaic.
        webView.loadUrl("file:///android_asset/www/index.html")
    }

    // Called through reflection so that a missing setter only gets logged
    private fun enableUniversalFileAccess(webView: WebView) {
        runCatching {
            val setMethod = webView.settings.javaClass.getMethod(
                "setAllowUniversalAccessFromFileURLs",
                Boolean::class.javaPrimitiveType
            )
            setMethod.invoke(webView.settings, true)
        }.onFailure {
            Log.e("WP", "fail = ${it.message}")
        }
    }

    private fun requestMosaic(
        base64: String,
        usePalette: Boolean,
        width: Int,
        height: Int,
        colorIndex: Int,
        blockSize: Int,
    ) {
        // The key joins the settings; the defaults with the texture filter give true_32_32_-1_16.
        // The base64 string is not part of the key.
        val key = "${usePalette}_${width}_${height}_${colorIndex}_${blockSize}"
        NoopLogger.logVerbose(logTag, "key = $key")
        // A cache hit redraws at once, with no page call and no loading overlay.
        if (bitmapCache.containsKey(key)) {
            resultBitmap = bitmapCache[key]
            findViewById<ShapeableImageView>(R.id.ivResult).setImageBitmap(drawMosaic(resultBitmap!!))
            return
        }

        val params = HashMap<String, Any>()
        params["base64"] = base64
        params["blockSize"] = blockSize
        params["palette"] = usePalette
        params["greyscale"] = false
        params["width"] = width
        params["height"] = height
        params["colorIndex"] = colorIndex

        // The overlay is shown here; an empty answer from the page clears it below.
        viewModel.loadingLiveData.value = true

        bridge?.callHandler("readImageUrl", params, object : MapResultListener {
            override fun onResult(data: HashMap<String, Any>?) {
                // Any answer stops the timer, so the time limit covers only the first request.
                timer?.cancel()
                timer = null
                // A missing data entry or a null map clears the loading overlay and ends here.
                val imageUrl = data?.get("data") as? String ?: run {
                    viewModel.loadingLiveData.postValue(false)
                    return
                }
                // The view model turns the reference into a bitmap, which comes back through
                // paletteLiveData.
                viewModel.extractPalette(
                    imageUrl,
                    usePalette,
                    width,
                    height,
                    colorIndex,
                    blockSize
                )
            }
        })
    }

    private var bridge: JsBridge? = null

    private val webClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(webview: WebView?, url: String?) {
            NoopLogger.logVerbose(logTag, "webClient onPageFinished")
        }

        override fun onPageStarted(webview: WebView?, url: String?, favicon: Bitmap?) {
            NoopLogger.logVerbose(logTag, "webClient onPageStarted")
            // Tells the bridge about each page load.
            bridge?.onPageStarted()
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            NoopLogger.logVerbose(logTag, "webClient shouldOverrideUrlLoading")
            val target = request?.url?.toString().orEmpty()
            // Returning true blocks file: URLs outside the app's assets; asset and other URLs load
            // normally in the WebView.
            return target.startsWith("file:") && !target.startsWith("file:///android_asset/")
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                finish()
            }

            R.id.tvNext -> {
                // Does nothing until a mosaic result exists; a save leads to beanLiveData, which
                // opens the editor.
                resultBitmap?.let {
                    viewModel.saveBitmap(it, this)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Frees the preview canvas and then every cached result when the screen is destroyed.
        if (!showBitmap.isRecycled) {
            showBitmap.recycle()
        }

        if (bitmapCache.isNotEmpty()) {
            bitmapCache.forEach { (_, bitmap) ->
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
            }
            bitmapCache.clear()
        }
    }

    /**
     * Settings change only when the drag ends, so nothing happens here.
     */
    override fun onStartTrackingTouch(slider: Slider) {

    }

    override fun onStopTrackingTouch(slider: Slider) {
        val sliderValue = slider.value
        NoopLogger.logVerbose(logTag, "onStopTrackingTouch = $sliderValue")
        // Steps 1 to 5 set the grid size and block size; for example, step 3 gives 128 by 128 with
        // block size 28. Any other value keeps the current settings.
        if (sliderValue == 1.0f) {
            width = 32
            height = 32
            blockSize = 16
        } else if (sliderValue == 2.0f) {
            width = 50
            height = 50
            blockSize = 20
        } else if (sliderValue == 3.0f) {
            width = 128
            height = 128
            blockSize = 28
        } else if (sliderValue == 4.0f) {
            width = 144
            height = 144
            blockSize = 42
        } else if (sliderValue == 5.0f) {
            width = 192
            height = 192
            blockSize = 50
        }
        // Requests even if the step did not change; a key that is already cached is drawn without
        // calling the page.
        requestMosaic(base64Data, usePalette, width, height, colorIndex, blockSize)

        // Logs the chosen step as a whole number.
        AnalyticsLogger.trackClick(
            "import_edit",
            "content",
            "simple",
            "source",
            slider.value.toInt()
        )
    }

}
