/*
 * Shows toasts for share results sent as messages: what 1 is success, and -1 is failure, with the
 * text chosen from the Throwable in obj. Any other value, including 0, shows nothing.
 */
package com.lannezo.investment.modules.reward;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.wechat.utils.WechatClientNotExistException;
import cn.sharesdk.wechat.utils.WechatTimelineNotSupportedException;

import com.lannezo.investment.R;
import com.lannezo.investment.utils.ToastUtils;

class ShareResultHandler extends Handler {
    final ActOrganizationDetail activity;

    ShareResultHandler(ActOrganizationDetail activity) {
        // The no-argument Handler constructor binds to the creating thread's Looper, so it must be
        // built on a thread with one; built on the main thread, messages are handled there.
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                ToastUtils.showToast(activity, "分享成功");
                break;
            case -1:
                // The missing-client and timeline-not-supported cases show the same
                // uninstall_wechat string; any other Throwable shows share_failed.
                if (msg.obj instanceof WechatClientNotExistException) {
                    ToastUtils.showToast(R.string.share_failed_uninstall_wechat);
                } else if (msg.obj instanceof WechatTimelineNotSupportedException) {
                    ToastUtils.showToast(R.string.share_failed_uninstall_wechat);
                } else
                    ToastUtils.showToast(R.string.share_failed);
                break;
        }
    }
}
