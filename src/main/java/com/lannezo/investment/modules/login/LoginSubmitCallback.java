/*
 * Finishes sign-in once the server accepts the anonymous name sent by LoginSubmitListener, using
 * that listener's activity and token. On success it saves the token, hands the account to App,
 * opens ActFrame and finishes the login screen. A body that parses as not successful goes through
 * onError, which hides the loading view and toasts the message.
 */
package com.lannezo.investment.modules.login;

import com.beltador.common.database.AccountInfo;
import com.beltador.common.store.PreferenceHelper;
import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.abs.App;
import com.lannezo.investment.modules.ActFrame;

/**
 * The anonymous name is saved: the account is stored, the token kept and the main frame opens.
 */
class LoginSubmitCallback implements ApiCallback {
    final LoginSubmitListener parent;
    final AccountInfo info;

    LoginSubmitCallback(LoginSubmitListener parent, AccountInfo info) {
        this.parent = parent;
        this.info = info;
    }

    @Override
    public void onError(String error) {
        parent.activity.hideLoading();
        parent.activity.showLongToast(error);
    }

    @Override
    public void onResponse(String response) {
        ApiResult result = ApiResult.parse(response);
        if (result.success) {
            // The token and account are stored before ActFrame starts, so both are in place when
            // it opens.
            PreferenceHelper.getInstance().putString("token", parent.token);
            App.getInstance().setAccountInfo(info);
            parent.activity.hideLoading();
            ActFrame.start(parent.activity);
            parent.activity.finish();
        } else {
            onError(result.errorMessage);
        }
    }
}
