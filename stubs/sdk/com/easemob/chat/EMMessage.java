// Stands in for the chat SDK's message: text, video or file, sent to a user or a group.
package com.easemob.chat;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Locale;
import java.util.UUID;

public class EMMessage {

    /**
     * The SDK also has IMAGE, VOICE, LOCATION and CMD messages, but only these three exist here,
     * so fromJson throws IllegalArgumentException for any other type name.
     */
    public enum Type { TXT, VIDEO, FILE }

    /**
     * The SDK's ChatType also has ChatRoom, which this one lacks.
     */
    public enum ChatType { Chat, GroupChat }

    public enum Direct { SEND, RECEIVE }

    /**
     * The SDK's Status also has CREATE, which this one lacks.
     */
    public enum Status { SUCCESS, FAIL, INPROGRESS }

    final String msgId;
    final String from;
    final String to;
    final Type type;
    final MessageBody body;
    final long msgTime;
    final JSONObject attributes;
    ChatType chatType = ChatType.Chat;
    public Direct direct;
    public Status status;

    EMMessage(String msgId, String from, String to, Type type, MessageBody body, long msgTime, JSONObject attributes) {
        this.msgId = msgId;
        this.from = from;
        this.to = to;
        this.type = type;
        this.body = body;
        this.msgTime = msgTime;
        this.attributes = attributes;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return createSendMessage(Type.TXT, new TextMessageBody(content), username);
    }

    public static EMMessage createVideoSendMessage(String videoPath, String thumbPath, int timeLength, String username) {
        File video = new File(videoPath);
        return createSendMessage(Type.VIDEO, new VideoMessageBody(video.getName(), videoPath, thumbPath,
                video.length(), timeLength), username);
    }

    public static EMMessage createFileSendMessage(String filePath, String username) {
        File file = new File(filePath);
        return createSendMessage(Type.FILE, new NormalFileMessageBody(file.getName(), filePath, file.length()), username);
    }

    private static EMMessage createSendMessage(Type type, MessageBody body, String username) {
        EMMessage message = new EMMessage(UUID.randomUUID().toString(), EMChatManager.getInstance().getCurrentUser(),
                username, type, body, System.currentTimeMillis(), new JSONObject());
        message.direct = Direct.SEND;
        message.status = Status.INPROGRESS;
        return message;
    }

    public Type getType() {
        return type;
    }

    public String getMsgId() {
        return msgId;
    }

    public MessageBody getBody() {
        return body;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    /**
     * Only boolean attributes can be set here, whereas the SDK also accepts String, int,
     * JSONObject and JSONArray values.
     */
    public void setAttribute(String name, boolean value) {
        try {
            attributes.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(name, e);
        }
    }

    JSONObject toJson() throws JSONException {
        return new JSONObject().put("msgId", msgId).put("from", from).put("to", to)
                .put("chatType", chatType == ChatType.GroupChat ? "groupchat" : "chat")
                .put("type", type.name().toLowerCase(Locale.ROOT)).put("body", body.toJson())
                .put("ext", attributes).put("time", msgTime);
    }

    /** A message as the service keeps it, seen from the signed-in user. */
    static EMMessage fromJson(JSONObject json, String currentUser) {
        Type type = Type.valueOf(json.optString("type").toUpperCase(Locale.ROOT));
        JSONObject ext = json.optJSONObject("ext");
        EMMessage message = new EMMessage(json.optString("msgId"), json.optString("from"), json.optString("to"), type,
                MessageBody.fromJson(type, json.optJSONObject("body")), json.optLong("time"),
                null == ext ? new JSONObject() : ext);
        message.chatType = "groupchat".equals(json.optString("chatType")) ? ChatType.GroupChat : ChatType.Chat;
        message.direct = message.from.equals(currentUser) ? Direct.SEND : Direct.RECEIVE;
        message.status = Status.SUCCESS;
        return message;
    }
}
