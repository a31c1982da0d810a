// Stands in for the chat UI kit's user lookup: asks the app's profile provider.
package com.easemob.easeui.utils;

import com.easemob.easeui.controller.EaseUI;
import com.easemob.easeui.domain.EaseUser;

public class EaseUserUtils {

    private EaseUserUtils() {
    }

    public static EaseUser getUserInfo(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        return null == provider ? null : provider.getUser(username);
    }
}
