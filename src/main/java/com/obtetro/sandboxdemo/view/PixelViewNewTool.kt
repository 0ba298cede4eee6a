/*
 * Renders a grid of ColorBean cells into an off-screen bitmap as wide as the screen and shows that
 * bitmap through a scale-then-translate matrix. It also records the order in which cells are
 * painted, so the work can be exported as a still image or replayed as a 400×400 video. Callers
 * supply the grid size, the bean list and map, and the selected number through the setters, then
 * call createBitmapCanvas; onSquareClicked paints single cells into the cached bitmap, and
 * redrawCanvas repaints it whole. createColoringBitmap and prepareSave render the same cells at
 * other sizes. startVideoSave resets shared counters and starts a thread whose encoder callback
 * walks them frame by frame through intro, replay, hold and tail phases, all reading colorBeanMap,
 * keyed by y * columns + x, and clickSquareList.
 */
package com.obtetro.sandboxdemo.view

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View
import com.calvofen.by.wallpaper.module_common.CommonApplication
import com.obtetro.sandboxdemo.R
import com.obtetro.sandboxdemo.activity.newEdit.NewEditActivity
import com.obtetro.sandboxdemo.bean.ColorBean
import com.obtetro.sandboxdemo.bean.ColoringSaveToDbBean
import java.io.File
import app.callback2.VideoEncodeListener
import app.util.NoopLogger
import media.EncodeCallback
import media.VideoEncoder
import app.analytics.EventTracker
import app.analytics.BitmapUtils
import utils.FilePathHelper
import app.analytics.ScreenUtil

class PixelViewNewTool @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    /**
     * Created anew by each SaveVideoThread; the frame callback reaches it to change the frame
     * duration during the hold and path phases.
     */
    private var encoder: VideoEncoder? = null
    /**
     * Set at the start of each save to a watermark scaled for 400 px frames, or to null when the
     * watermark is off, and drawn last on every frame.
     */
    private var watermarkBitmap: Bitmap? = null
    /**
     * Screen-width square bitmap that onDraw shows; created lazily by createBitmapCanvas and
     * written only through drawCanvas.
     */
    private var cachedBitmap: Bitmap? = null
    private var finished: Boolean = false
    private var rect: RectF? = null
    /**
     * Wraps cachedBitmap; the draw*Square helpers and onSquareClicked dereference it, so
     * createBitmapCanvas must have succeeded before they run.
     */
    private var drawCanvas: Canvas? = null
    /**
     * Left edge, in screen pixels, of the scaled bitmap; recomputed by updateMatrix together with
     * yOffset.
     */
    private var xOffset = 0f
    fun getxOffset() = xOffset
    private var matrix: Matrix? = null
    private var yOffset = 0f
    fun getyOffset() = yOffset
    /**
     * setWidth overwrites this with 400 / columns, the cell edge in the 400×400 video frame, so
     * the default only lasts until then.
     */
    private var cellSize = 10f // 每个像素点的大小，默认10像素
    private var strokePaint: Paint? = null
    private var grayPaint: Paint? = null
    /**
     * Grid size in cells, set by setWidth and setHeight; the export methods draw nothing unless
     * both are positive.
     */
    private var columns = 0
    private var rows = 0
    /**
     * Read once at construction, so the cached bitmap keeps this size for the life of the view.
     */
    private val canvasSize = ScreenUtil.getScreenWidth()

    private var activity: Activity? = null

    private var encodeListener: VideoEncodeListener? = null
    private var frameNumber = 0
    private var whitePaint: Paint? = null
    private var drawPaint: Paint? = null
    private var highlightPaint: Paint? = null
    private var saveThread: SaveVideoThread? = null

    private var squareSize = 0f
    private var newColor = 0

    private var minScale = 0f

    /**
     * Ordered indices of painted cells that the video replays; onSquareClicked and paintAll append
     * without checking for an existing entry, so an index can appear more than once.
     */
    var clickSquareList: ArrayList<Int>? = null

    private var mColorBeanArrayList: ArrayList<ColorBean>? = null
    /**
     * Compared with each bean's colorNum: matching unpainted cells get the highlight in
     * redrawCanvas, and outside mode 102 only matching cells are recorded on tap.
     */
    private var clickNum = -1
    private var resId: String? = null
    private var outputWidth = 0
    private var outputHeight = 0

    /**
     * Cells keyed by row-major index; every full-grid loop skips keys that are absent.
     */
    private var colorBeanMap: HashMap<Int, ColorBean>? = null
    private var colorMapSparseIntArray: SparseIntArray? = null

    /**
     * Counts frames through the replay and hold phases of the video; during replay it is also how
     * many recorded taps are drawn.
     */
    private var recordSize = 0

    private var recordNumber = 0

    private var drawWatermark = false

    private var gifMode = false

    private var fillPaint: Paint? = null

    private var drawGrayBackground = false

    /**
     * Creates the paints and the view matrix; it runs from init, so setMatrix and the draw helpers
     * can rely on them. highlightPaint's gray at alpha 155 lets the white beneath a selected cell
     * show through.
     */
    fun initPaints() {
        grayPaint = Paint()
        grayPaint!!.style = Paint.Style.FILL
        fillPaint = Paint()
        fillPaint!!.style = Paint.Style.FILL
        drawPaint = Paint()
        drawPaint!!.style = Paint.Style.FILL
        whitePaint = Paint()
        whitePaint!!.style = Paint.Style.FILL
        whitePaint!!.color = Color.WHITE
        strokePaint = Paint()
        strokePaint!!.style = Paint.Style.FILL
        matrix = Matrix()
        highlightPaint = Paint()
        highlightPaint!!.style = Paint.Style.FILL
        highlightPaint!!.color = Color.GRAY
        highlightPaint!!.alpha = 155
    }

    /**
     * Clears one cell of the cached bitmap to white; drawColoredSquare and the callers of
     * drawGraySquare and drawFillSquare run it first, so translucent paints blend over white
     * instead of over the cell's earlier content.
     */
    private fun drawWhiteSquare(colorBean: ColorBean?){
        whitePaint!!.color = Color.WHITE
        whitePaint!!.style = Paint.Style.FILL
        drawCanvas!!.drawRect(colorBean!!.colorRect, whitePaint!!)
    }

    /**
     * A drawColor of 0 (Color.TRANSPARENT) leaves the cell untouched, not even cleared to white;
     * any other color is painted over a fresh white cell.
     */
    private fun drawColoredSquare(colorBean: ColorBean?){
        val drawColor = colorBean!!.drawColor
        if (drawColor == 0){
            return
        }

        drawWhiteSquare(colorBean)

        drawPaint!!.color = colorBean.drawColor
        drawCanvas!!.drawRect(colorBean.colorRect, drawPaint!!)
    }

    /**
     * Draws the cell's gray hint at alpha 120 over whatever the cell holds; a grayColor of -1 or 0
     * means no hint. The alpha is set after the color because setting a Paint color also replaces
     * its alpha.
     */
    private fun drawGraySquare(colorBean: ColorBean?){
        val grayPaintColor = colorBean!!.grayColor
        if (grayPaintColor==-1||grayPaintColor==0){
            return
        }

        grayPaint!!.color = colorBean.grayColor
        grayPaint!!.alpha = 120
        drawCanvas!!.drawRect(colorBean.colorRect, grayPaint!!)
    }

    /**
     * Shades the cell with highlightPaint; redrawCanvas uses it for unpainted cells of the
     * selected number.
     */
    private fun drawFillSquare(colorBean: ColorBean){
        drawCanvas!!.drawRect(colorBean.colorRect, highlightPaint!!)
    }

    // 生成缩放好的水印
    private fun createScaledWatermark(visibleSize: Int, resources: Resources): Bitmap {

        // Decoded from resources on each call; the scaled result is a new bitmap that the caller
        // owns.
        val originalWatermark = BitmapFactory.decodeResource(
            resources,
            R.drawable.img_water_mark
        )

        // 按目标尺寸计算缩放比例
        val scale = visibleSize * 0.20467836f
        // Width and height are scaled independently to the same target, so the result is scale ×
        // scale pixels whatever the source aspect ratio; for visibleSize 400 that is about 81.87
        // px.
        val scaleX = scale / originalWatermark.width
        val scaleY = scale / originalWatermark.height

        val matrix = Matrix().apply {
            postScale(scaleX, scaleY)
        }

        // The final true asks for filtering, so the downscaled watermark is smoothed.
        return Bitmap.createBitmap(
            originalWatermark,
            0, 0,
            originalWatermark.width,
            originalWatermark.height,
            matrix,
            true
        )
    }

    /**
     * Records a tapped cell for the video replay and repaints only that cell into the cached
     * bitmap. Indices missing from colorBeanMap are ignored; tapping a cell whose drawColor is
     * white removes the first recorded occurrence of its index instead of adding one.
     */
    fun onSquareClicked(index: Int) {
        if (colorBeanMap!![index] != null){
            // In mode 102 of NewEditActivity every tapped cell is recorded whatever its number;
            // otherwise only cells whose colorNum equals clickNum are.
            if (activity is NewEditActivity && (activity as NewEditActivity).mPropsMode == 102){
                if (colorBeanMap!![index]!!.drawColor != Color.WHITE){
                    clickSquareList!!.add(index)
                }else{
                    if (clickSquareList!!.contains(index)){
                        clickSquareList!!.remove(index)
                    }
                }
            }else{
                if (clickNum == colorBeanMap!![index]!!.colorNum) {
                    if (colorBeanMap!![index]!!.drawColor != Color.WHITE){
                        clickSquareList!!.add(index)
                    }else{
                        if (clickSquareList!!.contains(index)){
                            clickSquareList!!.remove(index)
                        }
                    }
                }
            }


            // An unpainted cell with a number shows white plus its gray hint; anything else goes
            // through drawColoredSquare, which leaves a transparent cell untouched.
            if (colorBeanMap!![index]!!.drawColor == Color.WHITE
                && colorBeanMap!![index]!!.colorNum != 0){
                drawWhiteSquare(colorBeanMap!![index])
                drawGraySquare(colorBeanMap!![index])
                return
            }
            drawColoredSquare(colorBeanMap!![index])
        }
    }

    /**
     * Centres the bitmap scaled by minScale horizontally: with a 1080 px screen and minScale 0.9,
     * xOffset is (1080 − 972) / 2 = 54.
     */
    fun updateMatrix(){
        matrix!!.reset()
        xOffset = (canvasSize -canvasSize *(minScale))/2
        // Centres vertically in the height left after subtracting 156 dp, then shifts down by 60
        // dp; unlike xOffset, this uses the unscaled canvasSize.
        yOffset = ((ScreenUtil.getScreenHeight()-ScreenUtil.dpToPx(156f)-canvasSize)/2).toFloat()+ ScreenUtil.dpToPx(60f)
        rect = RectF(xOffset,yOffset, xOffset +ScreenUtil.getScreenWidth(),yOffset+ ScreenUtil.getScreenWidth())
        // The scale is applied before the translation, so the offsets stay in screen pixels
        // instead of being scaled too.
        matrix!!.postScale(minScale,minScale)
        matrix!!.postTranslate(xOffset,yOffset)
    }

    /**
     * Paints each cell's gray hint at alpha 120 onto a video frame in cellSize units, skipping
     * missing cells and a grayColor of -1 or 0.
     */
    fun drawGrayOverlay(canvas: Canvas){
        for (x in 0 until columns) {
            for (y in 0 until rows) {
                val index = y * columns + x
                val colorBean = colorBeanMap!![index]
                if (colorBean == null || colorBean.grayColor == -1 || colorBean.grayColor == 0)continue
                fillPaint!!.color = colorBean.grayColor
                fillPaint!!.alpha = 120
                canvas.drawRect(
                    x * cellSize,
                    y * cellSize,
                    x * cellSize + cellSize,
                    y * cellSize + cellSize,
                    fillPaint!!
                )
            }
        }
    }

    /**
     * Repaints every cell of the cached bitmap from mColorBeanArrayList: unpainted cells of the
     * selected number get the highlight, other unpainted cells their gray hint, and painted cells
     * their color. Does nothing until createBitmapCanvas has made drawCanvas.
     */
    fun redrawCanvas(){
        if (drawCanvas==null)return
        drawCanvas!!.drawColor(Color.WHITE)
        for (i in 0 until mColorBeanArrayList!!.size) {
            val colorBean= mColorBeanArrayList!![i]
            drawWhiteSquare(colorBean)

            // White and transparent both count as unpainted here, though drawColoredSquare itself
            // only skips transparent.
            if (colorBean.drawColor == Color.WHITE||colorBean.drawColor == Color.TRANSPARENT){
                if (colorBean.colorNum ==clickNum){
                    drawFillSquare(colorBean)
                }else{
                    drawGraySquare(colorBean)
                }
            }else{
                drawColoredSquare(colorBean)
            }

        }
    }

    /**
     * Renders the whole grid into a new bitmap about 1024 px wide for export, returning null when
     * columns or rows is not positive.
     */
    fun createColoringBitmap(drawWatermark: Boolean): Bitmap? {
        val width = columns
        val height = rows
        if (width <= 0 || height <= 0) return null // 无数据时返回null

        // 动态计算单元格尺寸
        val unitSize = (1024 / width)
        // Integer division keeps cells whole: 30 columns give unitSize 34 and a width of 1020, not
        // 1024.
        val bitmapWidth = unitSize * width
        val bitmapHeight = unitSize * height

        // 直接创建Bitmap
        return Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888).apply {
            val canvas = Canvas(this).apply {
                drawColor(Color.WHITE) // 白底
            }
            val paint = Paint().apply { style = Paint.Style.FILL } // 仅填充模式

            // 遍历绘制每个像素块
            for (x in 0 until columns) {
                for (y in 0 until rows) {
                    // Missing cells keep the white background.
                    val colorBean = colorBeanMap!![y * columns + x] ?: continue // 跳过空数据

                    // 颜色选择
                    if (colorBean.drawColor != Color.TRANSPARENT && colorBean.drawColor != Color.WHITE) {
                        // Setting the color also resets alpha, so the 240 left by a previous gray
                        // cell does not carry over.
                        paint.color = colorBean.drawColor // 优先使用绘制色
                    } else {
                        if (colorBean.grayColor == 0) {
                            paint.color = Color.WHITE
                        } else {
                            paint.color = colorBean.grayColor // 降级使用灰度色
                            // Gray hints are drawn nearly opaque here, at 240, against 120 on
                            // screen.
                            paint.alpha = 240 // 设置透明度
                        }
                    }

                    // 绘制像素块
                    val left = x * unitSize.toFloat()
                    // Cells are placed by column x and row y, matching the row-major key y *
                    // columns + x.
                    val top = y * unitSize.toFloat()
                    canvas.drawRect(left, top, left + unitSize, top + unitSize, paint)
                }
            }


            // 绘制水印
            if (drawWatermark) {
                val resources = CommonApplication.mApp.resources
                // The watermark is scaled to 1024 × 0.20467836 ≈ 209.59 px, so drawing it at
                // 814.40936 puts its far edges at 1024 px.
                val scaledWatermark = createScaledWatermark(1024, resources)
                canvas.drawBitmap(scaledWatermark, 814.40936f, 814.40936f, null)
                // The scaled copy is needed only for this draw, so it is recycled once drawn.
                if (!scaledWatermark.isRecycled) {
                    scaledWatermark.recycle()
                }
            }
        }
    }

    /**
     * Renders a smaller copy of the grid with the same color rules as createColoringBitmap and
     * hands it to BitmapUtils.saveBitmap under resId + "finish".
     */
    fun prepareSave() {
        val width = columns
        val height = rows

        if (width <= 0 || height <= 0) return
        // Screen width minus 30 dp, per column, halved, in whole pixels: with a 1080 px screen,
        // dpToPx(30f) giving 90 and 30 columns, this is 990 / 30 / 2 = 16, for a 480 px wide
        // bitmap.
        val unitSize = (ScreenUtil.getScreenWidth()-ScreenUtil.dpToPx(30f)) / width /2
        val bitmapWidth = unitSize * width
        val bitmapHeight = unitSize * height

        val finishedBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(finishedBitmap).apply {
            drawColor(Color.WHITE)
        }
        val paint = Paint().apply { style = Paint.Style.FILL }

        for (x in 0 until columns) {
            for (y in 0 until rows) {
                val colorBean = colorBeanMap!![y * columns + x] ?: continue
                if (colorBean.drawColor != Color.TRANSPARENT && colorBean.drawColor != Color.WHITE) {
                    paint.color = colorBean.drawColor
                } else if (colorBean.grayColor == 0) {
                    paint.color = Color.WHITE
                } else {
                    paint.color = colorBean.grayColor
                    paint.alpha = 240
                }
                val left = x * unitSize
                val top = y * unitSize
                canvas.drawRect(
                    left.toFloat(), top.toFloat(),
                    (left + unitSize).toFloat(), (top + unitSize).toFloat(),
                    paint
                )
            }
        }

        val finishedFileName = resId + "finish"
        BitmapUtils.saveBitmap(activity, finishedFileName, finishedBitmap)

        // The new bitmap is recycled as soon as saveBitmap returns.
        if (finishedBitmap != cachedBitmap && !finishedBitmap.isRecycled) {
            finishedBitmap.recycle()
        }
    }

    /**
     * Shows the cached bitmap through the view matrix; nothing is drawn until both exist.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (matrix == null || cachedBitmap == null) return

        canvas.drawBitmap(cachedBitmap!!, matrix!!, null)
    }

    /**
     * Copies the given matrix into the view's own, which initPaints created, replacing the offsets
     * from updateMatrix, and requests a redraw.
     */
    fun setMatrix(matrix: Matrix?) {
        this.matrix!!.set(matrix)
        invalidate()
    }

    /**
     * Built anew on each read from the current bean list and click list.
     */
    val coloringSaveToDbBean: ColoringSaveToDbBean
        get() = ColoringSaveToDbBean(
            mColorBeanArrayList,
            clickSquareList
        )

    fun setBitmapFileName(bitmapFileName: String?) {
        this.bitmapFileName = bitmapFileName
    }

    fun setClickNum(clickNum: Int) {
        this.clickNum = clickNum
    }

    fun setColorMapSparseIntArray(colorMapSparseIntArray: SparseIntArray?) {
        this.colorMapSparseIntArray = colorMapSparseIntArray
    }

    fun setDrawGrayBackground(drawGrayBackground: Boolean) {
        this.drawGrayBackground = drawGrayBackground
    }

    fun setFinish(finished: Boolean) {
        this.finished = finished
    }

    fun setGif(gifMode: Boolean) {
        this.gifMode = gifMode
    }

    fun setGifFileName(gifFileName: String?) {
        this.gifFileName = gifFileName
    }

    fun setHeight(size: Int) {
        rows = size
    }

    fun setMinScale(minScale: Float) {
        this.minScale = minScale
    }

    fun setResId(resId: String?) {
        this.resId = resId
    }

    fun setmColorBeanArrayList(mColorBeanArrayList: ArrayList<ColorBean>?) {
        this.mColorBeanArrayList = mColorBeanArrayList
    }

    fun setmColorBeanHashMap(colorBeanMap: HashMap<Int, ColorBean>?) {
        this.colorBeanMap = colorBeanMap
    }

    /**
     * Besides the column count, sets cellSize for the 400×400 video frame (40 columns give 10 px
     * cells) and replaces squareRects with an empty array that startVideoSave then fills.
     */
    fun setWidth(size: Int) {
        columns = size
        cellSize = 400f / columns
        outputWidth = 400
        outputHeight = 400
        squareRects = SparseArray()
    }

    fun setSquareSize(size: Int) {
        squareSize = size.toFloat()
    }

    /**
     * Storing the color triggers a full repaint of the cached bitmap.
     */
    fun setNewColor(color: Int) {
        newColor = color
        redrawCanvas()
    }

    fun setOnVideoEncodeListener(encodeListener: VideoEncodeListener) {
        this.encodeListener = encodeListener
    }

    /**
     * Sets every numbered cell (colorNum > 0) to its originalColor and appends each changed index
     * to clickSquareList, so the video replays those cells as painted.
     */
    fun paintAll(){
        if (mColorBeanArrayList!=null)
        for (i in mColorBeanArrayList!!){
            NoopLogger.logVerbose("PixelViewNewTool","colorBean index = ${i.index}  num = ${i.colorNum} shapeIndex = ${i.colorNum}")
            if (i.colorNum>0){
                if (i.drawColor != i.originalColor){
                    i.drawColor = i.originalColor
                    clickSquareList?.add(i.index)
                }
            }
        }
        invalidate()
    }

    /**
     * Creates the cached bitmap and its canvas once, then recomputes the matrix. RGB_565 takes 2
     * bytes per pixel and has no alpha, so a 1080 px screen needs about 2.3 MB; on
     * OutOfMemoryError the fields stay null, and onDraw and redrawCanvas draw nothing.
     */
    fun createBitmapCanvas(){
        try {
            if (cachedBitmap == null) {
                cachedBitmap = Bitmap.createBitmap(canvasSize, canvasSize, Bitmap.Config.RGB_565)
            }
            if (drawCanvas == null) {
                drawCanvas = Canvas(cachedBitmap!!)
            }

            // Runs on every call, so a minScale changed since the last call takes effect here.
            updateMatrix()
        }catch (e: OutOfMemoryError){
            // 内存不足时放弃创建画布
        }

    }

    private var bitmapFileName:String?=null

    /**
     * Cell rectangles in 400 px video coordinates, keyed like colorBeanMap; setWidth resets it and
     * startVideoSave fills it while it is empty.
     */
    private var squareRects: SparseArray<RectF>? = null
    private val paths: ArrayList<String> = ArrayList()
    /**
     * Path bitmaps keyed by their position in the list given to startVideoSave.
     */
    private var bitmapMap: HashMap<Int, Bitmap>? = null
    private var gifFileName: String? = null
    /**
     * Counts frames drawn in the final phase.
     */
    private var step = 0
    private var frameCounter = 0
    private var square = 0
    private var squareNum = 0
    /**
     * rowNum counts passes over the paths, pathNum is the bitmap being shown and squareNum counts
     * the frames spent on it.
     */
    private var rowNum = 0
    private var pathNum = 0

    private var finishNumStartRecord = 0
    private var finishNumStartGif = 0
    /**
     * Taps added per replay frame; it stays 1 unless the run works out to more than 2000 frames.
     */
    private var needJump = 1

    /**
     * Runs after the property initializers above it, so the paints are created after those fields
     * are set.
     */
    init {
        // A null context stays null; a non-null context must be an Activity, or this cast throws.
        activity = context as Activity?
        initPaints()
    }

    /**
     * Resets every phase counter so each save replays from the first frame, installs new path
     * bitmaps when both lists are non-empty, and starts a fresh SaveVideoThread. columns, rows,
     * setWidth, resId and clickSquareList must be set first.
     */
    fun startVideoSave(
        drawWatermark: Boolean = true,
        paths: List<String>? = null,
        bitmaps: List<Bitmap>? = null
    ) {
        this.drawWatermark = drawWatermark
        frameCounter = 0
        step = 0
        needJump = 1
        square = 0
        frameNumber = 0
        rowNum = 0
        squareNum = 0
        recordSize = 0
        recordNumber = 0
        finishNumStartRecord = 0
        pathNum = 0
        finishNumStartGif = 0
        // If either list is null or empty, paths and bitmaps from an earlier save are kept.
        if (paths!=null && paths.isNotEmpty() && bitmaps!=null && bitmaps.isNotEmpty()){
            this.paths.clear()
            this.paths.addAll(paths)
            bitmapMap = HashMap()
            bitmaps.forEachIndexed { index, bitmap ->
                bitmapMap!![index] = bitmap
            }
        }

        // Rects are built only while the array is empty, so they follow the grid size from the
        // last setWidth.
        if (squareRects != null && squareRects!!.size() <= 0){
            for (x in 0 until columns) {
                for (y in 0 until rows) {
                    val left = x * cellSize
                    val top = y * cellSize
                    squareRects!!.put(y * columns + x, RectF(left, top, left + cellSize, top + cellSize))
                }
            }
        }

        // Each call starts its own thread, and the previous reference is simply replaced.
        saveThread = SaveVideoThread()
        saveThread!!.start()
    }

    /**
     * Unlike onSquareClicked, adds an index only if it is not already recorded.
     */
    fun addClickSquare(index: Int){
        if (!clickSquareList!!.contains(index)){
            clickSquareList!!.add(index)
        }
    }

    /**
     * Builds the watermark and the encoder, works out the video's length and starts encoding into
     * a file named after resId.
     */
    inner class SaveVideoThread(): Thread() {
        override fun run() {
            // A resId of "abc.png" gives "abc.mp4".
            val fileName = resId!!.replace(".png", "") + ".mp4"
            val out = File(FilePathHelper.getVideoFilePath(fileName))

            var frameIndex = 0
            if (drawWatermark){
                val resources = CommonApplication.mApp.resources
                val scaledWatermark = createScaledWatermark(400, resources)
                watermarkBitmap = scaledWatermark
            } else {
                watermarkBitmap = null
            }
            // The callback forwards progress, errors and success to encodeListener and hands
            // control back to NewEditActivity when done; onDrawFrame draws each frame in the 400
            // px space of cellSize.
            encoder = VideoEncoder(object : EncodeCallback {
                override fun onProgress(progress: Int) {
                    encodeListener?.onProgress(progress)
                    NoopLogger.logVerbose("DevTag","onProgressChange = $progress")
                }

                // The partial output file is deleted before the activity is told the save ended.
                override fun onError(errorMessage: String) {
                    EventTracker.logEvent("save_video_pv","onError")
                    encodeListener?.onError(errorMessage)
                    out.delete()
                    if (activity is NewEditActivity){
                        (activity as NewEditActivity).hookAfterSave()
                    }
                }

                override fun onSuccess() {
                    encodeListener?.onSuccess(out.absolutePath)
                    EventTracker.logEvent("save_video","onSuccess")
                    if (activity is NewEditActivity){
                        (activity as NewEditActivity).hookAfterSave()
                    }
                }

                // Picks the frame from the counters: 18 frames of the finished picture, then the
                // taps replayed in order, then about 18 frames of all taps, then path bitmaps or
                // the finished picture. With 5 taps and needJump 1, replay frames draw 0 to 5 taps
                // (6 frames) and the hold runs recordSize 6 to 22 (17 frames).
                override fun onDrawFrame(canvas: Canvas) {
                    frameIndex++
                    NoopLogger.logVerbose("PixelViewNewTool","frameIndex = $frameIndex")
                    // Intro: draws every painted cell and the watermark, then returns, leaving the
                    // counters below untouched.
                    if (frameCounter < 18) {
                        canvas.drawColor(Color.WHITE)
                        if (drawGrayBackground){
                            drawGrayOverlay(canvas)
                        }
                        for (x in 0 until columns) {
                            for (y in 0 until rows) {
                                val index = y * columns + x
                                val colorBean = colorBeanMap!![index] ?: continue
                                val drawColor = colorBean.drawColor
                                if (drawColor == Color.WHITE || drawColor == Color.TRANSPARENT)continue
                                if (drawColor!=Color.WHITE) {
                                    fillPaint!!.color = drawColor
                                }
                                val left = x * cellSize
                                val top = y * cellSize
                                val right = x * cellSize + cellSize
                                val bottom = y * cellSize + cellSize
                                canvas.drawRect(left, top, right, bottom, fillPaint!!)
                            }
                        }

                        watermarkBitmap?.let {
                            canvas.drawBitmap(it, 318.12866f, 318.12866f, null)
                        }

                        frameCounter++
                        return
                    }else if (recordSize <= clickSquareList!!.size){
                        // Replay: draws the first recordSize recorded taps with each cell's
                        // current color, so a cell recorded more than once shows its final color
                        // each time.
                        canvas.drawColor(Color.WHITE)
                        if (drawGrayBackground){
                            drawGrayOverlay(canvas)
                        }
                        for (i in 0 until recordSize) {
                            val colorBean= colorBeanMap!![clickSquareList!![i]]!!
                            val drawColor = colorBean.drawColor
                            // A square reset to white is drawn in white.
                            fillPaint!!.color = drawColor
                            canvas.drawRect(squareRects!![clickSquareList!![i]], fillPaint!!)
                        }
                        NoopLogger.logVerbose("PixelViewNewTool","recordIndex = $recordSize")
                        // Adding needJump lets long recordings skip taps; with 70000 taps and
                        // needJump 140, the replay ends in about 501 frames.
                        recordSize += needJump
                    } else if (recordSize < 18+clickSquareList!!.size){
                        canvas.drawColor(Color.WHITE)
                        if (drawGrayBackground){
                            drawGrayOverlay(canvas)
                        }
                        encoder?.let {
                            // The frame duration is set again on every hold and path frame.
                            it.setFrameDuration(27777)
                        }
                        for (i in 0 until clickSquareList!!.size) {
                            val colorBean= colorBeanMap!![clickSquareList!![i]]!!
                            val drawColor = colorBean.drawColor
                            fillPaint!!.color = drawColor
                            canvas.drawRect(squareRects!![clickSquareList!![i]], fillPaint!!)
                        }
                        recordSize += 1
                    }else if (paths.size>0) {
                        encoder?.let {
                            it.setFrameDuration(27777)
                        }
                        canvas.drawColor(Color.WHITE)
                        if (pathNum < paths.size && rowNum < 4){
                            if (bitmapMap!=null) {
                                if (bitmapMap!![pathNum] != null){
                                    canvas.drawBitmap(bitmapMap!![pathNum]!!, 0f, 0f, null)
                                }
                            }
                            // squareNum counts 0 to 3, so each bitmap stays for four frames before
                            // pathNum moves on.
                            if (squareNum==3){
                                squareNum=0
                                pathNum++
                            }else{
                                squareNum++
                            }

                        }else if (rowNum < 4){
                            // Starts the next pass at the first bitmap.
                            rowNum++
                            pathNum = 0
                            if (bitmapMap!=null) {
                                if (bitmapMap!![pathNum] != null){
                                    canvas.drawBitmap(bitmapMap!![pathNum]!!,0f,0f,null)
                                }
                            }
                            pathNum++
                        }

                    } else {
                        // Tail without paths: the finished picture, drawn without the gray
                        // overlay.
                        canvas.drawColor(Color.WHITE)
                        for (x in 0 until columns) {
                            for (y in 0 until rows) {
                                val index = y * columns + x
                                val colorBean = colorBeanMap!![index] ?: continue
                                val drawColor = colorBean.drawColor
                                if (drawColor == Color.WHITE || drawColor == Color.TRANSPARENT) {
                                    continue
                                }
                                if (drawColor != Color.WHITE) {
                                    fillPaint!!.color = drawColor
                                }

                                val left = x * cellSize
                                val top = y * cellSize
                                val right = x * cellSize + cellSize
                                val bottom = y * cellSize + cellSize
                                canvas.drawRect(left, top, right, bottom, fillPaint!!)
                            }
                        }
                        step += 1
                    }
                    // Every phase except the intro, which drew it already, ends with the
                    // watermark.
                    watermarkBitmap?.let {
                        canvas.drawBitmap(it, 318.12866f, 318.12866f, null)
                    }
                }
            }, 2)

            // An older video with the same name is removed before encoding.
            if (out.exists()) out.delete()

            // Frames per second, and the seconds added after the replay, for the length passed to
            // startEncode.
            val fps = 36
            val duration = 1.5f
            encoder!!.setFrameRate(fps)
            var allDuration: Float

            if (paths.size > 0){
                // The 18 intro frames and the tap frames are divided by fps as a float before the
                // 1.5 s tail is added, so the duration covers every frame of the replay.
                allDuration = (18 + clickSquareList!!.size + paths.size * 12) / fps.toFloat() + duration
            }else{
                allDuration = (18 + clickSquareList!!.size) / fps.toFloat() + duration
            }

            // With 70000 taps and no paths, the duration is 70018 / 36 + 1.5 ≈ 1946.4 s, about
            // 70072 frames, so needJump = (70072 / 2000 × 4).toInt() = 140; just over the 2000
            // frame limit, needJump jumps straight from 1 to 4.
            val allFrames = fps * allDuration
            if (allFrames > 2000F) {
                needJump = (allFrames / 2000F * 4).toInt()

                if (paths.size > 0){
                    // The tap part is divided by needJump: continuing the example, (18 + 500) / 36
                    // + 1.5 ≈ 15.9 s.
                    allDuration = (18 + clickSquareList!!.size / needJump.toFloat() + paths.size * 12) / fps + duration
                }else{
                    allDuration = (18 + clickSquareList!!.size / needJump.toFloat()) / fps + duration
                }

            }
            NoopLogger.logVerbose("PixelViewNewTool","jumpframe = $needJump")
            NoopLogger.logVerbose("PixelViewNewTool","duration = $allDuration")


            // needJump is final before encoding starts; the 400×400 size matches cellSize = 400 /
            // columns.
            encoder!!.startEncode(allDuration,400, 400, out.absolutePath)
        }
    }

    companion object
}
