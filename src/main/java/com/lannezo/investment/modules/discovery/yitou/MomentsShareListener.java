/*
 * Turns the share platform's three callbacks into Messages posted to detail.handler, so all
 * follow-up work happens in that handler.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * Same code mapping as ShareResultListener: 0 for cancel, 1 for success, -1 for error with the
 * Throwable in obj.
 */
class MomentsShareListener implements PlatformActionListener {
    final ActYitouDetail detail;

    MomentsShareListener(ActYitouDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // Only a message is posted. The handler closes the dialog.
        detail.handler.sendEmptyMessage(0);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = res;
        // msg.obj carries the platform's result map for the handler.
        detail.handler.sendMessage(msg);
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        // The stack trace is printed before the Throwable is passed on in msg.obj.
        t.printStackTrace();
        Message msg = new Message();
        msg.what = -1;
        msg.obj = t;
        detail.handler.sendMessage(msg);
    }
}
