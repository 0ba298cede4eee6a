/*
 * Text view with a rounded-rectangle background filled by a diagonal two-colour gradient drawn
 * beneath the text. The corner radius and both colours come from GradientBgView attributes, with
 * defaults of 10, black and white. onDraw builds the gradient, paint and bounds lazily once the
 * view has a width. onSizeChanged clears the gradient and bounds so the next draw rebuilds them,
 * and setGradientColor swaps the colours at runtime.
 */
package com.obtetro.sandboxdemo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.obtetro.pixelart.R;

public class GradientBgView extends AppCompatTextView {

    private float cornerRadius;
    private int startColor;
    private int endColor;
    private Paint paint;
    private RectF bounds;
    private LinearGradient gradient;

    public GradientBgView(Context context) {
        this(context, null);
    }

    public GradientBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientBgView);
        cornerRadius = typedArray.getDimension(0, 10f);
        // Attribute index 2 is the start colour and index 1 the end colour.
        startColor = typedArray.getColor(2, Color.BLACK);
        endColor = typedArray.getColor(1, Color.WHITE);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before layout the width is zero: the background is skipped but the text is still drawn.
        if (getWidth()!=0) {
            if (gradient == null) {
                // Built from top-left to bottom-right at the current size; rebuilt after a resize.
                gradient = new LinearGradient(0f, 0f, getWidth(), getHeight(), new int[]{startColor, endColor}, new float[]{0f, 1.0f}, Shader.TileMode.CLAMP);
            }

            if (paint == null) {
                paint = new Paint();
                paint.setAntiAlias(true);
                paint.setDither(true);
                paint.setStyle(Paint.Style.FILL);
            }

            if (bounds == null) {
                // Keeps the current size for later draws until the view is resized.
                bounds = new RectF(0f, 0f, getWidth(), getHeight());
            }

            // Set on each draw so that a gradient replaced by setGradientColor takes effect.
            paint.setShader(gradient);

            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);

        }
        // Called after the background so the text lands on top of it.
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        gradient = null;
        bounds = null;
    }

    public void setGradientColor(String startColor, String endColor) {
        // Strings go through Color.parseColor, such as "#FF8800"; a string it cannot parse throws
        // IllegalArgumentException before any field changes.
        this.startColor = Color.parseColor(startColor);
        this.endColor = Color.parseColor(endColor);
        // When the width is still zero, only the colours are stored, for onDraw to use when it
        // builds the gradient.
        if (getWidth()!=0) {
            gradient = new LinearGradient(0f, 0f, getWidth(), getHeight(), new int[]{this.startColor, this.endColor}, new float[]{0f, 1.0f}, Shader.TileMode.CLAMP);
            invalidate();
        }
    }
}
