// Stands in for the chat UI kit's redraw of the open chat's messages, on the main thread.
package com.easemob.easeui.ui;

final class MessageListRefreshTask implements Runnable {

    final EaseChatFragment fragment;

    MessageListRefreshTask(EaseChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isAdded()) {
            fragment.messageList.refresh();
        }
    }
}
