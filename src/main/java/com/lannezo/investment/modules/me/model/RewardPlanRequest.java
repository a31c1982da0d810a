/*
 * Reward plan application record read from JSON by fromJson; all fields are public and there are
 * no setters.
 */
package com.lannezo.investment.modules.me.model;

import org.json.JSONObject;

public class RewardPlanRequest {

    public String ventureCapitalId;

    public String ventureCapitalName;

    public String ventureCapitalHead;

    public String field;

    public String vcDesc;

    public String cities;

    public String incomeDesc;

    public String investStage;

    public String time;

    public String applyState;

    public String reply;

    public int already;

    public int reminder;

    /**
     * Null input gives null. A missing string key becomes an empty string, and a missing already
     * or reminder becomes 0, since the opt getters return defaults rather than throwing.
     */
    public static RewardPlanRequest fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        // The local named reply is the new object, so reply.reply below sets its reply field.
        RewardPlanRequest reply = new RewardPlanRequest();
        reply.ventureCapitalId = jsonObject.optString("ventureCapitalId");
        reply.ventureCapitalName = jsonObject.optString("ventureCapitalName");
        reply.ventureCapitalHead = jsonObject.optString("ventureCapitalHead");
        reply.field = jsonObject.optString("field");
        reply.vcDesc = jsonObject.optString("vcDesc");
        reply.cities = jsonObject.optString("cities");
        reply.incomeDesc = jsonObject.optString("incomeDesc");
        reply.applyState = jsonObject.optString("applyState");
        reply.time = jsonObject.optString("time");
        reply.reply = jsonObject.optString("reply");
        reply.investStage = jsonObject.optString("investStage");
        reply.already = jsonObject.optInt("already");
        reply.reminder = jsonObject.optInt("reminder");

        return reply;
    }
}
