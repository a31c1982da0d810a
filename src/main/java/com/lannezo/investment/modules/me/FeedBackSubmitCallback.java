/*
 * Handles the reply to a feedback submission from ActFeedBack. Success hides progress and shows a
 * thank-you dialog whose button closes the screen. Failure shows the server's message and hides
 * progress.
 */
package com.lannezo.investment.modules.me;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;

class FeedBackSubmitCallback implements ApiCallback {
    final ActFeedBack feedBack;

    FeedBackSubmitCallback(ActFeedBack activity) {
        this.feedBack = activity;
    }

    @Override
    public void onError(String message) {
        this.feedBack.showMessage(message);
        this.feedBack.hideProgress();
    }

    @Override
    public void onResponse(String body) {
        ApiResult result = ApiResult.parse(body);
        if (result.success) {
            this.feedBack.hideProgress();
            this.feedBack.showDialog("反馈成功，感谢您的宝贵意见！", false, new FeedBackDialogDismissListener(this));
        } else {
            // Failure goes through onError, so both paths share one error display.
            onError(result.errorMessage);
        }
    }
}
