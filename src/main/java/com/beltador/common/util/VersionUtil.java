/*
 * Compares the running API level with fixed release codes; for example, SDK_INT 16 passes both
 * checks.
 */
package com.beltador.common.util;

import android.os.Build;

public class VersionUtil {

    public static boolean isAtLeastHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean isAtLeastJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
}
