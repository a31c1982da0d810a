/*
 * Checks the amount and share entered on the current-financing screen, stores them on the saved
 * bean, persists it, and closes the screen.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.view.View;

import com.lannezo.investment.abs.App;
import com.beltador.common.util.FileStorage;

class YitouAddRongziClickListener implements View.OnClickListener {
    final ActYitouAddCurrentRongzi activity;

    YitouAddRongziClickListener(ActYitouAddCurrentRongzi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String amount = activity.amountInput.getText().toString();
        // Only an empty field is rejected, so a whitespace-only entry passes. The first empty
        // field gets focus and an inline error, and nothing is saved.
        if (amount.length() == 0) {
            activity.amountInput.requestFocus();
            activity.amountInput.setError("请输入融资金额");
        } else {
            String shares = activity.ratioInput.getText().toString();
            if (shares.length() == 0) {
                activity.ratioInput.requestFocus();
                activity.ratioInput.setError("请输入出让股份");
            } else {
                if (activity.savedBean != null) {
                    activity.savedBean.setAmount(amount);
                    activity.savedBean.setShare(shares);
                }
                // The bean is written even when savedBean is null. The file name ends with the
                // current token, so each token gets its own file.
                FileStorage.writeObject(activity, activity.savedBean, "file_current_yitou_bean" + App.getInstance().getToken());

                activity.finish();
            }
        }
    }
}
