/*
 * Outcome of the withdrawal request. On failure it toasts the message and hides the loading
 * indicator. On success it hides the indicator, saves the bank details as the draft ActWithDraw
 * loads on its next start, and closes the form. It reaches the activity through the confirm and
 * submit listeners it was built from.
 */
package com.lannezo.investment.modules.me.gathering;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;

class WithDrawResponseHandler implements ApiCallback {
    final WithDrawConfirmListener confirmListener;
    final WithdrawInfo info;

    WithDrawResponseHandler(WithDrawConfirmListener confirmListener, WithdrawInfo info) {
        this.confirmListener = confirmListener;
        this.info = info;
    }

    @Override
    public void onError(String errorMessage) {
        confirmListener.submitListener.activity.showToast(errorMessage);
        confirmListener.submitListener.activity.hideLoading();
    }

    @Override
    public void onResponse(String message) {
        // A response that arrives can still be a server refusal; those go through onError with the
        // parsed error message.
        ApiResult parser = ApiResult.parse(message);
        if (parser.success) {
            confirmListener.submitListener.activity.showToast("提款申请已提交");
            confirmListener.submitListener.activity.hideLoading();
            // 存储历史记录
            com.lannezo.investment.modules.me.model.BankCardInfo draft = new com.lannezo.investment.modules.me.model.BankCardInfo();
            draft.bankName = info.bankName;
            draft.cardNumber = info.cardNumber;
            draft.accountName = info.accountName;
            draft.bankAddress = info.bankAddress;
            com.lannezo.investment.modules.me.model.BankCardInfo.saveWithdrawInfo(draft);
            confirmListener.submitListener.activity.finish();
        } else {
            onError(parser.errorMessage);
        }
    }
}
