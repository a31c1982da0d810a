/*
 * Posts share-SDK outcomes to ActTucaoDetail's handler with the same codes as ShareActionListener.
 * These are 0 on cancel, 1 carrying the result map on completion, and -1 carrying the throwable on
 * error after its stack trace is printed. ShareResultHandler turns these codes into ending the
 * loading state and a toast.
 */
package com.lannezo.investment.modules.discovery;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareCompletionListener implements PlatformActionListener {
    final ActTucaoDetail activity;

    ShareCompletionListener(ActTucaoDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        this.activity.handler.sendEmptyMessage(0);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        Message message = new Message();
        message.what = 1;
        message.obj = result;
        this.activity.handler.sendMessage(message);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        throwable.printStackTrace();
        Message message = new Message();
        message.what = -1;
        message.obj = throwable;
        this.activity.handler.sendMessage(message);
    }
}
