/*
 * Handles the reply to a reservation request. On success it marks the shared bean as ordered,
 * relabels and disarms reserveButton, shows a notice and sets RESULT_OK. Failures fall back to
 * onError, which toasts the message and hides loading.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.app.Activity;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;

class AppointmentCallback implements ApiCallback {
    final ActYitouDetail detail;

    AppointmentCallback(ActYitouDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onError(String error) {
        detail.showToast(error);
        detail.hideLoading();
    }

    @Override
    public void onResponse(String response) {
        detail.hideLoading();
        ApiResult result = ApiResult.parse(response);
        if (result.success) {
            detail.reserveButton.setText("已预约");
            detail.yitouBean.setOrder(true);
            // With the listener removed, a second reservation cannot be sent from the same button.
            detail.reserveButton.setOnClickListener(null);
            detail.showMessage("项目开始路演直播前您会受到短信和系统通知");
            detail.setResult(Activity.RESULT_OK);
        } else {
            onError(result.errorMessage);
        }
    }
}
