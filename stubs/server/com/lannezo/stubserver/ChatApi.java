// Stand-in server endpoints of the chat area: the chat service (chat/*), delivery status, reminders and cloud BP files.
package com.lannezo.stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The chat service is /app/chat/&lt;name&gt; (form POST, "user" = the chat user id = the account id):
 * login, send (message JSON), conversations (with their messages and the user's groups), groups,
 * read, remove (msgId), delete. Tables it keeps:
 * <ul>
 * <li>groups by groupId: {groupId, groupName, owner, members [user ids], description};</li>
 * <li>chatMessages by msgId: {msgId, from, to (user or group id), chatType "chat"|"groupchat",
 * type "txt"|"video"|"file", body, ext, time, seq};</li>
 * <li>chatConversations by "user|id": {user, id (peer or group), chatType, unread, since (first seq
 * shown), removed [msgIds], deleted};</li>
 * <li>reminders by id: {deliverId, expertId, time};</li>
 * <li>bps (cloud BP files) by id: {expertId, displayName, lastUpdated, url}.</li>
 * </ul>
 * Read from other areas: users by id; deliveries (RewardApi) by deliverId: {deliverId, expertId (the
 * recommender), state (an InvestStatus code: UNREAD, FELLOW, SUCCESS, COLLECT, DISPUTE, OVER,
 * FAIL), and the product fields /app/deliverProduct hands on: investProductId, investProductNo,
 * recommendName, productName, inField, isExamen, recommendType, reason, interestNum, pic, city, stage,
 * dateCreated}. /app/deliverProduct answers the state as its label, under status (the app compares labels).
 */
public final class ChatApi {

    /** InvestStatus codes and the labels the app shows and compares. */
    static final String[][] STATUS_LABELS = {{"UNREAD", "未读"}, {"FELLOW", "更进中"}, {"SUCCESS", "已投资"},
            {"COLLECT", "等待收款"}, {"DISPUTE", "纠纷"}, {"OVER", "已结束"}, {"FAIL", "已拒绝"}};

    private ChatApi() {
    }

    static void register(StubServer server) {
        server.on("chat/login", call -> {
            chatUser(call);
            return new JSONObject();
        });
        server.on("chat/send", call -> {
            String user = chatUser(call);
            JSONObject message = new JSONObject(call.param("message"));
            if (!user.equals(message.optString("from"))) {
                throw new StubServer.ApiError("E40002", "发送者不符");
            }
            if ("groupchat".equals(message.optString("chatType"))) {
                JSONObject group = call.store.table("groups").get(message.optString("to"));
                if (null == group || !members(group).contains(user)) {
                    throw new StubServer.ApiError("E40003", "不在该群组中");
                }
            } else if (!call.store.table("users").containsKey(message.optString("to"))) {
                throw new StubServer.ApiError("E40001", "聊天用户不存在");
            }
            deliver(call.store, message);
            return new JSONObject().put("msgId", message.optString("msgId"));
        });
        server.on("chat/conversations", call -> {
            String user = chatUser(call);
            JSONArray list = new JSONArray();
            for (JSONObject record : call.store.table("chatConversations").values()) {
                if (user.equals(record.optString("user")) && !record.optBoolean("deleted")) {
                    list.put(new JSONObject().put("id", record.optString("id"))
                            .put("chatType", record.optString("chatType")).put("unread", record.optInt("unread"))
                            .put("messages", messages(call.store, record)));
                }
            }
            return new JSONObject().put("conversations", list).put("groups", groups(call.store, user));
        });
        server.on("chat/groups", call -> new JSONObject().put("groups", groups(call.store, chatUser(call))));
        server.on("chat/read", call -> {
            conversationOf(call).put("unread", 0);
            return new JSONObject();
        });
        server.on("chat/remove", call -> {
            conversationOf(call).getJSONArray("removed").put(call.param("msgId"));
            return new JSONObject();
        });
        server.on("chat/delete", call -> {
            conversationOf(call).put("deleted", true).put("unread", 0)
                    .put("since", Long.parseLong(call.store.newId()));
            return new JSONObject();
        });
        server.on("deliverProduct", call -> {
            JSONObject answer = new JSONObject(delivery(call).toString());
            return answer.put("status", label(answer.optString("state")));
        });
        server.on("reminder", call -> {
            JSONObject delivery = delivery(call);
            String id = call.store.newId();
            call.store.table("reminders").put(id, new JSONObject().put("deliverId", delivery.optString("deliverId"))
                    .put("expertId", call.user().optString("expertId")).put("time", System.currentTimeMillis()));
            return new JSONObject();
        });
        server.on("cloudBP", call -> {
            String expertId = call.user().optString("expertId");
            JSONArray record = new JSONArray();
            for (JSONObject bp : call.store.table("bps").values()) {
                if (expertId.equals(bp.optString("expertId"))) {
                    record.put(new JSONObject().put("displayName", bp.optString("displayName"))
                            .put("lastUpdated", bp.optLong("lastUpdated")).put("url", bp.optString("url")));
                }
            }
            return new JSONObject().put("record", record);
        });
        server.on("bpFile", call -> {
            JSONObject bp = call.store.table("bps").get(call.param("id"));
            if (null == bp) {
                throw new StubServer.ApiError("E30004", "文件不存在");
            }
            return new JSONObject().put("displayName", bp.optString("displayName"));
        });
    }

    /**
     * Opens the chat group of a delivery: owned by ownerId (the organisation's side), with memberId
     * (the recommender), its description the DeliverInfo JSON the app reads. Returns the group.
     */
    public static JSONObject openGroup(Store store, String ownerId, String memberId, String description) throws JSONException {
        JSONObject product = new JSONObject(description).optJSONObject("product");
        String groupId = "g" + store.newId();
        String name = null == product ? "" : product.optString("productName");
        JSONObject group = new JSONObject().put("groupId", groupId).put("groupName", name.isEmpty() ? groupId : name)
                .put("owner", ownerId).put("members", new JSONArray().put(ownerId).put(memberId))
                .put("description", description);
        store.table("groups").put(groupId, group);
        return group;
    }

    /** A text message from one user to a user or a group, as the chat service takes it. */
    public static JSONObject post(Store store, String from, String to, boolean group, String text) throws JSONException {
        JSONObject message = new JSONObject().put("msgId", "m" + store.newId()).put("from", from).put("to", to)
                .put("chatType", group ? "groupchat" : "chat").put("type", "txt")
                .put("body", new JSONObject().put("msg", text)).put("ext", new JSONObject())
                .put("time", System.currentTimeMillis());
        deliver(store, message);
        return message;
    }

    /** Stores the message and puts it in the conversation of each reader, unread for all but its sender. */
    private static void deliver(Store store, JSONObject message) throws JSONException {
        message.put("seq", Long.parseLong(store.newId()));
        store.table("chatMessages").put(message.optString("msgId"), message);
        String from = message.optString("from");
        String to = message.optString("to");
        boolean group = "groupchat".equals(message.optString("chatType"));
        List<String> readers = new ArrayList<>();
        if (group) {
            readers.addAll(members(store.table("groups").get(to)));
        } else {
            readers.add(from);
            readers.add(to);
        }
        for (String reader : readers) {
            JSONObject record = conversation(store, reader, group || reader.equals(from) ? to : from,
                    message.optString("chatType"));
            record.put("deleted", false);
            if (!reader.equals(from)) {
                record.put("unread", record.optInt("unread") + 1);
            }
        }
    }

    /** The messages of a user's conversation since it was last deleted, less those removed. */
    private static JSONArray messages(Store store, JSONObject record) {
        String user = record.optString("user");
        String id = record.optString("id");
        boolean group = "groupchat".equals(record.optString("chatType"));
        String removed = record.optJSONArray("removed").toString();
        JSONArray list = new JSONArray();
        for (JSONObject message : store.table("chatMessages").values()) {
            String from = message.optString("from");
            String to = message.optString("to");
            boolean mine = group ? "groupchat".equals(message.optString("chatType")) && to.equals(id)
                    : "chat".equals(message.optString("chatType"))
                    && (from.equals(user) && to.equals(id) || from.equals(id) && to.equals(user));
            if (mine && message.optLong("seq") >= record.optLong("since")
                    && !removed.contains(JSONObject.quote(message.optString("msgId")))) {
                list.put(message);
            }
        }
        return list;
    }

    private static JSONObject conversation(Store store, String user, String id, String chatType) throws JSONException {
        Map<String, JSONObject> table = store.table("chatConversations");
        JSONObject record = table.get(user + "|" + id);
        if (null == record) {
            record = new JSONObject().put("user", user).put("id", id).put("chatType", chatType).put("unread", 0)
                    .put("since", 0).put("removed", new JSONArray()).put("deleted", false);
            table.put(user + "|" + id, record);
        }
        return record;
    }

    private static JSONObject conversationOf(StubServer.Call call) throws StubServer.ApiError {
        JSONObject record = call.store.table("chatConversations").get(chatUser(call) + "|" + call.param("id"));
        if (null == record) {
            throw new StubServer.ApiError("E40004", "会话不存在");
        }
        return record;
    }

    private static JSONArray groups(Store store, String user) {
        JSONArray list = new JSONArray();
        for (JSONObject group : store.table("groups").values()) {
            if (members(group).contains(user)) {
                list.put(group);
            }
        }
        return list;
    }

    private static List<String> members(JSONObject group) {
        List<String> list = new ArrayList<>();
        JSONArray members = group.optJSONArray("members");
        for (int i = 0; null != members && i < members.length(); i++) {
            list.add(members.optString(i));
        }
        return list;
    }

    private static String chatUser(StubServer.Call call) throws StubServer.ApiError {
        if (!call.store.table("users").containsKey(call.param("user"))) {
            throw new StubServer.ApiError("E40001", "聊天用户不存在");
        }
        return call.param("user");
    }

    private static JSONObject delivery(StubServer.Call call) throws StubServer.ApiError {
        JSONObject delivery = call.store.table("deliveries").get(call.param("deliverId"));
        if (null == delivery) {
            throw new StubServer.ApiError("E30001", "投递不存在");
        }
        return delivery;
    }

    private static String label(String code) {
        for (String[] pair : STATUS_LABELS) {
            if (pair[0].equals(code)) {
                return pair[1];
            }
        }
        return null;
    }
}
