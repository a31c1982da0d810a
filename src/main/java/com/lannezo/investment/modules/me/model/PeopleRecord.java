/*
 * Serializable record of one person in a meeting list, built by parseList from a JSON response;
 * the getters expose four of its fields.
 */
package com.lannezo.investment.modules.me.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PeopleRecord implements Serializable {

    public String offlineId;
    public String expertId;
    public String name;
    public String phone;
    public String subtitle;
    public boolean handled;
    public boolean agreed;
    public int meetingStatus;
    public String meetingRegisterId;

    /**
     * Returns null when the object has no record array, but an empty list when the array is
     * present and empty. Elements that are not objects are skipped, so an array holding object,
     * number, object gives two records.
     */
    public static List<PeopleRecord> parseList(JSONObject jsonObject) {
        JSONArray dataArray = jsonObject.optJSONArray("record");
        if (dataArray == null) {
            return null;
        }
        List<PeopleRecord> peopleRecords = new ArrayList<>();
        for (int i = 0; i < dataArray.length(); i++) {
            JSONObject object = dataArray.optJSONObject(i);
            if (object != null) {
                PeopleRecord info = new PeopleRecord();
                // Missing keys fall back to the opt defaults of empty string, 0 or false. Several
                // fields differ from their keys: name comes from expertName, phone from
                // expertTelphone, subtitle from expertVC and meetingStatus from state.
                info.offlineId = object.optString("offlineId");
                info.expertId = object.optString("expertId");
                info.name = object.optString("expertName");
                info.phone = object.optString("expertTelphone");
                info.subtitle = object.optString("expertVC");
                info.meetingStatus = object.optInt("state");
                info.meetingRegisterId = object.optString("meetingRegisterId");
                info.handled = object.optBoolean("isHandle");
                info.agreed = object.optBoolean("isAgree");
                peopleRecords.add(info);
            }
        }
        return peopleRecords;
    }

    public String getOfflineId() {
        return offlineId;
    }

    public boolean isHandled() {
        return handled;
    }

    public boolean isAgreed() {
        return agreed;
    }

    public String getMeetingRegisterId() {
        return meetingRegisterId;
    }
}
