/*
 * Handles the reply to submitting an entry from ActAddYitou. A successful ApiResult shows a
 * confirmation, returns RESULT_OK and closes the screen. Any failure goes to onError, which shows
 * the message and hides the loading indicator.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.app.Activity;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;

class AddYitouSubmitCallback implements ApiCallback {

    final ActAddYitou activity;

    AddYitouSubmitCallback(ActAddYitou activity) {
        this.activity = activity;
    }

    public void onResponse(String response) {
        activity.hideLoading();
        ApiResult res = ApiResult.parse(response);

        if (res.success) {
            activity.showMessage("提交成功");
            activity.hideLoading();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            onError(res.errorMessage);
        }
    }

    public void onError(String error) {
        activity.showMessage(error);
        activity.hideLoading();
    }
}
