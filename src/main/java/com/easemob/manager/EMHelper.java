/*
 * A singleton started when the app starts. init initialises the chat SDK and installs
 * UserProfileProvider. It must run before any chat call, and it keeps the context it was given in
 * appContext.
 */
package com.easemob.manager;

import android.content.Context;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMMessage;
import com.easemob.easeui.controller.EaseUI;

/**
 * The app's chat helper: starts the chat SDK when the app starts, and gives the chat UI the nicks of
 * chat users from the local user table.
 */
public class EMHelper {

    private static EMHelper instance;

    Context appContext;

    public static synchronized EMHelper getInstance() {
        if (null == instance) {
            instance = new EMHelper();
        }
        return instance;
    }

    public void init(Context context) {
        // The context is stored exactly as passed, not as its application context.
        appContext = context;
        EMChat.getInstance().init(context);
        EaseUI.getInstance().setUserProfileProvider(new UserProfileProvider());
    }

    /**
     * A message the chat service sent itself (from "admin"), not one of the users.
     */
    public static boolean isSystemMsg(EMMessage message) {
        // Putting the literal first means a null sender simply counts as not a system message.
        return "admin".equals(message.getFrom());
    }
}
