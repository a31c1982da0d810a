/*
 * Handles the login reply. The profile is parsed from the result data and merged into the local
 * AccountInfo row for that account id, loaded or newly created, then saved with insertOrReplace;
 * the typed phone also goes into preferences. If the profile has no anonymous value yet, the
 * privacy dialog opens with the account id. Otherwise the account id is stored as the token, the
 * main frame opens and the login screen finishes.
 */
package com.lannezo.investment.modules.login;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.modules.ActFrame;
import com.lannezo.investment.modules.login.model.UserProfile;
import com.lannezo.investment.modules.login.parser.UserProfileParser;
import com.beltador.common.database.AccountInfo;
import com.beltador.common.store.DatabaseManager;
import com.beltador.common.store.PreferenceHelper;
import com.beltador.common.util.TextUtil;

class LoginCallback implements ApiCallback {
    final LoginClickListener parent;

    LoginCallback(LoginClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onError(String error) {
        parent.activity.showLongToast(error);
        parent.activity.hideLoading();
    }

    @Override
    public void onResponse(String response) {
        ApiResult result = ApiResult.parse(response);
        if (result.success) {
            // 缓存账户信息
            UserProfile profile = UserProfileParser.fromJson(result.data);
            // Loading the existing row first keeps any fields this code does not set; a new
            // AccountInfo is used only when no row exists.
            AccountInfo info = DatabaseManager.getInstance().getDatabase().getAccountInfoDao().load(profile.getAccountId());
            if (info == null) {
                info = new AccountInfo();
            }

            info.setAccountId(profile.getAccountId());
            info.setName(profile.getName());
            info.setOrganization(profile.getOrganization());
            info.setAccountId(profile.getAccountId());
            // The phone is taken from the input field at reply time, not from the profile.
            info.setPhone(parent.activity.phoneInput.getText().toString());
            info.setAnonymous(profile.getAnonymous());
            info.setPhotoUrl(profile.getPhotoUrl());
            info.setSex(profile.getSex());

            DatabaseManager.getInstance().getDatabase().getAccountInfoDao().insertOrReplace(info);

            PreferenceHelper.getInstance().putString("phone", parent.activity.phoneInput.getText().toString());

            // 如果还未生成隐私
            if (TextUtil.isEmpty(profile.getAnonymous())) {
                parent.activity.showPrivacyDialog(profile.getAccountId());
            } else {
                // The value stored under the "token" key is the profile's account id.
                PreferenceHelper.getInstance().putString("token", profile.getAccountId());
                ActFrame.start(parent.activity);
                parent.activity.finish();
            }

            // Loading is hidden after either branch, including after the activity has been told to
            // finish.
            parent.activity.hideLoading();
        } else {
            onError(result.errorMessage);
        }
    }
}
