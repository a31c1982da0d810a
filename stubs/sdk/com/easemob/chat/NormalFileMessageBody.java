// Stands in for the chat SDK's file body: the file's name and size (the service keeps no file contents), and its path on the sending device.
package com.easemob.chat;

import org.json.JSONException;
import org.json.JSONObject;

public class NormalFileMessageBody extends MessageBody {

    final String fileName;
    final String localUrl;
    final long fileSize;

    NormalFileMessageBody(String fileName, String localUrl, long fileSize) {
        this.fileName = fileName;
        this.localUrl = localUrl;
        this.fileSize = fileSize;
    }

    public String getFileName() {
        return fileName;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    @Override
    JSONObject toJson() throws JSONException {
        return new JSONObject().put("fileName", fileName).put("size", fileSize);
    }
}
