/*
 * Asks the frame activity to refresh user info when a broadcast with the action
 * broadcast.USERINFO_REFRESH arrives; other actions are ignored.
 */
package com.lannezo.investment.modules;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * receiver for refresh
 */
class UserInfoRefreshReceiver extends BroadcastReceiver {
    final ActFrame frame;

    UserInfoRefreshReceiver(ActFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the constant avoids a crash when the action is null.
        if ("broadcast.USERINFO_REFRESH".equals(intent.getAction())) {
            frame.refreshUserInfo();
        }
    }
}
