/*
 * A singleton holding one RequestQueue. getRequestQueue returns null until init has been called.
 */
package com.beltador.common.store;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's single Volley request queue, created and started in init
 * (a second init stops the old one).
 */
public class VolleyManager {

    private static VolleyManager instance;

    private RequestQueue requestQueue;

    public static synchronized VolleyManager getInstance() {
        if (null == instance) {
            instance = new VolleyManager();
        }
        return instance;
    }

    public void init(Context context) {
        if (null != requestQueue) {
            requestQueue.stop();
        }
        // Volley.newRequestQueue starts the queue's threads. The application context stops the
        // queue from holding on to an activity.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
