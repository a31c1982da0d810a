// Stand-in server endpoints of one area of the app.
package com.lannezo.stubserver;

import org.json.JSONObject;

/**
 * An organisation record (table vcs, keyed by ventureCapitalId): ventureCapitalId, expertId (the
 * user who created it), ventureCapitalName, ventureCapitalHead, incomeDesc, vcDesc, field,
 * investStage, cities, applyState (the reward plan's state as the app names it: 未申请, 待确认...),
 * audit ("pending" until the organisation is reviewed, then "passed"), time, reply, already,
 * reminder. A feedback record (table feedback, keyed by id): id, expertId, content, time.
 */
final class MeApi {

    private MeApi() {
    }

    static void register(StubServer server) {
        registerProfile(server);
    }

    /** The user's organisation (collection permission, reward plan) and feedback. */
    static void registerProfile(StubServer server) {
        server.on("isVC", call -> {
            JSONObject vc = findVc(call.store, call.user().optString("expertId"));
            if (null == vc) {
                throw new StubServer.ApiError("E20008", "您还没有机构");
            }
            if (!"passed".equals(vc.optString("audit"))) {
                throw new StubServer.ApiError("E20005", "您的机构正在审核中，请耐心等待");
            }
            return null;
        });
        server.on("addVC", call -> {
            String expertId = call.user().optString("expertId");
            if (null != findVc(call.store, expertId)) {
                throw new StubServer.ApiError("E20005", "您已提交过机构");
            }
            String id = call.store.newId();
            call.store.table("vcs").put(id, new JSONObject().put("ventureCapitalId", id).put("expertId", expertId)
                    .put("ventureCapitalName", call.param("title")).put("ventureCapitalHead", "")
                    .put("incomeDesc", call.param("incomeDesc")).put("vcDesc", call.param("vcDesc"))
                    .put("field", call.param("field")).put("investStage", call.param("investStage"))
                    .put("cities", call.param("cities")).put("applyState", "未申请").put("audit", "pending")
                    .put("time", String.valueOf(System.currentTimeMillis())).put("reply", "")
                    .put("already", 0).put("reminder", 0));
            return new JSONObject().put("ventureCapitalId", id);
        });
        server.on("VCForExpert", call -> {
            JSONObject vc = findVc(call.store, call.user().optString("expertId"));
            if (null == vc) {
                throw new StubServer.ApiError("E20008", "您还没有机构");
            }
            return AccountApi.copy(vc);
        });
        // Only the values sent non-empty change: an application sends just applyState.
        server.on("updateVC", call -> {
            JSONObject vc = call.store.table("vcs").get(call.param("vcId"));
            if (null == vc || !vc.optString("expertId").equals(call.user().optString("expertId"))) {
                throw new StubServer.ApiError("E20008", "您还没有机构");
            }
            for (String key : new String[]{"cities", "investStage", "vcDesc", "field", "applyState"}) {
                if (!call.param(key).isEmpty()) {
                    vc.put(key, call.param(key));
                }
            }
            return AccountApi.copy(vc);
        });
        server.on("feedback", call -> {
            String expertId = call.user().optString("expertId");
            if (call.param("content").trim().isEmpty()) {
                throw new StubServer.ApiError("E20010", "反馈内容不能为空");
            }
            String id = call.store.newId();
            call.store.table("feedback").put(id, new JSONObject().put("id", id).put("expertId", expertId)
                    .put("content", call.param("content")).put("time", String.valueOf(System.currentTimeMillis())));
            return null;
        });
    }

    static JSONObject findVc(Store store, String expertId) {
        for (JSONObject vc : store.table("vcs").values()) {
            if (vc.optString("expertId").equals(expertId)) {
                return vc;
            }
        }
        return null;
    }
}
