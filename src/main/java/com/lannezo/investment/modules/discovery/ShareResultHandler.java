/*
 * Turns share outcome messages into feedback on ActTucaoDetail. Codes -1, 0, 1 and 2 first dismiss
 * the loading state. Then -1 shows a failure toast chosen by exception type, 1 shows a success
 * toast, and 0 and 2 show nothing more. Other codes are ignored without touching the loading
 * state.
 */
package com.lannezo.investment.modules.discovery;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.wechat.utils.WechatClientNotExistException;
import cn.sharesdk.wechat.utils.WechatTimelineNotSupportedException;

import com.lannezo.investment.R;
import com.lannezo.investment.utils.ToastUtils;

class ShareResultHandler extends Handler {
    final ActTucaoDetail activity;

    ShareResultHandler(ActTucaoDetail activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case -1:
                this.activity.dismissLoading();
                // Both WeChat exceptions, client missing and timeline unsupported, map to the same
                // string resource. Any other throwable gets the generic failure text.
                if (message.obj instanceof WechatClientNotExistException) {
                    ToastUtils.showToast(R.string.share_failed_uninstall_wechat);
                    return;
                } else if (message.obj instanceof WechatTimelineNotSupportedException) {
                    ToastUtils.showToast(R.string.share_failed_uninstall_wechat);
                    return;
                } else {
                    ToastUtils.showToast(R.string.share_failed);
                    return;
                }
            case 0:
                this.activity.dismissLoading();
                return;
            case 1:
                this.activity.dismissLoading();
                ToastUtils.showToast(this.activity, "分享成功");
                return;
            case 2:
                this.activity.dismissLoading();
                return;
            default:
                return;
        }
    }
}
