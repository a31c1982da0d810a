/*
 * A serializable record of one delivered product, filled from a JSON object. parse creates a fresh
 * instance and hands it to read, which subclasses can also call with their own instance. Absent
 * keys leave the defaults of org.json's opt methods: empty strings, false and 0. pics stays null
 * when "pic" is missing or is not an array.
 */
package com.lannezo.investment.absproject;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 输送项目
 *
 */
public class DeliverProduct implements Serializable {
	public String productNo;
	public String createdDate;
	public String state;
	public String recommendName;
	public String productId;
	public String productName;
	public String[] pics;
	public String field;
	public String stage;
	public String city;
	public String recommendType;
	public boolean examined;
	public int interestNum;
	public String deliverId;
	public String groupId;

	public String point;
	public String team;

	public String reason;

	/**
	 * Maps the examined flag to one of two fixed labels.
	 */
	public String getStatusText() {
		return examined ? "已尽调" : "未尽调";
	}

	public static DeliverProduct parse(JSONObject j) {
		if (j == null) {
			return null;
		}
		return read(new DeliverProduct(), j);
	}

	/**
	 * Fills r (a DeliverProduct or a subclass such as ProjectDetail) from j.
	 */
	static DeliverProduct read(DeliverProduct r, JSONObject j) {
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
		r.groupId = j.optString("groupId");
		r.deliverId = j.optString("deliverId");
		// Each array element is copied with optString, so a two-element "pic" array yields a pics
		// array of length 2.
		JSONArray pics = j.optJSONArray("pic");
		if (pics != null) {
			r.pics = new String[pics.length()];
			for (int x = 0; x < pics.length(); x++) {
				r.pics[x] = pics.optString(x);
			}
		}
		r.stage = j.optString("stage");
		r.point = j.optString("point");
		r.team = j.optString("team");
		r.city = j.optString("city");
		r.interestNum = j.optInt("interestNum");
		return r;
	}
}
