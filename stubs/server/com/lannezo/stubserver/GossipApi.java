// Stand-in server endpoints of the anonymous gossip posts: posting, detail, replies, likes and news.
package com.lannezo.stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Tables: comments (a post by commentId: commentId, expertId, content, pic (array of the uploads' URLs),
 * tag, dateCreated, likes), subComments (a reply by subCommentId: subCommentId, commentId,
 * expertId, content, dateCreated, likes); likes is an array of {expertId, dateCreated}; dates are
 * yyyyMMddHHmmss. From users (AccountApi) it reads anonymous, anonymousHead and sex: posts and
 * replies show the author's anonymous name.
 */
final class GossipApi {

    private GossipApi() {
    }

    static void register(StubServer server) {
        server.on("publishComment", call -> {
            JSONObject user = call.user();
            String id = call.store.newId();
            call.store.table("comments").put(id, new JSONObject().put("commentId", id)
                    .put("expertId", user.optString("expertId")).put("content", call.param("content"))
                    .put("pic", UploadApi.urls(call.store, call.param("pic"))).put("tag", call.param("tag"))
                    .put("dateCreated", now()).put("likes", new JSONArray()));
            return new JSONObject().put("commentId", id);
        });
        server.on("commentDetail", call -> {
            JSONObject user = call.user();
            JSONObject post = post(call);
            List<JSONObject> replies = replies(call.store, post.optString("commentId"));
            JSONArray sublist = new JSONArray();
            for (JSONObject reply : replies) {
                JSONObject author = call.store.table("users").get(reply.optString("expertId"));
                sublist.put(new JSONObject().put("subCommentId", reply.optString("subCommentId"))
                        .put("content", reply.optString("content")).put("pic", new JSONArray())
                        .put("author", author.optString("anonymous")).put("tag", "")
                        .put("createTime", reply.optString("dateCreated"))
                        .put("zan", reply.getJSONArray("likes").length()).put("sex", author.optInt("sex"))
                        .put("flag", liked(reply, user)));
            }
            JSONObject author = call.store.table("users").get(post.optString("expertId"));
            JSONObject record = new JSONObject().put("commentId", post.optString("commentId"))
                    .put("expertId", post.optString("expertId")).put("content", post.optString("content"))
                    .put("pic", post.getJSONArray("pic")).put("tag", post.optString("tag"))
                    .put("author", author.optString("anonymous")).put("dateCreated", post.optString("dateCreated"))
                    .put("zan", post.getJSONArray("likes").length()).put("subComments", replies.size())
                    .put("flag", liked(post, user)).put("sublist", sublist);
            return new JSONObject().put("record", new JSONArray().put(record));
        });
        server.on("zanComment", call -> {
            like(post(call), call.user());
            return null;
        });
        server.on("zanSubComment", call -> {
            JSONObject reply = call.store.table("subComments").get(call.param("subCommentId"));
            if (null == reply) {
                throw new StubServer.ApiError("E30002", "回复不存在");
            }
            like(reply, call.user());
            return null;
        });
        // A reply to a reply (previous = its subCommentId) starts with "回复<author>:".
        server.on("publishSubComment", call -> {
            JSONObject user = call.user();
            JSONObject post = post(call);
            if (call.param("content").isEmpty()) {
                throw new StubServer.ApiError("E30003", "无内容");
            }
            String content = call.param("content");
            if (!call.param("previous").isEmpty()) {
                JSONObject previous = call.store.table("subComments").get(call.param("previous"));
                if (null == previous || !previous.optString("commentId").equals(post.optString("commentId"))) {
                    throw new StubServer.ApiError("E30002", "回复不存在");
                }
                content = "回复" + call.store.table("users").get(previous.optString("expertId")).optString("anonymous")
                        + ":" + content;
            }
            String id = call.store.newId();
            call.store.table("subComments").put(id, new JSONObject().put("subCommentId", id)
                    .put("commentId", post.optString("commentId")).put("expertId", user.optString("expertId"))
                    .put("content", content).put("dateCreated", now()).put("likes", new JSONArray()));
            return new JSONObject().put("subCommentId", id);
        });
        // The likes and replies others gave to the signed-in user's posts, newest first.
        server.on("eventNews", call -> {
            String me = call.user().optString("expertId");
            List<JSONObject> events = new ArrayList<>();
            for (JSONObject post : call.store.table("comments").values()) {
                if (!post.optString("expertId").equals(me)) {
                    continue;
                }
                JSONArray likes = post.getJSONArray("likes");
                for (int i = 0; i < likes.length(); i++) {
                    JSONObject like = likes.getJSONObject(i);
                    if (!like.optString("expertId").equals(me)) {
                        events.add(event(call.store, "赞", like.optString("expertId"), like.optString("dateCreated"), post));
                    }
                }
                for (JSONObject reply : replies(call.store, post.optString("commentId"))) {
                    if (!reply.optString("expertId").equals(me)) {
                        events.add(event(call.store, "评论", reply.optString("expertId"), reply.optString("dateCreated"), post));
                    }
                }
            }
            events.sort((a, b) -> b.optString("dateCreated").compareTo(a.optString("dateCreated")));
            return new JSONObject().put("record", new JSONArray(events));
        });
    }

    private static JSONObject post(StubServer.Call call) throws StubServer.ApiError {
        JSONObject post = call.store.table("comments").get(call.param("commentId"));
        if (null == post) {
            throw new StubServer.ApiError("E30001", "八卦不存在");
        }
        return post;
    }

    private static List<JSONObject> replies(Store store, String commentId) {
        List<JSONObject> replies = new ArrayList<>();
        for (JSONObject reply : store.table("subComments").values()) {
            if (reply.optString("commentId").equals(commentId)) {
                replies.add(reply);
            }
        }
        return replies;
    }

    private static boolean liked(JSONObject record, JSONObject user) throws Exception {
        JSONArray likes = record.getJSONArray("likes");
        for (int i = 0; i < likes.length(); i++) {
            if (likes.getJSONObject(i).optString("expertId").equals(user.optString("expertId"))) {
                return true;
            }
        }
        return false;
    }

    /** One like per user. */
    private static void like(JSONObject record, JSONObject user) throws Exception {
        if (!liked(record, user)) {
            record.getJSONArray("likes").put(new JSONObject().put("expertId", user.optString("expertId"))
                    .put("dateCreated", now()));
        }
    }

    private static JSONObject event(Store store, String type, String actorId, String date, JSONObject post) throws Exception {
        JSONObject actor = store.table("users").get(actorId);
        return new JSONObject().put("eventType", type).put("content", post.optString("content"))
                .put("nickname", actor.optString("anonymous")).put("head", actor.optString("anonymousHead"))
                .put("dateCreated", date).put("commentId", post.optString("commentId"));
    }

    private static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }
}
