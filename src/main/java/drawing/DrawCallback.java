/*
 * A callback contract that gives an owner updated image bounds and lets it do the bitmap drawing
 * itself.
 */
package drawing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public interface DrawCallback {
    void updateBounds(Rect imageBounds);

    void drawBitmap(Canvas canvas, Paint bitmapPaint, Bitmap bitmapToDraw);
}
