// Stands in for the analytics service hook com.e.a.b (session start/pause/resume); it only logs.
package com.e.a;

import android.content.Context;
import android.util.Log;

public class b_2 {

    private static boolean debug;

    /** At app start: whether the hook logs what it is told. */
    public static void a(boolean debugMode) {
        debug = debugMode;
    }

    /** A screen pauses. */
    public static void a(Context context) {
        if (debug) {
            Log.d("Analytics", "pause " + context.getClass().getSimpleName());
        }
    }

    /** A screen resumes. */
    public static void b(Context context) {
        if (debug) {
            Log.d("Analytics", "resume " + context.getClass().getSimpleName());
        }
    }
}
