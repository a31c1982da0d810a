// Stands in for the chat SDK's message receipt: fetches the service's copy of the conversations.
package com.easemob.chat;

final class SyncTask implements Runnable {

    final EMChatManager manager;

    SyncTask(EMChatManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.loadAllConversations();
    }
}
