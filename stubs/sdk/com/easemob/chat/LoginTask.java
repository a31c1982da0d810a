// Stands in for the chat SDK's sign-in: the service checks the user and the user's conversations are fetched; then the user counts as signed in.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.Map;

final class LoginTask implements Runnable {

    final EMChatManager manager;
    final String username;
    final String password;
    final EMCallBack callback;

    LoginTask(EMChatManager manager, String username, String password, EMCallBack callback) {
        this.manager = manager;
        this.username = username;
        this.password = password;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("user", username);
            params.put("password", password);
            // The app server's chat endpoint checks the password in this stub, not Easemob's
            // service, and its refusal reaches onError.
            ChatClient.call("login", params);
            manager.load(username);
            manager.currentUser = username;
            manager.setConnected(true, 0);
            callback.onSuccess();
        } catch (EaseMobException e) {
            manager.currentUser = null;
            if (e.getErrorCode() == ChatClient.ERROR_UNREACHABLE) {
                manager.setConnected(false, e.getErrorCode());
            }
            callback.onError(e.getErrorCode(), e.getMessage());
        }
    }
}
