package com.lannezo.investment.modules.login;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.abs.ApiResult;

/**
 * Step two of the send-code flow. It keeps the phone number for the code request.
 */
class SendCodeCallback implements ApiCallback {
    final SendCodeClickListener clickListener;
    final String phone;

    SendCodeCallback(SendCodeClickListener clickListener, String phone) {
        this.clickListener = clickListener;
        this.phone = phone;
    }

    @Override
    public void onError(String error) {
        clickListener.activity.showLongToast("获取验证码失败，请重试。");
        clickListener.activity.hideLoading();
    }

    @Override
    public void onResponse(String response) {
        ApiResult result = ApiResult.parse(response);
        // Error code E10001 is the case that goes on to send a code. A plain success means the
        // number is not registered; any other failure is reported as one.
        if (result.errorCode.equals("E10001")) {
            ApiClient.sendValidationCode(phone,new VerifyCodeCallback(this));
        } else if (result.success) {
            clickListener.activity.showMessage("您还未注册，请注册！");
            clickListener.activity.hideLoading();
        } else {
            onError(result.errorMessage);
        }
    }
}
