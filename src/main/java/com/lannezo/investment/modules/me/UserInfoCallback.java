/*
 * Handles the profile reply requested by MeFragment.loadUserInfo: on success it fills the captured
 * AccountInfo from the response data, redraws the fragment and stores the account in App. An
 * unsuccessful result goes through onError, which only hides the loader.
 */
package com.lannezo.investment.modules.me;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.abs.App;
import com.lannezo.investment.modules.login.model.UserProfile;
import com.beltador.common.database.AccountInfo;

class UserInfoCallback implements ApiCallback {

    final MeFragment owner;
    final AccountInfo user;

    UserInfoCallback(MeFragment owner, AccountInfo user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void onError(String error) {
        owner.activity.hideLoading();
    }

    @Override
    public void onResponse(String response) {
        ApiResult result = ApiResult.parse(response);
        if (result.success) {
            UserProfile.fillFromJson(user, result.data);
            // user is the cached account captured when the request was made; when it was null, the
            // views and App are left unchanged.
            if (user != null) {
                owner.showUserInfo(user);
                App.getInstance().setAccountInfo(user);
            }
            owner.activity.hideLoading();
        } else {
            onError(result.errorMessage);
        }
    }
}
