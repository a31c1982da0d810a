// Stands in for the chat SDK's sign-out: forgets the user and the user's conversations and groups.
package com.easemob.chat;

import com.easemob.EMCallBack;

final class LogoutTask implements Runnable {

    final EMChatManager manager;
    final EMCallBack callback;

    LogoutTask(EMChatManager manager, EMCallBack callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        manager.signedOut();
        callback.onSuccess();
    }
}
