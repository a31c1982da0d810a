/*
 * Extends the product record with a status string read by parseDetail. parseDetail fills its own
 * list of fields instead of calling read, so groupId, deliverId, stage, point, team and city are
 * never set here and remain null.
 */
package com.lannezo.investment.absproject;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 输送状态详情
 *
 */
public class DeliverState extends DeliverProduct {
	public String status;

	public static DeliverState parseDetail(JSONObject j) {
		if (j == null) {
			return null;
		}
		DeliverState r = new DeliverState();
		r.productNo = j.optString("investProductNo");
		r.createdDate = j.optString("dateCreated");
		r.state = j.optString("state");
		r.recommendName = j.optString("recommendName");
		r.productId = j.optString("investProductId");
		r.productName = j.optString("productName");
		r.examined = j.optBoolean("isExamen");
		r.field = j.optString("inField");
		r.recommendType = j.optString("recommendType");
		r.reason = j.optString("reason");
		// status is the only key this subclass adds.
		r.status = j.optString("status");
		r.interestNum = j.optInt("interestNum");
		JSONArray pics = j.optJSONArray("pic");
		if (pics != null) {
			r.pics = new String[pics.length()];
			for (int x = 0; x < pics.length(); x++) {
				r.pics[x] = pics.optString(x);
			}
		}
		return r;
	}
}
