/*
 * A singleton that runs chat login and logout through the SDK's chat manager. It keeps two
 * package-visible group-sync flags that ChatLoginCallback and ChatLogoutCallback set. Login passes
 * the same string as both user name and password. Logout clears both flags only when it succeeds.
 */
package com.easemob.manager;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;

/**
 * The app's chat session helper: logs the user in to and out of the chat service. The chat user id
 * is the account id (the token).
 */
public class DemoHelper {

    private static DemoHelper instance;

    boolean isGroupsSyncedWithServer;

    /**
     * Set by ChatLoginCallback just before GroupSyncThread starts, and cleared again on a
     * successful logout.
     */
    boolean isSyncingGroupsWithServer;

    public static synchronized DemoHelper getInstance() {
        if (null == instance) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /**
     * Signs in to chat; once in, the groups are synced by a GroupSyncThread.
     */
    public void login(String userId) {
        EMChatManager.getInstance().login(userId, userId, new ChatLoginCallback(this));
    }

    /**
     * Package-private, so that only code in this package, such as the chat callbacks, changes the
     * synced flag.
     */
    void setGroupsSynced(boolean synced) {
        isGroupsSyncedWithServer = synced;
    }

    /**
     * From now on the chat's listeners hear of new messages.
     */
    void notifyForReceivingEvents() {
        EMChat.getInstance().setAppInited();
    }

    /**
     * Ends the chat session; the callback hears the outcome on the main thread.
     */
    public void logout(final EMCallBack callback) {
        EMChatManager.getInstance().logout(new ChatLogoutCallback(this, callback));
    }
}
