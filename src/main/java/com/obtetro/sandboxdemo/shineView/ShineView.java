/*
 * Draws a one-off burst-and-rays effect centred on a ShineButton. The constructor copies a
 * ShineConfig into fields and builds three paints and two animators. scaleAnimator grows a filled
 * ring at the button centre; shineAnimator, delayed 250 ms, widens two rectangles on which tiny
 * round-capped arcs (the rays) are drawn while their strokes thin. Both animators only write
 * fields and call invalidate(), and onDraw reads those fields. The first onDraw call measures the
 * button and starts both animators, so nothing moves until the view has been drawn once, and the
 * button is notified when the rays finish.
 */
package com.obtetro.sandboxdemo.shineView;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.daasuu.ei.Ease;

import java.util.Random;

/**
 * Shine effect
 */

public class ShineView extends View {


    /**
     * Passed to the static ValueAnimator.setFrameDelay, so this 25 ms hint applies to every
     * animator in the process, not just this view's.
     */
    private static long frameDelay = 25;
    /**
     * Static palette shared by all instances; it is filled only by the ShineConfig constructor, so
     * entries read before any ShineConfig exists are 0.
     */
    static int[] colors = new int[5];
    final int colorCount = 5;
    long shineDuration;
    long animDuration;
    int strokeWidth = 0;
    float scale;
    int buttonHeight;
    int buttonWidth;
    float progress;
    float rayAngle;
    float rayDistance;
    double diagonal;
    int rayCount;
    int centerX, centerY;
    /**
     * These initial values read the shared palette at construction; applyConfig overwrites both
     * from the config.
     */
    int innerColor = ShineView.colors[0];
    int outerColor = ShineView.colors[1];
    boolean colorful = false;
    boolean randomColor = false;

    //rectangles that draw burst arc
    RectF innerRect = new RectF(), outerRect = new RectF();

    //Padding subtracted from the scale when sizing the outer rays and the burst
    private float padding = 0.2f;

    Random random = new Random();
    private Paint rayPaint, centerPaint;
    private Paint innerRayPaint;
    ShineAnimator shineAnimator;
    ValueAnimator scaleAnimator;
    float burstProgress = 0f;
    ShineButton button;
    boolean started = false;
    public ShineView(Context context) {
        super(context);
    }

    /**
     * Only when randomColor is set, replaces the paint's colour with a random palette entry;
     * nextInt(colorCount - 1) yields 0 to 3, so the fifth entry is never picked. The same paint
     * object is returned so the call can sit inline in drawArc.
     */
    private Paint applyRandomColor(Paint paint) {
        if (randomColor) {
            paint.setColor(colors[random.nextInt(colorCount - 1)]);
        }

        return paint;
    }

    private double hypotenuse(int height, int width) {
        return Math.sqrt(width * width + height * height);
    }

    /**
     * Copies every tunable from the config into this view's fields; the ray and burst maths in
     * startShine and onDraw read only these copies.
     */
    private void applyConfig(ShineConfig config, ShineButton button) {
        rayCount = config.rayCount;
        rayDistance = config.rayDistance;
        rayAngle = config.rayAngle;
        randomColor = config.randomColor;
        colorful = config.colorful;
        scale = config.scale;
        shineDuration = config.shineDuration;
        animDuration = config.animDuration;
        innerColor = config.innerColor;
        outerColor = config.outerColor;
        strokeWidth = config.strokeWidth;

        // A colour of 0 in the config means unset: inner rays fall back to the third palette entry
        // and outer rays to the button's own colour.
        if (innerColor == 0) {
            innerColor = colors[2];
        }
        if (outerColor == 0) {
            outerColor = button.getColor();
        }
    }

    /**
     * Bitmask test: true only when FLAG_LAYOUT_NO_LIMITS is among the window's flags, which
     * decides how startShine measures the visible frame.
     */
    private boolean hasLayoutNoLimits(Activity context) {
        return (context.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                == WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
    }

    /**
     * applyConfig must run first because the animators and paints below are built from the copied
     * duration, scale and colours.
     */
    public ShineView(Context context, ShineButton button, ShineConfig config) {
        super(context);
        applyConfig(config, button);

        // Animates from 1 to scale (1.5 by default) over shineDuration, starting 250 ms after
        // start() so the rays follow the centre burst.
        shineAnimator = new ShineAnimator(shineDuration, scale, 250);
        ValueAnimator.setFrameDelay(frameDelay);
        this.button = button;

        rayPaint = new Paint();
        rayPaint.setColor(outerColor);
        rayPaint.setStrokeWidth(20);
        rayPaint.setStyle(Paint.Style.STROKE);
        rayPaint.setStrokeCap(Paint.Cap.ROUND);

        centerPaint = new Paint();
        centerPaint.setColor(Color.WHITE);
        centerPaint.setStrokeWidth(20);
        centerPaint.setStrokeCap(Paint.Cap.ROUND);

        innerRayPaint = new Paint();
        innerRayPaint.setColor(innerColor);
        innerRayPaint.setStrokeWidth(10);
        innerRayPaint.setStyle(Paint.Style.STROKE);
        innerRayPaint.setStrokeCap(Paint.Cap.ROUND);

        // Burst progress runs 0 to 1.1 over animDuration (150 ms by default), overshooting 1 so
        // the ring ends slightly larger than scale - padding alone gives.
        scaleAnimator = ValueAnimator.ofFloat(0, 1.1f);
        ValueAnimator.setFrameDelay(frameDelay);
        scaleAnimator.setDuration(animDuration);
        scaleAnimator.setInterpolator(new easing.EaseInterpolator(Ease.QUART_OUT));
        //When scaleAnimator is running, use its progress value to invalidate ShineView
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                burstProgress = (float) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });

        scaleAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Resetting to 0 makes onDraw skip the centre points, so the ring vanishes once
                // the burst ends.
                burstProgress = 0.0f;
                invalidate();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        shineAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Hands this view back to the button when the rays are done, which is the only
                // signal that the effect has finished.
                button.onShineFinished(ShineView.this);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

    }

    /**
     * Called once from onDraw: it needs the button's laid-out size and window position, then
     * attaches the ray update listener and starts both animators.
     */
    public void startShine(ShineButton button) {
        buttonWidth = button.getWidth();
        buttonHeight = button.getHeight();
        diagonal = hypotenuse(buttonHeight, buttonWidth);

        //Use buttonLocation to get ShineButton's position in the window and
        //use windowRect to offset it by the decor view's visible frame
        int[] buttonLocation = new int[2];
        button.getLocationInWindow(buttonLocation);
        Rect windowRect = new Rect();
        if (hasLayoutNoLimits(button.activity)) {
            button.activity.getWindow().getDecorView().getLocalVisibleRect(windowRect);
        } else {
            button.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(windowRect);
        }

        // Centre of the button in this view's coordinates; only the horizontal position is shifted
        // by the visible frame's left edge.
        centerX = buttonLocation[0] + buttonWidth / 2 - windowRect.left;
        centerY = buttonLocation[1] + buttonHeight / 2;

        //When shineAnimator is running, use its progress value to invalidate ShineView
        shineAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                progress = (float) valueAnimator.getAnimatedValue();

                // progress runs 1 to scale, so (scale - progress) falls from scale - 1 to 0 and
                // strokes shrink to nothing; with strokeWidth 0 and a 100 px button at scale 1.5
                // the outer stroke starts at 50 * 0.5 = 25 px and the inner at 33 * 0.5 = 16.5 px
                // (integer division).
                if (strokeWidth != 0 && strokeWidth > 0) {
                    rayPaint.setStrokeWidth(strokeWidth * (scale - progress));
                    innerRayPaint.setStrokeWidth((strokeWidth / 3f) * 2 * (scale - progress));
                } else {
                    rayPaint.setStrokeWidth(buttonWidth / 2 * (scale - progress));
                    innerRayPaint.setStrokeWidth(buttonWidth / 3 * (scale - progress));
                }

                // Inner rect half-width is buttonWidth / (3 - scale) * progress: at scale 1.5 and
                // width 100 it grows from about 66.7 px to 100 px as progress goes 1 to 1.5.
                innerRect.set(centerX - (buttonWidth / (3f-scale)) * progress, centerY - (buttonHeight / (3f-scale)) * progress, centerX + (buttonWidth / (3f-scale)) * progress, centerY + (buttonHeight / (3f-scale)) * progress);
                // Adding padding to the divisor makes this rect smaller: 100 / 1.7 gives about
                // 58.8 px growing to 88.2 px under the same numbers.
                outerRect.set(centerX - (buttonWidth / (3f - scale + padding)) * progress, centerY - (buttonHeight / (3f - scale + padding)) * progress, centerX + (buttonWidth / (3f - scale + padding)) * progress, centerY + (buttonHeight / (3f - scale + padding)) * progress);
                invalidate();

            }
        });

        // Starts shineAnimator, whose constructor applied the 250 ms start delay.
        shineAnimator.playAt(this, centerX, centerY);

        scaleAnimator.start();
    }

    public ShineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each ray is a 0.1-degree arc, so with a round cap it shows as a dot on the rect's edge;
        // rays are 360 / rayCount apart (about 51.4 degrees for 7) and rotate by (progress - 1) *
        // rayDistance, 0 to 10 degrees at the defaults.
        for (int i = 0; i < rayCount; i++) {
            if (colorful) {
                // Palette index is |2 - i|, capped at 4: rays 0 to 6 get entries 2, 1, 0, 1, 2, 3,
                // 4, and ray 7 (|-5| is 5) falls back to 4.
                rayPaint.setColor(colors[
                        (Math.abs(colorCount / 2 - i) >= colorCount ? colorCount - 1 : Math.abs(colorCount / 2 - i))]);
            }
            canvas.drawArc(innerRect, (360.0f / rayCount) * i + 1 + (progress - 1) * rayDistance, 0.1f, false, applyRandomColor(rayPaint)
            );

        }
        for (int i = 0; i < rayCount; i++) {
            if (colorful) {
                rayPaint.setColor(colors[
                        (Math.abs(colorCount / 2 - i) >= colorCount ? colorCount - 1 : Math.abs(colorCount / 2 - i))]);
            }
            // Outer-rect rays are shifted back by rayAngle so they sit between the inner ones
            // instead of on the same radius.
            canvas.drawArc(outerRect, (360.0f / rayCount) * i + 1 - rayAngle + (progress - 1) * rayDistance, 0.1f, false, applyRandomColor(innerRayPaint));

        }
        // Burst diameter: at burstProgress 1.1 with a 100 px button and scale 1.5 this is 100 *
        // 1.1 * 1.3 = 143 px. It overwrites the ray stroke width, which the next shine update sets
        // again.
        rayPaint.setStrokeWidth((buttonWidth) * burstProgress * (scale - padding));
        // When burstProgress is 0 nothing is drawn; otherwise a white point 8 px narrower covers
        // the coloured one, leaving a 4 px coloured ring.
        if(burstProgress==0f){
            centerPaint.setStrokeWidth( 0);
        }else{
            centerPaint.setStrokeWidth((buttonWidth) * burstProgress * (scale - padding) - 8);
            canvas.drawPoint(centerX, centerY, rayPaint);
            canvas.drawPoint(centerX, centerY, centerPaint);
        }


        // The started flag ensures startShine, and its listener registration, happens only on the
        // first draw.
        if(shineAnimator!=null&&!started) {
            started = true;
            startShine(button);
        }

    }

    /**
     * Defaults for one shine; fields are public so callers adjust them before passing the config
     * to the ShineView constructor.
     */
    public static class ShineConfig {

        public boolean colorful = true;
        public long shineDuration = 2500;
        public long animDuration = 150;
        public float scale = 1.5f;
        public int rayCount = 7;
        public int outerColor = 0;
        public int innerColor = 0;

        public float rayDistance = 20;
        public boolean randomColor = false;
        public float rayAngle = 20;
        public int strokeWidth = 0;

        /**
         * Filling the static palette here means constructing any ShineConfig also sets the colours
         * every ShineView reads.
         */
        ShineConfig() {
            colors[0] = Color.parseColor("#fce18a");
            colors[1] = Color.parseColor("#b48def");
            colors[2] = Color.parseColor("#f4306d");
            colors[3] = Color.parseColor("#006ded");
            colors[4] = Color.parseColor("#38ba9e");
        }
    }
}
