/*
 * Static bitmap helpers for decoding from a file path, an app-private file or an asset, converting
 * pixels to grayscale, counting non-white colours and writing PNGs. The three decoders share the
 * same full-size ARGB_8888 options and return null instead of throwing on I/O failure. The pixel
 * helpers copy the whole bitmap into a width × height int array, and luma supplies the gray level
 * for the grayscale conversion.
 */
package app.analytics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;
import android.util.SparseIntArray;

import app.util.NoopLogger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {
    /**
     * Weighted channel sum whose weights total 256, so the shift by 8 divides by 256 and the added
     * 128 rounds to nearest: white gives (255·256+128)>>8 = 255, pure red gives (19635+128)>>8 =
     * 77.
     */
    public static int luma(int color) {
        int redValue = Color.red(color) * 77;
        int greenValue = Color.green(color) * 150;
        int blueValue = Color.blue(color) * 29;
        return (redValue + greenValue + blueValue + 128) >> 8;
    }

    public static Bitmap decodeFile(String path) {
        FileInputStream inputStream = null;
        final BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        bitmapOptions.inPurgeable = true;
        bitmapOptions.inInputShareable = true;
        // A sample size of 1 decodes at full resolution, so memory is width × height × 4 bytes in
        // ARGB_8888.
        bitmapOptions.inSampleSize = 1;
        try {
            inputStream = new FileInputStream(new File(path));
            // The return value is computed before the finally block closes the stream; a missing
            // file throws FileNotFoundException, which the catch turns into null, and decodeStream
            // itself returns null for data it cannot decode.
            return BitmapFactory.decodeStream(inputStream, null, bitmapOptions);
        } catch (IOException e) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static Bitmap decodeInternalFile(String filename, Context context) {
        FileInputStream inputStream = null;
        final BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        bitmapOptions.inPurgeable = true;
        bitmapOptions.inInputShareable = true;
        bitmapOptions.inSampleSize = 1;
        try {
            // openFileInput looks only in the app's private files directory, so filename must be a
            // plain name without path separators.
            inputStream = context.openFileInput(filename);
            return BitmapFactory.decodeStream(inputStream, null, bitmapOptions);
        } catch (IOException e) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static Bitmap decodeAssetFile(String assetFileName, Context context) {
        InputStream inputStream = null;
        final BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        bitmapOptions.inPurgeable = true;
        bitmapOptions.inInputShareable = true;
        bitmapOptions.inSampleSize = 1;
        try {
            inputStream = context.getAssets().open(assetFileName);
            return BitmapFactory.decodeStream(inputStream, null, bitmapOptions);
        } catch (IOException e) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static int[] toGrayscalePixels(Bitmap bitmap) {
        final int bitmapLength = bitmap.getWidth() * bitmap.getHeight();
        int[] bitmapPixels = new int[bitmapLength];
        bitmap.getPixels(bitmapPixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int i = 0; i < bitmapPixels.length; i++) {
            // Pixels with every colour channel at 250 or more, or with zero alpha, become opaque
            // white; every other pixel becomes opaque gray, so partial transparency is dropped.
            if ((Color.red(bitmapPixels[i]) >= 250 && Color.green(bitmapPixels[i]) >= 250 && Color.blue(bitmapPixels[i]) >= 250) || Color.alpha(bitmapPixels[i]) == 0) {
                bitmapPixels[i] = Color.WHITE;
            } else {
                int lum = BitmapUtils.luma(bitmapPixels[i]);
                bitmapPixels[i] = Color.argb(255, lum, lum, lum);
            }
        }
        return bitmapPixels;
    }

    public static SparseIntArray countColors(Bitmap bitmap) {
        final SparseIntArray colors = new SparseIntArray();
        final int bitmapLength = bitmap.getWidth() * bitmap.getHeight();
        int[] bitmapPixels = new int[bitmapLength];
        bitmap.getPixels(bitmapPixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int i = 0; i < bitmapPixels.length; i++) {
            if (bitmapPixels[i] == Color.TRANSPARENT || bitmapPixels[i] == Color.WHITE || (Color.red(bitmapPixels[i]) >= 250 && Color.green(bitmapPixels[i]) >= 250 && Color.blue(bitmapPixels[i]) >= 250)) {

            } else {
                // Keys are full ARGB values, so the same RGB at different alpha is counted
                // separately; get returns 0 for a new key, so a first occurrence stores 1.
                colors.put(bitmapPixels[i], colors.get(bitmapPixels[i]) + 1);
            }
        }
        return colors;
    }

    public static int[] getPixels(Bitmap bitmap) {
        final int bitmapLength = bitmap.getWidth() * bitmap.getHeight();
        int[] bitmapPixels = new int[bitmapLength];
        bitmap.getPixels(bitmapPixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return bitmapPixels;
    }

    public static void saveBitmap(Context context, String fileName, Bitmap bitmap) {
        NoopLogger.logVerbose("XYZ", "saveBitmap path =  " + fileName);
        FileOutputStream fosOld = null;
        BufferedOutputStream bos = null;
        try {
            fosOld = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            bos = new BufferedOutputStream(fosOld);
            // MODE_PRIVATE replaces any existing file of that name, and PNG is lossless, so the
            // quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {

            if (fosOld != null) {
                try {
                    fosOld.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean saveBitmapToFile(Bitmap bitmap, String outPath) {
        if (bitmap == null) {
            return false;
        }
        boolean result = true;
        File f = new File(outPath);
        FileOutputStream fOut = null;
        try {
            // A path with no parent directory makes getParentFile return null, and the resulting
            // NullPointerException is caught below, giving false.
            File parentFile = f.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            if (!f.exists()) {
                f.createNewFile();
            }
            fOut = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            // The bitmap is recycled as soon as compress returns, so callers must not draw or
            // reuse it after a call that gets this far.
            bitmap.recycle();
            fOut.flush();
        } catch (Exception e) {
            result = false;
            Log.e("ABC==", "save pic error = " + e.getMessage());
        } finally {
            // closeQuietly skips a null stream, which covers failures before the stream was
            // opened.
            ScreenUtil.closeQuietly(fOut);
        }
        return result;

    }
}
