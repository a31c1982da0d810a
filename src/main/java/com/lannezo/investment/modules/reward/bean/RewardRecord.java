/*
 * Holds one reward list record and builds it from the server's JSON. parseList(JSONObject) takes
 * the array under record, and parseList(JSONArray) converts each element with parse. toJsonArray
 * goes the other way, keeping only each record's capitalId.
 */
package com.lannezo.investment.modules.reward.bean;

import com.beltador.common.util.TextUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RewardRecord
    implements Serializable {

    public String capitalId;
    public String capitalName;
    public String capitalHead;
    public String description;
    public String incomeType;
    public String incomeDesc;
    public String linkman;
    public String[] fields;
    public String reply;
    public String time;
    public String cities;
    public String investStage;
    public int alreadyCount; // 已投
    public int reminder; //催单
    public String state;
    public String recommendName;

    public static String toJsonArray(List records) {
        // Returns null for a null list and an empty JSON array for an empty one; for two records
        // the result is the JSON array of their two capitalIds in list order.
        String idArray = null;
        if (records != null) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < records.size(); i++) {
                array.put(((RewardRecord)records.get(i)).capitalId);
            }
            idArray = array.toString();
        }
        return idArray;
    }

    public static List parseList(JSONArray array) {
        // A null array returns null, which the list callbacks treat as a load failure. Elements
        // that are not JSON objects are skipped, so the result can be shorter than the array.
        if (array == null) {
            return null;
        }
        List records = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            RewardRecord record = parse(array.optJSONObject(i));
            if (record != null) {
                records.add(record);
            }
        }
        return records;
    }

    public static List parseList(JSONObject obj) {
        // A missing record key yields null through the overload above.
        return parseList(obj.optJSONArray("record"));
    }

    public static RewardRecord parse(JSONObject obj) {
        if (obj == null) {
            return null;
        }

        RewardRecord record = new RewardRecord();

        record.capitalId = obj.optString("ventureCapitalId");
        record.capitalName = obj.optString("ventureCapitalName");
        record.capitalHead = obj.optString("ventureCapitalHead");
        record.description = obj.optString("vcDesc");

        record.incomeType = obj.optString("imcomeType");
        record.incomeDesc = obj.optString("incomeDesc");

        record.linkman = obj.optString("linkman");
        // field is a comma-separated string, so a value of a,b becomes two entries. An empty or
        // missing field leaves fields null rather than an empty array.
        if (!TextUtil.isEmpty(obj.optString("field"))) {
            record.fields = obj.optString("field").split(",");
        }
        record.reply = obj.optString("reply");

        record.time = obj.optString("time");

        record.cities = obj.optString("cities");
        record.investStage = obj.optString("investStage");

        // Missing counts default to 0.
        record.alreadyCount = obj.optInt("already");
        record.reminder = obj.optInt("reminder");

        record.state = obj.optString("state");
        record.recommendName = obj.optString("recommendName");
        return record;
    }
}
