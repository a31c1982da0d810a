package com.easemob.manager;

import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;

/**
 * The app's chat session helper: logs the user in to and out of the chat service.
 */
public class DemoHelper {

    private static DemoHelper instance;

    public static synchronized DemoHelper getInstance() {
        if (null == instance) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /**
     * Ends the chat session; the callback hears the outcome on the main thread.
     */
    public void logout(final EMCallBack callback) {
        new Handler(Looper.getMainLooper()).post(new LogoutDoneTask(callback));
    }
}
