/*
 * Submit handler for the withdrawal form: it checks the four bank fields and then the amount in
 * order, stopping at the first problem with a toast. Only when every check passes does it open a
 * confirmation dialog wired to WithDrawConfirmListener.
 */
package com.lannezo.investment.modules.me.gathering;

import android.view.View;

import com.beltador.common.util.TextUtil;

class WithDrawSubmitListener implements View.OnClickListener {
    final ActWithDraw activity;

    WithDrawSubmitListener(ActWithDraw activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 检查资料...
        // 银行名称
        if (TextUtil.isEmpty(activity.bankNameView)) {
            activity.showToast("请输入银行名称");
            return;
        }
        // 开户卡号
        if (TextUtil.isEmpty(activity.cardNumberView)) {
            activity.showToast("请输入银行卡号");
            return;
        }
        // 姓名
        if (TextUtil.isEmpty(activity.accountNameView)) {
            activity.showToast("请输入开户姓名");
            return;
        }
        // 地址
        if (TextUtil.isEmpty(activity.bankAddressView)) {
            activity.showToast("请输入开户地址");
            return;
        }
        // 金额
        String amountStr = activity.amountView.getText().toString();
        if (TextUtil.isEmpty(activity.amountView)) {
            activity.showToast("请输入提现金额");
            return;
        }
        double amount;
        // Non-numeric text such as "abc" throws here and gets the wrong-amount toast.
        try {
            amount = Double.parseDouble(amountStr);
        }
        catch (NumberFormatException e) {
            activity.showToast("输入的提现金额有误！");
            return;
        }
        // With a balance of 100, "150" fails here, "0" gets the zero message and "-5" the
        // wrong-input one, while "50" passes and the dialog text shows the double as 50.0.
        if (amount > activity.accountInfo.getBalance()) {
            activity.showToast("您提款金额超过您账户余额");
            return;
        }
        else if (amount <= 0.0) {
            // A negative amount is refused as wrong input.
            activity.showToast(amount == 0.0 ? "提现金额不能为0" : "输入的提现金额有误！");
            return;
        }
        // 弹出确认提示框
        activity.showConfirmDialog("确认提现" + amount + "元？我们将在一个工作日为您打款。", new WithDrawConfirmListener(this, amount));
    }
}
