/*
 * Receives share platform callbacks and forwards each one as a message to detail.handler, so that
 * all UI work happens in the handler. Cancel posts 0, complete posts 1 with the result map in obj,
 * and error posts -1 with the throwable in obj.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareResultListener implements PlatformActionListener {
    final ActYitouDetail detail;

    ShareResultListener(ActYitouDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        detail.handler.sendEmptyMessage(0);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = res;
        detail.handler.sendMessage(msg);
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        // The stack trace is printed here because the handler only uses the throwable's type to
        // pick a toast.
        t.printStackTrace();
        Message msg = new Message();
        msg.what = -1;
        msg.obj = t;
        detail.handler.sendMessage(msg);
    }
}
