package com.easemob.manager;

import android.content.Context;

/**
 * The app's chat helper: starts the chat SDK when the app starts.
 */
public class EMHelper {

    private static EMHelper instance;

    Context appContext;

    public static synchronized EMHelper getInstance() {
        if (null == instance) {
            instance = new EMHelper();
        }
        return instance;
    }

    public void init(Context context) {
        appContext = context;
    }
}
