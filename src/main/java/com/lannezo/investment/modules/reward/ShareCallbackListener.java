/*
 * Forwards share platform callbacks to the detail activity's shareHandler as messages: what 0 for
 * cancel, 1 with the result map for completion, and -1 with the Throwable for failure. Going
 * through the handler lets the results be dealt with on the handler's thread rather than the
 * thread the callback runs on.
 */
package com.lannezo.investment.modules.reward;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * Listener for the sharing callback
 */

class ShareCallbackListener implements PlatformActionListener {
    final ActOrganizationDetail activity;

    ShareCallbackListener(ActOrganizationDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        activity.shareHandler.sendEmptyMessage(0);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        Message message = new Message();
        message.what = 1;
        message.obj = hashMap;
        activity.shareHandler.sendMessage(message);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        throwable.printStackTrace();
        Message message = new Message();
        message.what = -1;
        // The Throwable travels in obj so the receiver can choose its text by exception type.
        message.obj = throwable;
        activity.shareHandler.sendMessage(message);
    }
}
