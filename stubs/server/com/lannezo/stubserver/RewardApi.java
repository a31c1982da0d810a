// Stand-in server endpoints of the reward tab: the organisations and the deliveries of projects to them.
package com.lannezo.stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class RewardApi {

    private RewardApi() {
    }

    static void register(StubServer server) {
        registerOrganisations(server);
        registerDeliveries(server);
    }

    /**
     * The organisations (table vcs, keyed by ventureCapitalId; a record carries the keys
     * RewardRecord.parse reads): ventureCapitalId, ventureCapitalName, ventureCapitalHead, vcDesc,
     * imcomeType, incomeDesc, linkman, field, cities and investStage (comma-separated lists; a city
     * of 全国 takes every city), reply, time, already, reminder, state, recommendName.
     */
    static void registerOrganisations(StubServer server) {
        // One page of the organisations that match every filter sent: word (in the name or the
        // description), field, city and investStage (each a comma-separated list, matched when the
        // organisation has one of them; 全国 or nothing matches all), after the organisations
        // named in selectedIds, whatever the filters: the picker checks that many first rows.
        server.on("vc", call -> {
            List<String> selected = list(call.param("selectedIds"));
            List<JSONObject> found = new ArrayList<>();
            for (String id : selected) {
                if (call.store.table("vcs").containsKey(id)) {
                    found.add(call.store.table("vcs").get(id));
                }
            }
            for (JSONObject vc : call.store.table("vcs").values()) {
                String word = call.param("word");
                if (!selected.contains(vc.optString("ventureCapitalId"))
                        && (word.isEmpty() || vc.optString("ventureCapitalName").contains(word) || vc.optString("vcDesc").contains(word))
                        && matches(call.param("field"), vc.optString("field"))
                        && (matches(call.param("city").replace("全国", ""), vc.optString("cities"))
                                || list(vc.optString("cities")).contains("全国"))
                        && matches(call.param("investStage"), vc.optString("investStage"))) {
                    found.add(vc);
                }
            }
            int maxCount = Math.max(1, call.intParam("maxCount", 20));
            int from = (Math.max(1, call.intParam("currentPage", 1)) - 1) * maxCount;
            JSONArray record = new JSONArray();
            for (int i = from; i < found.size() && i < from + maxCount; i++) {
                record.put(AccountApi.copy(found.get(i)));
            }
            return new JSONObject().put("record", record).put("count", found.size());
        });
    }

    /** True when wanted is empty or names one of the values in had. */
    private static boolean matches(String wanted, String had) {
        List<String> values = list(had);
        for (String one : list(wanted)) {
            if (values.contains(one)) {
                return true;
            }
        }
        return list(wanted).isEmpty();
    }

    private static List<String> list(String commaSeparated) {
        List<String> values = new ArrayList<>();
        for (String one : Arrays.asList(commaSeparated.split(","))) {
            if (!one.trim().isEmpty()) {
                values.add(one.trim());
            }
        }
        return values;
    }

    /** InvestStatus codes and the labels the app shows for them. */
    static final String[][] STATES = {{"UNREAD", "未读"}, {"FELLOW", "更进中"}, {"SUCCESS", "已投资"},
            {"COLLECT", "等待收款"}, {"DISPUTE", "纠纷"}, {"OVER", "已结束"}, {"FAIL", "已拒绝"}};

    /** The record lists of deliversForProduct: not viewed, followed, invested, no interest. */
    static final List<List<String>> PROGRESS = Arrays.asList(Arrays.asList("UNREAD"), Arrays.asList("FELLOW"),
            Arrays.asList("SUCCESS", "COLLECT", "DISPUTE", "OVER"), Arrays.asList("FAIL"));

    /** recommendType keys and the labels the app shows for them (RewardInfo's identity labels). */
    static final String[][] IDENTITIES = {{"ANONYMOUS", "匿名"}, {"REAL", "实名"}};

    /** A delivery as the app reads it: its fields without expertId and vcId, state and recommendType as labels. */
    static JSONObject shown(JSONObject delivery) throws Exception {
        JSONObject out = AccountApi.copy(delivery);
        out.remove("expertId");
        out.remove("vcId");
        return out.put("state", label(delivery.getString("state")))
                .put("recommendType", label(IDENTITIES, delivery.optString("recommendType")));
    }

    static JSONObject vc(StubServer.Call call, JSONObject delivery) throws Exception {
        JSONObject vc = call.store.table("vcs").get(delivery.getString("vcId"));
        return null == vc ? new JSONObject() : vc;
    }

    static String label(String code) {
        return label(STATES, code);
    }

    static String label(String[][] labels, String code) {
        for (String[] one : labels) {
            if (one[0].equals(code)) {
                return one[1];
            }
        }
        return code;
    }

    /**
     * Deliveries: a recommended project sent to one organisation. Table deliveries, keyed by
     * deliverId; one /app/deliverAdd makes one project (investProductId) and one delivery per
     * organisation. Record fields: deliverId, investProductId, investProductNo, productName,
     * recommendType (ANONYMOUS|REAL), recommendName, incomeType, isExamen (boolean), inField, reason,
     * pic (array of the uploads' URLs), stage, point, team, city, interestNum, groupId ("" until the chat
     * sets one), dateCreated (yyyy-MM-dd HH:mm), expertId (the recommender), vcId (the organisation's
     * ventureCapitalId in table vcs) and state (an InvestStatus code, UNREAD at first). Answers show
     * a state as its InvestStatus label and recommendType as its identity label (匿名, 实名). Reads table vcs (ventureCapitalId, ventureCapitalName, field
     * as comma-separated names) and users (realName, anonymous).
     * <ul>
     * <li>deliverAdd(expertId, recommendType, incomeType, isExamen 0|1, inField, title, reason, pic
     * JSON array or "", vcIds JSON array, stage, point, team, city) → {investProductId}.</li>
     * <li>deliversForProduct(expertId, productId) → the project's fields (as DeliverProduct parses
     * them) and record1..record4 (deliverId, groupId, dateCreated, state label,
     * ventureCapitalName): not viewed UNREAD; followed FELLOW; invested SUCCESS, COLLECT,
     * DISPUTE, OVER; no interest FAIL; and record, those the user sent or received, with their
     * organisation (as DeliveryListApi lists them).</li>
     * <li>deliverUpdate(expertId, deliverId, to) sets the delivery's state to the InvestStatus code
     * "to" → {deliverId, state}.</li>
     * <li>delivers: see DeliveryListApi.</li>
     * </ul>
     */
    static void registerDeliveries(StubServer server) {
        server.on("deliverAdd", call -> {
            JSONObject user = call.user();
            JSONArray vcIds = call.param("vcIds").isEmpty() ? new JSONArray() : new JSONArray(call.param("vcIds"));
            if (vcIds.length() == 0) {
                throw new StubServer.ApiError("E40001", "请选择机构");
            }
            for (int i = 0; i < vcIds.length(); i++) {
                if (!call.store.table("vcs").containsKey(vcIds.getString(i))) {
                    throw new StubServer.ApiError("E40002", "机构不存在");
                }
            }
            String productId = call.store.newId();
            String nameKey = "ANONYMOUS".equals(call.param("recommendType")) ? "anonymous" : "realName";
            for (int i = 0; i < vcIds.length(); i++) {
                String id = call.store.newId();
                call.store.table("deliveries").put(id, new JSONObject().put("deliverId", id)
                        .put("investProductId", productId).put("investProductNo", "P" + productId)
                        .put("productName", call.param("title")).put("recommendType", call.param("recommendType"))
                        .put("recommendName", user.optString(nameKey)).put("incomeType", call.param("incomeType"))
                        .put("isExamen", "1".equals(call.param("isExamen"))).put("inField", call.param("inField"))
                        .put("reason", call.param("reason"))
                        .put("pic", UploadApi.urls(call.store, call.param("pic")))
                        .put("stage", call.param("stage")).put("point", call.param("point")).put("team", call.param("team"))
                        .put("city", call.param("city")).put("interestNum", 0).put("groupId", "")
                        .put("dateCreated", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()))
                        .put("expertId", user.getString("expertId")).put("vcId", vcIds.getString(i)).put("state", "UNREAD"));
                // The chat group between the organisation's manager (the vc's expertId) and the
                // recommender; its description is the DeliverInfo that the app reads.
                JSONObject delivery = call.store.table("deliveries").get(id);
                JSONObject vc = call.store.table("vcs").get(vcIds.getString(i));
                JSONObject description = new JSONObject().put("deliverId", id).put("status", "UNREAD")
                        .put("product", shown(delivery)).put("vc", vc).put("members", new JSONArray()
                                .put(new JSONObject().put("id", vc.optString("expertId"))
                                        .put("nickname", vc.optString("ventureCapitalName")).put("role", "manager"))
                                .put(new JSONObject().put("id", user.getString("expertId"))
                                        .put("nickname", user.optString(nameKey)).put("role", "investor")));
                delivery.put("groupId", ChatApi.openGroup(call.store, vc.optString("expertId"),
                        user.getString("expertId"), description.toString()).getString("groupId"));
            }
            return new JSONObject().put("investProductId", productId);
        });
        server.on("deliversForProduct", call -> {
            String user = call.user().optString("expertId");
            JSONObject answer = null;
            JSONArray[] lists = {new JSONArray(), new JSONArray(), new JSONArray(), new JSONArray()};
            // record: the deliveries of the product sent or received by the user, with their
            // organisation (ActCollectionDetail); record1..4: all of them by progress.
            JSONArray record = new JSONArray();
            for (JSONObject delivery : call.store.table("deliveries").values()) {
                if (!delivery.getString("investProductId").equals(call.param("productId"))) {
                    continue;
                }
                if (null == answer) {
                    answer = shown(delivery);
                }
                if (user.equals(delivery.optString("expertId")) || user.equals(DeliveryListApi.collector(call.store, delivery))) {
                    record.put(DeliveryListApi.withVenture(call.store, delivery));
                }
                for (int i = 0; i < PROGRESS.size(); i++) {
                    if (PROGRESS.get(i).contains(delivery.getString("state"))) {
                        lists[i].put(new JSONObject().put("deliverId", delivery.getString("deliverId"))
                                .put("groupId", delivery.getString("groupId")).put("dateCreated", delivery.getString("dateCreated"))
                                .put("state", label(delivery.getString("state")))
                                .put("ventureCapitalName", vc(call, delivery).optString("ventureCapitalName")));
                    }
                }
            }
            if (null == answer) {
                throw new StubServer.ApiError("E40003", "项目不存在");
            }
            for (int i = 0; i < lists.length; i++) {
                answer.put("record" + (i + 1), lists[i]);
            }
            return answer.put("record", record);
        });
        server.on("deliverUpdate", call -> {
            call.user();
            JSONObject delivery = call.store.table("deliveries").get(call.param("deliverId"));
            if (null == delivery) {
                throw new StubServer.ApiError("E40004", "投递不存在");
            }
            if (label(call.param("to")).equals(call.param("to"))) {
                throw new StubServer.ApiError("E40005", "状态错误");
            }
            delivery.put("state", call.param("to"));
            return new JSONObject().put("deliverId", delivery.getString("deliverId")).put("state", call.param("to"));
        });
    }
}
