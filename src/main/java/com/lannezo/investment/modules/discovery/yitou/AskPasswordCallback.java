/*
 * Parses the reply with ApiResult.parse. Transport and server failures both show the error through
 * detail.showToast.
 */
package com.lannezo.investment.modules.discovery.yitou;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.utils.ToastUtils;

/**
 * Result of a password request. On success it closes the password dialog if one is open and
 * confirms with a toast.
 */
class AskPasswordCallback implements ApiCallback {
    final ActYitouDetail detail;

    AskPasswordCallback(ActYitouDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onError(String error) {
        // Only toasts; the password dialog is left open.
        detail.showToast(error);
    }

    @Override
    public void onResponse(String response) {
        ApiResult result = ApiResult.parse(response);
        if (result.success) {
            if (detail.pwdDialog != null) {
                detail.pwdDialog.dismiss();
            }
            ToastUtils.showToast("索要请求发送成功，请等待对方回复");
        } else {
            // Server failures go through onError and toast the server message.
            onError(result.errorMessage);
        }
    }
}
