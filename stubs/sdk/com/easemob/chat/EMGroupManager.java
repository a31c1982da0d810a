// Stands in for the chat SDK's group manager: the signed-in user's groups, as the chat service lists them.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EMGroupManager {

    private static final EMGroupManager instance = new EMGroupManager();

    private final Map<String, EMGroup> groups = new ConcurrentHashMap<>();

    public static EMGroupManager getInstance() {
        return instance;
    }

    void reset() {
        groups.clear();
    }

    /** The group as last heard from the service, or null. */
    public EMGroup getGroup(String groupId) {
        return null == groupId ? null : groups.get(groupId);
    }

    /** Asks the service (blocking: not on the main thread) for the user's groups. */
    public List<EMGroup> getGroupsFromServer() throws EaseMobException {
        loadGroups(ChatClient.call("groups", EMChatManager.getInstance().params()).optJSONArray("groups"));
        return new ArrayList<>(groups.values());
    }

    void loadGroups(JSONArray array) {
        if (null == array) {
            return;
        }
        groups.clear();
        for (int i = 0; i < array.length(); i++) {
            EMGroup group = new EMGroup(array.optJSONObject(i));
            groups.put(group.getGroupId(), group);
        }
    }
}
