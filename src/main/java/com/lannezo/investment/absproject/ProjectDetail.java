package com.lannezo.investment.absproject;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 输送项目详情: the delivered project of /app/deliversForProduct, as ActCollectionDetail shows it
 * and hands it to the project chat.
 */
public class ProjectDetail extends DeliverProduct {

	/**
	 * Reads the keys DeliverProduct.parse reads for the shown fields. Null input gives null; pics
	 * stays null when there is no "pic" array.
	 */
	public static ProjectDetail parse(JSONObject j) {
		if (j == null) {
			return null;
		}
		ProjectDetail r = new ProjectDetail();
		r.productId = j.optString("investProductId");
		r.productName = j.optString("productName");
		r.city = j.optString("city");
		r.field = j.optString("inField");
		r.stage = j.optString("stage");
		r.examined = j.optBoolean("isExamen");
		r.point = j.optString("point");
		r.team = j.optString("team");
		r.reason = j.optString("reason");
		r.productNo = j.optString("investProductNo");
		r.recommendType = j.optString("recommendType");
		r.recommendName = j.optString("recommendName");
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
