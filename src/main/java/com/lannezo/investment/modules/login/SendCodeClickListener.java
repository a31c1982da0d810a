/*
 * Starts the code flow on the login screen. With a phone entered, it shows loading and first asks
 * the server about the number through mobileForUser. It passes the phone to SendCodeCallback,
 * which decides whether to send a code.
 */
package com.lannezo.investment.modules.login;

import android.view.View;

import com.lannezo.investment.abs.ApiClient;
import com.beltador.common.util.TextUtil;

class SendCodeClickListener implements View.OnClickListener {
    final ActLogin activity;

    SendCodeClickListener(ActLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtil.isEmpty(activity.phoneInput)) {
            activity.showLongToast("请输入手机号");
        } else {
            // 检查手机号是否注册
            final String phone = activity.phoneInput.getText().toString();
            activity.showLoading();
            ApiClient.mobileForUser(phone, new SendCodeCallback(this,phone));
        }
    }
}
