// Stands in for the chat SDK's conversation: the signed-in user's messages with one user or group, and how many are unread.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMConversation {

    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    private final String username;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();
    private int unreadMsgCount;

    EMConversation(String username, EMConversationType type) {
        this.username = username;
        this.type = type;
    }

    /** The peer's id, or the group's id. */
    public String getUserName() {
        return username;
    }

    public boolean isGroup() {
        return type != EMConversationType.Chat;
    }

    public EMConversationType getType() {
        return type;
    }

    public synchronized int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    /** Clears the unread count here and on the service. */
    public void markAllMessagesAsRead() {
        synchronized (this) {
            if (unreadMsgCount == 0) {
                return;
            }
            unreadMsgCount = 0;
        }
        EMChatManager.getInstance().post("read", serviceParams());
    }

    /** Removes one message from this user's copy of the conversation, here and on the service. */
    public void removeMessage(String msgId) {
        synchronized (this) {
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).getMsgId().equals(msgId)) {
                    messages.remove(i);
                    break;
                }
            }
        }
        Map<String, String> params = serviceParams();
        params.put("msgId", msgId);
        EMChatManager.getInstance().post("remove", params);
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    synchronized void addMessage(EMMessage message) {
        messages.add(message);
    }

    /**
     * Takes the service's copy: its messages in order (the ones already here kept as they are) and
     * its unread count; messages still being sent from here stay at the end.
     */
    synchronized void merge(List<EMMessage> fromService, int unread) {
        Map<String, EMMessage> local = new HashMap<>();
        for (EMMessage message : messages) {
            local.put(message.getMsgId(), message);
        }
        List<EMMessage> merged = new ArrayList<>();
        for (EMMessage message : fromService) {
            EMMessage known = local.remove(message.getMsgId());
            merged.add(null == known ? message : known);
        }
        for (EMMessage message : messages) {
            if (local.containsKey(message.getMsgId()) && message.status != EMMessage.Status.SUCCESS) {
                merged.add(message);
            }
        }
        messages.clear();
        messages.addAll(merged);
        unreadMsgCount = unread;
    }

    Map<String, String> serviceParams() {
        Map<String, String> params = EMChatManager.getInstance().params();
        params.put("id", username);
        return params;
    }
}
