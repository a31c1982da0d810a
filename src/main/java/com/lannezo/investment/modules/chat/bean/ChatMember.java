/*
 * Group member record with a static parser for a JSON array.
 */
package com.lannezo.investment.modules.chat.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatMember {
    public String id;
    public int sex;
    public String nickname;
    public String head;
    public String role;

    public static List<ChatMember> parseList(JSONArray array) {
        if(array==null) return null;
        List<ChatMember> list = new ArrayList<>();
        // A null array gives null; entries that are not objects are skipped, and missing fields
        // become empty strings or 0, so [{"id":"7"},"x"] yields one member with sex 0.
        for (int i=0;i<array.length();i++) {
            JSONObject json = array.optJSONObject(i);
            if(json!=null) {
                ChatMember item = new ChatMember();
                item.id = json.optString("id");
                item.sex = json.optInt("sex");
                item.nickname = json.optString("nickname");
                item.head = json.optString("head");
                item.role = json.optString("role");
                list.add(item);
            }
        }
        return list;
    }
}
