/*
 * Holds the form data for a reward entry and converts it to and from JSON. parse and toJson use
 * the same nine keys, so output from toJson parses back into the same identity, due-diligence
 * state and seven strings. The type, images and files fields take no part in either method. The
 * static label and value arrays feed the Identity and DueDiligence enums.
 */
package com.lannezo.investment.modules.reward.bean;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardInfo implements Serializable {
    public static final String[] identityLabels = new String[] {
        "匿名", "实名"
    };
    /**
     * These keys are what Identity.getKey returns, and parse and toJson compare and write them, so
     * changing one changes the JSON format.
     */
    public static final String[] identityValues = new String[] {
        "ANONYMOUS", "REAL"
    };
    public static final String[] dueDiligenceLabels = new String[] {
        "未尽调", "已尽调"
    };
    public String type = "AWARD";

    public Identity identity; // 身份
    public String city; // 所属城市
    public String round; // 融资轮次
    public String field;
    public DueDiligence dueDiligence; // 尽调
    public String title; // 标题
    public String reason; // 推荐理由
    public JSONArray images;
    public JSONArray files;
    public String painSpot; // 解决痛点
    public String team; // 团队介绍

    public static RewardInfo parse(String jsonString) {
        // Returns null for null, empty or unparsable input.
        RewardInfo info = null;
        if (!TextUtils.isEmpty(jsonString)) {
            JSONObject obj = null;
            try {
                obj = new JSONObject(jsonString);
            } catch (JSONException e) {
                e.printStackTrace();
                return info;
            }
            info = new RewardInfo();

            // Only an exact match of the REALNAME key yields REALNAME; a missing or unknown
            // identity defaults to ANONYMOUS.
            if (obj.optString("identity").equals(Identity.REALNAME.getKey())) {
                info.identity = Identity.REALNAME;
            } else {
                info.identity = Identity.ANONYMOUS;
            }

            // optInt yields 0 for a missing key, so only due_diligence equal to 1 gives YES; a
            // value of 2, or no value, gives NO.
            if (obj.optInt("due_diligence") == DueDiligence.YES.getValue()) {
                info.dueDiligence = DueDiligence.YES;
            } else {
                info.dueDiligence = DueDiligence.NO;
            }

            // Missing string keys become empty strings, not null.
            info.field = obj.optString("field");
            info.title = obj.optString("title");
            info.reason = obj.optString("reason");
            info.city = obj.optString("city");
            info.round = obj.optString("round");
            info.painSpot = obj.optString("pain_spot");
            info.team = obj.optString("team");
        }
        return info;
    }

    public String toJson() {
        JSONObject obj = new JSONObject();
        try {
            // identity and dueDiligence must be set before this call, as parse always does.
            obj.put("identity", this.identity.getKey());
            obj.put("due_diligence", this.dueDiligence.getValue());
            obj.put("field", this.field);
            obj.put("title", this.title);
            obj.put("reason", this.reason);
            obj.put("city", this.city);
            obj.put("round", this.round);
            obj.put("pain_spot", this.painSpot);
            obj.put("team", this.team);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }
}
