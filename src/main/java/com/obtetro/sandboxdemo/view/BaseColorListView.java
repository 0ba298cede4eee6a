/*
 * RecyclerView that stops claiming touch gestures while a flag set by setAnimationIng is true, so
 * touches reach child views instead of starting a scroll during an animation.
 */
package com.obtetro.sandboxdemo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class BaseColorListView extends RecyclerView {
    private boolean animationRunning;

    public BaseColorListView(Context context) {
        this(context, null);
    }

    public BaseColorListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseColorListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false means the list never intercepts, so children receive the gesture.
        if(animationRunning){
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    public void setAnimationIng(boolean isAnimationIng){
        animationRunning = isAnimationIng;
    }
}
