// Stands in for the chat SDK's message body: what a message carries, by message type.
package com.easemob.chat;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageBody {

    /** The body as the chat service keeps it. */
    abstract JSONObject toJson() throws JSONException;

    static MessageBody fromJson(EMMessage.Type type, JSONObject json) {
        if (type == EMMessage.Type.TXT) {
            return new TextMessageBody(json.optString("msg"));
        }
        if (type == EMMessage.Type.VIDEO) {
            return new VideoMessageBody(json.optString("fileName"), null, null, json.optLong("size"),
                    json.optInt("length"));
        }
        // Received file bodies get no local path here, and the SDK's carry a remote URL to
        // download from.
        return new NormalFileMessageBody(json.optString("fileName"), null, json.optLong("size"));
    }
}
