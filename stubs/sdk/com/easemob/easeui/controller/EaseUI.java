// Stands in for the chat UI kit's setup: where the kit asks for users' profiles.
package com.easemob.easeui.controller;

import com.easemob.easeui.domain.EaseUser;

public class EaseUI {

    /** Gives the nick of a chat user id, or null when the app knows none. */
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    private static final EaseUI instance = new EaseUI();

    private EaseUserProfileProvider userProvider;

    public static EaseUI getInstance() {
        return instance;
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }
}
