/*
 * A single-line text view that shrinks its text to fit the width. fitTextSize measures the text
 * with a copy of the view's paint, lowers the size one pixel at a time until the text fits or
 * reaches the 10dp floor, and then applies that size in pixels. It runs at construction and on
 * every size change.
 */
package com.obtetro.sandboxdemo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.obtetro.pixelart.R;

import app.analytics.ScreenUtil;

public class CustomTextView extends AppCompatTextView {
    private float maxTextSize = ScreenUtil.dpToPx(18f);
    private float minTextSize = ScreenUtil.dpToPx(10f);
    private float viewWidth;

    public CustomTextView(Context context) {
        this(context, null);
    }

    private void fitTextSize() {
        String text = getText().toString();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before layout the width is zero or less, so nothing changes until onSizeChanged.
        if (viewWidth <= 0) {
            return;
        }
        TextPaint textPaint = new TextPaint(getPaint());
        float textSize = getTextSize();
        textPaint.setTextSize(textSize);

        // The loop only lowers the size, starting from the current one, so a shorter text or a
        // wider view never grows it back. Text still too wide at the floor stays at the floor.
        while (textPaint.measureText(text) > viewWidth && textSize > minTextSize) {
            textSize = textSize - 1;
            textPaint.setTextSize(textSize);
        }
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        setMaxLines(1);
        viewWidth = typedArray.getDimension(0, 0f);
        updateTextSize();
    }

    public void updateTextSize() {
        fitTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        fitTextSize();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }
}
