/*
 * Handles the server's reply to a registration submit from ActRegist by parsing it with ApiResult.
 * Success hides loading, toasts and finishes the screen. A result that is not successful reuses
 * onError, so the loading view is hidden and the server's message appears in a dialog rather than
 * a toast.
 */
package com.lannezo.investment.modules.login;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;

/**
 * Registration done: back to login, where the new phone gets its code.
 */
class RegistCallback implements ApiCallback {
    final ActRegist activity;

    RegistCallback(ActRegist activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        activity.hideLoading();
        activity.showMessage(error);
    }

    @Override
    public void onResponse(String response) {
        ApiResult result = ApiResult.parse(response);
        if (result.success) {
            activity.hideLoading();
            activity.showLongToast("注册成功，请登录");
            activity.finish();
        } else {
            onError(result.errorMessage);
        }
    }
}
