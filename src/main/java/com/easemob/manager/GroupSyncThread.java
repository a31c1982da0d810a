/*
 * Synchronises the user's chat groups from the server into the local user store, then reports the
 * result on the shared helper. Each group's description is parsed into delivery info, and every
 * listed member missing locally, or stored with an empty or one-character avatar, is written as a
 * fresh user record. After the loop, the helper's sync flags are set and listeners are notified,
 * but only if the session is still logged in. An EaseMobException instead clears the flags without
 * notifying anyone.
 */
package com.easemob.manager;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.lannezo.investment.modules.chat.bean.ChatMember;
import com.lannezo.investment.modules.chat.DeliverInfo;
import com.beltador.common.store.DatabaseManager;
import com.beltador.common.util.TextUtil;
import com.beltador.common.database.UserInfo;

import java.util.List;

class GroupSyncThread extends Thread {
    GroupSyncThread(DemoHelper demoHelper) {
        this.demoHelper = demoHelper;
    }

    final DemoHelper demoHelper;

    @Override
    public void run() {
        try {
            List<EMGroup> groups = EMGroupManager.getInstance().getGroupsFromServer();

            if (groups != null) {
                for (int i = 0; i < groups.size(); i++) {
                    // A group whose description yields no delivery info, or info without a member
                    // list, is skipped without affecting the other groups.
                    DeliverInfo deliver = DeliverInfo.parse(groups.get(i).getDescription());
                    if (deliver != null && deliver.members != null) {
                        for (int j = 0; j < deliver.members.size(); j++) {
                            ChatMember member = deliver.members.get(j);
                            UserInfo user = DatabaseManager.getInstance()
                                    .getDatabase().getUserInfoDao().load(member.id);
                            // Store the member when unknown locally or the cached avatar is missing
                            if (user == null
                                    || TextUtil.isEmpty(user.getAvatar())
                                    || user.getAvatar().length() == 1) {
                                // Builds a new record instead of editing the loaded one, so only
                                // id, nickname, sex and avatar from the member are stored.
                                user = new UserInfo(member.id);
                                user.setNickname(member.nickname);
                                user.setSex(member.sex);
                                user.setAvatar(member.head);
                                DatabaseManager.getInstance()
                                        .getDatabase().getUserInfoDao().insertOrReplace(user)
                                ;
                            }
                        }
                    }
                }
            }

            // If the session ended during the fetch, no flag changes here, so the in-progress flag
            // keeps its earlier value.
            if (EMChat.getInstance().isLoggedIn()) {
                demoHelper.setGroupsSynced(true);
                demoHelper.isGroupsSyncedWithServer = true;
                demoHelper.isSyncingGroupsWithServer = false;
                demoHelper.notifyForReceivingEvents();
            }
        } catch (EaseMobException e) {
            demoHelper.setGroupsSynced(false);
            demoHelper.isGroupsSyncedWithServer = false;
            demoHelper.isSyncingGroupsWithServer = false;
        }
    }
}
