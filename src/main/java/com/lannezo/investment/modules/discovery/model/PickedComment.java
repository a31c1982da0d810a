/*
 * Builds one flat list from a JSON reply in which each "record" entry is a picked comment that may
 * nest replies under "subComments". Each top-level entry is appended first, then its sub comments
 * in array order, so every sub comment follows its parent. Both kinds share this class; only sub
 * comments get pickedSubCommentId assigned.
 */
package com.lannezo.investment.modules.discovery.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PickedComment {

    public String pickedCommentId;
    /**
     * Left null on top-level entries. On sub comments it is a string, possibly empty, which is how
     * the two kinds can be told apart in the flat list.
     */
    public String pickedSubCommentId;
    public String content;
    public String expertId;
    public String expertName;
    public String expertHead;
    public String expertCompany;
    public int subCommentCount;
    /**
     * Filled from optLong, so it is 0 rather than null when the key is missing.
     */
    public Long dateCreated;

    /**
     * Flattens each picked comment followed by its sub comments into one list.
     */
    public static List<PickedComment> parseList(JSONObject json) {
        // Both a missing reply and a missing or empty "record" give null. A record whose entries
        // are all non-objects gives an empty list instead.
        if (json == null) {
            return null;
        }

        List<PickedComment> comments = new ArrayList<>();

        JSONArray array = json.optJSONArray("record");
        if (array == null || array.length() == 0) {
            return null;
        }
        JSONObject object;

        for (int i = 0; i < array.length(); i++) {
            object = array.optJSONObject(i);
            if (object == null) {
                continue;
            }
            PickedComment pickedComment = new PickedComment();
            pickedComment.pickedCommentId = object.optString("pickedCommentId");
            pickedComment.content = object.optString("content");
            pickedComment.expertId = object.optString("expertId");
            pickedComment.expertName = object.optString("expertName");
            pickedComment.expertHead = object.optString("expertHead");
            pickedComment.expertCompany = object.optString("expertCompany");
            pickedComment.subCommentCount = object.optInt("subCommentCount", 0);
            pickedComment.dateCreated = object.optLong("dateCreated");
            // The parent is added before its replies are checked, so a comment with no
            // "subComments" still appears. For example, [{A, subComments:[B,C]}, {D}] yields A, B,
            // C, D.
            comments.add(pickedComment);
            JSONArray subArray = object.optJSONArray("subComments");
            if (subArray == null || subArray.length() == 0) {
                continue;
            }
            for (int j = 0; j < subArray.length(); j++) {
                // Reusing object is harmless here because the parent's fields and subArray were
                // already read from it.
                object = subArray.optJSONObject(j);
                if (object == null) {
                    continue;
                }
                PickedComment pickedSubComment = new PickedComment();
                pickedSubComment.pickedSubCommentId = object.optString("pickedSubCommentId");
                pickedSubComment.pickedCommentId = object.optString("pickedCommentId");
                pickedSubComment.content = object.optString("content");
                pickedSubComment.expertId = object.optString("expertId");
                pickedSubComment.expertName = object.optString("expertName");
                pickedSubComment.expertHead = object.optString("expertHead");
                pickedSubComment.expertCompany = object.optString("expertCompany");
                pickedSubComment.subCommentCount = object.optInt("subCommentCount", 0);
                pickedSubComment.dateCreated = object.optLong("dateCreated");
                comments.add(pickedSubComment);
            }
        }
        return comments;
    }
}
