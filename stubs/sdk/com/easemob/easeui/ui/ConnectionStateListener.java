// Stands in for the chat UI kit's connection bar: shown while the chat service is lost.
package com.easemob.easeui.ui;

import com.easemob.EMConnectionListener;

final class ConnectionStateListener implements EMConnectionListener {

    final EaseConversationListFragment fragment;

    ConnectionStateListener(EaseConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConnected() {
        if (null != fragment.getActivity()) {
            fragment.onConnectionConnected();
        }
    }

    @Override
    public void onDisconnected(int error) {
        // The bar shows for every error code here; the real kit skips it for a removed account or
        // a sign-in elsewhere.
        if (null != fragment.getActivity()) {
            fragment.onConnectionDisconnected();
        }
    }
}
