/*
 * Reports share results to the detail activity's shareHandler: cancel sends empty message 0,
 * completion sends what 1 with the platform's result map, and failure prints the stack trace and
 * sends what -1 with the Throwable as obj.
 */
package com.lannezo.investment.modules.reward;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * Listener for the sharing result
 */

class ShareResultListener implements PlatformActionListener {
    final ActOrganizationDetail activity;

    ShareResultListener(ActOrganizationDetail activity) {
        this.activity = activity;
    }


    @Override
    public void onCancel(Platform platform, int action) {
        // Send sharing cancelled message
        activity.shareHandler.sendEmptyMessage(0);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // A new Message is built for each result, and the map travels in obj unchanged.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = hashMap;
        activity.shareHandler.sendMessage(msg);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // The Throwable goes into obj so the receiver can pick its text by exception type.
        throwable.printStackTrace();
        Message msg = new Message();
        msg.what = -1;
        msg.obj = throwable;
        activity.shareHandler.sendMessage(msg);
    }
}
