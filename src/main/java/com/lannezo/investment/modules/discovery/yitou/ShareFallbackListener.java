package com.lannezo.investment.modules.discovery.yitou;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * Same code mapping as ShareResultListener: 0 for cancel, 1 for success, -1 for error with the
 * Throwable in obj.
 */
class ShareFallbackListener implements PlatformActionListener {
    final ActYitouDetail detail;

    ShareFallbackListener(ActYitouDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onCancel(Platform arg0, int arg1) {
        // Only a message is posted. The handler closes the dialog.
        detail.handler.sendEmptyMessage(0);
    }

    @Override
    public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = arg2;
        detail.handler.sendMessage(msg);
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        t.printStackTrace();
        Message msg = new Message();
        msg.what = -1;
        msg.obj = t;
        detail.handler.sendMessage(msg);
    }
}
