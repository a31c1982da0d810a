/*
 * Holds the ActFrame and calls its refreshUnreadBadge on every onEvent call, doing no work of its
 * own.
 */
package com.lannezo.investment.modules;

import com.easemob.EMEventListener;

/**
 * Refreshes the frame's unread badge when the chat conversations change, as after chat sign-in.
 */
class UnreadEventListener implements EMEventListener {
    final ActFrame frame;

    UnreadEventListener(ActFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onEvent() {
        frame.refreshUnreadBadge();
    }
}
