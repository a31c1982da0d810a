/*
 * Helpers for reading assets, decoding bitmaps and locating the download folder, each working from
 * a Context, Resources or a path.
 */
package com.beltador.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    /**
     * The whole asset as UTF-8 text, or null when it cannot be read.
     */
    public static String readAssetAsString(Context context, String name) {
        InputStream in = null;
        try {
            in = context.getAssets().open(name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // The bytes are decoded once, all together, so a multi-byte character split across two
            // 4096-byte reads still decodes correctly.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static Bitmap decodeResource(Resources res, int id) {
        return BitmapFactory.decodeResource(res, id);
    }

    public static Bitmap decodeFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Decodes the file scaled down by a power of two so that it stays at least width x height.
     */
    public static Bitmap decodeSampledFile(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixel memory
        // is allocated.
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // The loop doubles the sample size while the next halving still meets both bounds. For a
        // 4000x3000 image with a 1000x700 target it tries 2 (2000x1500) and 4 (1000x750), then
        // stops because 8 gives a width of 500, so sampleSize is 4.
        while (options.outWidth / (sampleSize * 2) >= width
                && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        // The second decode must clear inJustDecodeBounds, otherwise it would again return only
        // the bounds and no bitmap.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * A "download" folder in the app's external files directory, or in its internal one when no
     * external storage is available. Created when missing.
     */
    public static File getDownloadDir(Context context) {
        // getExternalFilesDir returns null when shared storage is not available, which is why the
        // internal directory is the fallback.
        File dir = context.getExternalFilesDir("download");
        if (null == dir) {
            dir = new File(context.getFilesDir(), "download");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
