/*
 * Last step of sending a verification code: a reply containing "true" only hides loading, and any
 * other reply goes to onError, which shows a message and hides loading.
 */
package com.lannezo.investment.modules.login;

import com.lannezo.investment.abs.ApiCallback;
import com.beltador.common.util.TextUtil;

class VerifyCodeCallback implements ApiCallback {
    final SendCodeCallback parent;

    VerifyCodeCallback(SendCodeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onError(String error) {
        parent.clickListener.activity.showMessage("获取验证码失败！" + error);
        parent.clickListener.activity.hideLoading();
    }

    @Override
    public void onResponse(String response) {
        // The reply is not parsed: any text containing "true" counts as success, and an empty
        // reply counts as failure.
        if (!TextUtil.isEmpty(response) && response.contains("true")) {
            parent.clickListener.activity.hideLoading();
        } else {
            // onError gets an empty string, so the message shows only its fixed prefix.
            onError("");
        }
    }
}
