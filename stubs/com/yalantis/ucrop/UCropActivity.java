/*
 * Stand-in for uCrop's crop screen (com.yalantis.ucrop.UCropActivity), which is not served. It shows
 * nothing: it reads the source, crops the largest centred part with the asked ratio, scales it down
 * to the maximum size, writes it to the destination and finishes with RESULT_OK (RESULT_CANCELED when
 * the source cannot be read or the destination written).
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap bitmap = decode(intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI),
                    intent.getIntExtra(UCrop.EXTRA_MAX_BITMAP_SIZE, 0));
            bitmap = crop(bitmap, intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f),
                    intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f));
            bitmap = fit(bitmap, intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0),
                    intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
            String format = intent.getStringExtra(UCrop.EXTRA_COMPRESSION_FORMAT);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                // The quality is fixed at 100 here, unlike uCrop, which takes it from its options
                // and uses 90 when none is set.
                bitmap.compress(format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format),
                        100, out);
            }
            // Only the output URI goes back here, unlike uCrop, whose result also carries the
            // crop's aspect ratio, size and offsets.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (IOException | RuntimeException e) {
            // A failure gives RESULT_CANCELED with no data in this stub, unlike uCrop, which
            // returns UCrop.RESULT_ERROR with the throwable in the result intent.
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** Reads the picture with its longer side at most maxSize pixels (no limit when 0). */
    private Bitmap decode(Uri source, int maxSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int longer = Math.max(options.outWidth, options.outHeight);
        if (longer <= 0) {
            throw new IOException("not an image: " + source);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (maxSize > 0 && longer / (options.inSampleSize * 2) >= maxSize) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        return fit(bitmap, maxSize, maxSize);
    }

    /** The largest centred part of the bitmap with the ratio x:y (all of it when no ratio is set). */
    private static Bitmap crop(Bitmap bitmap, float x, float y) {
        if (x <= 0 || y <= 0) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = Math.min(width, Math.round(height * x / y));
        int cropHeight = Math.min(height, Math.round(cropWidth * y / x));
        return Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
    }

    /** The bitmap scaled down, keeping its ratio, to fit in maxWidth x maxHeight (no limit when 0). */
    private static Bitmap fit(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (maxWidth <= 0 || maxHeight <= 0
                || (bitmap.getWidth() <= maxWidth && bitmap.getHeight() <= maxHeight)) {
            return bitmap;
        }
        float scale = Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
