/*
 * A zoomable paint-by-number grid view that draws ColorBean cells addressed as position = row *
 * width + col and turns touch gestures into cell fills. The grid setters and setSquareSize and
 * setMinScale need to run before layoutCanvas, because it reads minScale and the zoom limit from
 * setSquareSize. layoutCanvas then builds the shared Matrix and a ZoomGestureHandler whose
 * callback routes presses, drags, bucket fills and zoom changes into paintCell and the flood-fill
 * code. Per color number, remainingCounts tracks how many cells are correctly filled against
 * blockCounts, and changes are reported to a NewEditActivity host. onDraw paints only the visible
 * cells, using the matrix translation, then any unfinished PaintAction animations.
 */
package com.obtetro.sandboxdemo.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.obtetro.sandboxdemo.activity.newEdit.NewEditActivity;
import com.obtetro.sandboxdemo.bean.ColorBean;
import com.obtetro.sandboxdemo.bean.ColorBlockBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

import app.analytics.ScreenUtil;

import app.callback2.PaintAction;
import tool.ZoomGestureHandler;
import app.callback2.PropsUseListener;

import listener.CanvasTouchCallback;

/**
 * Extends AppCompatImageView, so super.onDraw renders any image first and the grid is painted on
 * top of it.
 */
public class NumViewNewTool extends AppCompatImageView {

    // 定义正方形的边长
    private float squareSize;

    // 定义当前选中的填充颜色
    private int newColor;

    // 定义所选陆地块的标号
    private int clickNum = -1;

    // 定义笔刷的大小
    private float lineWidth = 1f;
    private Paint blackPaint;

    /**
     * Draws the divider lines between unnumbered cells and the outline around numbered cells,
     * always in whatever color it was last given.
     */
    private Paint strokePaint;

    // 定义选中陆地块高亮区边框的颜色
    private int highlightColor = getResources().getColor(2131100443);

    // 定义边框分割线的颜色
    private int dividerColor = getResources().getColor(2131100442);

    // 定义操作计数器
    private int operationCount= 0;
    /**
     * Cleared by the first paintCell call that finds a cell at the given position.
     */
    private boolean firstTouch = true;
    private Paint borderPaint;
    /**
     * Gray fill at alpha 155, laid over empty cells whose click flag is set, only in view mode.
     */
    private Paint overlayPaint;
    /**
     * Centered text paint for color numbers; drawVisibleCells resets its size to half a cell on
     * every frame, so the number scales with zoom.
     */
    private TextPaint numberPaint;

    /**
     * Light gray fill used for the corner dots that drawCellBorder places where an unnumbered cell
     * has no numbered neighbour.
     */
    private Paint gridPaint;

    /**
     * Radius of those corner dots: 1dp converted to pixels.
     */
    private float strokeRadius;

    /**
     * Set by onPress and consumed by the first drag step in paintCell that lands on an
     * already-correct cell, which may then record one PaintAction.
     */
    private boolean pendingPaint = false;
    /**
     * Set by onTouchDown when the touched cell is unfinished; during a drag it lets exactly one
     * correct fill be recorded as a PaintAction.
     */
    private boolean pendingRedo = false;
    /**
     * Cell index of the last press. It starts at -2 so that, before any press, it differs from
     * lastTouchIndex's -1 in paintCell's comparison.
     */
    private int pressIndex = -2;
    /**
     * Copied from the onPaint callback in view mode; paintCell uses it to filter drag strokes and
     * to suppress warnings during drags.
     */
    private boolean isDragging;
    /**
     * Work stack shared by fillConnectedRegion and onBucketFill; pushFillable pushes neighbours
     * onto it, so each flood clears it before starting.
     */
    private Stack<ColorBean> colorStack;

    // Paints
    private Paint colorFillPaint;
    private Paint whitePaint;
    private Paint fillPaint;
    /**
     * Refreshed on every drawNumber call, because the text size changes with zoom.
     */
    private Paint.FontMetricsInt fontMetrics;
    // Screen dimensions
    private int screenWidth;
    /**
     * -1 means unset. onDraw stores the matrix scale on the first frame, and canZoomIn and
     * canScaleTo overwrite it when the scale drops below minScale.
     */
    private float lastScale = -1f;

    // Statistics maps
    private HashMap<Integer, Integer> blockCounts;
    /**
     * Per color number, the count of cells currently showing their original color.
     * recalculateRemaining rebuilds it and paintCell adjusts it by one per fill; blockCounts holds
     * the matching totals.
     */
    private HashMap<Integer, Integer> remainingCounts;

    /**
     * hasChanged is set by fills, set true by enterSelectMode, and cleared by setClickNum and
     * enterPaintMode.
     */
    public boolean isChanged() {
        return hasChanged;
    }

    // Flags for modes and states
    private boolean fixState;
    private boolean hasChanged;

    // Gesture handler
    private GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        // Used only while fixState is true, because onTouchEvent hands touches to this detector
        // then. The region is flooded lazily from fixColorIndex, treated as a start position, and
        // cached in floodedIndexes until setFixColorIndex changes the index.
        @Override
        public boolean onDoubleTap(MotionEvent event) {
            int position = getIndexAt((int) event.getX(), (int) event.getY());
            // No fixed start cell has been chosen, so the double tap is not consumed.
            if (fixColorIndex == -1) {
                return false;
            }
            // The first double tap after a reset runs the flood, which already sets every reached
            // cell to its original color. This happens even if the tap then falls outside the
            // region.
            if (floodedIndexes == null || floodedIndexes.size() <= 0) {
                fillConnectedRegion(fixColorIndex);
            }
            // If the flood found nothing (start cell missing or not clickNum), the list is empty
            // and this returns false.
            if (!floodedIndexes.contains(position)) {
                return false;
            }
            // Asks the host to highlight every flooded cell by its shape index before the grid is
            // redrawn.
            for (int i = 0; i < floodedIndexes.size(); i++) {
                ColorBean cell = colorBeanMap.get(floodedIndexes.get(i));
                if (cell != null && activity != null && activity instanceof NewEditActivity) {
                    ((NewEditActivity) activity).setPixelHighlight(cell.getShapexIndex());
                }
            }
            invalidate();
            if (activity != null) {
                if (activity instanceof NewEditActivity) {
                    ((NewEditActivity) activity).refreshPixelView();
                }
                // Counts are rebuilt from the cells, not adjusted, because the flood may have
                // changed many cells at once; notifyCounts and updateActivityCount then push the
                // result to the host.
                recalculateRemaining();
                notifyCounts();
                updateActivityCount();
            }
            return true;
        }
    });
    /**
     * The constructor casts the context, so building this view from a non-Activity context throws
     * ClassCastException.
     */
    private Activity activity;
    /**
     * Created in layoutCanvas. Until then onTouchEvent returns false and focusCell does not
     * animate.
     */
    private ZoomGestureHandler gestureHandler;
    /**
     * Shared with gestureHandler, which mutates it. Its scale and translation decide where cells
     * are drawn and how touch points map to cells.
     */
    private Matrix matrix;
    // Layout and zooming constraints
    private float zoomLimit;
    /**
     * Cell size at matrix scale 1; onMatrixChanged sets squareSize to this times the current
     * scale.
     */
    private float baseSquareSize;
    private float textScale;
    /**
     * One fifteenth of the screen width in pixels, for example 1080 / 15 = 72. Cells are drawn
     * only while squareSize exceeds it.
     */
    private float drawThreshold = ScreenUtil.getScreenWidth() / 15;
    private float offsetX;
    private float offsetY;
    private float minScale;
    private float minTextSize;
    /**
     * Y translation captured from the first layout. Row mapping in getIndexAt, getCellY,
     * getCellsInRadius and focusCell uses it instead of the live translation once the live one
     * reaches it.
     */
    private int baseTranslateY;

    // Canvas dimensions and sizes
    private int width;
    private int height;

    // Data structures
    private List<ColorBlockBean> colorBlocks;
    private ArrayList<ColorBean> colorBeanList;
    /**
     * Cells keyed by grid position; most lookups go through this map, while colorBeanList serves
     * setNewColor and getCanvasCompletion.
     */
    private HashMap<Integer, ColorBean> colorBeanMap;
    /**
     * Maps a color value to its color number; setNewColor reads it with SparseIntArray.get, which
     * returns 0 for colors not present.
     */
    private SparseIntArray colorMap;
    /**
     * Positions reached by the last fillConnectedRegion run, cached for onDoubleTap.
     */
    private ArrayList<Integer> floodedIndexes;
    /**
     * Recorded PaintAction animations; onDraw draws each one until it reports finished.
     */
    private ArrayList<PaintAction> paintActions;
    private int lastTouchIndex = -1;
    /**
     * Start position for the double-tap flood; -1 makes onDoubleTap ignore taps.
     */
    private int fixColorIndex = -1;

    // Modes
    private int mode = MODE_VIEW;

    private static final int MODE_VIEW = 100; // 查看模式
    private static final int MODE_SELECT = 101; // 选色模式
    private static final int MODE_PAINT = 102; // 涂色模式
    private static final int MODE_FROZEN = 103; // 冻结画布

    // Listeners
    private PropsUseListener usePropsChangeListener;

    public NumViewNewTool(Context context) {
        this(context, null);
    }

    public NumViewNewTool(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumViewNewTool(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Assigned before initPaints, which loads the number typeface from this activity's assets.
        activity = (Activity) context;
        screenWidth = ScreenUtil.getScreenWidth();

        // Initialize paints
        initPaints();
        // initState reads screenWidth, so screenWidth has to be set before this call.
        initState();
        paintActions = new ArrayList<>();

    }


    /**
     * Keeps the RGB channels and forces alpha to 0xA0, for example 0xFFFF0000 becomes 0xA0FF0000.
     * paintCell compares draw colors against this value to recognise cells it marked with a wrong
     * color.
     */
    private int toTranslucent(int color) {
        return Color.argb(0xA0, Color.red(color), Color.green(color), Color.blue(color));
    }


    /**
     * Converts the matrix translation into a range of rows and columns that covers the screen, so
     * only on-screen cells are drawn. For example, translateX -300, squareSize 60 and screen width
     * 1080 give startCol 5 and endCol 5 + 18 + 2 = 25, capped at width.
     */
    private void drawVisibleCells(Canvas canvas) {
        // Calculate visible area based on current transformation matrix
        float translateX = getMatrixTranslateX(matrix);
        float translateY = getMatrixTranslateY(matrix);

        int startCol = 0;
        int endCol = 0;
        int startRow = 0;
        int endRow = 0;

        // Compute drawing range based on scroll offset
        if (translateX <= 0) {
            // A positive translation means the grid starts on screen, so drawing starts at column
            // 0.
            startCol = (int) (Math.abs(translateX) / squareSize);
        }
        // The extra 2 columns cover partial cells at both edges.
        endCol = (int) (startCol + ScreenUtil.getScreenWidth() / squareSize + 2);
        if (endCol >= width) {
            endCol = width;
        }
        if (translateY <= 0) {
            startRow = (int) (Math.abs(translateY) / squareSize);
        }
        endRow = (int) (startRow + ScreenUtil.getScreenHeight() / squareSize + 2);
        if (endRow >= height) {
            endRow = height;
        }

        // Set text size for numbers
        numberPaint.setTextSize(squareSize / 2f);

        // Draw blocks row by row
        for (int row = startRow; row < endRow; row++) {
            for (int col = startCol; col < endCol; col++) {
                float drawX = col * squareSize + translateX;
                float drawY = row * squareSize + translateY;
                // Same row-major layout used throughout: on a grid 10 wide, row 3, column 4 is
                // position 34.
                int position = row * width + col;
                ColorBean cellBean = colorBeanMap.get(position);
                if (cellBean == null) {
                    continue;
                }

                // Transparent or white counts as not yet painted: it gets a border, its number
                // and, when selected in view mode, the gray overlay.
                if (cellBean.getDrawColor() == Color.TRANSPARENT
                        || cellBean.getDrawColor() == Color.WHITE) { // Cell empty
                    drawCellBorder(cellBean, canvas, drawX, drawY);
                    String numText = String.valueOf(position);
                    drawNumber(numText, cellBean, canvas,
                            drawX + squareSize / 2f, drawY + squareSize / 2f);

                    // The click flag is set by setNewColor for cells whose number matches the
                    // chosen color.
                    if (cellBean.isClick() && mode == MODE_VIEW) {
                        drawClickOverlay(canvas, drawX, drawY);
                    }
                } else { // Cell filled
                    drawColorFill(cellBean, canvas, drawX, drawY);
                    // A filled cell whose color differs from its original carries a wrong or
                    // translucent mark, so it keeps its border and number to show it is
                    // unfinished.
                    if (cellBean.getDrawColor() != cellBean.getOriginalColor()) {
                        drawCellBorder(cellBean, canvas, drawX, drawY);
                        String numText = String.valueOf(position);
                        drawNumber(numText, cellBean, canvas,
                                drawX + squareSize / 2f, drawY + squareSize / 2f);
                    }
                }
            }
        }
    }

    /**
     * Thin wrapper used by paintCell; it behaves exactly like notifyCounts.
     */
    private void refreshCounts() {
        notifyCounts();
    }

    /**
     * Visits ids 1 through remainingCounts.size(), so keys outside that range are never reported.
     * For each id present in both maps, the host learns whether every cell of that number is done:
     * for example, remaining 12 of block 12 gives true.
     */
    private void notifyCounts() {
        if (remainingCounts != null && blockCounts != null) {
            for (int i = 0; i < remainingCounts.size(); i++) {
                int id = i + 1;
                if (blockCounts.get(id) != null
                        && remainingCounts.get(id) != null) {
                    if (activity != null) {
                        // intValue forces a numeric comparison; comparing the Integer objects with
                        // == would compare references for values outside the boxed cache.
                        if (remainingCounts.get(id).intValue() == blockCounts.get(id).intValue()) {
                            if (activity instanceof NewEditActivity) {
                                ((NewEditActivity) activity).onColorBlockClicked(id, true);
                            }
                        } else {
                            if (activity instanceof NewEditActivity) {
                                ((NewEditActivity) activity).onColorBlockClicked(id, false);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * True when the scaled zoom would exceed zoomLimit times the given factor. onMatrixChanged
     * calls it with (zoomLimit * 0.7, 1), so zoomLimit cancels out: scale 2.0 gives 1.4 > 1, which
     * is true, while scale 1.2 gives 0.84, which is false.
     */
    private boolean canZoomIn(float factor, float minScale) {
        if (getMatrixScale(matrix) * factor > zoomLimit * minScale) {
            if (getMatrixScale(matrix) * factor < this.minScale) {
                lastScale = getMatrixScale(matrix);
            }
            return true;
        }
        return false;
    }

    /**
     * True when the scale times the target is below minScale; onMatrixChanged calls it with 1, so
     * it reports whether the view is zoomed out past minScale.
     */
    private boolean canScaleTo(float targetScale) {
        if (getMatrixScale(matrix) * targetScale < this.minScale) {
            if (getMatrixScale(matrix) * targetScale < this.minScale) {
                lastScale = getMatrixScale(matrix);
            }
            return true;
        }
        return false;
    }

    /**
     * Reuses one paint by recoloring it per cell, so no Paint is allocated while drawing.
     */
    private void drawColorFill(ColorBean cell, Canvas canvas, float x, float y) {
        colorFillPaint.setColor(cell.getDrawColor());
        canvas.drawRect(x, y, x + squareSize, y + squareSize, colorFillPaint);
    }

    /**
     * For unnumbered cells each side is handled separately: when the neighbour on that side is
     * also unnumbered, dots mark both corners of that side; otherwise a line is drawn along it,
     * running one pixel past the far corner.
     */
    private void drawCellBorder(ColorBean cell, Canvas canvas, float x, float y) {
        if (cell.getColorNum() == 0) { // Cells without a number: dots or lines toward the neighbours
            borderPaint.setColor(dividerColor);
            if (cell.getColorNumLeft() == 0) {
                canvas.drawCircle(x, y, strokeRadius, gridPaint);
                canvas.drawCircle(x, y + squareSize, strokeRadius, gridPaint);
            } else {
                canvas.drawLine(x, y, x, y + squareSize + 1, strokePaint);
            }

            if (cell.getColorNumRight() == 0) {
                canvas.drawCircle(x + squareSize, y, strokeRadius, gridPaint);
                canvas.drawCircle(x + squareSize, y + squareSize, strokeRadius, gridPaint);
            } else {
                canvas.drawLine(x + squareSize, y, x + squareSize, y + squareSize + 1, strokePaint);
            }

            if (cell.getColorNumTop() == 0) {
                canvas.drawCircle(x, y, strokeRadius, gridPaint);
                canvas.drawCircle(x + squareSize, y, strokeRadius, gridPaint);
            } else {
                canvas.drawLine(x, y, x + squareSize + 1, y, strokePaint);
            }

            if (cell.getColorNumBottom() == 0) {
                canvas.drawCircle(x, y + squareSize, strokeRadius, gridPaint);
                canvas.drawCircle(x + squareSize, y + squareSize, strokeRadius, gridPaint);
            } else {
                canvas.drawLine(x, y + squareSize, x + squareSize + 1, y + squareSize, strokePaint);
            }

        } else { // Numbered cells get an outlined square
            // Numbered cells get a full outline in the highlight color.
            strokePaint.setColor(highlightColor);
            canvas.drawRect(x, y, x + squareSize, y + squareSize, strokePaint);
        }
    }

    private void drawClickOverlay(Canvas canvas, float x, float y) {
        canvas.drawRect(x, y, x + squareSize, y + squareSize, overlayPaint);
    }

    /**
     * Draws the cell's color number, not the text passed in, and draws nothing for number 0. The
     * baseline is moved down by half the font height to center the digits: with top -28 and bottom
     * 8 it moves (8 + 28) / 2 = 18 px.
     */
    private void drawNumber(String numText, ColorBean cell, Canvas canvas, float centerX, float centerY) {
        if (cell.getColorNum() != 0) {
            fontMetrics = numberPaint.getFontMetricsInt();
            centerY += (fontMetrics.bottom - fontMetrics.top) / 2;
            canvas.drawText(String.valueOf(cell.getColorNum()), centerX, centerY, numberPaint);
        }
    }

    /**
     * When enabled, paintCell counts correct fills; on the 20th it sets hasReachedLimit and turns
     * the check off, and onTouchUp reports that to the host once.
     */
    private boolean checkColorPaintCount = false;
    private int paintAttempts = 0;
    private boolean hasReachedLimit;

    /**
     * Applies one fill to one cell and keeps remainingCounts, the host's progress display and the
     * PaintAction list in step. Unnumbered and already-correct cells are ignored. Paint mode
     * always writes the original color; otherwise the outcome depends on whether the cell is
     * blank, wrongly colored, or matches clickNum.
     */
    private void paintCell(int position) {
        // Out-of-grid positions from getIndexAt or getCellsInRadius are absent from the map and
        // stop here.
        if (colorBeanMap == null || colorBeanMap.get(position) == null) {
            return;
        }
        firstTouch = false;
        ColorBean targetCell = colorBeanMap.get(position);
        if (targetCell == null) {
            return;
        }
        boolean shouldRecord = false;
        // Handle drag events
        if (isDragging && operationCount > 0) {
            if (targetCell.getDrawColor() != targetCell.getOriginalColor()) {
                if (targetCell.getDrawColor() == newColor || targetCell.getDrawColor() == toTranslucent(newColor) ||
                        targetCell.getColorNum() == 0) { // Skip if already painted or neutral
                    return;
                }
            } else {
                // A drag onto an already-correct cell never repaints it. At most it consumes
                // pendingPaint and records an animation, and only when the press landed on a
                // different cell than the touch-down.
                if (pendingPaint) {
                    pendingPaint = false; // Mark pending paint as executed
                    if (!(pressIndex == lastTouchIndex)) {
                        PaintAction action = new PaintAction(targetCell.getShapexIndex(), squareSize, targetCell.getOriginalColor(),
                                getAlpha());
                        action.attachTo(this);
                        paintActions.add(action);
                    }
                }
                return;
            }

        }

        if (targetCell.getColorNum() == 0) { // Neutral area, do nothing
            return;
        }

        // From here on the cell is unfinished: its draw color differs from its original.
        if (targetCell.getDrawColor() == targetCell.getOriginalColor()) {
            return;
        }

        // Paint mode ignores newColor and clickNum and completes any numbered cell, counting it as
        // one more correct cell.
        if (mode == MODE_PAINT) { // Fill with the correct color in paint mode
            hasChanged = true;
            targetCell.setDrawColor(targetCell.getOriginalColor());
            remainingCounts.put(targetCell.getColorNum(), remainingCounts.get(targetCell.getColorNum()) + 1);
            refreshCounts();
            if (activity != null && activity instanceof NewEditActivity) {
                ((NewEditActivity) activity).onPropsSelectionChanged(0, position);
            }
            updateActivityCount();
            if (activity != null && activity instanceof NewEditActivity) {
                ((NewEditActivity) activity).hookAfterLoad();
            }
            notifyCounts();
            return;
        }

        // A blank cell is filled only when its number is the selected clickNum. The count is
        // raised on the assumption that newColor is that number's color.
        if (targetCell.getDrawColor() == Color.TRANSPARENT || targetCell.getDrawColor() == Color.WHITE) { // Cell is uncolored

            if (targetCell.getColorNum() == clickNum) {
                if (checkColorPaintCount && ++paintAttempts >= 20) {
                    checkColorPaintCount = false;
                    hasReachedLimit = true;
                }
                hasChanged = true;
                targetCell.setDrawColor(newColor);
                remainingCounts.put(targetCell.getColorNum(), remainingCounts.get(targetCell.getColorNum()) + 1);
                if (activity != null && activity instanceof NewEditActivity) {
                    ((NewEditActivity) activity).onPropsSelectionChanged(0, position);
                }
                updateActivityCount();
                if (activity != null && activity instanceof NewEditActivity) {
                    ((NewEditActivity) activity).hookAfterLoad();
                }
                notifyCounts();
                // A tap records every fill, while a drag records only the first fill after a
                // touch-down that set pendingRedo, which keeps animations from piling up along a
                // stroke.
                if (isDragging) {
                    if (pendingRedo) {
                        pendingRedo = false; // Mark pending paint as executed
                        shouldRecord = true;
                    }
                } else {
                    shouldRecord = true;
                }
            } else {
                // A blank cell of another number is left alone. The host is warned once, and only
                // on a tap, never during a drag.
                if (!warningShown) {
                    if (!isDragging) {
                        if (activity != null && activity instanceof NewEditActivity) {
                            ((NewEditActivity) activity).hookOnLoadEnd();
                        }
                        warningShown = true;
                    }
                }
                return; // Stop if color mismatch
            }

        } else if (targetCell.getDrawColor() == targetCell.getOriginalColor()) {
            if (newColor != targetCell.getOriginalColor()) { // Paint incorrect color
                if (remainingCounts.get(targetCell.getColorNum()) > 0) {
                    if (!warningShown && !isDragging) {
                        if (activity != null && activity instanceof NewEditActivity) {
                            ((NewEditActivity) activity).hookOnLoadEnd();
                        }
                        warningShown = true;
                    }
                    remainingCounts.put(targetCell.getColorNum(), remainingCounts.get(targetCell.getColorNum()) - 1);
                    refreshCounts();
                    if (activity != null && activity instanceof NewEditActivity) {
                        ((NewEditActivity) activity).onPropsSelectionChanged(0, position);
                    }
                    updateActivityCount();
                    targetCell.setDrawColor(toTranslucent(newColor));
                    notifyCounts();
                    shouldRecord = false;

                }
            }
        } else { // Cell painted with another color
            // A cell holding some other wrong color: when its number is not selected, the
            // translucent mark of the current color is toggled, removed to white if present and
            // added otherwise. No count changes and nothing is recorded.
            if (targetCell.getColorNum() != clickNum) {
                if (targetCell.getDrawColor() == toTranslucent(newColor)) {
                    targetCell.setDrawColor(Color.WHITE);
                } else {
                    if (!warningShown && !isDragging) {
                        if (activity != null && activity instanceof NewEditActivity) {
                            ((NewEditActivity) activity).hookOnLoadEnd();
                        }
                        warningShown = true;
                    }
                    targetCell.setDrawColor(toTranslucent(newColor));
                }
                if (activity != null && activity instanceof NewEditActivity) {
                    ((NewEditActivity) activity).onPropsSelectionChanged(0, position);
                }
                shouldRecord = false;
            } else {
                // A wrong-colored cell of the selected number is overwritten with newColor and
                // counted, like a blank cell.
                if (checkColorPaintCount && ++paintAttempts >= 20) {
                    checkColorPaintCount = false;
                    hasReachedLimit = true;
                }
                hasChanged = true;
                targetCell.setDrawColor(newColor);
                remainingCounts.put(targetCell.getColorNum(), remainingCounts.get(targetCell.getColorNum()) + 1);
                refreshCounts();
                if (activity != null && activity instanceof NewEditActivity) {
                    ((NewEditActivity) activity).onPropsSelectionChanged(0, position);
                }
                updateActivityCount();
                if (activity != null && activity instanceof NewEditActivity) {
                    ((NewEditActivity) activity).hookAfterLoad();
                }
                notifyCounts();
                shouldRecord = true;
            }
        }

        if (shouldRecord == true) {
            // Record the paint action
            PaintAction action = new PaintAction(targetCell.getShapexIndex(), squareSize, targetCell.getOriginalColor(),
                    getAlpha());
            action.attachTo(this);
            paintActions.add(action);
        }
        // Reached only when no branch returned early. Any non-zero value enables the drag filter
        // at the top of this method.
        operationCount++;


    }


    /**
     * neighborMode 1 uses 4 neighbours and 2 uses 8; any other value pushes nothing. Left and
     * right steps stay on the cell's row: at a row's edge they give -1, which no cell holds.
     */
    private void queueNeighbors(int position) {
        // On a grid 10 wide, position 9 is column 9, so the right and both right diagonals become
        // -1. Up and down are not range-checked: position 3 gives up -7, which pushFillable drops
        // when the map holds no such key.
        int col = position % width;
        int upIndex = position - width;
        int downIndex = position + width;
        int leftIndex = col > 0 ? position - 1 : -1;
        int rightIndex = col < width - 1 ? position + 1 : -1;
        int downLeftIndex = col > 0 ? position + width - 1 : -1;
        int downRightIndex = col < width - 1 ? position + width + 1 : -1;
        int upLeftIndex = col > 0 ? position - width - 1 : -1;
        int upRightIndex = col < width - 1 ? position - width + 1 : -1;

        if (neighborMode == 1) { // 四连通（侧向）
            pushFillable(upIndex);
            pushFillable(downIndex);
            pushFillable(leftIndex);
            pushFillable(rightIndex);
        } else if (neighborMode == 2) { // 八连通（含对角）
            pushFillable(upIndex);
            pushFillable(downIndex);
            pushFillable(leftIndex);
            pushFillable(rightIndex);
            pushFillable(downLeftIndex);
            pushFillable(downRightIndex);
            pushFillable(upLeftIndex);
            pushFillable(upRightIndex);
        }
    }

    /**
     * Maps the touch point to a centre cell the same way getIndexAt does, moves it one row down
     * unless it is row 0, then scans the whole grid for cells within 7.5 cells of it.
     */
    private List<Integer> getCellsInRadius(int centerX, int centerY) {
        float translateX = getMatrixTranslateX(matrix);
        float translateY = getMatrixTranslateY(matrix);

        int centerCol = 0;
        int centerRow = 0;

        if (translateX <= 0) {
            centerCol = (int) ((Math.abs(translateX) + centerX) / squareSize);
        } else {
            centerCol = (int) ((centerX - translateX) / squareSize);
        }
        if (translateY <= 0) {
            centerRow = (int) ((Math.abs(translateY) + centerY) / squareSize);
        } else if (translateY < baseTranslateY) {
            centerRow = (int) ((centerY - translateY) / squareSize);
        } else {
            centerRow = (int) ((centerY - baseTranslateY) / squareSize);
        }
        if (centerRow != 0) {
            centerRow = centerRow + 1;
        }

        List<Integer> insideIndex = new ArrayList<>();
        double radius = 7.5;

        for (int col = 0; col < width; col++) {
            for (int row = 0; row < height; row++) {
                int diffX = Math.abs(col - centerCol);
                int diffY = Math.abs(row - centerRow);
                // Euclidean distance in cells: offset (7, 0) gives 7, which is inside, while (6,
                // 5) gives about 7.81, which is outside.
                if (Math.sqrt(Math.pow(diffX, 2) + Math.pow(diffY, 2)) <= radius) {
                    int position = row * width + col;
                    insideIndex.add(position);
                }
            }
        }
        return insideIndex;
    }

    private void paintAtPoint(int toX, int toY) {
        int position = getIndexAt(toX, toY);
        paintCell(position);
    }

    private float getMatrixY(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MTRANS_Y];
    }

    /**
     * Reads only the X scale; the Y scale is not checked.
     */
    private float getMatrixScale(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X]; // Or MSCALE_Y, as they should be the same for uniform scaling
    }

    private float getMatrixTranslateX(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MTRANS_X];
    }

    private float getMatrixTranslateY(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MTRANS_Y];
    }

    /**
     * Turns a screen point into a grid position by undoing the matrix translation. With translateX
     * -120 and squareSize 60, x = 90 gives column (120 + 90) / 60 = 3; with translateX 40, x = 90
     * gives (90 - 40) / 60 = 0 after truncation.
     */
    private int getIndexAt(int scaledX, int scaledY) {
        float translateX = getMatrixTranslateX(matrix);
        float translateY = getMatrixTranslateY(matrix);

        int col = 0;
        int row = 0;

        if (translateX <= 0) {
            col = (int) ((Math.abs(translateX) + scaledX) / squareSize);
        } else {
            col = (int) ((scaledX - translateX) / squareSize);
        }
        if (translateY <= 0) {
            row = (int) ((Math.abs(translateY) + scaledY) / squareSize);
        } else if (translateY < baseTranslateY) {
            row = (int) ((scaledY - translateY) / squareSize);
        } else {
            // Once the live Y translation reaches baseTranslateY, rows are measured from
            // baseTranslateY instead.
            row = (int) ((scaledY - baseTranslateY) / squareSize);
        }

        // Columns are not clamped to width, so a point right of the grid yields the position of a
        // cell on a later row.
        int position = row * width + col; // Calculate index using correct width and col
        return position;
    }



    /**
     * Fills the connected region of clickNum-numbered cells around the given position with their
     * original colors, recording each popped position in floodedIndexes. It does nothing when the
     * start cell is missing or has another number.
     */
    private void fillConnectedRegion(int position) {
        if (floodedIndexes == null) {
            floodedIndexes = new ArrayList<>();
        } else {
            floodedIndexes.clear();
        }
        ColorBean startNode = colorBeanMap.get(position);
        if (startNode == null || startNode.getColorNum() != clickNum) {
            return;
        }
        if (colorStack == null) {
            colorStack = new Stack<>();
        } else {
            colorStack.clear();
        }
        colorStack.push(startNode);

        // Each popped cell is set to its original color before its neighbours are queued, so
        // pushFillable no longer accepts it; a cell pushed by two neighbours before it is popped
        // is recorded twice.
        while (!colorStack.empty()) {
            ColorBean currentNode = colorStack.pop();
            currentNode.setDrawColor(currentNode.getOriginalColor());
            queueNeighbors(currentNode.getShapexIndex());
            floodedIndexes.add(currentNode.getShapexIndex());
        }
    }

    /**
     * Builds every paint once, plus the count maps and the matrix, so that drawing allocates no
     * paint objects.
     */
    private void initPaints() {
        blackPaint = new Paint();
        blackPaint.setStyle(Paint.Style.FILL);
        blackPaint.setColor(Color.BLACK);
        blackPaint.setStrokeWidth(lineWidth);

        // 初始化内部分割线画笔
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(highlightColor);
        strokePaint.setStrokeWidth(lineWidth);


        // 初始化边框分割线画笔
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(highlightColor);

        // 添加高亮区域遮罩层
        overlayPaint = new Paint();
        overlayPaint.setStyle(Paint.Style.FILL);
        overlayPaint.setColor(Color.GRAY);
        overlayPaint.setAlpha(155);

        // 填色笔触
        colorFillPaint = new Paint();
        colorFillPaint.setStyle(Paint.Style.FILL);

        // 白色画笔
        whitePaint = new Paint();
        whitePaint.setStyle(Paint.Style.FILL);
        whitePaint.setColor(Color.WHITE);

        // 初始化填充画笔
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);

        // 提前初始化好自定义画笔
        numberPaint = new TextPaint();
        numberPaint.setColor(Color.BLACK);
        numberPaint.setDither(true);
        numberPaint.setAntiAlias(true);
        numberPaint.setTextAlign(Paint.Align.CENTER);
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "dinproregular.ttf");
        numberPaint.setTypeface(typeface);

        // 初始化颜色块统计容器
        blockCounts = new HashMap<>();
        remainingCounts = new HashMap<>();

        matrix = new Matrix();

        gridPaint = new Paint();
        gridPaint.setStyle(Paint.Style.FILL);
        gridPaint.setColor(Color.parseColor("#C8C8C8"));
        strokeRadius = ScreenUtil.dpToPx(1);

    }

    /**
     * centerX and centerY are the screen centre, which focusCell uses as the point to move a cell
     * to.
     */
    private void initState() {
        // 初始化栈容器
        colorStack = new Stack<>();

        // 屏幕中心位置
        centerX = screenWidth / 2;
        centerY = ScreenUtil.getScreenHeight() / 2;
    }

    /**
     * Accepts only numbered, unfinished cells of the selected clickNum, which confines every flood
     * to one number's unfinished cells.
     */
    private void pushFillable(int position) {
        ColorBean cell = colorBeanMap.get(position);
        if (cell != null) {
            // Check if the cell is fillable based on color numbers and click state
            boolean isFillable = cell.getColorNum() != 0 && cell.getDrawColor() != cell.getOriginalColor()
                    && cell.getColorNum() == clickNum;
            if (isFillable) {
                colorStack.push(cell);
            }
        }
    }

    /**
     * Reports remaining and total for the selected number. Nothing is sent when clickNum has no
     * entry, for example before recalculateRemaining has run.
     */
    private void updateActivityCount() {
        if (activity != null && remainingCounts != null && remainingCounts.containsKey(clickNum)) {
            if (activity instanceof NewEditActivity) {
                ((NewEditActivity) activity).updateProgress(clickNum, remainingCounts.get(clickNum),
                        blockCounts.get(clickNum));
            }

        }
    }

    public void setAnimatorView(AnimatorView animatorView) {
        this.animatorView = animatorView;
    }


    private AnimatorView animatorView = null;

    /**
     * Rebuilds both count maps: every ColorBlockBean index gets its total and a remaining count of
     * 0. Then each numbered cell whose draw color equals its original, and is neither transparent
     * nor white, adds one to its number. Every position from 0 to width * height - 1 needs a cell
     * in colorBeanMap, or the lookup throws NullPointerException.
     */
    public void recalculateRemaining() {
        if (colorBlocks != null) {
            for (int i = 0; i < colorBlocks.size(); i++) {
                remainingCounts.put(colorBlocks.get(i).getIndex(), 0);
                blockCounts.put(colorBlocks.get(i).getIndex(), colorBlocks.get(i).getBlockCount());
            }
            for (int col = 0; col < width; col++) {
                for (int row = 0; row < height; row++) {
                    int position = row * width + col;
                    if (colorBeanMap.get(position).getDrawColor() != Color.TRANSPARENT
                            && colorBeanMap.get(position).getDrawColor() != Color.WHITE) {
                        if (colorBeanMap.get(position).getOriginalColor() == colorBeanMap.get(position).getDrawColor()
                                && colorBeanMap.get(position).getColorNum() != 0) {
                            // Cells whose number has no ColorBlockBean entry are not counted.
                            if (remainingCounts.containsKey(colorBeanMap.get(position).getColorNum())) {
                                remainingCounts.put(colorBeanMap.get(position).getColorNum(),
                                        remainingCounts.get(colorBeanMap.get(position).getColorNum()) + 1);
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * 重新统计并刷新颜色状态
     */

    public void refreshAll() {
        // Rebuilds the counts before reporting them, then lets the host pick its default color.
        recalculateRemaining();
        notifyCounts();
        if (activity != null && activity instanceof NewEditActivity) {
            ((NewEditActivity) activity).selectDefaultColor();
        }
    }


    /**
     * Scans column by column, not row by row: on a grid 3 wide it checks positions 0, 3, 6 and so
     * on before 1. It returns the first unfinished cell of clickNum, or -1.
     */
    public int findFirstUnfinishedIndex() {
        if (colorBeanMap == null || colorBeanMap.size() <= 0) {
            return -1;
        }
        for (int i = 0; i < width; i++) {
            for (int n = 0; n < height; n++) {
                int position = n * width + i;
                ColorBean cell = colorBeanMap.get(position);
                if (cell != null && cell.getColorNum() == clickNum) {
                    if (cell.getDrawColor() != cell.getOriginalColor()) {
                        return position;
                    }
                }
            }
        }
        return -1;
    }

    public void relayout() {
        layoutCanvas();
    }
    /**
     * Completed counts every cell whose draw color equals its original, numbered or not, while the
     * total counts only numbered cells. Ten numbered cells with three done give 0.3, and no
     * completed cells give 0.
     */
    public float getCanvasCompletion() {
        int completedIndex = 0;
        int totalIndex = 0;
        if (colorBeanList != null && colorBeanList.size() > 0) {
            for (int i = 0; i < colorBeanList.size(); i++) {
                ColorBean colorBean = colorBeanList.get(i);
                if (colorBean != null) {
                    if (colorBean.getColorNum() != 0) {
                        totalIndex++;
                    }
                    if (colorBean.getDrawColor() == colorBean.getOriginalColor()) {
                        completedIndex++;
                    }
                }
            }
        }
        return completedIndex > 0 ? (float) completedIndex / totalIndex : 0;
    }

    public int getClickNum() {
        return clickNum;
    }

    public float getTextScale() {
        return textScale;
    }

    /**
     * Screen x of the cell's left edge. Both branches reduce to col * squareSize + translateX, for
     * example column 4 at size 60 with translateX -100 gives 140.
     */
    public float getCellX(int position) {
        float col = position % width;
        float translateX = getMatrixTranslateX(matrix);
        float posX = 0;
        if (translateX <= 0) {
            posX = col * squareSize - Math.abs(translateX);
        } else {
            posX = col * squareSize + translateX;
        }
        return posX;
    }

    public float getCellY(int position) {
        // position / width is integer division, so the row is whole before it becomes a float.
        float row = position / width;
        float translateY = getMatrixTranslateY(matrix);
        float posY = 0;
        if (translateY <= 0) {
            posY = row * squareSize - Math.abs(translateY);
        } else if (translateY < baseTranslateY) {
            posY = row * squareSize + translateY;
        } else {
            posY = row * squareSize + baseTranslateY;
        }
        return posY;
    }


    /**
     * Below the threshold cells are too small and nothing of the grid is drawn, but PaintAction
     * animations are still drawn at any zoom.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Render canvas elements
        if (colorBeanMap != null) {
            if (squareSize > drawThreshold) { // Draw individual blocks if above threshold
                drawVisibleCells(canvas);
            }
            for (int i = 0; i < paintActions.size(); i++) {
                if (!paintActions.get(i).isFinished()) {
                    paintActions.get(i).draw(canvas);
                }
            }
        }
        if (lastScale == -1) {
            lastScale = getMatrixScale(matrix);
        }
    }

    /**
     * Frozen mode swallows nothing and returns false. Fix state sends touches only to the
     * double-tap detector; otherwise the zoom handler gets them, once layoutCanvas has created it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == MODE_FROZEN) {
            return false;
        }
        if (fixState) {
            if (gestureDetector != null) {
                gestureDetector.onTouchEvent(event); // Handle fix state touch events
                return true;
            }
        } else {
            if (gestureHandler != null) {
                gestureHandler.onTouchEvent(event); // Handle normal touch events
                return true;
            }
        }
        return false; // Return false if no valid handler is available
    }


    /**
     * Nothing in this class clears it, so the mismatch warning reaches the host at most once per
     * view.
     */
    private boolean warningShown = false;
    private float centerX;
    private float centerY;

    /**
     * 0 and -1 disable bucket fill; in queueNeighbors 1 spreads to four sides and 2 to eight
     * neighbours. The mode methods set it to 0 or 2.
     */
    private int neighborMode; // Android version of double tap

    /**
     * Same column-major scan as findFirstUnfinishedIndex, but it moves the view to the first
     * unfinished cell of clickNum instead of returning it.
     */
    public void focusNextUnfinished() {
        if (colorBeanMap == null || colorBeanMap.size() <= 0) {
            return;
        }
        for (int i = 0; i < width; i++) {
            for (int n = 0; n < height; n++) {
                int position = n * width + i;
                ColorBean cell = colorBeanMap.get(position);
                if (cell != null && cell.getColorNum() == clickNum) {
                    if (cell.getDrawColor() != cell.getOriginalColor()) {
                        focusCell(position);
                        return;
                    }
                }
            }
        }
    }

    private RectF canvasBounds;

    /**
     * Sets neighborMode; see that field for the meaning of each value.
     */
    public void setAndroid_double_tap(int android_double_tap) {
        this.neighborMode = android_double_tap;
    }

    public void setCheckColorPaintCount(boolean checkColorPaintCount) {
        this.checkColorPaintCount = checkColorPaintCount;
    }

    /**
     * Changing the selected number also resets the change flag.
     */
    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
        this.hasChanged = false;
    }

    public void setColorBlockBeanArrayList(List<ColorBlockBean> colorLibrary) {
        this.colorBlocks = colorLibrary;
    }

    public void setColorMapSparseIntArray(SparseIntArray inversePaletteMap) {
        this.colorMap = inversePaletteMap;
    }


    /**
     * Changing the start cell drops the cached flood, so the next double tap floods again from the
     * new index.
     */
    public void setFixColorIndex(int index) {
        if (index != this.fixColorIndex && floodedIndexes != null) {
            floodedIndexes.clear();
        }
        this.fixColorIndex = index;
    }

    public void setFixState(boolean fixState) {
        this.fixState = fixState;
    }

    public void setHeight(int height) {
        this.height = height;
    }


    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    /**
     * Marks every cell whose number equals the color number mapped to newColor as clicked. A color
     * missing from colorMap maps to 0, which marks the unnumbered cells. colorBeanList and
     * colorMap have to be set first.
     */
    public void setNewColor(int newColor) {
        this.newColor = newColor;
        for (int i = 0; i < colorBeanList.size(); i++) {
            if (colorBeanList.get(i).getColorNum() == colorMap.get(newColor)) {
                colorBeanList.get(i).setClick(true);
            } else {
                colorBeanList.get(i).setClick(false);
            }
        }
        invalidate();
        updateActivityCount();
    }

    public void setOnUsePropsChangeListener(PropsUseListener callback) {
        this.usePropsChangeListener = callback;
    }

    /**
     * Also derives the zoom limits from screen width. For example, width 1080 and base 30 give
     * zoomLimit 180 / 30 = 6, minTextSize 108 / 30 = 3.6 and, with drawThreshold 72, textScale
     * 2.4.
     */
    public void setSquareSize(float squareSize) {
        this.squareSize = squareSize;
        baseSquareSize = squareSize;
        zoomLimit = screenWidth / 6 / baseSquareSize;
        minTextSize = screenWidth / 10 / baseSquareSize;
        numberPaint.setTextSize(squareSize / 2f);
        textScale = drawThreshold / baseSquareSize;
    }

    public void setTextScale(float textScale) {
        this.textScale = textScale;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setmColorBeanArrayList(ArrayList<ColorBean> colorBeanList) {
        this.colorBeanList = colorBeanList;
    }

    public void setmColorBeanHashMap(HashMap<Integer, ColorBean> colorBeanMap) {
        this.colorBeanMap = colorBeanMap;
    }

    /**
     * Resets the matrix to minScale, centres the grid horizontally and places it vertically, then
     * replaces the gesture handler. With width 1080, minScale 0.9, height 2340, 156dp = 468px and
     * 60dp = 180px: offsetX = (1080 - 972) / 2 = 54 and offsetY = (2340 - 468 - 1080) / 2 + 180 =
     * 576.
     */
    public void layoutCanvas() {
        matrix.reset();
        offsetX = (screenWidth - screenWidth * minScale) / 2f;
        offsetY = (ScreenUtil.getScreenHeight() - ScreenUtil.dpToPx(156)- screenWidth) / 2 + (ScreenUtil.dpToPx(60)) ;
        matrix.postScale(minScale, minScale);
        matrix.postTranslate(offsetX, offsetY);

        canvasBounds = new RectF(offsetX, offsetY, offsetX + screenWidth, offsetY + screenWidth);
        // Captured only while still 0, so later relayouts keep the first layout's value.
        if (baseTranslateY == 0) {
            baseTranslateY = (int) getMatrixY(matrix);
        }
        // A new handler is built on each layout and shares this matrix. The last argument is
        // screen width / 9 / base cell size / current scale, for example 120 / 30 / 0.9 ≈ 4.44.
        gestureHandler = new ZoomGestureHandler(matrix, getContext(), screenWidth, screenWidth, zoomLimit, minScale,
                offsetX, offsetY,
                new CanvasTouchCallback() {

                    @Override
                    public void onMatrixChanged() {
                        if (activity != null) {
                            float matrixScale = getMatrixScale(matrix);
                            if (activity instanceof NewEditActivity) {
                                ((NewEditActivity) activity).updateMatrixAlpha(matrix, minTextSize, minScale,
                                        matrixScale);
                            }
                            squareSize = baseSquareSize * getMatrixScale(matrix);
                            invalidate();
                            // Scale at or above minScale disables the host control; a scale not
                            // above 1/0.7 ≈ 1.43 enables it again. The later call wins, so scale
                            // 1.2 ends enabled and 2.0 ends disabled.
                            if (!canScaleTo(1)) {
                                if (activity instanceof NewEditActivity) {
                                    ((NewEditActivity) activity).setEnabled(false);
                                }
                            }
                            if (!canZoomIn(zoomLimit * 0.7f, 1)) {
                                if (activity instanceof NewEditActivity) {
                                    ((NewEditActivity) activity).setEnabled(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onBucketFill(float x, float y) {
                        if (neighborMode == -1 || neighborMode == 0) {
                            return;
                        }
                        int position = getIndexAt((int) x, (int) y);
                        ColorBean cell = colorBeanMap.get(position);
                        if (mode == MODE_SELECT) {
                            if (cell == null || cell.getColorNum() == 0 || cell.getDrawColor() != Color.TRANSPARENT) {
                                return;
                            }
                            // Assigned before the flood because pushFillable accepts only cells
                            // with this number.
                            clickNum = cell.getColorNum();
                            newColor = cell.getOriginalColor();
                        } else {
                            if (cell == null || cell.getColorNum() == 0 || cell.getColorNum() != clickNum) {
                                return;
                            }
                        }
                        // With a listener and a NewEditActivity host, an empty bucket stock raises
                        // prop request 2 and stops before any cell changes.
                        if (usePropsChangeListener != null) {
                            if (activity != null && activity instanceof NewEditActivity) {
                                if (((NewEditActivity) activity).getBucketNum() <= 0) {
                                    usePropsChangeListener.onUseProps(2);
                                    return;
                                }
                            }
                        }
                        if (colorStack == null) {
                            colorStack = new Stack<>();
                        }
                        // Cleared explicitly because an earlier flood may have left cells on the
                        // shared stack.
                        colorStack.clear();
                        colorStack.push(cell);

                        while (!colorStack.empty()) {
                            ColorBean currentCell = colorStack.pop();
                            currentCell.setDrawColor(currentCell.getOriginalColor());
                            if (activity instanceof NewEditActivity) {
                                ((NewEditActivity) activity).setPixelHighlight(currentCell.getShapexIndex());
                            }
                            queueNeighbors(currentCell.getShapexIndex());
                        }
                        invalidate();
                            if (activity instanceof NewEditActivity) {
                                ((NewEditActivity) activity).refreshPixelView();
                            }
                        // Counts are rebuilt from the cells because the flood may have completed
                        // many cells at once; the bucket stock drops by one only after a fill has
                        // run.
                        recalculateRemaining();
                        notifyCounts();
                        updateActivityCount();
                        if (activity != null && activity instanceof NewEditActivity) {
                                ((NewEditActivity) activity).decrementBucketNum();
                        }
                    }


                    @Override
                    public void onPaint(boolean isDragging, int toX, int toY) {
                        if (mode == MODE_SELECT) {
                            hasChanged = true;
                            int backUpClick = clickNum;
                            int backUpNewColor = newColor;
                            onBucketFill(toX, toY);
                            clickNum = backUpClick;
                            newColor = backUpNewColor;
                        }else if(mode == MODE_PAINT){
                            int position = getIndexAt(toX, toY);
                            ColorBean cell = colorBeanMap.get(position);

                            // Only an empty cell starts a bomb. With a listener and a
                            // NewEditActivity host, an empty bomb stock raises prop request 3 and
                            // stops before anything changes.
                            if (cell != null && (cell.getDrawColor() == Color.TRANSPARENT || cell.getDrawColor() == Color.WHITE)) {
                                if (usePropsChangeListener != null) {
                                    if (activity != null && activity instanceof NewEditActivity) {
                                        if (((NewEditActivity) activity).getBombNum() <= 0) {
                                            usePropsChangeListener.onUseProps(3);
                                            return;
                                        }
                                    }
                                }
                                // paintCell is in paint mode here, so every numbered unfinished
                                // cell in the radius gets its original color.
                                List<Integer> positions = getCellsInRadius(toX, toY);
                                for (int i = 0; i < positions.size(); i++) {
                                    paintCell(positions.get(i));
                                }
                                if (activity instanceof NewEditActivity) {
                                    ((NewEditActivity) activity).decrementBombNum();
                                }
                            }
                        } else {
                            NumViewNewTool.this.isDragging = isDragging;
                            paintAtPoint(toX, toY);
                        }
                    }

                    @Override
                    public void onGestureEnd() {
                        if (activity != null && activity instanceof NewEditActivity) {
                            ((NewEditActivity) activity).onCanvasGestureEnd();
                        }
                    }

                    @Override
                    public void onPress(int toX, int toY) {
                        pressIndex = getIndexAt(toX, toY);
                        pendingPaint = true;
                        paintAtPoint(toX, toY);

                    }

                    @Override
                    public void onTouchDown(int toX, int toY) {
                        lastTouchIndex = getIndexAt(toX, toY);
                        ColorBean cell = colorBeanMap.get(lastTouchIndex);
                        if (cell == null) {
                            return;
                        }
                        if (mode == MODE_VIEW) {
                            if (animatorView != null) {
                                animatorView.settingAnimator(toX,toY);
                            }
                        }
                        if (colorBeanMap.get(lastTouchIndex).getDrawColor() != colorBeanMap.get(lastTouchIndex)
                                .getOriginalColor()) {
                            pendingRedo = true;
                            paintAtPoint(toX, toY);
                        }
                    }

                    @Override
                    public void onTouchUp() {
                        if (hasReachedLimit) {
                            hasReachedLimit = false;
                            if (activity != null && activity instanceof NewEditActivity) {
                                ((NewEditActivity) activity).hookOnResume();
                            }
                        }
                    }

                }, screenWidth / 9f / baseSquareSize / getMatrixScale(matrix));

    }

    /**
     * Computes the cell's screen position as getCellX and getCellY do, then asks the gesture
     * handler to animate it to the screen centre over 300 ms. When cells are smaller than 1.8 ×
     * drawThreshold it also zooms, for example threshold 72 and size 60 give 129.6 / 60 = 2.16.
     */
    public void focusCell(int position) {
        float col = position % width;
        float row = position / width;
        float translateX = getMatrixTranslateX(matrix);
        float translateY = getMatrixTranslateY(matrix);
        float posX = 0;
        float posY = 0;
        if (translateX <= 0) {
            posX = col * squareSize - Math.abs(translateX);
        } else {
            posX = col * squareSize + translateX;
        }
        if (translateY <= 0) {
            posY = row * squareSize - Math.abs(translateY);
        } else if (translateY < baseTranslateY) {
            posY = row * squareSize + translateY;
        } else {
            posY = row * squareSize + baseTranslateY;
        }

        float offsetToCenterX = centerX - posX;
        if (offsetToCenterX >= 0) {
            offsetToCenterX = centerX - posX;
        } else {
            offsetToCenterX = -(posX - centerX);
        }

        float offsetToCenterY = centerY - posY;
        if (offsetToCenterY >= 0) {
            offsetToCenterY = centerY - posY;
        } else {
            offsetToCenterY = -(posY - centerY);
        }

        // The host control is disabled even when no animation follows.
        if (activity instanceof NewEditActivity) {
            ((NewEditActivity) activity).setEnabled(false);
        }

        float targetScale = 1;
        if (squareSize < drawThreshold * 1.8f) {
            targetScale = (drawThreshold * 1.8f) / squareSize;
        }
        // Check if there is any need to perform the animation
        if (targetScale != 1 || offsetToCenterX != 0 || offsetToCenterY != 0) {
            if (gestureHandler != null) {
                gestureHandler.animateTo(targetScale, offsetToCenterX, offsetToCenterY, centerX, centerY, 300);
            }
        }
    }

    /**
     * Paint mode disables bucket fill (neighborMode 0), turns the handler's paint flag off and
     * resets the change flag; taps then go through paintCell's paint-mode branch or the bomb.
     */
    public void enterPaintMode() {
        mode = MODE_PAINT;
        neighborMode = 0;
        hasChanged = false;
        if (gestureHandler != null) {
            gestureHandler.setPaintEnabled(false);
        }
    }

    /**
     * Select mode floods across all eight neighbours and counts as changed from the start.
     */
    public void enterSelectMode() {
        mode = MODE_SELECT;
        neighborMode = 2;
        hasChanged = true;
        if (gestureHandler != null) {
            gestureHandler.setPaintEnabled(false);
        }
    }

    /**
     * View mode is the only mode that turns the handler's paint flag back on, and it disables
     * bucket fill.
     */
    public void enterViewMode() {
        mode = MODE_VIEW;
        neighborMode = 0;
        if (gestureHandler != null) {
            gestureHandler.setPaintEnabled(true);
        }
    }

    /**
     * Performs the same three steps as enterViewMode.
     */
    public void resetViewMode(){
        mode = MODE_VIEW;
        neighborMode = 0;
        if (gestureHandler != null) {
            gestureHandler.setPaintEnabled(true);
        }
    }
}
