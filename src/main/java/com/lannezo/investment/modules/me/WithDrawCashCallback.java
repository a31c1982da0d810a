/*
 * Handles the server's reply to a withdrawal request from WithDrawConfirmListener, reaching the
 * screen through that listener's activity. Success toasts, hides loading, saves the bank name,
 * card number, account name and address from the sent WithdrawInfo as a BankCardInfo, then
 * finishes the screen; the amount is not saved. A result that is not successful goes to onError,
 * which toasts the message and hides loading.
 */
package com.lannezo.investment.modules.me;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.modules.me.gathering.WithdrawInfo;
import com.lannezo.investment.modules.me.model.BankCardInfo;

/**
 * On success keeps the bank details for the next withdrawal and closes the form.
 */
class WithDrawCashCallback implements ApiCallback {
    final WithDrawConfirmListener confirmListener;
    final WithdrawInfo info;

    WithDrawCashCallback(WithDrawConfirmListener confirmListener, WithdrawInfo info) {
        this.confirmListener = confirmListener;
        this.info = info;
    }

    @Override
    public void onError(String errorMessage) {
        confirmListener.activity.showToast(errorMessage);
        confirmListener.activity.hideLoading();
    }

    @Override
    public void onResponse(String message) {
        ApiResult result = ApiResult.parse(message);
        if (result.success) {
            confirmListener.activity.showToast("提款申请已提交");
            confirmListener.activity.hideLoading();
            // The details are saved before finish, so they are stored even though the screen
            // closes right after.
            BankCardInfo card = new BankCardInfo();
            card.bankName = info.bankName;
            card.cardNumber = info.cardNumber;
            card.accountName = info.accountName;
            card.bankAddress = info.bankAddress;
            BankCardInfo.saveWithdrawInfo(card);
            confirmListener.activity.finish();
        } else {
            onError(result.errorMessage);
        }
    }
}
