/*
 * Answers hit and clickability tests for a view. Both are forwarded to delegate when one is set;
 * otherwise TouchUtils checks them against touchPoint, and enabled is passed only to the
 * clickability check.
 */
package app.touch;

import android.graphics.PointF;
import android.view.View;

import app.filter.ViewFilter;

import app.util.TouchUtils;

public class ViewTouchFilter implements ViewFilter {
    public ViewFilter delegate;
    public PointF touchPoint;
    public boolean enabled = true;

    @Override
    public boolean hitTest(View view) {
        if (delegate != null) return delegate.hitTest(view);
        return TouchUtils.containsPoint(view, touchPoint);
    }

    @Override
    public boolean isClickable(View view) {
        if (delegate != null) return delegate.isClickable(view);
        return TouchUtils.isClickableAt(view, touchPoint, enabled);
    }
}
