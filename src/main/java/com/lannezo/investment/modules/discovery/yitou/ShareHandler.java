/*
 * Turns share results posted by ShareResultListener into UI feedback, run on the looper of the
 * thread that created this handler. Each known code dismisses loading: 0 for cancel, 1 for
 * complete, 2, and -1 for error. Codes 1 and -1 also show a toast, and for -1 the type of the
 * throwable in obj picks the text.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.os.Handler;
import android.os.Message;

import com.lannezo.investment.R;
import com.lannezo.investment.utils.ToastUtils;

import cn.sharesdk.wechat.utils.WechatClientNotExistException;
import cn.sharesdk.wechat.utils.WechatTimelineNotSupportedException;

class ShareHandler extends Handler {
    final ActYitouDetail detail;

    ShareHandler(ActYitouDetail detail) {
        this.detail = detail;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A code outside 0, 1, 2 and -1 matches no case, so nothing happens and loading stays
        // shown.
        switch (msg.what) {
            case 0: {
                //取消
                detail.dismissLoading();
            }
            break;
            case 1: {
                // 成功
                detail.dismissLoading();
                ToastUtils.showToast(detail, "分享成功");
            }
            break;
            case 2: {
                detail.dismissLoading();
            }
            break;
            case -1: {
                detail.dismissLoading();
                // Both client exception types give the same message; any other throwable, or a
                // null obj, gets the generic share-failed text.
                if (msg.obj instanceof WechatClientNotExistException) {
                    ToastUtils.showToast(R.string.wechat_client_inavailable);
                } else if (msg.obj instanceof WechatTimelineNotSupportedException) {
                    ToastUtils.showToast(R.string.wechat_client_inavailable);
                } else {
                    ToastUtils.showToast(R.string.share_failed);
                }
            }
            break;
        }
    }
}
