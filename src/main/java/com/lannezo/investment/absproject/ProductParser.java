/*
 * A product record that also carries a list of venture capital entries, and the parser that builds
 * such records from a list response. The callbacks in this package pass the response data to
 * parseRecords and hand its result to the list. The adapter reads items back as this type, and the
 * getters give display strings for the first entry or for all entries.
 */
package com.lannezo.investment.absproject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.lannezo.investment.modules.reward.bean.RewardRecord;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 项目列表，继承项目详情
 *
 */
public class ProductParser extends DeliverProduct implements Serializable {
	public List ventureCapitalList;

	/**
	 * Returns null when j is null or has no "record" array, and an empty list for an empty array.
	 * Elements that are not objects are skipped. Only some keys are read, so stage, point, team,
	 * city and interestNum stay at their defaults.
	 */
	public static List parseRecords(JSONObject j) {
		if (j == null) {
			return null;
		}
		List rlist = null;
		JSONArray array = j.optJSONArray("record");
		if (array != null) {
			rlist = new ArrayList();
			for (int i = 0; i < array.length(); i++) {
				JSONObject rj = array.optJSONObject(i);
				if (rj != null) {
					ProductParser r = new ProductParser();
					r.productNo = rj.optString("investProductNo");
					r.createdDate = rj.optString("dateCreated");
					r.state = rj.optString("state");
					r.recommendName = rj.optString("recommendName");
					r.productId = rj.optString("investProductId");
					r.productName = rj.optString("productName");
					r.examined = rj.optBoolean("isExamen");
					r.field = rj.optString("inField");
					r.recommendType = rj.optString("recommendType");
					r.reason = rj.optString("reason");
					r.groupId = rj.optString("groupId");
					r.deliverId = rj.optString("deliverId");
					JSONArray pics = rj.optJSONArray("pic");
					if (pics != null) {
						r.pics = new String[pics.length()];
						for (int x = 0; x < pics.length(); x++) {
							r.pics[x] = pics.optString(x);
						}
					}
					r.ventureCapitalList = RewardRecord.parseList(rj.optJSONArray("ventureCapitalList"));
					rlist.add(r);
				}
			}
		}
		return rlist;
	}

	/**
	 * Joins capitalName values with "/"; for example, three entries named A, B and C give "A/B/C".
	 * A null or empty list gives an empty string.
	 */
	public String getVentureNames() {
		if (ventureCapitalList == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < ventureCapitalList.size(); i++) {
			RewardRecord r = (RewardRecord) ventureCapitalList.get(i);
			sb.append(r.capitalName);
			if (i != ventureCapitalList.size() - 1) {
				sb.append("/");
			}
		}
		return sb.toString();
	}

	public String getFirstVentureState() {
		return ventureCapitalList == null || ventureCapitalList.size() == 0 ? "" :
				((RewardRecord)ventureCapitalList.get(0)).state;
	}
	/**
	 * Defaults to "0" rather than an empty string when there are no entries.
	 */
	public String getFirstVentureIncome() {
		return ventureCapitalList == null || ventureCapitalList.size() == 0 ? "0" :
				((RewardRecord)ventureCapitalList.get(0)).incomeDesc;
	}
}
