/*
 * Reports whether the SMS code request from SendCodeListener went through, judging the raw body
 * rather than parsing it with ApiResult. Any other body, including an empty one, goes to onError
 * with an empty message, so the dialog shows only the fixed failure prefix.
 */
package com.lannezo.investment.modules.login;

import com.beltador.common.util.TextUtil;
import com.lannezo.investment.abs.ApiCallback;

class RegistCodeCallback implements ApiCallback {
    final ActRegist activity;

    RegistCodeCallback(ActRegist activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        activity.hideLoading();
        activity.showMessage("获取验证码失败！" + error);
    }

    @Override
    public void onResponse(String response) {
        // As on the login screen, a body holding "true" means the code was sent.
        if (!TextUtil.isEmpty(response) && response.contains("true")) {
            activity.hideLoading();
            activity.showLongToast("验证码已发送");
        } else {
            onError("");
        }
    }
}
