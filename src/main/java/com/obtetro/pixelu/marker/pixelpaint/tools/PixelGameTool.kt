/*
 * Manages a pixel-painting project's grid of coloured blocks. It builds one ColorBean per block,
 * either from a bitmap (loadOriginalBitmap) or from a list of hex strings (loadFromColorList). It
 * then tracks which blocks the user has filled and with what colour, and saves the result. Both
 * loaders set the grid size and blockSize, then call loadConfig, which replays saved fills into
 * filledColors and the beans and rebuilds per-colour counts in quickColoringMap via
 * updateQuickColoring. fillBlock and eraseBlock keep filledColors, colorIds, rectInfos, bean draw
 * colours and quickColoringMap paint counts in step. saveProject trims undo history, writes the
 * JSON config and a thumbnail, then zips the project folder; every map is keyed by the row-major
 * index row × columns + column.
 */
package com.obtetro.pixelu.marker.pixelpaint.tools

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Build

import com.google.gson.Gson
import com.obtetro.pixelu.marker.pixelpaint.bean.BeanColorConfig
import com.obtetro.pixelu.marker.pixelpaint.bean.BeanMaterialNumber
import com.obtetro.pixelu.marker.pixelpaint.bean.BeanPixelConfig
import com.obtetro.pixelu.marker.pixelpaint.bean.BeanQuickColoringData
import com.obtetro.pixelu.marker.pixelpaint.bean.BeanSavePaintStep
import com.obtetro.pixelu.marker.pixelpaint.bean.BeanSaveRectInfo
import com.obtetro.pixelu.marker.pixelpaint.bean.ColorBean
import com.obtetro.pixelu.marker.pixelpaint.extends_.stripAlpha

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.analytics.BitmapUtils
import app.util2.ColorUtils
import app.util2.ProjectFileUtils
import app.util2.ImageSizeParser

import app.util.DebugLogger
import app.util.ScreenMetrics
import app.util.logWithTag

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Stack

class PixelGameTool {
    /**
     * Object serialized by saveConfig; loadOriginalBitmap replaces it with a fresh one, while
     * loadFromColorList uses whatever setPixelConfig stored.
     */
    private var pixelConfig: BeanPixelConfig? = null
    /**
     * Destination of the JSON config; when null, saveConfig writes nothing.
     */
    private var configPath: String? = null
    /**
     * resetColorRects only recomputes rectangles when this file can be read and has at least one
     * line.
     */
    private var savedPixelsPath: String? = null
    private var pixelFileName: String? = null
    private var previewPath: String? = null
    private var fileType: String? = null
    private var fileName: String? = null
    private var showBackground = false
    private var originalBitmap: Bitmap? = null
    /**
     * ARGB value per block in row-major order, sized columns × rows.
     */
    private var pixels: IntArray? = null
    private var blockColumns = 0 // 每行像素数量
    private var blockRows = 0 // 每列像素数量
    /**
     * On-screen side length of one block in pixels: screenWidth divided by the column count, e.g.
     * 1080 / 40 = 27.
     */
    var blockSize = 0f
    var scale = 0f
    /**
     * Block index to the colour Int last given to fillBlock; eraseBlock removes the entry.
     */
    val colorIds = mutableMapOf<Int, Int>()
    /**
     * Block index to the filled colour as a hex string without '#', parsed back by prefixing '#';
     * a key here is what makes a block count as painted.
     */
    val filledColors: MutableMap<Int, String> = mutableMapOf()
    /**
     * Block index to the colour and rectangle recorded by fillBlock, removed by eraseBlock.
     */
    val rectInfos = mutableMapOf<Int, BeanSaveRectInfo>()
    /**
     * One entry per distinct filled colour with its usage count and assigned number, rebuilt by
     * loadConfig.
     */
    private val materialNumbers: MutableList<BeanMaterialNumber> = mutableListOf()
    var businessType: BusinessType = BusinessType.pixelu
    private var wideLayout: Boolean = false
    /**
     * saveProject cuts this down to the latest step and empties redoStack.
     */
    val undoStack: Stack<BeanSavePaintStep> = Stack()
    val redoStack: Stack<BeanSavePaintStep> = Stack()
    /**
     * Block index to original hex colour; saveProject compares fills against it to find right
     * blocks. Album bitmaps leave it empty.
     */
    private val originalColors = mutableMapOf<Int, String>()
    private var flag = false
    var colorBeans: ArrayList<ColorBean>? = null
    /**
     * Per-colour group of beans with total and painted counts, keyed by colour Int and looked up
     * by a bean's saveParseColor.
     */
    val quickColoringMap = mutableMapOf<Int, BeanQuickColoringData>()
    /**
     * setWideLayout may shrink this; the loaders read it to compute blockSize, so layout must be
     * set before loading.
     */
    var screenWidth = ScreenMetrics.getScreenWidth()
    var screenHeight = ScreenMetrics.getScreenHeight()
    /**
     * Distinct filled colours in first-seen order; a value's position plus one becomes the bean's
     * curDrawIndex.
     */
    private val usedColorSet = mutableSetOf<String>()
    /**
     * Colour Int to the number string assigned in loadConfig.
     */
    private val materialNumberMap = mutableMapOf<Int, String>()

    /**
     * 保存配置文件
     */
    private fun saveConfig() {
        try {
            // Deletes the old file first, then overwrites it with the Gson JSON of pixelConfig;
            // any failure, such as an unwritable path, is only logged.
            configPath?.let { path ->
                val file = File(path)
                if (file.exists()) {
                    file.delete()
                }
                val text = Gson().toJson(pixelConfig)
                file.writeText(text)
            }
        } catch (throwable: Throwable) {
            "save Pixel ${throwable.message}".logWithTag("Pixel")
        }
    }

    /**
     * 保存缩略图
     */
    private fun saveThumbnail() {
        // Falls back to the Template type and an empty name when fileType or fileName is unset.
        val path = ProjectFileUtils.getHistoryFilePath(fileType ?: FileType.Template.name, fileName ?: "", "thumb.png")
        try {
            val file = File(path)
            if (file.exists()) {
                file.delete()
            }
            // Each block becomes a 10×10 pixel square, so a 20×15 grid gives a 200×150 image;
            // RGB_565 has no alpha, hence the white fill first.
            val thumbnail = Bitmap.createBitmap(blockColumns * 10, blockRows * 10, Bitmap.Config.RGB_565)
            val canvas = Canvas(thumbnail)
            canvas.drawColor(Color.WHITE)
            val mosaicPaint = Paint().apply {
                isAntiAlias = true
                isDither = true
                style = Paint.Style.FILL
            }
            val circlePaint = Paint().apply {
                isAntiAlias = true
                isDither = true
                style = Paint.Style.FILL
            }
            // For non-Album files, unpainted blocks are drawn through a zero-saturation matrix,
            // i.e. in grayscale, so painted blocks stand out.
            if (fileType != FileType.Album.name) {
                val colorMatrix = ColorMatrix()
                colorMatrix.setSaturation(0f)
                circlePaint.colorFilter = ColorMatrixColorFilter(colorMatrix)
            }
            // Index deltas to the four neighbours in row-major order; drawMixedBlock guards the
            // row edges itself.
            val offsets = intArrayOf( -blockColumns, 1, blockColumns, -1) // 上、右、下、左
            repeat(blockRows) { hang ->
                repeat(blockColumns) { lie ->
                    val index = blockColumns * hang + lie
                    // Painted blocks use their fill colour: pixelu draws a plain square, mixedbead
                    // a bead whose corners depend on painted neighbours.
                    if (filledColors.containsKey(index)) {
                        mosaicPaint.color = Color.parseColor("#${filledColors[index]}")
                        if (businessType == BusinessType.pixelu) {
                            canvas.drawRect(
                                lie * 10f,
                                hang * 10f,
                                lie * 10f + 10,
                                hang * 10f + 10,
                                mosaicPaint
                            )
                        } else if (businessType == BusinessType.mixedbead) {
                            val rectF = RectF(lie * 10f, hang * 10f, (lie + 1) * 10f, (hang + 1) * 10f)
                            drawMixedBlock(
                                index,
                                Color.parseColor("#${filledColors[index]}"),
                                rectF,
                                canvas,
                                mosaicPaint,
                                offsets,
                                blockColumns,
                                blockRows
                            )
                        }
                    } else if (index < colorBeans?.size ?: 0) {
                        // Unpainted blocks use the bean's original colour, and only when the index
                        // exists in colorBeans.
                        circlePaint.color = colorBeans!![index].originalColor
                        if (businessType == BusinessType.pixelu) {
                            canvas.drawRect(
                                lie * 10f,
                                hang * 10f,
                                lie * 10f + 10,
                                hang * 10f + 10,
                                circlePaint
                            )
                        } else if (businessType == BusinessType.mixedbead) {
                            // Album mixedbead thumbnails leave unpainted blocks as white
                            // background; others get a 4.5 px dot centred in the 10 px cell.
                            if (fileType != FileType.Album.name) {
                                canvas.drawCircle(
                                    lie * 10f + 5f,
                                    hang * 10f + 5f,
                                    4.5f,
                                    circlePaint
                                )
                            }
                        }
                    }
                }
            }
            // PNG is lossless, so the quality argument of 100 has no effect; use closes the stream
            // even if compress throws.
            FileOutputStream(path).use { outputStream ->
                thumbnail.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            }
            // Released right after writing, since the thumbnail is never handed out.
            thumbnail.recycle()
        } catch (throwable: Throwable) {
            "save Pixel ${throwable.message}".logWithTag("Pixel")
        }
    }

    fun getFileType() = fileType

    /**
     * Replays saved fills onto the grid and must run after colorBeans is built, because fills are
     * applied to beans by index. When beans and fills both exist, it sets each filled bean's
     * drawColor, curDrawIndex and saveParseColorValue, and it numbers the distinct colours.
     */
    private fun loadConfig(config: BeanPixelConfig?) {
        pixelConfig = config
        // Entries whose value is "00000000" are skipped, and the rest pass through stripAlpha; a
        // null config leaves filledColors as it was.
        config?.filledBlocks?.let { colors ->
            colors.forEach { color ->
                if (color.value != "00000000")
                    filledColors[color.key] = color.value.stripAlpha()
            }
        }

        // 图块数量
        materialNumbers.clear()
        // Both are cleared so counts from an earlier load don't carry over.
        usedColorSet.clear()
        colorBeans?.let {
            if (it.size > 0) {
                filledColors.takeIf { it.isNotEmpty() }?.let { fillBlocks ->
                    val totalSize = it.size
                    // 数量统计
                    val colorFrequency = mutableMapOf<String, Int>()
                    fillBlocks.forEach { colorConfig ->
                        if (colorConfig.key in 0 until totalSize) {
                            usedColorSet.add(colorConfig.value)
                            colorBeans!![colorConfig.key].drawColor =
                                Color.parseColor("#${colorConfig.value}")
                            // usedColorSet keeps insertion order, so fills of colours A, B, A in
                            // iteration order give curDrawIndex 1, 2, 1.
                            colorBeans!![colorConfig.key].curDrawIndex =
                                usedColorSet.indexOf(colorConfig.value) + 1
                            colorBeans!![colorConfig.key].saveParseColorValue =
                                colorConfig.value
                            DebugLogger.log(
                                "Pixel",
                                "saveParseColorValue = ${colorConfig.value}"
                            )
                            colorFrequency[colorConfig.value] =
                                (colorFrequency[colorConfig.value] ?: 0) + 1
                        }
                    }

                    // colorFrequency also keeps insertion order, so numbers follow first
                    // appearance, not frequency: A seen once, then B five times, gives A=1, B=2.
                    var i = 1
                    colorFrequency.forEach colorFor@{ item ->
                        materialNumberMap[Color.parseColor("#${item.key}")] =
                            i.toString()
                        materialNumbers.add(
                            BeanMaterialNumber(
                                item.key,
                                item.value,
                                i.toString()
                            )
                        )
                        i += 1
                    }
                }
            }
        }
        // Runs even when nothing was filled, so quickColoringMap always reflects the current
        // beans.
        updateQuickColoring()
    }

    /**
     * Draws one bead in rectF. Corners facing painted neighbours are flattened to radius 1 and the
     * rest are rounded to radius 5, then a white centre dot is added. Neighbours are looked up in
     * filledColors by row-major index; width and height are the grid's dimensions in blocks.
     */
    private fun drawMixedBlock(
        index: Int, color: Int, rectF: RectF, canvas: Canvas, mosaicPaint: Paint,
        offsets: IntArray, width: Int, height: Int
    ) {
        mosaicPaint.color = color
        var count = 0
        // Blocks in the first row have no top neighbour.
        val hasTop = if (index < width) {
            false
        } else {
            filledColors.containsKey(index + offsets[0])
        }
        // Last column: index + 1 is a multiple of width, e.g. width 5, index 9.
        val hasRight = if ((index + 1) % width == 0) {
            false
        } else {
            filledColors.containsKey(index + offsets[1])
        }

        // Indices past the last row are absent from filledColors, so containsKey is false for them
        // either way.
        val hasBottom = if (index + offsets[2] > width * height) {
            false
        } else {
            filledColors.containsKey(index + offsets[2])
        }

        // First column: index divisible by width.
        val hasLeft = if (index % width == 0) {
            false
        } else {
            filledColors.containsKey(index + offsets[3])
        }
        if (hasTop) count += 1
        if (hasLeft) count++
        if (hasRight) count++
        if (hasBottom) count++
        val radii = FloatArray(8)
        (0 until 8).forEach {
            // Every corner starts rounded; radii holds x/y pairs for top-left, top-right,
            // bottom-right and bottom-left in that order, as addRoundRect and drawDoubleRoundRect
            // expect.
            radii[it] = 5f
        }
        // Counts 0 and 4 both reach the else branch, which flattens all four corners.
        when (count) {
            // One neighbour flattens the two corners on that side, e.g. hasLeft flattens top-left
            // (0,1) and bottom-left (6,7).
            1 -> {
                if (hasLeft) {
                    radii[0] = 1f
                    radii[1] = 1f
                    radii[6] = 1f
                    radii[7] = 1f
                }
                if (hasTop) {
                    radii[0] = 1f
                    radii[1] = 1f
                    radii[2] = 1f
                    radii[3] = 1f
                }
                if (hasRight) {
                    radii[5] = 1f
                    radii[4] = 1f
                    radii[2] = 1f
                    radii[3] = 1f
                }
                if (hasBottom) {
                    radii[5] = 1f
                    radii[4] = 1f
                    radii[6] = 1f
                    radii[7] = 1f
                }
            }
            2 -> {
                // Opposite neighbours form a straight run, so every corner is flattened; adjacent
                // pairs flatten only the corner between them.
                if (hasLeft && hasRight) {
                    radii[0] = 1f
                    radii[1] = 1f
                    radii[2] = 1f
                    radii[3] = 1f
                    radii[4] = 1f
                    radii[5] = 1f
                    radii[6] = 1f
                    radii[7] = 1f
                } else if (hasTop && hasBottom) {
                    radii[0] = 1f
                    radii[1] = 1f
                    radii[2] = 1f
                    radii[3] = 1f
                    radii[4] = 1f
                    radii[5] = 1f
                    radii[6] = 1f
                    radii[7] = 1f
                } else if (hasLeft && hasTop) {
                    radii[0] = 1f
                    radii[1] = 1f
                } else if (hasLeft) {
                    radii[6] = 1f
                    radii[7] = 1f
                } else if (hasTop) {
                    radii[2] = 1f
                    radii[3] = 1f
                } else {
                    // The remaining pair is right and bottom, flattening bottom-right.
                    radii[4] = 1f
                    radii[5] = 1f
                }
            }
            3 -> {
                // Three neighbours flatten the two corners away from the missing side; a missing
                // left flattens both right-hand corners.
                if (!hasLeft) {
                    radii[2] = 1f
                    radii[3] = 1f
                    radii[4] = 1f
                    radii[5] = 1f
                }
                if (!hasTop) {
                    radii[4] = 1f
                    radii[5] = 1f
                    radii[7] = 1f
                    radii[6] = 1f
                }
                if (!hasRight) {
                    radii[0] = 1f
                    radii[1] = 1f
                    radii[6] = 1f
                    radii[7] = 1f
                }
                if (!hasBottom) {
                    radii[0] = 1f
                    radii[1] = 1f
                    radii[2] = 1f
                    radii[3] = 1f
                }
            }
            else -> {
                radii[0] = 1f
                radii[1] = 1f
                radii[2] = 1f
                radii[3] = 1f
                radii[4] = 1f
                radii[5] = 1f
                radii[6] = 1f
                radii[7] = 1f
            }
        }
        // drawDoubleRoundRect exists from API 29 and, with an empty inner rect, fills the whole
        // outer rounded rect; older versions draw the same shape as a Path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            canvas.drawDoubleRoundRect(rectF, radii, RectF(), FloatArray(8), mosaicPaint)
        } else {
            val path = Path()
            path.addRoundRect(rectF, radii, Path.Direction.CCW)
            canvas.drawPath(path, mosaicPaint)
        }
        // Uses the class-level white circlePaint with radius a quarter of the cell, 2.5 px at the
        // 10 px thumbnail size.
        canvas.drawCircle(
            rectF.left + rectF.width() / 2,
            rectF.top + rectF.width() / 2,
            rectF.width() / 4,
            circlePaint
        )
    }

    /**
     * White fill paint, created on first use, for drawMixedBlock's centre dot; saveThumbnail's
     * local paint of the same name shadows it only inside that method.
     */
    private val circlePaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.WHITE
        }
    }

    /**
     * Groups beans by saveParseColor: totalNumber counts the beans of each colour, and
     * curPaintNumber counts those with a nonzero drawColor. Groups are then ranked by size and
     * renumbered 1..n, largest first. sortedByDescending is stable, so ties keep first-seen order;
     * with groups of 3, 5 and 2 beans, the 5-bean group gets curIndex 1.
     */
    private fun updateQuickColoring() {
        quickColoringMap.clear()
        val quickColoringData = mutableMapOf<Int, BeanQuickColoringData>()
        var curIndex = 1

        // A colour seen before only bumps its counters, and return@forColor skips creating a new
        // entry.
        colorBeans?.forEach forColor@{ item ->
            quickColoringData[item.saveParseColor]?.let {
                it.totalNumber += 1
                if (item.drawColor != 0) {
                    it.curPaintNumber += 1
                }
                return@forColor
            }
            quickColoringData[item.saveParseColor] = BeanQuickColoringData(
                item.saveParseColor,
                item.saveParseColor,
                curIndex,
                1,
                if (item.drawColor != 0) 1 else 0,
                item.saveParseColorValue
            )
            curIndex += 1
        }
        val list = quickColoringData.values.sortedByDescending { it.totalNumber }
        DebugLogger.log("Pixel", "list = $list")
        curIndex = 0
        list.forEach forEach@{ item ->
            curIndex += 1
            item.curIndex = curIndex
            quickColoringMap[item.curShowColor] = item
        }
    }

    /**
     * Linear scan for the entry with the smallest ColorUtils.colorDistance, stopping early on an
     * exact match. An empty list returns curColor unchanged, and on equal distances the earlier
     * entry wins because the comparison is strict.
     */
    private fun findNearestColor(curColor: Int, colorList: List<Int>): Int {
        var distance = Double.MAX_VALUE
        var nearestColor = curColor
        for (item in colorList) {
            val curDistance = ColorUtils.colorDistance(curColor, item)
            if (curDistance < distance) {
                distance = curDistance
                nearestColor = item
            }
            if (curDistance == 0.0) {
                break
            }
        }
        return nearestColor
    }

    fun getMaterialNumberMap() = materialNumberMap

    /**
     * Decrements the colour group's curPaintNumber only if the block was painted and the count is
     * positive, so erasing an empty block leaves counts intact. It then removes the block from all
     * three maps and resets drawColor to 0, which updateQuickColoring counts as unpainted.
     * Negative indices are ignored; an index past colorBeans, or null colorBeans, throws.
     */
    fun eraseBlock(curBlockIndex: Int) {
        if (curBlockIndex >= 0) {
            if (this.filledColors.containsKey(curBlockIndex)) {
                val curPaintNumber = quickColoringMap[colorBeans!![curBlockIndex].saveParseColor]?.curPaintNumber ?: 0
                if (curPaintNumber > 0) {
                    quickColoringMap[colorBeans!![curBlockIndex].saveParseColor]?.let {
                        it.curPaintNumber = curPaintNumber - 1
                    }
                }
            }
            this.colorIds.remove(curBlockIndex)
            this.filledColors.remove(curBlockIndex)
            this.rectInfos.remove(curBlockIndex)

            colorBeans!![curBlockIndex].drawColor = 0
        }
    }

    /**
     * Returns the zip result, or false when fileType or fileName is null.
     */
    fun saveProject(): Boolean {
        // 处理撤消重做，每次保存都只有一个步骤
        if (undoStack.isNotEmpty()) {
            // Keeps only the newest step: from s1, s2, s3 only s3 survives; redo is cleared in
            // every case.
            val lastStep = undoStack.pop()
            undoStack.clear()
            undoStack.add(lastStep)
        } else {
            undoStack.clear()
        }
        redoStack.clear()

        // filledBlocks receives the current fill map.
        pixelConfig?.filledBlocks = filledColors

        // 只保留有被涂色且和原色一样的颜色
        if (filledColors.isNotEmpty()) {
            // Right blocks are filled blocks whose hex string exactly equals the original; when
            // originalColors is empty, as after loading an Album bitmap, rightBlocks is left as it
            // was.
            if (originalColors.isNotEmpty()) {
                val rightBlocks = mutableListOf<BeanColorConfig>()
                filledColors.forEach { filledBlock ->
                    if (originalColors.containsKey(filledBlock.key)) {
                        originalColors[filledBlock.key]?.let { colorStr ->
                            if (colorStr == filledBlock.value) {
                                rightBlocks.add(
                                    BeanColorConfig(filledBlock.value, filledBlock.key)
                                )
                            }
                        }
                    }
                }
                pixelConfig?.rightBlocks = rightBlocks
            }
        }
        // The timestamp is formatted with the device's default locale.
        pixelConfig?.lastUpdateDateString = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            Locale.getDefault()
        ).format(System.currentTimeMillis())
        pixelConfig?.version = "1.0.0"
        pixelConfig?.platform = "android"
        // The config is written first and the thumbnail second, and zipping starts only after
        // both.
        saveConfig()
        saveThumbnail()
        return fileType?.let { fileType ->
            fileName?.let { fileName ->
                ProjectFileUtils.zipHistoryFolder(fileType, fileName)
            }
        } ?: false
    }

    /**
     * 更新每个颜色对应的坐标区域
     */
    fun resetColorRects() {
        // With no beans there is nothing to position.
        if (colorBeans.isNullOrEmpty()) {
            return
        }
        try {
            // Recomputes each bean's rectangle from the current blockSize; a missing file makes
            // readLines throw, and that is only logged. colorBeans must hold at least columns ×
            // rows beans; otherwise the index error is also caught and logged.
            savedPixelsPath?.let { path ->
                val config = File(path).readLines()
                if (config.isNotEmpty()) {
                    // pixels is reallocated at grid size here.
                    pixels = IntArray(blockColumns * blockRows)
                    repeat(blockRows) { hang ->
                        repeat(blockColumns) { lie ->
                            val j = blockColumns * hang + lie
                            val rect = colorBeans!![j].colorRect
                            rect.set(
                                lie * blockSize,
                                hang * blockSize,
                                lie * blockSize + blockSize,
                                hang * blockSize + blockSize
                            )
                        }
                    }
                }
            }
        } catch (throwable: Throwable) {
            DebugLogger.log("Pixel", "save fail ${throwable.message}")
        }
    }

    fun isShowBackground() = showBackground

    fun setShowBackground(showBackground: Boolean) {
        this.showBackground = showBackground
    }

    fun setPixelConfig(config: BeanPixelConfig?) {
        pixelConfig = config
    }

    fun setSavedPixelsPath(path: String?) {
        savedPixelsPath = path
    }

    fun setConfigPath(path: String?) {
        configPath = path
    }

    fun setPreviewPath(path: String?) {
        previewPath = path
    }

    fun isWideLayout() = wideLayout

    fun setWideLayout(wideLayout: Boolean) {
        this.wideLayout = wideLayout
        // Wide layout fits the grid into a square: screen width minus 36 dp and twice 22 dp, with
        // height equal to width. Turning it off does not restore full-screen values, and blockSize
        // only changes at the next load.
        if (wideLayout) {
            screenWidth = ScreenMetrics.getScreenWidth() - ImageSizeParser.dpToPx(36f) - 2 * ImageSizeParser.dpToPx(
                22f
            )
            screenHeight = screenWidth
        }
    }

    fun isFlag() = flag

    fun setFlag(flag: Boolean) {
        this.flag = flag
    }

    /**
     * Row count of the grid in blocks; width below is the column count.
     */
    val height: Int
        get() = blockRows

    val width: Int
        get() = blockColumns

    fun setFileName(fileName: String?) {
        this.fileName = fileName
    }

    /**
     * Builds the grid from a bitmap, one block per pixel, so a 40×30 bitmap gives 1200 beans. It
     * starts a fresh pixelConfig, writes each block's normalized hex colour to pixelFileName in
     * the background, saves the config, merges its fills and finishes through loadConfig.
     * showBackground, businessType, fileType and screen size must be set beforehand.
     */
    fun loadOriginalBitmap(originalBitmap: Bitmap, pixelFileName: String) {
        this.originalBitmap = originalBitmap
        this.pixelFileName = pixelFileName
        originalColors.clear()

        blockColumns = originalBitmap.width
        blockRows = originalBitmap.height
        DebugLogger.log(
            "Pixel",
            "originalBitmapWidth = $blockColumns,  originalBitmapHeight = $blockRows"
        )

        colorBeans = ArrayList()
        pixels = BitmapUtils.getPixels(originalBitmap)

        val bitmapSizeStr = ImageSizeParser.formatSize(blockColumns, blockRows)
        val blocks = mutableListOf<BeanColorConfig>()
        val originalBlocks = HashMap<Int, String>()
        val displayPixels = mutableListOf<Int>()
        // This new config replaces any set earlier via setPixelConfig.
        pixelConfig = BeanPixelConfig(
            blocks,
            originalBlocks,
            bitmapSizeStr,
            SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.getDefault()
            ).format(System.currentTimeMillis()),
            "1.0.0",
            "android"
        )
        // Blocks span the available width, e.g. 1080 / 40 = 27 px per block.
        blockSize = screenWidth.toFloat() / blockColumns
        try {
            // The old pixel file is deleted synchronously; the new one is written later on the IO
            // dispatcher.
            val pixelFile = File(pixelFileName)
            if (pixelFile.exists()) {
                pixelFile.delete()
            }
            val colors = mutableListOf<String>()
            repeat(blockRows) { hang ->
                repeat(blockColumns) { lie ->
                    val j = blockColumns * hang + lie
                    // Near-white pixels (every channel at least 250, e.g. 252/251/255) and fully
                    // transparent ones are normalized to white.
                    val rgbNormal: Int = if ((Color.red(pixels!![j]) >= 250) &&
                        (Color.green(pixels!![j]) >= 250) && (Color.blue(pixels!![j]) >= 250)
                    ) {
                        Color.WHITE
                    } else {
                        val alpha = Color.alpha(pixels!![j])
                        if (alpha == 0) {
                            Color.WHITE
                        } else {
                            pixels!![j]
                        }
                    }
                    // rgbWhite is the on-screen colour: white becomes a fixed background tone for
                    // pixelu with showBackground or for mixedbead, and stays white otherwise.
                    val rgbWhite: Int = (if (rgbNormal == Color.WHITE) {
                        if (showBackground && businessType == BusinessType.pixelu) {
                            Color.parseColor("#f4efe9")
                        } else if (businessType == BusinessType.mixedbead) {
                            Color.parseColor("#F5F5F5")
                        } else {
                            Color.WHITE
                        }
                    } else {
                        rgbNormal
                    })
                    val colorNormal = ColorUtils.toHexString(rgbNormal)
                    // Album files record their original colour in the config's originalBlocks;
                    // others record it in originalColors, which saveProject uses for right blocks.
                    if (fileType == FileType.Album.name) {
                        val color = ColorUtils.toHexString(findNearestColor(rgbNormal, displayPixels))
                        originalBlocks[j] = color
                    } else {
                        originalColors[j] = colorNormal
                    }
                    colors.add(colorNormal)

                    val colorWhite = ColorUtils.toHexString(rgbWhite)
                    val rect = RectF(
                        lie * blockSize,
                        hang * blockSize,
                        lie * blockSize + blockSize,
                        hang * blockSize + blockSize
                    )
                    // Album beans get zeros in the first two arguments and rgbNormal in the
                    // fourth; others get rgbNormal and rgbWhite first. Both keep the display hex
                    // in saveParseColorValue.
                    val colorBean = if (fileType == FileType.Album.name) {
                        ColorBean(0, 0, j, rgbNormal, rect, 0, saveParseColorValue = colorWhite)
                    } else {
                        ColorBean(rgbNormal, rgbWhite, j, 0, rect, 0, saveParseColorValue = colorWhite)
                    }

                    colorBeans!!.add(colorBean)
                }
            }
            // Launched in a new scope not tied to this object, so the file may still be written
            // after the method returns.
            CoroutineScope(Dispatchers.IO).launch {
                // 后台保存像素颜色列表
                File(pixelFileName).writeText(colors.joinToString("\n"))
            }
        } catch (exception: Exception) {
            DebugLogger.log("PixelGameTool", "parse Image fail = ${exception.message}")
        }
        // Runs even if parsing failed partway, writing whatever pixelConfig then holds.
        saveConfig()
        pixelConfig?.let {
            // Fills from the config are merged only when the sizes differ.
            if (filledColors.size != it.filledBlocks.size) {
                filledColors.putAll(it.filledBlocks)
            }
        }
        scale = 1f
        loadConfig(pixelConfig)
    }

    fun setFileType(fileType: String?) {
        this.fileType = fileType
    }

    // 根据颜色列表加载像素数据
    fun loadFromColorList(list: List<String>, width: Int, height: Int) {
        // Builds the grid from row-major hex strings passed through stripAlpha. A list shorter
        // than width × height leaves the remaining pixels and colorNormal at 0. pixelConfig is not
        // recreated here, so setPixelConfig must come first for saved fills to be replayed.
        colorBeans = ArrayList()
        originalColors.clear()
        pixels = IntArray(width * height)
        blockColumns = width
        blockRows = height
        blockSize = screenWidth.toFloat() / width
        repeat(height) { i ->
            repeat(width) { j ->
                val curIndex = i * width + j
                // White is matched case-insensitively and swapped for a background tone when
                // showBackground is set, whatever the businessType, or for mixedbead.
                val colorNormal: Int = if (list.size > curIndex) {
                    val color = list[curIndex].stripAlpha()
                    Color.parseColor("#${if (color.uppercase(Locale.ROOT) == "FFFFFF") {
                        if (showBackground) {
                            "f4efe9"
                        } else if (businessType == BusinessType.mixedbead) {
                            "F5F5F5"
                        } else {
                            color
                        }
                    } else {
                        color
                    }}").also {
                        // pixels keeps the unsubstituted colour while colorNormal carries the
                        // displayed one.
                        pixels!![curIndex] = Color.parseColor("#$color")
                        originalColors[curIndex] = list[curIndex].stripAlpha()
                    }
                } else {
                    0
                }
                // A zero pixel, left by a missing entry, is shown as white.
                val colorWhite: Int = (if (pixels!![curIndex] == 0) {
                    Color.WHITE
                } else {
                    pixels!![curIndex]
                })
                val rect = RectF(
                    j * blockSize,
                    i * blockSize,
                    j * blockSize + blockSize,
                    i * blockSize + blockSize
                )
                val colorBean = if (fileType == FileType.Album.name) {
                    ColorBean(0, 0, curIndex, 0, rect, 0)
                } else {
                    ColorBean(colorWhite, colorNormal, curIndex, 0, rect, 0)
                }

                colorBeans!!.add(colorBean)
            }
        }
        scale = 1f
        loadConfig(pixelConfig)
    }

    /**
     * Paints block index with colorId. The colour group's paint count rises only when the block
     * was not yet filled, so repainting a filled block leaves counts unchanged. The maps and the
     * bean's lastDrawColor and drawColor are overwritten; negative indices are ignored, and an
     * index past colorBeans throws.
     */
    fun fillBlock(index: Int, colorId: Int, rectF: RectF?) {
        if (index >= 0) {
            if (!this.filledColors.containsKey(index)) {
                val changeCount = quickColoringMap[colorBeans!![index].saveParseColor]?.curPaintNumber
                    ?: 0
                quickColoringMap[colorBeans!![index].saveParseColor]?.let {
                    it.curPaintNumber = changeCount + 1
                }
            }
            this.colorIds[index] = colorId
            // Stored as hex so saveThumbnail and the config can parse it back with a '#' prefix.
            this.filledColors[index] = ColorUtils.toHexString(colorId)
            this.rectInfos[index] = BeanSaveRectInfo(colorId, rectF)
            colorBeans!![index].lastDrawColor = colorId
            colorBeans!![index].drawColor = colorId
        }
    }
}
