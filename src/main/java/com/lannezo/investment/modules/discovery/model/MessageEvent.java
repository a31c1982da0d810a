/*
 * Maps the "record" array of a JSON reply to a list of message events, one per object entry. Six
 * string fields are copied with optString, so absent keys become empty strings.
 */
package com.lannezo.investment.modules.discovery.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageEvent {

    public String eventType;
    public String content;
    public String nickname;
    public String head;
    public String dateCreated;
    public String commentId;


    public MessageEvent() {
    }

    /**
     * Returns null when the reply or its "record" array is missing. An existing but empty array
     * gives an empty list. Non-object entries are skipped, so the list can be shorter than the
     * array.
     */
    public static List<MessageEvent> parseList(JSONObject json) {
        if (json == null) {
            return null;
        }

        JSONArray array = json.optJSONArray("record");
        if (array == null) {
            return null;
        }
        List<MessageEvent> events = new ArrayList<>();
        JSONObject object;

        for (int i = 0; i < array.length(); i++) {
            object = array.optJSONObject(i);
            if (object == null) {
                continue;
            }
            MessageEvent event = new MessageEvent();
            event.eventType = object.optString("eventType");
            event.content = object.optString("content");
            event.nickname = object.optString("nickname");
            event.head = object.optString("head");
            event.dateCreated = object.optString("dateCreated");
            event.commentId = object.optString("commentId");
            events.add(event);
        }
        return events;
    }
}
