/*
 * Text view drawn in the gameBoy.ttf asset font. Each draw renders the text with the current
 * typeface first and only then loads the font and sets it, so the font shows from the next draw
 * on.
 */
package com.obtetro.sandboxdemo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class GameBoyTextView extends AppCompatTextView {
    private Context context;

    public GameBoyTextView(Context context) {
        this(context, null);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "gameBoy.ttf"));
    }


    public GameBoyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameBoyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }
}
