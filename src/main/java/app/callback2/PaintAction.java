/*
 * Animates and draws a burst over one grid cell of the view: a solid square around the cell whose
 * margin shrinks to the cell's size, then two sets of three small squares that start at the cell
 * centre, grow and slide outward in randomly chosen directions. The constructor picks the
 * directions, attachTo() builds the value animators and starts them together in one AnimatorSet,
 * and each animator's update listener writes shared fields that draw() reads on the next frame.
 * Only the pulse and expand animators invalidate the view, so the other values appear on those
 * redraws. The expand animator's end marks the action finished.
 */
package app.callback2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.animation.DecelerateInterpolator;

import com.obtetro.sandboxdemo.view.NumViewNewTool;

import java.util.ArrayList;

/**
 * Draws one cell's burst: a border that shrinks onto the cell, then two groups of three squares
 * that grow from the cell centre while moving apart and fading. draw() needs attachTo() to
 * have run first, because it reads the view.
 */
public class PaintAction {
    private NumViewNewTool view;

    /**
     * Becomes true only when the expand animator ends; nothing resets it.
     */
    private boolean finished;
    private int cellIndex;
    private float cellSize;


    private Paint fillPaint;
    private Paint secondPaint;
    private Paint borderPaint;
    /**
     * Margin drawn around the cell on each side; it is 15 until the border animator's first
     * update, which sets it to 30 and then shrinks it to 0.
     */
    private float borderWidth = 15f;


    /**
     * Shared animation state: the 1 and 2 offsets are how far the first and second groups have
     * slid, and the pulse and expand values are their square sizes.
     */
    private float offsetX1, offsetX2, offsetY1, offsetY2, pulseA, pulseB, pulseC, expandA, expandB, expandC;
    private float originX, originY;
    private BorderShrinkAnimator borderShrinker;
    private FirstOffsetAnimator offsetAnimator1;
    private SlideAnimator slideAnimator;
    private PulseAnimator pulseAnimator;
    private ExpandAnimator expandAnimator;
    private FadeAnimator fadeAnimator;
    private AlphaFadeAnimator alphaAnimator;

    private ArrayList<Integer> topPattern;
    private ArrayList<Integer> bottomPattern;

    /**
     * The colour goes to all three paints, and offsetAll is not read. The direction patterns are
     * fixed here, so every redraw of this action uses the same directions.
     */
    public PaintAction(int cellIndex, float cellSize, int color, float offsetAll) {
        this.cellIndex = cellIndex;
        this.cellSize = cellSize;

        fillPaint = new Paint();
        fillPaint.setColor(color);
        secondPaint = new Paint();
        secondPaint.setColor(color);
        borderPaint = new Paint();
        borderPaint.setColor(color);

        // pick three distinct directions (1-5) for each group of fragments
        topPattern = new ArrayList<>();
        topPattern.clear();
        while (topPattern.size() < 3) {
            // Math.random() is in [0,1), so this yields 1 to 5; for example 0.73 gives 4.65, which
            // truncates to 4. Duplicates are discarded and drawn again, so the loop ends with
            // three distinct codes in the order they were picked.
            int rand = (int) (Math.random() * 5 + 1);
            if (!topPattern.contains(rand)) {
                topPattern.add(rand);
            }
        }

        // Chosen independently of the first group, so the two groups may share directions.
        bottomPattern = new ArrayList<>();
        bottomPattern.clear();
        while (bottomPattern.size() < 3) {
            int rand = (int) (Math.random() * 5 + 1);
            if (!bottomPattern.contains(rand)) {
                bottomPattern.add(rand);
            }
        }
    }


    /**
     * Square of side cellSize + 2*borderWidth whose corner sits borderWidth up and left of the
     * cell origin. With cellSize 100 and borderWidth 30 it is 160 wide and starts 30 before the
     * cell; at borderWidth 0 it matches the cell. Paint's default fill style makes it solid.
     */
    private void drawBorder(Canvas canvas, float originX, float originY) {
        float x = originX - borderWidth;
        float y = originY - borderWidth;
        float right = x + 2 * borderWidth + cellSize;
        float bottom = y + 2 * borderWidth + cellSize;
        canvas.drawRect(x, y, right, bottom, borderPaint);
    }

    /**
     * The animators are built here, not in the constructor, and they read cellSize when they are
     * constructed. All seven start together, and three carry a 100 ms start delay, so the second
     * group runs 100 ms behind the first.
     */
    public void attachTo(NumViewNewTool view) {
        this.view = view;
        borderShrinker = new BorderShrinkAnimator();
        offsetAnimator1 = new FirstOffsetAnimator();
        pulseAnimator = new PulseAnimator();
        fadeAnimator = new FadeAnimator();
        slideAnimator = new SlideAnimator();
        expandAnimator = new ExpandAnimator();
        alphaAnimator = new AlphaFadeAnimator();

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(borderShrinker).with(offsetAnimator1).with(pulseAnimator).with(fadeAnimator).with(slideAnimator)
                .with(expandAnimator).with(alphaAnimator);
        animatorSet.start();
    }

    /**
     * The cell position is read again on each frame, so the burst follows whatever position the
     * view reports.
     */
    public void draw(Canvas canvas) {
        originX = view.getCellX(cellIndex);
        originY = view.getCellY(cellIndex);

        drawBorder(canvas, originX, originY);

        // Each square's top-left corner starts at the cell centre and its size grows down and
        // right. The code picks which offsets move it: 1 moves it up only, 2 left, 3 right, 4
        // up-left and 5 up-right. With cellSize 100 at the end of the run, offsetX1 is 150 and
        // pulseA is 50, so a code 3 square spans x from centre+150 to centre+200.
        for (int i = 0; i < topPattern.size(); i++) {
            switch (topPattern.get(i)) {
                case 1:
                    canvas.drawRect(originX + cellSize / 2, originY + cellSize / 2 - offsetY1,
                            originX + cellSize / 2 + pulseA, originY + cellSize / 2 + pulseA - offsetY1, fillPaint);
                    break;//^
                case 2:
                    canvas.drawRect(originX + cellSize / 2 - offsetX1, originY + cellSize / 2,
                            originX + cellSize / 2 + pulseC - offsetX1, originY + cellSize / 2 + pulseC, fillPaint);
                    break;//<<
                case 3:
                    canvas.drawRect(originX + cellSize / 2 + offsetX1, originY + cellSize / 2,
                            originX + cellSize / 2 + pulseA + offsetX1, originY + cellSize / 2 + pulseA, fillPaint);
                    break;//>>
                case 4:
                    canvas.drawRect(originX + cellSize / 2 - offsetX1, originY + cellSize / 2 - offsetY1,
                            originX + cellSize / 2 + pulseB - offsetX1, originY + cellSize / 2 + pulseB - offsetY1, fillPaint);
                    break;//<^
                case 5:
                    canvas.drawRect(originX + cellSize / 2 + offsetX1, originY + cellSize / 2 - offsetY1,
                            originX + cellSize / 2 + pulseA + offsetX1, originY + cellSize / 2 + pulseA - offsetY1, fillPaint);
                    break;//>^
            }
        }

        // Same layout as the first group, but driven by the second offsets and the expand sizes.
        // It is also drawn with fillPaint, so the fade animator sets its transparency as well.
        for (int i = 0; i < bottomPattern.size(); i++) {
            switch (bottomPattern.get(i)) {
                case 1:
                    canvas.drawRect(originX + cellSize / 2, originY + cellSize / 2 - offsetY2,
                            originX + cellSize / 2 + expandA, originY + cellSize / 2 + expandA - offsetY2, fillPaint);
                    break;//^
                case 2:
                    canvas.drawRect(originX + cellSize / 2 - offsetX2, originY + cellSize / 2,
                            originX + cellSize / 2 + expandB - offsetX2, originY + cellSize / 2 + expandB, fillPaint);
                    break;//<<
                case 3:
                    canvas.drawRect(originX + cellSize / 2 + offsetX2, originY + cellSize / 2,
                            originX + cellSize / 2 + expandC + offsetX2, originY + cellSize / 2 + expandC, fillPaint);
                    break;//>>
                case 4:
                    canvas.drawRect(originX + cellSize / 2 - offsetX2, originY + cellSize / 2 - offsetY2,
                            originX + cellSize / 2 + expandA - offsetX2, originY + cellSize / 2 + expandA - offsetY2, fillPaint);
                    break;//<^
                case 5:
                    canvas.drawRect(originX + cellSize / 2 + offsetX2, originY + cellSize / 2 - offsetY2,
                            originX + cellSize / 2 + expandB + offsetX2, originY + cellSize / 2 + expandB - offsetY2, fillPaint);
                    break;//>^
            }
        }
    }

    //边框收缩动画
    class BorderShrinkAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
        /**
         * Runs for 300 ms from 30 down to 0 and does not invalidate the view; its values reach the
         * screen through the pulse animator's redraws, which go on for 500 ms.
         */
        public BorderShrinkAnimator() {
            setInterpolator(new DecelerateInterpolator());
            setFloatValues(30f, 0f);
            setDuration(300);
            addUpdateListener(this);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float value = (float) animation.getAnimatedValue();
            borderWidth = value;
        }
    }

    //计算偏移量1
    class FirstOffsetAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
        /**
         * Moves the first group out to 1.5 cell sizes over 500 ms, slowing near the end. X and Y
         * share one value, so diagonal squares move at 45 degrees.
         */
        public FirstOffsetAnimator() {
            setInterpolator(new DecelerateInterpolator());
            setFloatValues(0, 1.5f * cellSize);
            setDuration(500);
            addUpdateListener(this);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float value = (float) animation.getAnimatedValue();
            offsetX1 = value;
            offsetY1 = value;
        }
    }

    //计算偏移量2
    class SlideAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
        /**
         * Follows the same path as the first offset but starts 100 ms later, so it ends at 600 ms
         * together with the expand animator.
         */
        public SlideAnimator() {
            setStartDelay(100);
            setInterpolator(new DecelerateInterpolator());
            setFloatValues(0f, 1.5f * cellSize);
            setDuration(500);
            addUpdateListener(this);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float value = (float) animation.getAnimatedValue();
            offsetX2 = value;
            offsetY2 = value;
        }
    }

    //脉冲波动画
    class PulseAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
        /**
         * Sizes the first group from 0 to half a cell. B and C scale the size to 0.9 and 1.1 so
         * the squares differ: at cellSize 100 they end at 50, 45 and 55.
         */
        public PulseAnimator() {
            setInterpolator(new DecelerateInterpolator());
            setFloatValues(0, cellSize * 0.5f);
            setDuration(500);
            addUpdateListener(this);
            addListener(this);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float value = (float) animation.getAnimatedValue();
            pulseA = value;
            pulseB = pulseA * 0.9f;
            pulseC = pulseA * 1.1f;
            // This redraw, together with the expand animator's, is what renders the latest values
            // of every other animator.
            view.invalidate();
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // When the pulse ends at 500 ms it cancels the border, the first offset, the fade and
            // itself. Cancelling stops further updates and leaves each field at its last value.
            if (borderShrinker != null) {
                borderShrinker.cancel();
            }
            if (offsetAnimator1 != null) {
                offsetAnimator1.cancel();
            }
            if (pulseAnimator != null) {
                pulseAnimator.cancel();
            }
            if (fadeAnimator != null) {
                fadeAnimator.cancel();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // These callbacks only log. No repeat count is set, so the animator does not repeat.
            Log.d("cjy==anim", "Cancel");
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            Log.d("cjy==anim", "Repeat");
        }
    }

    //渐隐动画
    class FadeAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
        /**
         * Drives fillPaint's alpha from 255 to 0 over 500 ms. Both square groups use fillPaint, so
         * both fade on this timeline, while borderPaint stays opaque.
         */
        public FadeAnimator() {
            setInterpolator(new DecelerateInterpolator());
            setIntValues(255, 0);
            setDuration(500);
            addUpdateListener(this);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            fillPaint.setAlpha((int) animation.getAnimatedValue());
        }
    }

    //渐隐动画
    class AlphaFadeAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
        /**
         * Fades secondPaint on the second group's delayed timeline, from 100 ms to 600 ms.
         */
        public AlphaFadeAnimator() {
            setStartDelay(100);
            setInterpolator(new DecelerateInterpolator());
            setIntValues(255, 0);
            setDuration(500);
            addUpdateListener(this);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            secondPaint.setAlpha((int) animation.getAnimatedValue());
        }
    }

    //扩张动画
    class ExpandAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener,
            Animator.AnimatorListener {
        /**
         * Sizes the second group like the pulse animator, but 100 ms later, so it finishes at 600
         * ms. That is the latest end time, shared with the slide and alpha animators.
         */
        public ExpandAnimator() {
            setStartDelay(100);
            setInterpolator(new DecelerateInterpolator());
            setFloatValues(0, cellSize * 0.5f);
            setDuration(500);
            addUpdateListener(this);
            addListener(this);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float value = (float) animation.getAnimatedValue();
            expandA = value;
            expandB = expandA * 0.9f;
            expandC = expandA * 1.1f;
            view.invalidate();
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Marks the action done at the 600 ms mark, then cancels the second group's animators
            // and itself.
            finished = true;

            if (slideAnimator != null) {
                slideAnimator.cancel();
            }
            if (expandAnimator != null) {
                expandAnimator.cancel();
            }
            if (alphaAnimator != null) {
                alphaAnimator.cancel();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            Log.d("cjy==anim", "Cancel");
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            Log.d("cjy==anim", "Repeat");
        }
    }

    /**
     * Stays false until attachTo() has run and the expand animator has played to its end.
     */
    public boolean isFinished() {
        return finished;
    }
}
