// Stand-in for the meeting SDK's messenger events: contact (subscribe) requests and their listeners.
package com.belrozo.videobox.ptapp;

import java.util.ArrayList;
import java.util.List;

public class ZoomMessengerUI {

    /** Told of messenger events. */
    public interface IZoomMessengerUIListener {
        /** A contact asks to be added; true when handled. */
        boolean onNotifySubscribeRequest(String fromBuddyJid, String url);
    }

    /** A listener that handles nothing; override what is needed. */
    public static class SimpleZoomMessengerUIListener implements IZoomMessengerUIListener {
        @Override
        public boolean onNotifySubscribeRequest(String fromBuddyJid, String url) {
            return false;
        }
    }

    private static final ZoomMessengerUI INSTANCE = new ZoomMessengerUI();

    private final List<IZoomMessengerUIListener> listeners = new ArrayList<>();

    /** Pending contact requests, by jid, oldest first. */
    public final List<String> subscribeRequests = new ArrayList<>();

    public static ZoomMessengerUI getInstance() {
        return INSTANCE;
    }

    public void addListener(IZoomMessengerUIListener listener) {
        if (null != listener && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(IZoomMessengerUIListener listener) {
        listeners.remove(listener);
    }

    /** A contact request arrived: keep it and tell the listeners. */
    public void notifySubscribeRequest(String fromBuddyJid, String url) {
        subscribeRequests.add(fromBuddyJid);
        for (IZoomMessengerUIListener listener : new ArrayList<>(listeners)) {
            listener.onNotifySubscribeRequest(fromBuddyJid, url);
        }
    }
}
