/*
 * Serializable file entry (name, url, last-updated time) parsed from JSON, which lets ChatFragment
 * receive it through an intent's bp_result extra.
 */
package com.lannezo.investment.modules.chat.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BpItem implements Serializable {
    public static BpItem fromJson(JSONObject json) {
        if(json==null) return null;
        BpItem file = new BpItem();
        // The opt getters never throw: missing fields become 0 or empty strings.
        file.lastUpdated = json.optLong("lastUpdated");
        file.displayName = json.optString("displayName");
        file.url = json.optString("url");
        return file;
    }

    public static List<BpItem> fromJsonList(JSONObject jsonObject) {
        if(jsonObject==null) return null;
        // Null input or a missing record array gives null, not an empty list; entries that are not
        // objects are skipped, so {"record":[{"url":"u"},5]} yields one item.
        JSONArray array = jsonObject.optJSONArray("record");
        if(array==null) return null;
        List<BpItem> list = new ArrayList<>();
        for (int i=0;i<array.length();i++) {
            BpItem file = BpItem.fromJson(array.optJSONObject(i));
            if(file!=null) list.add(file);
        }
        return list;
    }

    public long lastUpdated;
    public String displayName;
    public String url;
}
