/*
 * The lookup the chat UI calls for each user it shows. Every call loads the row from the database
 * by username, with no caching in this class.
 */
package com.easemob.manager;

import com.beltador.common.database.UserInfo;
import com.beltador.common.store.DatabaseManager;
import com.easemob.easeui.controller.EaseUI;
import com.easemob.easeui.domain.EaseUser;

/**
 * Nicks of chat users from the UserInfo table (filled by GroupSyncThread and the yitou detail
 * screen); null for a user not stored there.
 */
class UserProfileProvider implements EaseUI.EaseUserProfileProvider {

    @Override
    public EaseUser getUser(String username) {
        // load looks up by primary key, so the UserInfo key must be the chat username.
        // DatabaseManager must already be initialised.
        UserInfo info = DatabaseManager.getInstance().getDatabase().getUserInfoDao().load(username);
        if (null == info) {
            return null;
        }
        EaseUser user = new EaseUser(username);
        user.setNick(info.getNickname());
        return user;
    }
}
