/*
 * A Runnable that replays a logout result on whatever thread runs it, choosing the callback method
 * by whether message is null.
 */
package com.easemob.manager;

import com.easemob.EMCallBack;

/**
 * Tells the logout caller the outcome: success without a message, else the error.
 */
class LogoutDoneTask implements Runnable {
    final EMCallBack callback;
    final int code;
    final String message;

    LogoutDoneTask(EMCallBack callback, int code, String message) {
        this.callback = callback;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        if (null == message) {
            callback.onSuccess();
        } else {
            // code is passed on unchanged from the SDK's error.
            callback.onError(code, message);
        }
    }
}
