/*
 * Puts gossip records straight into the stub server's tables and reads or changes their like
 * lists. post adds a record to comments, reply adds one to subComments linked back to its post by
 * commentId, like appends an entry to a record's likes array, and likes counts that array. Each
 * helper returns or changes the same JSONObject the store holds, so every change shows up in the
 * server's answers.
 */
package com.lannezo.investment.gossip;

import com.lannezo.investment.ScreenTest;

import org.json.JSONArray;
import org.json.JSONObject;

/** Gossip records put straight into the stub server, shaped as GossipApi keeps them. */
abstract class GossipTest extends ScreenTest {

    /**
     * The pics varargs become the pic array, and a call with none stores an empty array. likes
     * starts empty for like to fill.
     */
    JSONObject post(String ownerId, String content, String... pics) throws Exception {
        String id = server.store.newId();
        JSONObject post = new JSONObject().put("commentId", id).put("expertId", ownerId).put("content", content)
                .put("pic", new JSONArray(pics)).put("tag", "").put("dateCreated", "20240102030405")
                .put("likes", new JSONArray());
        server.store.table("comments").put(id, post);
        return post;
    }

    /**
     * The reply takes the post's commentId as its link. The caller supplies the date so that the
     * order of replies can be set.
     */
    JSONObject reply(JSONObject post, String authorId, String content, String date) throws Exception {
        String id = server.store.newId();
        JSONObject reply = new JSONObject().put("subCommentId", id).put("commentId", post.getString("commentId"))
                .put("expertId", authorId).put("content", content).put("dateCreated", date).put("likes", new JSONArray());
        server.store.table("subComments").put(id, reply);
        return reply;
    }

    /**
     * Changes the record in place. It works for posts and replies alike, since both are created
     * with a likes array.
     */
    static void like(JSONObject record, String userId, String date) throws Exception {
        record.getJSONArray("likes").put(new JSONObject().put("expertId", userId).put("dateCreated", date));
    }

    static int likes(JSONObject record) throws Exception {
        return record.getJSONArray("likes").length();
    }
}
