package com.beltador.common.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class ImageUtils {

    /**
     * The share image data of a drawable: the same Bitmap as ImageUtil.drawableToBitmap.
     */
    public static Bitmap drawableToBytes(Drawable drawable) {
        return ImageUtil.drawableToBitmap(drawable);
    }
}
