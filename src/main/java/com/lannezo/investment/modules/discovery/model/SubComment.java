/*
 * Reads the sub comments of one topic from a JSON reply. It takes the first entry of "record" and
 * maps each object in that entry's "sublist" array to a SubComment. Text keys default to empty
 * strings and numbers or flags to 0 or false.
 */
package com.lannezo.investment.modules.discovery.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubComment {

    public String subCommentId;
    public String content;
    /**
     * Kept as the JSONArray itself, not as text. It is null when "pic" is missing or not an array.
     */
    public JSONArray pic;
    public String author;
    public String tag;
    public String createTime;
    public int zan;
    public int sex;
    public boolean flag;


    public SubComment() {
    }

    /**
     * Parses the "sublist" array of the first entry in "record".
     */
    public static List<SubComment> parseList(JSONObject json) {
        // Null comes back for a missing reply, a missing or empty "record", a non-object first
        // entry, or a missing "sublist". An empty "sublist" gives an empty list.
        if (json == null) {
            return null;
        }
        JSONArray topicArray = json.optJSONArray("record");
        if (topicArray == null || topicArray.length() == 0) {
            return null;
        }
        JSONObject topicObject;
        topicObject = topicArray.optJSONObject(0);
        if (topicObject == null) {
            return null;
        }

        JSONArray array = topicObject.optJSONArray("sublist");
        if (array == null) {
            return null;
        }
        List<SubComment> comments = new ArrayList<>();
        JSONObject object;

        for (int i = 0; i < array.length(); i++) {
            object = array.optJSONObject(i);
            if (object == null) {
                continue;
            }
            SubComment comment = new SubComment();
            comment.subCommentId = object.optString("subCommentId");
            comment.content = object.optString("content");
            comment.pic = object.optJSONArray("pic");
            comment.author = object.optString("author");
            // The timestamp is read from "createTime" as text, not from "dateCreated" as the other
            // models do.
            comment.createTime = object.optString("createTime");
            comment.tag = object.optString("tag");
            comment.zan = object.optInt("zan");
            comment.sex = object.optInt("sex");
            comment.flag = object.optBoolean("flag");
            comments.add(comment);
        }
        return comments;
    }
}
