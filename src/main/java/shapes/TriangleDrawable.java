/*
 * Draws a downward arrow outline that fills the drawable's bounds: a shaft from the top centre and
 * two angled heads meeting at the bottom centre, filled with the inherited paint.
 */
package shapes;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import drawable.BaseDrawable;

public class TriangleDrawable extends BaseDrawable {
    private final Path path = new Path();

    private int lastWidth = 0;
    private int lastHeight = 0;

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // The path is rebuilt only when the bounds size changes; otherwise the path cached by the
        // previous draw is reused.
        if (lastWidth != width || lastHeight != height) {
            // Shaft thickness scales with width through integer division: width 225 gives a gap of
            // 30, and width 90 gives 12.
            int gap = width * 30 / 225;

            path.reset();

            // 0.70710677 is sin(45°)
            float xOffset = gap * 0.70710677F;
            float el = gap / 0.70710677F;
            path.moveTo(width / 2f, height);
            path.lineTo(0, height / 2f);
            path.lineTo(xOffset, height / 2f - xOffset);
            path.lineTo(width / 2f - gap / 2f, height - el - gap / 2f);
            path.lineTo(width / 2f - gap / 2f, 0);
            path.lineTo(width / 2f + gap / 2f, 0);
            path.lineTo(width / 2f + gap / 2f, height - el - gap / 2f);
            path.lineTo(width - xOffset, height / 2f - xOffset);
            path.lineTo(width, height / 2f);
            path.close();

            lastWidth = width;
            lastHeight = height;
        }

        canvas.drawPath(path, paint);
    }
}
