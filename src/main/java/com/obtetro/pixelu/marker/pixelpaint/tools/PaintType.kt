/*
 * Enumerates three painting modes as plain constants with no behavior.
 */
package com.obtetro.pixelu.marker.pixelpaint.tools

enum class PaintType {
    ModeQuickPaint,
    ModeRecommendPaint,
    ModeFreePaint,
}
