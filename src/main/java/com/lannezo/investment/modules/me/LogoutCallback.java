/*
 * Receives the DemoHelper logout result. Success clears the app's login via App.logout, hides
 * progress, opens ActLogin and finishes the host activity. An error shows a retry message and
 * hides progress.
 */
package com.lannezo.investment.modules.me;

import android.content.Intent;

import com.easemob.EMCallBack;
import com.lannezo.investment.abs.App;
import com.lannezo.investment.modules.login.ActLogin;

class LogoutCallback implements EMCallBack {
    final LogoutClickListener clickHandler;

    LogoutCallback(LogoutClickListener listener) {
        this.clickHandler = listener;
    }

    @Override
    public void onProgress(int progress, String status) {

    }

    @Override
    public void onError(int code, String message) {
        clickHandler.fragment.activity.showMessage("连接失败，请重试");
        clickHandler.fragment.activity.hideProgress();
    }

    @Override
    public void onSuccess() {
        // Runs only after DemoHelper succeeds, so an error leaves App's login state untouched.
        App.getInstance().logout();
        clickHandler.fragment.activity.hideProgress();
        clickHandler.fragment.startActivity(new Intent(clickHandler.fragment.activity, ActLogin.class));
        clickHandler.fragment.activity.finish();
    }
}
