// Stands in for the chat SDK's event listener: told on the main thread that conversations changed.
package com.easemob;

public interface EMEventListener {
    /**
     * Unlike the SDK's onEvent, which receives an EMNotifierEvent naming the kind of change, this
     * one takes no argument.
     */
    void onEvent();
}
