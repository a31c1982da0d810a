/*
 * Turns a JSON reply into one Serializable comment record, read only from the first object in its
 * "record" array. Text keys that are missing become empty strings, and missing counts or flags
 * become 0 or false, through org.json's opt getters. The picture array is stored as its JSON text
 * rather than as an array.
 */
package com.lannezo.investment.modules.discovery.model;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All fields are String, int or boolean, so an instance serializes with no extra handling.
 */
public class Comment implements Serializable {
    public String commentId;//	话题Id
    public String expertId;//	专家Id
    public String content;//	话题描述
    public String pic;//	话题图片
    public String tag;//话题标签
    public String author;//	发表用户
    public String dateCreated;// 评论时间
    public int zan;//  点赞数目
    public int subComments;//  评论数目
    public boolean flag;//  是否点赞了


    public Comment() {
    }

    /**
     * Parses the first entry of the "record" array; returns null when there is none.
     */
    public static Comment fromJson(JSONObject json) {


        Comment comment = null;
        JSONArray array = json.optJSONArray("record");
        if (array == null || array.length() == 0) {
            return null;
        }

        JSONObject object;
        // Entries after index 0 are ignored, and a first entry that is not an object also gives
        // null.
        object = array.optJSONObject(0);
        if (object == null) {
            return null;
        }
        comment = new Comment();
        comment.commentId = object.optString("commentId");
        comment.expertId = object.optString("expertId");
        comment.content = object.optString("content");
        // If "pic" is absent, not an array or empty, pic stays null. Otherwise it holds compact
        // JSON text: a two-picture array becomes one string such as ["a.jpg","b.jpg"], which
        // readers must parse back themselves.
        JSONArray jsonArray = object.optJSONArray("pic");
        if (jsonArray != null && jsonArray.length() != 0) {
            comment.pic = jsonArray.toString();
        }
        comment.tag = object.optString("tag");
        comment.author = object.optString("author");
        comment.dateCreated = object.optString("dateCreated");
        comment.zan = object.optInt("zan");
        comment.subComments = object.optInt("subComments");
        comment.flag = object.optBoolean("flag");
        return comment;
    }
}
