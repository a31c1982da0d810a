/*
 * Handles the press request sent by loadByKey: the loading indicator is hidden first. Success then
 * calls loadData(false) so the list refetches without showing the indicator again, and failure
 * toasts the error.
 */
package com.lannezo.investment.modules.me.history;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;

class PressMoneyRefreshHandler implements ApiCallback {
    final ActMeYitouPressMoney activity;

    PressMoneyRefreshHandler(ActMeYitouPressMoney activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMessage) {
        activity.showToast(errorMessage);
        activity.hideLoading();
    }

    @Override
    public void onResponse(String message) {
        activity.hideLoading();
        // 刷新回调
        ApiResult parser = ApiResult.parse(message);
        if (parser.success) {
            activity.loadData(false);
        } else {
            onError(parser.errorMessage);
        }
    }
}
