// Stands in for the chat SDK's group: its id, name, owner and description.
package com.easemob.chat;

import org.json.JSONObject;

/**
 * Holds only id, name, owner and description; Easemob's EMGroup also lists members.
 */
public class EMGroup {

    private final String groupId;
    private final String groupName;
    private final String owner;
    private final String description;

    EMGroup(JSONObject json) {
        groupId = json.optString("groupId");
        groupName = json.optString("groupName");
        owner = json.optString("owner");
        description = json.optString("description");
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getOwner() {
        return owner;
    }

    public String getDescription() {
        return description;
    }
}
