/*
 * Mutable settings for the pixel canvas: a transform matrix, offsets, scale limits, square size,
 * tool and paint modes, and canvas and layout dimensions.
 */
package com.obtetro.pixelu.marker.pixelpaint.bean

import android.graphics.Matrix

import com.obtetro.pixelu.marker.pixelpaint.tools.PaintModeType
import com.obtetro.pixelu.marker.pixelpaint.tools.PaintType

import app.util2.ImageSizeParser

/**
 * By default both scale limits are 1 and both square sizes are 15. dw, dh, layoutDw and layoutDh
 * read the screen size each time an instance is built. copy() reuses the same Matrix object, so
 * both copies share one transform.
 */
data class PixelControlInfo (
    val mMatrix: Matrix,
    var xOffset:Float= 0f,
    var yOffset:Float= 0f,
    var minScale:Float=1f,
    var maxScale:Float=1f,
    var initSquareSize:Float=15f,
    var squareSize:Float=15f,
    var alphaMaxScale:Float=0f,
    var doubleTapScale:Float=1f,
    var curClickColor:Int= 1,
    var mToolMode: PaintModeType = PaintModeType.ModePaint,


    var modeToolsRectPaintFinished:Boolean = false,

    var initOffsetY:Int=0,
    var initOffsetX:Int=0,
    var showNumber:Boolean = false,

    var width:Int = 0,
    var height:Int = 0,

    var dw:Int = ImageSizeParser.getScreenWidth(),
    var dh:Int=ImageSizeParser.getScreenHeight(),

    var layoutDw:Int = ImageSizeParser.getScreenWidth(),
    var layoutDh:Int=ImageSizeParser.getScreenHeight(),

    var judgeCurClear:Boolean = true,

    var paintType: PaintType = PaintType.ModeQuickPaint

)
