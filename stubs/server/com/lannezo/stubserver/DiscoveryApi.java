// Stand-in server endpoints of the discovery tab: projects, their comments, live roadshows and offline meeting applications.
package com.lannezo.stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

/**
 * Tables it reads and writes:
 * <ul>
 * <li>projects (by productId): the Product fields the app shows — productId, productName,
 * productSlogan, productArea, productField, investStage, investVC, amount, share, answer1..4,
 * teamStrong, productStrong, marketStrong, expertId, expertName, expertHead, expertCompany, label,
 * bp, state (1 online), commentCount, interestCount, orderPerson, and the roadshow: meetingId, liveState (-1 coming,
 * 0 live, 1 over, -2 no roadshow: offline meetings only), startTime, password, recordingUrl, livePic.
 * The per-user flags isOrder, isCheck and isOffline are computed for the asking user.</li>
 * <li>pickedComments (by pickedCommentId): pickedItemId, expertId, content, dateCreated, and
 * subComments, an array of {pickedSubCommentId, pickedCommentId, expertId, content, dateCreated}.</li>
 * <li>meetings (by meetingId): orders (expertIds who reserved the roadshow), checked (who gave its
 * password).</li>
 * <li>meetingRegisters (MeApi; by meetingRegisterId): pickedItemId, expertId, isHandle, isAgree —
 * a reservation is an application to watch that the project's owner agrees to or rejects.</li>
 * <li>offlines (MeApi; by offlineId): pickedItemId, expertId, state (0 not met) — requests for an
 * offline meeting.</li>
 * <li>users (AccountApi): realName, company, anonymousHead of commenters.</li>
 * </ul>
 * Tab 1 of the list holds the projects with an online roadshow, tab 2 those without.
 */
final class DiscoveryApi {

    private DiscoveryApi() {
    }

    static void register(StubServer server) {
        registerWizard(server);
        // Only projects online after review (state 1) are listed.
        server.on("pickedItems", call -> {
            JSONObject user = call.user();
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject project : call.store.table("projects").values()) {
                if (project.optInt("state") == 1 && inTab(project, call.param("tab")) && hasWord(project, call.param("word"))
                        && matches(project.optString("productArea"), call.param("area"))
                        && matches(project.optString("productField"), call.param("field"))
                        && matches(project.optString("investStage"), call.param("investStage"))) {
                    found.add(project);
                }
            }
            JSONArray record = new JSONArray();
            for (JSONObject project : page(found, call)) {
                record.put(forUser(call.store, project, user));
            }
            return new JSONObject().put("record", record);
        });
        server.on("pickedItem", call -> {
            JSONObject project = project(call.store, call.param("pickedItemId"));
            List<JSONObject> comments = new ArrayList<>();
            for (JSONObject comment : call.store.table("pickedComments").values()) {
                if (comment.optString("pickedItemId").equals(project.optString("productId"))) {
                    comments.add(comment);
                }
            }
            Collections.reverse(comments);
            JSONArray record = new JSONArray();
            for (JSONObject comment : page(comments, call)) {
                record.put(commentOut(call.store, comment));
            }
            return new JSONObject().put("object", forUser(call.store, project, call.user())).put("record", record);
        });
        server.on("publishPickedComment", call -> {
            JSONObject user = call.user();
            JSONObject project = project(call.store, call.param("pickedItemId"));
            if (call.param("content").trim().isEmpty()) {
                throw new StubServer.ApiError("E20002", "评论内容不能为空");
            }
            String id = call.store.newId();
            JSONObject entry = new JSONObject().put("expertId", user.optString("expertId"))
                    .put("content", call.param("content")).put("dateCreated", System.currentTimeMillis());
            String target = call.param("pickedCommentId");
            if (target.isEmpty()) {
                call.store.table("pickedComments").put(id, entry.put("pickedCommentId", id)
                        .put("pickedItemId", project.optString("productId")).put("subComments", new JSONArray()));
            } else {
                JSONObject parent = call.store.table("pickedComments").get(target);
                if (null == parent) {
                    // A reply to a reply goes under the same comment, naming whom it answers.
                    JSONObject answered = findSubComment(call.store, target);
                    parent = call.store.table("pickedComments").get(answered.optString("pickedCommentId"));
                    String name = name(call.store, answered.optString("expertId"));
                    entry.put("content", "回复" + name + ":" + call.param("content"));
                }
                parent.getJSONArray("subComments").put(entry.put("pickedSubCommentId", id)
                        .put("pickedCommentId", parent.optString("pickedCommentId")));
            }
            project.put("commentCount", project.optInt("commentCount") + 1);
            return new JSONObject().put("pickedCommentId", id);
        });
        server.on("orderMeeting", call -> {
            JSONObject user = call.user();
            JSONObject project = projectOfMeeting(call.store, call.param("meetingId"));
            JSONArray orders = meeting(call.store, call.param("meetingId")).getJSONArray("orders");
            if (contains(orders, user.optString("expertId"))) {
                throw new StubServer.ApiError("E20004", "您已预约该直播");
            }
            orders.put(user.optString("expertId"));
            project.put("orderPerson", project.optInt("orderPerson") + 1);
            String id = call.store.newId();
            call.store.table("meetingRegisters").put(id, new JSONObject().put("meetingRegisterId", id)
                    .put("pickedItemId", project.optString("productId")).put("expertId", user.optString("expertId"))
                    .put("isHandle", false).put("isAgree", false));
            return null;
        });
        server.on("requestOffline", call -> {
            JSONObject user = call.user();
            JSONObject project = project(call.store, call.param("pickedItemId"));
            if (applied(call.store, project, user)) {
                throw new StubServer.ApiError("E20005", "您已申请线下约见");
            }
            String id = call.store.newId();
            call.store.table("offlines").put(id, new JSONObject().put("offlineId", id)
                    .put("pickedItemId", project.optString("productId")).put("expertId", user.optString("expertId"))
                    .put("state", 0));
            project.put("interestCount", project.optInt("interestCount") + 1);
            return null;
        });
        server.on("checkMeeting", call -> {
            JSONObject user = call.user();
            JSONObject project = projectOfMeeting(call.store, call.param("meetingId"));
            if (!project.optString("password").equals(call.param("password"))) {
                throw new StubServer.ApiError("E20006", "密码错误");
            }
            JSONArray checked = meeting(call.store, call.param("meetingId")).getJSONArray("checked");
            if (!contains(checked, user.optString("expertId"))) {
                checked.put(user.optString("expertId"));
            }
            return null;
        });
        server.on("isAgreePassword", call -> {
            JSONObject user = call.user();
            JSONObject project = project(call.store, call.param("pickedItemId"));
            boolean agreed = false;
            for (JSONObject register : call.store.table("meetingRegisters").values()) {
                agreed |= register.optString("pickedItemId").equals(project.optString("productId"))
                        && register.optString("expertId").equals(user.optString("expertId")) && register.optBoolean("isAgree");
            }
            return new JSONObject().put("result", agreed ? 1 : 0);
        });
        server.on("getMeetingRecording", call -> {
            JSONObject project = projectOfMeeting(call.store, call.param("meetingId"));
            return new JSONObject().put("recordingUrl", project.optString("recordingUrl"))
                    .put("liveState", project.optInt("liveState"));
        });
    }

    private static boolean inTab(JSONObject project, String tab) {
        boolean online = project.optInt("liveState") != -2;
        return "1".equals(tab) ? online : !"2".equals(tab) || !online;
    }

    private static boolean hasWord(JSONObject project, String word) {
        String text = project.optString("productName") + " " + project.optString("productSlogan") + " "
                + project.optString("productField");
        return word.trim().isEmpty() || text.toLowerCase().contains(word.trim().toLowerCase());
    }

    /** No filter matches all; else the value holds one of the comma-separated choices. */
    private static boolean matches(String value, String filter) {
        if (filter.isEmpty()) {
            return true;
        }
        for (String choice : filter.split(",")) {
            if (!choice.isEmpty() && value.contains(choice)) {
                return true;
            }
        }
        return false;
    }

    private static List<JSONObject> page(List<JSONObject> all, StubServer.Call call) {
        int size = Math.max(1, call.intParam("maxCount", 20));
        long from = (long) (Math.max(1, call.intParam("currentPage", 1)) - 1) * size;
        if (from >= all.size()) {
            return Collections.emptyList();
        }
        return all.subList((int) from, (int) Math.min(all.size(), from + size));
    }

    private static JSONObject project(Store store, String id) throws StubServer.ApiError {
        JSONObject project = store.table("projects").get(id);
        if (null == project) {
            throw new StubServer.ApiError("E20001", "项目不存在");
        }
        return project;
    }

    private static JSONObject projectOfMeeting(Store store, String meetingId) throws StubServer.ApiError {
        for (JSONObject project : store.table("projects").values()) {
            if (!meetingId.isEmpty() && meetingId.equals(project.optString("meetingId"))) {
                return project;
            }
        }
        throw new StubServer.ApiError("E20003", "直播不存在");
    }

    private static JSONObject meeting(Store store, String meetingId) throws Exception {
        JSONObject meeting = store.table("meetings").get(meetingId);
        if (null == meeting) {
            meeting = new JSONObject().put("meetingId", meetingId);
            store.table("meetings").put(meetingId, meeting);
        }
        for (String list : new String[]{"orders", "checked"}) {
            if (null == meeting.optJSONArray(list)) {
                meeting.put(list, new JSONArray());
            }
        }
        return meeting;
    }

    /** The project as this user sees it: with whether they reserved, gave the password, applied. */
    private static JSONObject forUser(Store store, JSONObject project, JSONObject user) throws Exception {
        JSONObject out = new JSONObject(project.toString());
        String id = user.optString("expertId");
        String meetingId = project.optString("meetingId");
        boolean hasMeeting = !meetingId.isEmpty();
        out.put("isOrder", hasMeeting && contains(meeting(store, meetingId).getJSONArray("orders"), id));
        out.put("isCheck", hasMeeting && contains(meeting(store, meetingId).getJSONArray("checked"), id));
        out.put("isOffline", applied(store, project, user));
        return out.put("weixin", weixin(project.optString("weixin")));
    }

    /** A weixin (stored as the app sent it) as answered: two Base64 layers with the marker "0.!a" between them; none stays "". */
    static String weixin(String typed) {
        Base64.Encoder base64 = Base64.getEncoder();
        return typed.isEmpty() ? "" : base64.encodeToString((base64.encodeToString(typed.getBytes(StandardCharsets.UTF_8))
                + "0.!a").getBytes(StandardCharsets.UTF_8));
    }

    private static boolean applied(Store store, JSONObject project, JSONObject user) {
        for (JSONObject application : store.table("offlines").values()) {
            if (application.optString("pickedItemId").equals(project.optString("productId"))
                    && application.optString("expertId").equals(user.optString("expertId"))) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject commentOut(Store store, JSONObject comment) throws Exception {
        JSONObject out = author(store, new JSONObject(comment.toString()));
        JSONArray subs = out.optJSONArray("subComments");
        out.put("subCommentCount", null == subs ? 0 : subs.length());
        for (int i = 0; null != subs && i < subs.length(); i++) {
            author(store, subs.getJSONObject(i));
        }
        return out;
    }

    private static JSONObject author(Store store, JSONObject entry) throws Exception {
        JSONObject user = store.table("users").get(entry.optString("expertId"));
        return entry.put("expertName", name(store, entry.optString("expertId")))
                .put("expertCompany", null == user ? "" : user.optString("company"))
                .put("expertHead", null == user ? "" : user.optString("anonymousHead"));
    }

    private static String name(Store store, String expertId) {
        JSONObject user = store.table("users").get(expertId);
        return null == user ? "" : user.optString("realName");
    }

    private static JSONObject findSubComment(Store store, String id) throws StubServer.ApiError {
        for (JSONObject comment : store.table("pickedComments").values()) {
            JSONArray subs = comment.optJSONArray("subComments");
            for (int i = 0; null != subs && i < subs.length(); i++) {
                if (id.equals(subs.optJSONObject(i).optString("pickedSubCommentId"))) {
                    return subs.optJSONObject(i);
                }
            }
        }
        throw new StubServer.ApiError("E20007", "评论不存在");
    }

    private static boolean contains(JSONArray array, String value) {
        for (int i = 0; i < array.length(); i++) {
            if (value.equals(array.optString(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A user's own recommended projects (table projects, keyed by productId; a record carries the
     * keys Product.java parses): the fields the app sends when adding or updating, plus productId,
     * expertId (the owner), expertName, expertCompany, dateCreated, state (2 待审核 until reviewed,
     * 1 成功上线, -1 审核未通过), commentCount, interestCount, requestCount. Reads users: expertId,
     * realName, company.
     */
    static void registerWizard(StubServer server) {
        final String[] editable = {"productName", "productSlogan", "productArea", "productField", "investStage",
                "investVC", "answer1", "answer2", "answer3", "answer4", "teamStrong", "productStrong", "marketStrong",
                "weixin", "amount", "share", "telephone"};
        // Newest first; "state" (when sent) keeps only projects in that state.
        // myPickedItems (the user's own projects) is answered by MeApi.registerLists.
        server.on("pickedItemAdd", call -> {
            org.json.JSONObject user = call.user();
            if (call.param("productName").isEmpty()) {
                throw new StubServer.ApiError("E30001", "项目名称不能为空");
            }
            String id = call.store.newId();
            org.json.JSONObject project = new org.json.JSONObject().put("productId", id)
                    .put("expertId", user.optString("expertId")).put("expertName", user.optString("realName"))
                    .put("expertCompany", user.optString("company"))
                    .put("dateCreated", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()))
                    .put("state", 2).put("commentCount", 0).put("interestCount", 0).put("requestCount", 0);
            for (String key : editable) {
                project.put(key, call.param(key));
            }
            call.store.table("projects").put(id, project);
            return new org.json.JSONObject().put("productId", id);
        });
        // Only the owner may change or delete a project; a changed project goes back to review.
        server.on("updatePickedItem", call -> {
            org.json.JSONObject project = call.store.table("projects").get(call.param("pickedItemId"));
            if (null == project || !project.optString("expertId").equals(call.user().optString("expertId"))) {
                throw new StubServer.ApiError("E30002", "项目不存在");
            }
            // A weixin sent back as it was answered is the stored one.
            if (call.param("weixin").equals(weixin(project.optString("weixin")))) {
                call.params.put("weixin", project.optString("weixin"));
            }
            for (String key : editable) {
                if (call.params.containsKey(key)) {
                    project.put(key, call.param(key));
                }
            }
            project.put("state", 2);
            return new org.json.JSONObject().put("productId", project.optString("productId"));
        });
        server.on("deletePickedItem", call -> {
            org.json.JSONObject project = call.store.table("projects").get(call.param("pickedItemId"));
            if (null == project || !project.optString("expertId").equals(call.user().optString("expertId"))) {
                throw new StubServer.ApiError("E30002", "项目不存在");
            }
            call.store.table("projects").remove(call.param("pickedItemId"));
            return null;
        });
    }
}
