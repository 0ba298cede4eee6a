/*
 * Runs the free-create pixel editor end to end on a 32 by 32 grid. open gets a PixelGameTool and
 * work from WorkEditorViewModel and puts a ManagerPixelLayout on a real activity. It wires a
 * PaintListener that records undo and redo availability and picked colours, then selects black and
 * free paint. tap turns a column and row into a row-major cell index, finds that cell's corner
 * through the layout and sends a down and up there; shown renders the layout and reads a pixel.
 * Assertions read tool.filledColors (cell index to a six-digit hex colour) and tool.undoStack
 * directly.
 */
package com.obtetro.pixelu.marker.pixelpaint

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import app.analytics.BitmapUtils
import app.pixelpaint.viewmodel.WorkEditorViewModel
import app.pixelpaint.viewmodel.WorkPreviewViewModel
import app.util2.ProjectFileUtils
import com.google.gson.JsonParser
import com.obtetro.pixelu.marker.pixelpaint.tools.FileType
import com.obtetro.pixelu.marker.pixelpaint.tools.PaintModeType
import com.obtetro.pixelu.marker.pixelpaint.tools.PaintType
import com.obtetro.pixelu.marker.pixelpaint.tools.PixelGameTool
import com.obtetro.pixelu.marker.pixelpaint.view.ManagerPixelLayout
import utils.FilePathHelper
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import paint.PaintListener
import java.io.File

/**
 * Free create as PixelEditActivity drives it: WorkEditorViewModel opens the work, the screen hands the tool to
 * ManagerPixelLayout, picks a colour and a tool, and the finger taps the canvas.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FreeCreateEngineTest {
    private lateinit var layout: ManagerPixelLayout
    private lateinit var tool: PixelGameTool
    private lateinit var workId: String
    /**
     * These hold the latest PaintListener callbacks and are not reset by open, so after reopening
     * they keep old values until the layout reports again.
     */
    private var undoEnabled = false
    private var redoEnabled = false
    private var picked: Int? = null

    @Before
    fun setUp() {
        // The trampoline runs IO-scheduled work on the calling thread, so loading and saving
        // finish before the next line; tearDown restores the default schedulers.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // A null id makes a new work.
        open(null)
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
    }

    private fun open(id: String?) {
        val viewModel = WorkEditorViewModel()
        // 32 to 32 sizes a new work; when the id of a saved work is given, that work is loaded
        // instead.
        viewModel.loadOrCreateWork(id, 32 to 32)
        ShadowLooper.idleMainLooper()
        // selectedWork holds the tool and the work record as a pair, and both must be non-null
        // once the looper has idled.
        val (loaded, work) = viewModel.selectedWork.value!!
        tool = loaded!!
        workId = work!!.id
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        layout = ManagerPixelLayout(activity)
        activity.setContentView(layout)
        layout.setPixelData(tool, 0f, object : PaintListener {
            override fun onPaintBackChanged(state: Boolean) {
                undoEnabled = state
            }

            override fun onPaintReturnChanged(state: Boolean) {
                redoEnabled = state
            }

            override fun onColorChanged(color: Int) {
                picked = color
            }
        })
        // Colour and paint type are set after setPixelData, so every test starts with black in
        // free-paint mode.
        layout.selectClickColor(Color.BLACK)
        layout.updatePaintType(PaintType.ModeFreePaint)
        ShadowLooper.idleMainLooper()
    }

    /**
     * Row-major on the 32-wide grid, e.g. cell(3, 4) = 4 * 32 + 3 = 131.
     */
    private fun cell(column: Int, row: Int) = row * 32 + column

    private fun tap(column: Int, row: Int) {
        val index = cell(column, row)
        // One pixel inside the cell's top-left corner, so the touch lands in that cell and not in
        // its neighbour.
        val x = layout.getShapeStartX(index) + 1f
        val y = layout.getShapeStartY(index) + 1f
        val time = SystemClock.uptimeMillis()
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // The up comes 50 ms after the down at the same point, with no move between them; idling
        // lets any posted work finish.
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper()
    }

    /** The colour that the canvas shows at the cell. */
    private fun shown(column: Int, row: Int): Int {
        val shot = Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888)
        layout.draw(Canvas(shot))
        val index = cell(column, row)
        // Sampled 2 px inside the corner so the read stays within the cell.
        return shot.getPixel(layout.getShapeStartX(index).toInt() + 2, layout.getShapeStartY(index).toInt() + 2)
    }

    @Test
    fun tapsPaintCellsInTheSelectedColour() {
        tap(3, 4)
        layout.selectClickColor(Color.RED)
        tap(5, 0)
        // Each tap uses the colour selected at that moment: black at (3,4), red at (5,0).
        assertEquals(mapOf(cell(3, 4) to "000000", cell(5, 0) to "ff0000"), tool.filledColors.toMap())
        assertTrue(undoEnabled)
        assertTrue(layout.hasFilledColors())
    }

    @Test
    fun undoAndRedoWalkThePaintSteps() {
        tap(1, 1)
        tap(2, 2)
        layout.undoPaint()
        // One undo removes only the last tap, so each tap is one step.
        assertEquals(setOf(cell(1, 1)), tool.filledColors.keys)
        assertTrue(redoEnabled)
        layout.undoPaint()
        assertTrue(tool.filledColors.isEmpty())
        // With both steps undone, nothing is left to undo.
        assertFalse(undoEnabled)
        layout.redoPaint()
        layout.redoPaint()
        assertEquals(setOf(cell(1, 1), cell(2, 2)), tool.filledColors.keys)
        assertFalse(redoEnabled)
        // a new stroke after an undo drops what could be redone
        layout.undoPaint()
        tap(7, 7)
        assertFalse(redoEnabled)
        // tap(7,7) after undoing (2,2) replaces it, and (2,2) can no longer be redone.
        assertEquals(setOf(cell(1, 1), cell(7, 7)), tool.filledColors.keys)
    }

    @Test
    fun pickerHandsTheCellsColourToTheScreen() {
        layout.selectClickColor(Color.RED)
        tap(2, 2)
        // steps records the undo count before picking, because picking must not add a step.
        val steps = tool.undoStack.size
        layout.setToolMode(PaintModeType.ModePick)
        tap(2, 2)
        // The pick reports the full ARGB int for red through onColorChanged.
        assertEquals(Color.RED, picked)
        assertEquals(steps, tool.undoStack.size)
    }

    @Test
    fun bucketFillsTheRegionInsideAWallAsOneStep() {
        // 32 black taps down column 2 build a wall from the top row to the bottom.
        repeat(32) { tap(2, it) }
        layout.selectClickColor(Color.RED)
        layout.setToolMode(PaintModeType.ModeBucket)
        val steps = tool.undoStack.size
        tap(0, 10)
        // The expected red region is columns 0 and 1 in all 32 rows, 64 cells; the fill must stop
        // at the wall and never reach column 3.
        val red = (0 until 32).flatMap { listOf(cell(0, it), cell(1, it)) }.toSet()
        assertEquals(red, tool.filledColors.filterValues { it == "ff0000" }.keys)
        assertEquals(32, tool.filledColors.count { it.value == "000000" })
        assertFalse(tool.filledColors.containsKey(cell(3, 10)))
        // The whole fill is one undo step, and a single undo leaves only the black wall.
        assertEquals(steps + 1, tool.undoStack.size)
        layout.undoPaint()
        assertTrue(tool.filledColors.values.all { it == "000000" })
    }

    @Test
    fun eraserClearsACellAndUndoBringsItBack() {
        tap(4, 4)
        tap(5, 4)
        layout.setToolMode(PaintModeType.ModeClear)
        tap(4, 4)
        assertEquals(setOf(cell(5, 4)), tool.filledColors.keys)
        // An erased cell draws like an empty one, so (4,4) must match the untouched (6,4).
        assertEquals(shown(6, 4), shown(4, 4))
        assertEquals(Color.BLACK, shown(5, 4))
        layout.undoPaint()
        assertEquals(setOf(cell(4, 4), cell(5, 4)), tool.filledColors.keys)
    }

    @Test
    fun clearEmptiesTheCanvasAsOneUndoableStep() {
        tap(4, 4)
        tap(5, 4)
        // clearAll empties filledColors, and one undo brings all the cells back.
        layout.clearAll()
        assertTrue(tool.filledColors.isEmpty())
        assertFalse(layout.hasFilledColors())
        layout.undoPaint()
        assertEquals(setOf(cell(4, 4), cell(5, 4)), tool.filledColors.keys)
    }

    @Test
    fun savedWorkIsWrittenAndReopensWithItsCells() {
        layout.selectClickColor(Color.RED)
        tap(6, 9)
        tap(0, 31)
        // saveProjectState writes config.json and thumb.png into the FreeCreator history folder
        // for this work id.
        layout.saveProjectState()
        val folder = ProjectFileUtils.getHistoryFolderPath(FileType.FreeCreator.name, workId)
        val config = JsonParser.parseString(File(folder, "config.json").readText()).asJsonObject
        // filledBlocks maps the cell index, as a string key, to its hex colour; imageSize is
        // stored as the text "{32,32}".
        assertEquals("ff0000", config.getAsJsonObject("filledBlocks").get(cell(6, 9).toString()).asString)
        assertEquals("{32,32}", config.get("imageSize").asString)
        val thumbBytes = File(folder, "thumb.png").readBytes()
        val thumb = BitmapFactory.decodeByteArray(thumbBytes, 0, thumbBytes.size)
        // The thumbnail draws each cell 10 px wide, so (65, 95) is the centre of cell (6,9) and
        // (75, 95) is the centre of the empty cell (7,9), which shows white.
        assertEquals(Color.RED, thumb.getPixel(6 * 10 + 5, 9 * 10 + 5))
        assertEquals(Color.WHITE, thumb.getPixel(7 * 10 + 5, 9 * 10 + 5))

        // Reopening by id loads the saved cells and starts with an empty undo history.
        open(workId)
        assertEquals(mapOf(cell(6, 9) to "ff0000", cell(0, 31) to "ff0000"), tool.filledColors.toMap())
        // colorIds holds each cell's ARGB int alongside its hex string.
        assertEquals(Color.RED, tool.colorIds[cell(6, 9)])
        assertFalse(undoEnabled)
        tap(1, 1)
        layout.undoPaint()
        // Undo after reopening removes only the new tap, never the loaded cells.
        assertEquals(setOf(cell(6, 9), cell(0, 31)), tool.filledColors.keys)
    }

    @Test
    fun finishScreenDownloadIsWatermarkedUnlessRemoved() {
        layout.selectClickColor(Color.RED)
        tap(0, 0)
        layout.saveProjectState()
        val preview = WorkPreviewViewModel()
        // The cover is requested 1280 px wide.
        preview.loadWork(workId, 1280)
        ShadowLooper.idleMainLooper()
        val cover = preview.bitmap.value!!
        assertEquals(1280, cover.width)
        // At 1280 px each of the 32 cells is 40 px, so (20,20) is the centre of cell (0,0).
        assertEquals(Color.RED, cover.getPixel(20, 20))

        fun download(noWatermark: Boolean): Int {
            val path = FilePathHelper.createFilePath("finish_$noWatermark.png")
            assertTrue(BitmapUtils.saveBitmapToFile(preview.withWatermark(cover, 1280, noWatermark), path))
            val bytes = File(path).readBytes()
            val png = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            assertEquals(Color.RED, png.getPixel(20, 20))
            // (1150,1150) lies near the bottom-right corner, where the watermark colour is
            // expected; without the watermark it stays the white background.
            return png.getPixel(1150, 1150)
        }
        assertEquals(Color.parseColor("#FF2A7F"), download(false))
        assertEquals(Color.WHITE, download(true))
    }
}
