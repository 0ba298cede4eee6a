/*
 * Text view drawn in the InkyThinPixels.ttf asset font. Each draw renders the text with the
 * current typeface first, then loads the font from the context's assets and sets it, so the font
 * applies from the next draw on.
 */
package com.obtetro.sandboxdemo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class InkyThinPixelsTextView extends AppCompatTextView {
    private Context context;

    public InkyThinPixelsTextView(Context context) {
        this(context, null);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "InkyThinPixels.ttf"));
    }


    public InkyThinPixelsTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InkyThinPixelsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }
}
