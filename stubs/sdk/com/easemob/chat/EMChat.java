// Stands in for the chat SDK's entry point: started with the app, says whether a user is signed in.
package com.easemob.chat;

import android.content.Context;

import com.easemob.util.PathUtil;

public class EMChat {

    private static final EMChat instance = new EMChat();

    volatile boolean appInited;

    public static EMChat getInstance() {
        return instance;
    }

    /** Starts the SDK afresh: nobody signed in, nothing cached, no listeners. */
    public void init(Context context) {
        appInited = false;
        EMChatManager.getInstance().reset();
        EMGroupManager.getInstance().reset();
        PathUtil.getInstance().initDirs(context.getApplicationContext());
    }

    public boolean isLoggedIn() {
        return null != EMChatManager.getInstance().getCurrentUser();
    }

    /** The app is ready for events: listeners hear of conversation changes from now on. */
    public void setAppInited() {
        appInited = true;
        EMChatManager.getInstance().notifyChanged();
    }
}
