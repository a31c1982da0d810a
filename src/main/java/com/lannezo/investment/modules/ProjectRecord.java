/*
 * Holds one delivery record and builds a list of records from a JSON array, copying five string
 * fields from each object.
 */
package com.lannezo.investment.modules;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 投递记录数据对象
 */
public class ProjectRecord {

    public String capitalName;
    public String groupId;
    public String createdDate;
    public String state;
    public String deliverId;

    public static List fromJsonArray(JSONArray jsonArray) {
        // A null array gives null, not an empty list, so callers must handle both.
        if (jsonArray == null) return null;

        List resultList = new ArrayList();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            // Entries that are not objects are skipped, so the list can be shorter than the array.
            if (jsonObject != null) {
                ProjectRecord projectRecord = new ProjectRecord();
                // optString gives an empty string for a missing key; the JSON keys differ from the
                // field names, e.g. dateCreated fills createdDate.
                projectRecord.createdDate = jsonObject.optString("dateCreated");
                projectRecord.state = jsonObject.optString("state");
                projectRecord.capitalName = jsonObject.optString("ventureCapitalName");

                projectRecord.deliverId = jsonObject.optString("deliverId");
                projectRecord.groupId = jsonObject.optString("groupId");

                resultList.add(projectRecord);
            }
        }

        return resultList;
    }
}
