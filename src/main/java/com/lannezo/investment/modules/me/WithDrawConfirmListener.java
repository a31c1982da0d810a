/*
 * Builds a WithdrawInfo from ActWithDraw's inputs and sends it with ApiClient.withdrawCash. The
 * bank fields are taken as typed, whether empty or not. The amount must parse as a double: "100.5"
 * gives 100.5, while "" or "abc" throws NumberFormatException, shows a toast and stops before
 * loading is shown.
 */
package com.lannezo.investment.modules.me;

import android.view.View;

import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.modules.me.gathering.WithdrawInfo;

/**
 * Sends the withdrawal form as it stands; the server checks the amount against the balance.
 */
class WithDrawConfirmListener implements View.OnClickListener {
    final ActWithDraw activity;

    WithDrawConfirmListener(ActWithDraw activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WithdrawInfo info = new WithdrawInfo();
        info.bankName = activity.bankName.getText().toString();
        info.cardNumber = activity.cardNumber.getText().toString();
        info.accountName = activity.cardName.getText().toString();
        info.bankAddress = activity.cardAddress.getText().toString();
        try {
            info.amount = Double.parseDouble(activity.withDrawAmount.getText().toString());
        } catch (NumberFormatException e) {
            activity.showToast("输入的提现金额有误！");
            return;
        }
        activity.showLoading();
        ApiClient.withdrawCash(info, new WithDrawCashCallback(this, info));
    }
}
