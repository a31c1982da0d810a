/*
 * Handles the reply to a password check. A success dismisses the password dialog, marks the bean
 * as checked and starts the live activity with it. A transport error and a failed result only show
 * an error on the password input, leaving the dialog open for another try.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.app.Activity;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;

class PasswordVerifyCallback implements ApiCallback {
    final ActYitouDetail detail;

    PasswordVerifyCallback(ActYitouDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onError(String error) {
        // The null checks let this callback run when the screen has no password input or dialog
        // set.
        if (detail.pwdInput != null) {
            detail.pwdInput.showError("密码错误");
        }
    }

    @Override
    public void onResponse(String response) {
        ApiResult result = ApiResult.parse(response);
        if (result.success) {
            detail.setResult(Activity.RESULT_OK);
            if (detail.pwdDialog != null) {
                detail.pwdDialog.dismiss();
            }

            detail.yitouBean.setCheck(true);
            detail.setResult(Activity.RESULT_OK);
            ActYitouZhiboActivity.start(detail, detail.yitouBean);

        } else {
            if (detail.pwdInput != null) {
                detail.pwdInput.showError("密码错误");
            }
        }
    }
}
