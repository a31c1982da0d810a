// Stands in for the chat SDK's video body: a file with a thumbnail and a length in seconds.
package com.easemob.chat;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoMessageBody extends NormalFileMessageBody {

    final String thumbnailUrl;
    final int length;

    VideoMessageBody(String fileName, String localUrl, String thumbnailUrl, long fileSize, int length) {
        super(fileName, localUrl, fileSize);
        this.thumbnailUrl = thumbnailUrl;
        this.length = length;
    }

    public String getLocalThumb() {
        return thumbnailUrl;
    }

    public int getLength() {
        return length;
    }

    @Override
    JSONObject toJson() throws JSONException {
        return super.toJson().put("length", length);
    }
}
