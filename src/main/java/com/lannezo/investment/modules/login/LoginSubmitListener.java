/*
 * On a click, loads the cached account for the token from the local database and sets its
 * anonymous name to the hint's current text. It then shows loading and sends the account with
 * ApiClient.updateExpert, passing null as the second argument. The activity and token are kept as
 * fields because LoginSubmitCallback reads them when the reply arrives.
 */
package com.lannezo.investment.modules.login;

import android.view.View;
import android.widget.TextView;

import com.beltador.common.database.AccountInfo;
import com.beltador.common.store.DatabaseManager;
import com.lannezo.investment.abs.ApiClient;

/**
 * Confirms the drawn anonymous name: saves it to the server, then signs in.
 */
class LoginSubmitListener implements View.OnClickListener {
    final ActLogin activity;
    final String token;
    final TextView hint;

    LoginSubmitListener(ActLogin activity, String token, TextView hint) {
        this.activity = activity;
        this.token = token;
        this.hint = hint;
    }

    @Override
    public void onClick(View v) {
        AccountInfo info = DatabaseManager.getInstance().getDatabase().getAccountInfoDao().load(token);
        info.setAnonymous(hint.getText().toString());
        activity.showLoading();
        ApiClient.updateExpert(info, null, new LoginSubmitCallback(this, info));
    }
}
