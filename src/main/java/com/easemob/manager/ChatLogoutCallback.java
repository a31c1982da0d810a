/*
 * The callback passed to the chat logout. Both outcomes reach the caller's callback through a
 * LogoutDoneTask posted to the main looper, so the caller always runs on the main thread, whatever
 * thread the SDK used.
 */
package com.easemob.manager;

import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;

/**
 * Clears the sync flags after the chat sign-out and hands the outcome to the caller on the main
 * thread.
 */
class ChatLogoutCallback implements EMCallBack {
    final DemoHelper demoHelper;
    final EMCallBack callback;

    ChatLogoutCallback(DemoHelper demoHelper, EMCallBack callback) {
        this.demoHelper = demoHelper;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        demoHelper.setGroupsSynced(false);
        demoHelper.isSyncingGroupsWithServer = false;
        // LogoutDoneTask recognises success by the null message, so the code 0 passed here is
        // never read.
        new Handler(Looper.getMainLooper()).post(new LogoutDoneTask(callback, 0, null));
    }

    @Override
    public void onError(int code, String message) {
        // On an error, both sync flags are left as they were.
        new Handler(Looper.getMainLooper()).post(new LogoutDoneTask(callback, code, message));
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
