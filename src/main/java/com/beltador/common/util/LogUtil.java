/*
 * A thin wrapper over android.util.Log where every level checks the static debug flag, which stays
 * false until setDebug(true) is called.
 */
package com.beltador.common.util;

import android.util.Log;

/**
 * Writes to the Android log only while debug is on.
 */
public class LogUtil {

    private static boolean debug;

    public static void setDebug(boolean debug) {
        LogUtil.debug = debug;
    }

    public static void info(String tag, String msg) {
        if (debug) {
            Log.i(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (debug) {
            Log.e(tag, msg);
        }
    }

    /**
     * d is a short alias for debug and logs at the same level.
     */
    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void log(String tag, String msg) {
        if (debug) {
            // log writes at verbose level.
            Log.v(tag, msg);
        }
    }
}
