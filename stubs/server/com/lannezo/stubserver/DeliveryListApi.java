// Stand-in server endpoints of the delivery lists: what the me tab's history, earnings and collection show.
package com.lannezo.stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A delivery (table deliveries, keyed by deliverId) carries the keys ProductParser.parseRecords
 * and ProjectDetail.parse read (deliverId, investProductId, investProductNo, productName,
 * dateCreated, recommendName, recommendType, isExamen, inField, reason, groupId, pic, stage, point,
 * team, city) and: expertId = the recommender's token, vcId = the organisation it went to, state
 * = an InvestStatus code (UNREAD, FELLOW, SUCCESS, COLLECT, DISPUTE, OVER, FAIL). The collector of
 * a delivery is the user whose organisation (table vcs, keyed by ventureCapitalId, field expertId
 * = its holder's token) is vcId.
 */
final class DeliveryListApi {

    /** The list tags the recommender's screens ask for, and the states each one shows. */
    private static final Map<String, List<String>> SENT = new HashMap<>();

    /** The list tags of the collector's screen (ActCollection). */
    private static final Map<String, List<String>> RECEIVED = new HashMap<>();

    static {
        SENT.put("UNFINISHED", Arrays.asList("FELLOW", "SUCCESS", "DISPUTE"));
        SENT.put("UNREAD", Arrays.asList("UNREAD"));
        SENT.put("FINISHED", Arrays.asList("FAIL"));
        SENT.put("COLLECT", Arrays.asList("COLLECT"));
        SENT.put("OVER", Arrays.asList("OVER"));
        RECEIVED.put("UNRESOLVED", Arrays.asList("FELLOW"));
        RECEIVED.put("REJECTED", Arrays.asList("FAIL"));
        RECEIVED.put("CAST", Arrays.asList("SUCCESS", "COLLECT", "DISPUTE", "OVER"));
        RECEIVED.put("UNTREATED", Arrays.asList("UNREAD"));
    }

    private DeliveryListApi() {
    }

    static void register(StubServer server) {
        // One page of the signed-in user's deliveries in the states of the tag, newest first,
        // whose product name holds word (any when word is empty), as RewardApi.shown answers it.
        // Each carries its organisation as ventureCapitalList (with the delivery's state label).
        server.on("delivers", call -> {
            String user = call.user().optString("expertId");
            String tag = call.param("state");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject one : call.store.table("deliveries").values()) {
                boolean mine = SENT.containsKey(tag) ? user.equals(one.optString("expertId"))
                        && SENT.get(tag).contains(one.optString("state"))
                        : RECEIVED.containsKey(tag) && user.equals(collector(call.store, one))
                        && RECEIVED.get(tag).contains(one.optString("state"));
                if (mine && one.optString("productName").contains(call.param("word"))) {
                    found.add(0, one);
                }
            }
            int maxCount = Math.max(1, call.intParam("maxCount", 20));
            int from = (Math.max(1, call.intParam("currentPage", 1)) - 1) * maxCount;
            JSONArray record = new JSONArray();
            for (int i = from; i < found.size() && i < from + maxCount; i++) {
                record.put(withVenture(call.store, found.get(i)));
            }
            return new JSONObject().put("record", record).put("count", found.size());
        });
    }

    /** The token of the holder of the delivery's organisation, or null. */
    static String collector(Store store, JSONObject delivery) {
        JSONObject vc = store.table("vcs").get(delivery.optString("vcId"));
        return null == vc ? null : vc.optString("expertId");
    }

    static JSONObject withVenture(Store store, JSONObject delivery) throws Exception {
        JSONObject vc = store.table("vcs").get(delivery.optString("vcId"));
        JSONObject venture = null == vc ? new JSONObject().put("ventureCapitalId", delivery.optString("vcId")) : AccountApi.copy(vc);
        venture.put("state", RewardApi.label(delivery.optString("state")));
        return RewardApi.shown(delivery).put("ventureCapitalList", new JSONArray().put(venture));
    }
}
