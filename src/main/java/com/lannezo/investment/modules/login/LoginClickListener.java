/*
 * Checks the login input and starts the request. An empty phone or code shows a toast and returns
 * before loading is shown. Otherwise loading is shown and ApiClient.login runs with a
 * LoginCallback, which hides it again.
 */
package com.lannezo.investment.modules.login;

import android.view.View;

import com.lannezo.investment.abs.ApiClient;
import com.beltador.common.util.TextUtil;

class LoginClickListener implements View.OnClickListener {
    final ActLogin activity;

    LoginClickListener(ActLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtil.isEmpty(activity.phoneInput)) {
            activity.showLongToast("请输入手机号");
            return;
        }
        if (TextUtil.isEmpty(activity.codeInput)) {
            activity.showLongToast("请输入验证码");
            return;
        }
        // Loading is shown only after both checks pass, so an early return never leaves it
        // visible.
        activity.showLoading();
        ApiClient.login(activity.phoneInput.getText().toString(),
                activity.codeInput.getText().toString(), new LoginCallback(this));
    }
}
