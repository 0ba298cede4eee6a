/*
 * A round colour swatch built on ShineButton. It draws a circle in its colour with the count
 * centred in black or white text, a small dot while clicked, and a grey rim while selected; once
 * startAnimation runs it draws a badge instead. Single and double taps go through a gesture
 * detector to the IColorOnClick listener with the count and colour. The setters only change the
 * fields that onDraw reads, and setClick is the only one here that calls invalidate() itself.
 */
package com.obtetro.sandboxdemo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;

import com.obtetro.pixelart.R;
import com.obtetro.sandboxdemo.shineView.ShineButton;

import app.analytics.ScreenUtil;

import callback.IColorOnClick;

public class CustomImageView extends ShineButton {
    private IColorOnClick colorClickListener;
    private int color;
    private boolean click = false;
    private int count;
    private GestureDetectorCompat gestureDetector;
    private final float dimension;
    private Rect textBounds;
    private Paint textPaint;
    private Paint borderPaint;
    private Paint circlePaint;
    private boolean drawColor = true;
    private boolean drawSelectColor = false;
    private boolean touch = true;
    private Paint selectPaint;
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    private Paint.FontMetricsInt fontMetrics;
    private float centerX;
    private float centerY;
    private boolean finish;
    private Paint clickPaint = new Paint();
    private boolean startAnim;

    public CustomImageView(Context context) {
        this(context, null);
    }

    public int getCount() {
        return count;
    }

    public IColorOnClick getIColorOnClick() {
        return colorClickListener;
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (startAnim) {
            // Reuses the textBounds and fontMetrics filled in by an earlier draw with drawColor
            // set. The cached centerY serves as the radius, so a height of 100 gives a black
            // border of radius 50 and an inner circle of 47.
            int baseline = (textBounds.bottom + textBounds.top - fontMetrics.bottom - fontMetrics.top) / 2;
            canvas.drawCircle(getPivotX(), getPivotY(), centerY, borderPaint);
            canvas.drawCircle(getPivotX(), getPivotY(), centerY - 3.0f, circlePaint);
            textPaint.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(count), textBounds.centerX(), baseline, textPaint);
            // Draws the ShineButton content a second time, on top of the badge, and skips the
            // normal drawing below.
            super.onDraw(canvas);
            return;
        }
        if (drawColor) {
            // Text size is half the width in integer division, so a width of 81 gives 40.
            textPaint.setTextSize(getWidth() / 2);
            // Only the blue channel picks the text colour: a colour of 0xFF2050A0 has blue 160,
            // above 70, so the text is black.
            if (Color.blue(color) > 70)
                textPaint.setColor(Color.BLACK);
            else {
                textPaint.setColor(Color.WHITE);
            }
            textBounds.set(0, 0, getWidth(), getHeight());

            // Metrics are read once, at the text size of the first such draw, and kept for later
            // draws.
            if (fontMetrics == null)
                fontMetrics = textPaint.getFontMetricsInt();
            // Centres the text vertically. With bounds 0 to 100 and metrics top -40, bottom 10,
            // the baseline is (100 + 0 - 10 + 40) / 2 = 65.
            int baseline = (textBounds.bottom + textBounds.top - fontMetrics.bottom - fontMetrics.top) / 2;

            // Radius half the width, so the circle fills the view across.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, circlePaint);

            if (click) {
                if (Color.blue(color) > 70)
                    clickPaint.setColor(Color.BLACK);
                else {
                    clickPaint.setColor(Color.WHITE);
                }
                // A dot of 8dp radius replaces the number while clicked, in the same contrast
                // colour the text would use.
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, ScreenUtil.dpToPx(8f), clickPaint);
            } else {
                // The number is hidden once finish is set or when the count is zero.
                if (!finish && count != 0) {
                    canvas.drawText(String.valueOf(count), textBounds.centerX(), baseline, textPaint);
                }

            }
        }
        // The grey circle is covered by a colour circle 2dp smaller, leaving a 2dp grey rim.
        if (drawSelectColor) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, selectPaint);
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - ScreenUtil.dpToPx(2f), circlePaint);
        }

        // Caches the centre from the first draw; it is not updated if the view is resized.
        if (centerX == 0) {
            centerX = getWidth() / 2;
            centerY = getHeight() / 2;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When touch is false, events are not consumed and the detector sees none of them.
        if (touch) {
            gestureDetector.onTouchEvent(event);
            return true;
        } else {
            return false;
        }
    }

    public void setClick(boolean click) {
        this.click = click;
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        // Exactly Color.GRAY draws only an outline of width 1; any other colour is filled.
        if (color == Color.GRAY) {
            circlePaint.setStyle(Paint.Style.STROKE);
        } else {
            circlePaint.setStyle(Paint.Style.FILL);
        }
        circlePaint.setColor(color);
    }

    public void setCount(int count) {
        this.count = count;
        // The count is also handed to ShineButton as its index.
        super.setIndex(count);
    }

    public void setDrawColor(boolean drawColor) {
        this.drawColor = drawColor;
    }

    public void setDrawSelectColor(boolean drawSelectColor) {
        this.drawSelectColor = drawSelectColor;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    @Override
    public void setIColorOnClick(IColorOnClick colorClickListener) {
        // Kept here as well so the gesture callbacks can reach it.
        this.colorClickListener = colorClickListener;
        super.setIColorOnClick(colorClickListener);
    }

    public void setStartAnim(boolean startAnim) {
        this.startAnim = startAnim;
    }

    public void setTouch(boolean touch) {
        this.touch = touch;
    }


    public void startAnimation() {
        // Sets the flag first so that onDraw switches to badge mode during the animation.
        startAnim = true;
        showAnimation();
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clickPaint.setColor(Color.WHITE);
        clickPaint.setDither(true);
        clickPaint.setStrokeWidth(1);
        clickPaint.setStyle(Paint.Style.FILL);

        circlePaint = new Paint();
        circlePaint.setColor(Color.WHITE);
        circlePaint.setDither(true);
        circlePaint.setStrokeWidth(1);
        circlePaint.setStyle(Paint.Style.FILL);


        selectPaint = new Paint();
        selectPaint.setStyle(Paint.Style.FILL);
        selectPaint.setColor(Color.GRAY);


        // Reads the dimension at index 1 of circleColorView, 18 when absent, then recycles the
        // array.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.circleColorView);
        dimension = a.getDimension(1, 18f);
        a.recycle();
        textBounds = new Rect(0, 0, 0, 0);
        textPaint = new TextPaint();
        textPaint.setTextAlign(Paint.Align.CENTER);

        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.BLACK);

        gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                if (colorClickListener != null) {
                    colorClickListener.onColorClick(count, color);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                if (colorClickListener != null) {
                    // The count is passed as both the first and the third argument.
                    colorClickListener.onColorDoubleClick(count, color, count);
                }
                return false;
            }
        });
    }

}
