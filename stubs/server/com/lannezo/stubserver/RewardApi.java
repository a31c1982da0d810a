// Stand-in server endpoints of one area of the app.
package com.lannezo.stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class RewardApi {

    private RewardApi() {
    }

    static void register(StubServer server) {
        registerOrganisations(server);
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
        // organisation has one of them; 全国 or nothing matches all). selectedIds come first.
        server.on("vc", call -> {
            List<String> selected = list(call.param("selectedIds"));
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject vc : call.store.table("vcs").values()) {
                String word = call.param("word");
                if ((word.isEmpty() || vc.optString("ventureCapitalName").contains(word) || vc.optString("vcDesc").contains(word))
                        && matches(call.param("field"), vc.optString("field"))
                        && (matches(call.param("city").replace("全国", ""), vc.optString("cities"))
                                || list(vc.optString("cities")).contains("全国"))
                        && matches(call.param("investStage"), vc.optString("investStage"))) {
                    found.add(vc);
                }
            }
            found.sort((a, b) -> Boolean.compare(!selected.contains(a.optString("ventureCapitalId")),
                    !selected.contains(b.optString("ventureCapitalId"))));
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
}
