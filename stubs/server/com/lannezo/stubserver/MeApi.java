// Stand-in server endpoints of the me tab: the user's organisation, feedback and lists.
package com.lannezo.stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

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
        registerLists(server);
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

    /**
     * The me tab's lists. Tables read: users (AccountApi: realName, mobile, company, balance) and
     * projects (the picked items, keyed by productId, each with the keys Product.parseList reads,
     * plus expertId = the owner's token, state (1 = active) and cashState: -1 or missing = not
     * pressed, 0 = pressed, 1 = raised its next round). Tables kept here: offlines (offline
     * meeting requests: offlineId, pickedItemId, expertId = the requester, state 0 = not met,
     * 1 = met), meetingRegisters (roadshow watch applications: meetingRegisterId, pickedItemId,
     * expertId = the applicant, isHandle, isAgree) and withdrawals (id, expertId, bankType,
     * bankAccount, bankName, bankAddress, account, key, state).
     */
    static void registerLists(StubServer server) {
        // The signed-in user's own picked items of the given state (all when state is empty), one
        // page, newest first, each with its cashState (-1 when never pressed), its pending offline
        // requests (requestCount) and its undecided roadshow applications (meetingPerson).
        server.on("myPickedItems", call -> {
            String owner = call.user().optString("expertId");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject project : call.store.table("projects").values()) {
                if (project.optString("expertId").equals(owner)
                        && (call.param("state").isEmpty() || call.param("state").equals(project.optString("state")))) {
                    found.add(0, project);
                }
            }
            int maxCount = Math.max(1, call.intParam("maxCount", 20));
            int from = (Math.max(1, call.intParam("currentPage", 1)) - 1) * maxCount;
            JSONArray record = new JSONArray();
            for (int i = from; i < found.size() && i < from + maxCount; i++) {
                JSONObject item = AccountApi.copy(found.get(i));
                String id = item.optString("productId");
                item.put("cashState", item.optInt("cashState", -1)).put("weixin", DiscoveryApi.weixin(item.optString("weixin")));
                item.put("requestCount", pending(call.store.table("offlines").values(), id, "state"));
                item.put("meetingPerson", pending(call.store.table("meetingRegisters").values(), id, "isHandle"));
                record.put(item);
            }
            return new JSONObject().put("record", record).put("count", found.size());
        });
        // Asks the organisations to pay for an own item not yet pressed: it becomes 催款中 (0).
        server.on("press", call -> {
            JSONObject project = ownProject(call, call.param("pickedItemId"));
            if (project.optInt("cashState", -1) != -1) {
                throw new StubServer.ApiError("E30002", "已经催过款了");
            }
            project.put("cashState", 0);
            return null;
        });
        server.on("pickedItemOffline", call -> people(call, "offlines"));
        // Marks an offline meeting request on an own item as met.
        server.on("switchOffline", call -> {
            JSONObject offline = call.store.table("offlines").get(call.param("offlineId"));
            if (null == offline) {
                throw new StubServer.ApiError("E30003", "约谈请求不存在");
            }
            ownProject(call, offline.optString("pickedItemId"));
            offline.put("state", 1);
            return null;
        });
        server.on("myOrderMeeting", call -> people(call, "meetingRegisters"));
        // Decides a roadshow watch application on an own item: result 0 agrees, 1 rejects.
        server.on("auditRegister", call -> {
            JSONObject register = call.store.table("meetingRegisters").get(call.param("meetingRegisterId"));
            if (null == register) {
                throw new StubServer.ApiError("E30004", "报名不存在");
            }
            ownProject(call, register.optString("pickedItemId"));
            register.put("isHandle", true).put("isAgree", "0".equals(call.param("result")));
            return null;
        });
        // A withdrawal of more than zero and at most the balance: the balance goes down and the
        // request is kept, pending.
        server.on("cash", call -> {
            JSONObject user = call.user();
            double amount;
            try {
                amount = Double.parseDouble(call.param("account"));
            } catch (NumberFormatException e) {
                throw new StubServer.ApiError("E30005", "提现金额有误");
            }
            if (amount <= 0 || amount > user.optDouble("balance", 0)) {
                throw new StubServer.ApiError("E30006", "提现金额超出余额");
            }
            user.put("balance", user.optDouble("balance", 0) - amount);
            String id = call.store.newId();
            call.store.table("withdrawals").put(id, new JSONObject().put("id", id).put("expertId", user.optString("expertId"))
                    .put("bankType", call.param("bankType")).put("bankAccount", call.param("bankAccount"))
                    .put("bankName", call.param("bankName")).put("bankAddress", call.param("bankAddress"))
                    .put("account", amount).put("key", call.param("key")).put("state", "PENDING"));
            return null;
        });
        DeliveryListApi.register(server);
    }

    /** The picked item of that id, when it is the signed-in user's. */
    private static JSONObject ownProject(StubServer.Call call, String id) throws StubServer.ApiError {
        JSONObject project = call.store.table("projects").get(id);
        if (null == project || !project.optString("expertId").equals(call.user().optString("expertId"))) {
            throw new StubServer.ApiError("E30001", "项目不存在");
        }
        return project;
    }

    /** Records for the picked item whose flag is still unset (false or 0). */
    private static int pending(Iterable<JSONObject> records, String pickedItemId, String flag) {
        int n = 0;
        for (JSONObject one : records) {
            if (one.optString("pickedItemId").equals(pickedItemId) && !one.optBoolean(flag) && one.optInt(flag) == 0) {
                n++;
            }
        }
        return n;
    }

    /** The requests of one own picked item, with each requester's name, phone and company. */
    private static JSONObject people(StubServer.Call call, String table) throws Exception {
        String id = call.param("pickedItemId");
        ownProject(call, id);
        JSONArray record = new JSONArray();
        for (JSONObject one : call.store.table(table).values()) {
            if (one.optString("pickedItemId").equals(id)) {
                JSONObject expert = call.store.table("users").get(one.optString("expertId"));
                JSONObject row = AccountApi.copy(one);
                if (null != expert) {
                    row.put("expertName", expert.optString("realName")).put("expertTelphone", expert.optString("mobile"))
                            .put("expertVC", expert.optString("company"));
                }
                record.put(row);
            }
        }
        return new JSONObject().put("record", record);
    }
}
