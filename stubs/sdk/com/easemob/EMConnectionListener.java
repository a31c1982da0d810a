// Stands in for the chat SDK's connection listener: told on the main thread when the chat service is reached or lost.
package com.easemob;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
