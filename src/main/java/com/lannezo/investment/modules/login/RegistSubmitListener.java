/*
 * Checks ActRegist's inputs in a fixed order and stops at the first problem with one toast. Name,
 * phone, code and password must be non-empty and the two passwords must match; the referral and
 * extra inputs are optional. A passing form becomes a RegisterForm, loading is shown and
 * submitRegistration sends it.
 */
package com.lannezo.investment.modules.login;

import android.view.View;

import com.beltador.common.util.TextUtil;
import com.lannezo.investment.modules.login.model.RegisterForm;

/**
 * Checks the registration form and submits it.
 */
class RegistSubmitListener implements View.OnClickListener {
    final ActRegist activity;

    RegistSubmitListener(ActRegist activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtil.isEmpty(activity.nameInput)) {
            activity.showLongToast("请输入姓名");
            return;
        }
        if (TextUtil.isEmpty(activity.phoneInput)) {
            activity.showLongToast("请输入手机号");
            return;
        }
        if (TextUtil.isEmpty(activity.codeInput)) {
            activity.showLongToast("请输入验证码");
            return;
        }
        if (TextUtil.isEmpty(activity.passwordInput)) {
            activity.showLongToast("请输入密码");
            return;
        }
        // The repeat field is only compared, never checked for emptiness: an empty repeat fails
        // here, because the password is already known to be non-empty.
        if (!activity.passwordInput.getText().toString().equals(activity.repeatPasswordInput.getText().toString())) {
            activity.showLongToast("两次输入的密码不一致");
            return;
        }
        RegisterForm form = new RegisterForm();
        form.mobile = activity.phoneInput.getText().toString();
        form.code = activity.codeInput.getText().toString();
        form.realName = activity.nameInput.getText().toString();
        // email, company and post are sent as empty strings, not null.
        form.email = "";
        form.company = "";
        form.post = "";
        form.card = activity.referralInput.getText().toString();
        form.note = activity.extraInput.getText().toString();
        activity.showLoading();
        activity.submitRegistration(form);
    }
}
