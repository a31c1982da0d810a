/*
 * A subclass of DeliverProduct whose parse fills a new ProjectDetail through DeliverProduct.read.
 */
package com.lannezo.investment.absproject;

import org.json.JSONObject;

/**
 * 输送项目详情: the delivered project of /app/deliversForProduct, as ActCollectionDetail shows it
 * and hands it to the project chat.
 */
public class ProjectDetail extends DeliverProduct {

	/**
	 * Reads the same keys as DeliverProduct.parse. Null input gives null.
	 */
	public static ProjectDetail parse(JSONObject j) {
		// The cast relies on read returning the same instance it is given.
		return j == null ? null : (ProjectDetail) DeliverProduct.read(new ProjectDetail(), j);
	}
}
