/*
 * Positive-button handler of the withdrawal confirm dialog. It copies the four bank fields from
 * the form at confirmation time and adds the amount already validated by WithDrawSubmitListener.
 * It then shows the loading indicator and sends the request, and WithDrawResponseHandler receives
 * the outcome.
 */
package com.lannezo.investment.modules.me.gathering;

import android.content.DialogInterface;

import com.lannezo.investment.abs.ApiClient;

class WithDrawConfirmListener implements DialogInterface.OnClickListener {

    final WithDrawSubmitListener submitListener;
    final double amount;

    WithDrawConfirmListener(WithDrawSubmitListener submitListener, double amount) {
        this.submitListener = submitListener;
        this.amount = amount;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 读取数据
        WithdrawInfo info = new WithdrawInfo();
        info.bankName = submitListener.activity.bankNameView.getText().toString();
        info.cardNumber = submitListener.activity.cardNumberView.getText().toString();
        info.accountName = submitListener.activity.accountNameView.getText().toString();
        info.bankAddress = submitListener.activity.bankAddressView.getText().toString();
        // The amount comes from the validated value, not from amountView again, so edits to that
        // field after submitting do not reach the request.
        info.amount = amount;
        // 发送...
        submitListener.activity.showLoading();
        ApiClient.withdrawCash(info, new WithDrawResponseHandler(this, info));
    }
}
