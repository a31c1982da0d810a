/*
 * Requests an SMS code for the phone typed on ActRegist. An empty phone stops with a toast and
 * sends no request; otherwise loading is shown, and RegistCodeCallback hides it when the server
 * answers.
 */
package com.lannezo.investment.modules.login;

import android.view.View;

import com.beltador.common.util.TextUtil;
import com.lannezo.investment.abs.ApiClient;

/**
 * Sends the SMS code to the phone being registered.
 */
class SendCodeListener implements View.OnClickListener {
    final ActRegist activity;

    SendCodeListener(ActRegist activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtil.isEmpty(activity.phoneInput)) {
            activity.showLongToast("请输入手机号");
            return;
        }
        activity.showLoading();
        ApiClient.sendValidationCode(activity.phoneInput.getText().toString(), new RegistCodeCallback(activity));
    }
}
