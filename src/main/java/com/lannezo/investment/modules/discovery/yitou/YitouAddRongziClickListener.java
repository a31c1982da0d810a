package com.lannezo.investment.modules.discovery.yitou;

import android.view.View;

import com.lannezo.investment.abs.App;
import com.beltador.common.util.FileStorage;

class YitouAddRongziClickListener implements View.OnClickListener {
    final ActYitouAddCurrentRongzi activity;

    YitouAddRongziClickListener(ActYitouAddCurrentRongzi activity) {
        this.activity = activity;
    }

    /**
     * The amount is checked before the shares, so only the first empty field gets focus and an
     * error. The draft is stored under a key that ends with the login token, which keeps each
     * token's draft apart.
     */
    @Override
    public void onClick(View v) {
        String amount = activity.amountEdit.getText().toString();
        if (amount.length() == 0) {
            activity.amountEdit.requestFocus();
            activity.amountEdit.setError("请输入融资金额");
        } else {
            String shares = activity.shareEdit.getText().toString();
            if (shares.length() == 0) {
                activity.shareEdit.requestFocus();
                activity.shareEdit.setError("请输入出让股份");
            } else {
                if (activity.yitouBean != null) {
                    activity.yitouBean.setAmount(amount);
                    activity.yitouBean.setShare(shares);
                }
                FileStorage.writeObject(activity, activity.yitouBean, "file_current_yitou_bean" + App.getInstance().getToken());

                activity.finish();
            }
        }
    }
}
