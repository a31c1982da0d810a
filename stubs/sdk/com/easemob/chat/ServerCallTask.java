// Stands in for the chat SDK's upkeep of the service's copy: one change (read, remove, delete) sent in turn.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.Map;

final class ServerCallTask implements Runnable {

    final EMChatManager manager;
    final String name;
    final Map<String, String> params;

    ServerCallTask(EMChatManager manager, String name, Map<String, String> params) {
        this.manager = manager;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        try {
            ChatClient.call(name, params);
        } catch (EaseMobException e) {
            if (e.getErrorCode() == ChatClient.ERROR_UNREACHABLE) {
                manager.setConnected(false, e.getErrorCode());
            }
        }
    }
}
