/*
 * Handles the server reply to publishing a post from ActAddTucao. A reply that parses as a failure
 * takes the same path as a transport error, through onError.
 */
package com.lannezo.investment.modules.discovery;

import android.app.Activity;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;

/**
 * On success this shows a toast, returns RESULT_OK and closes the screen.
 */
class AddTucaoCallback implements ApiCallback {
    final ActAddTucao activity;

    AddTucaoCallback(ActAddTucao activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        this.activity.showToast(message);
        // Only the loading indicator is cleared, and the screen stays open with what the user
        // entered.
        this.activity.hideLoading();
    }

    @Override
    public void onResponse(String response) {
        ApiResult result = ApiResult.parse(response);
        if (result.success) {
            this.activity.showToast("发布成功");
            this.activity.hideLoading();
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
            return;
        }
        // Reusing onError means a rejected post shows the server's error text and also clears the
        // loading indicator.
        onError(result.errorMessage);
    }
}
