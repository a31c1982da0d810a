package com.lannezo.investment.modules.me.collection;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;

class NotInvestCallback implements ApiCallback {

    final NotInvestConfirmListener owner;

    NotInvestCallback(NotInvestConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String error) {
        owner.owner.detail.hideLoading();
        owner.owner.detail.showMessage("提交失败 " + error);
    }

    /**
     * Success shows the toast and then closes the detail screen. Failure hides the loader and
     * shows the message with a submit-failed prefix.
     */
    @Override
    public void onResponse(String response) {
        ApiResult result = ApiResult.parse(response);
        if (result.success) {
            owner.owner.detail.showToast("提交成功");
            owner.owner.detail.finish();
        } else {
            onError(result.errorMessage);
        }
    }
}
