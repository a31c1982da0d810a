// Stand-in server endpoints of one area of the app.
package com.lannezo.stubserver;

final class DiscoveryApi {

    private DiscoveryApi() {
    }

    static void register(StubServer server) {
        registerWizard(server);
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
        server.on("myPickedItems", call -> {
            String owner = call.user().optString("expertId");
            java.util.List<org.json.JSONObject> mine = new java.util.ArrayList<>();
            for (org.json.JSONObject project : call.store.table("projects").values()) {
                if (owner.equals(project.optString("expertId"))
                        && (call.param("state").isEmpty() || call.param("state").equals(project.optString("state")))) {
                    mine.add(0, project);
                }
            }
            int maxCount = Math.max(1, call.intParam("maxCount", 20));
            int from = (Math.max(1, call.intParam("currentPage", 1)) - 1) * maxCount;
            org.json.JSONArray record = new org.json.JSONArray();
            for (int i = from; i < mine.size() && i < from + maxCount; i++) {
                record.put(AccountApi.copy(mine.get(i)));
            }
            return new org.json.JSONObject().put("record", record).put("count", mine.size());
        });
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
