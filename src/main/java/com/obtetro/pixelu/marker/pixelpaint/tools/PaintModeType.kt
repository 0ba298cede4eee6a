/*
 * Enumerates seven paint tool modes as plain constants with no behavior.
 */
package com.obtetro.pixelu.marker.pixelpaint.tools

enum class PaintModeType {
    ModePaint,
    ModeClear,
    ModeBucket,
    ModePick,
    ModeIron,
    ModeTool,
    ModePalette
}
