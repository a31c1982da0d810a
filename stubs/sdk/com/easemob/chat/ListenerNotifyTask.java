// Stands in for the chat SDK's event delivery: tells the listeners, on the main thread.
package com.easemob.chat;

import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;

final class ListenerNotifyTask implements Runnable {

    static final int CHANGED = 0;
    static final int CONNECTED = 1;
    static final int DISCONNECTED = 2;

    final EMChatManager manager;
    final int what;
    final int error;

    ListenerNotifyTask(EMChatManager manager, int what, int error) {
        this.manager = manager;
        this.what = what;
        this.error = error;
    }

    @Override
    public void run() {
        if (what == CHANGED) {
            for (EMEventListener listener : manager.eventListeners) {
                // Listeners get no argument here, unlike the SDK, whose onEvent receives an
                // EMNotifierEvent naming the kind of change.
                listener.onEvent();
            }
        } else {
            for (EMConnectionListener listener : manager.connectionListeners) {
                if (what == CONNECTED) {
                    listener.onConnected();
                } else {
                    listener.onDisconnected(error);
                }
            }
        }
    }
}
