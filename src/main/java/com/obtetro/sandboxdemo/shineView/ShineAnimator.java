package com.obtetro.sandboxdemo.shineView;

import android.animation.ValueAnimator;

import com.daasuu.ei.Ease;

/**
 * Shine Animator
 * Shine animation effect
 */
public class ShineAnimator extends ValueAnimator {

    float endScale = 1.5f;
    long defaultDuration = 1500;

    /**
     * Runs from 1 to endScale over the given duration, after startDelay ms.
     */
    ShineAnimator(long duration, float endScale, long startDelay) {
        //Animated from 1 to endScale
        setFloatValues(1f, endScale);
        setDuration(duration);
        setStartDelay(startDelay);
        //Setting QUART_OUT animation interpolator
        setInterpolator(new easing.EaseInterpolator(Ease.QUART_OUT));
    }

    /**
     * The coordinates are not used here. This only starts the animator.
     */
    public void playAt(ShineView view, int centerX, int centerY) {
        start();
    }

}
