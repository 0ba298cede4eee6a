/*
 * Every callback has an empty default body, so an implementer overrides only the events its screen
 * reacts to.
 */
package paint

import com.obtetro.pixelu.marker.pixelpaint.tools.PaintModeType

/**
 * What ManagerPixelLayout reports to its screen: undo ("back"), redo ("return") and clear
 * availability, the tool mode, a colour picked from the canvas and quick-paint progress.
 */
interface PaintListener {
    fun onPaintStateChanged(state: Boolean) {}

    fun onPaintCleared() {}

    fun onClearStateChanged(state: Boolean) {}

    fun onPaintBackChanged(state: Boolean) {}

    fun onPaintReturnChanged(state: Boolean) {}

    fun onPaintModeChanged(state: Boolean, paintType: PaintModeType) {}

    fun onColorChanged(color: Int) {}

    /**
     * h, s and v arrive as ints; their ranges are set by the caller, not here.
     */
    fun onColorAdjusted(h: Int, s: Int, v: Int) {}

    fun onQuickPaintUpdate() {}

    fun onQuickColoringProgress(index: Int, total: Int, painted: Int) {}

    fun onToolFlagChanged(flag: Boolean) {}
}
