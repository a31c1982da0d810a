/*
 * Handles the response to a pull-to-refresh. Like the first-page load, it replaces dataList and
 * resets pageIndex to 1, but it stops the swipe spinner instead of hiding the loading indicator.
 * On failure the current rows stay as they are and the spinner is stopped.
 */
package com.lannezo.investment.absproject;

import java.util.ArrayList;
import java.util.List;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiConfig;
import com.lannezo.investment.abs.ApiResult;

/**
 * 刷新数据
 *
 */
class RefreshCallback implements ApiCallback {
	final BaseListFragment fr;

	RefreshCallback(BaseListFragment f) {
		this.fr = f;
	}

	@Override
	public void onError(String errorMessage) {
		fr.activity.showToast(errorMessage);
		fr.loadReady = true;
		fr.refreshLayout.setRefreshing(false);
	}

	@Override
	public void onResponse(String result) {
		ApiResult apiResult = ApiResult.parse(result);
		if (apiResult.success) {
			List rdata = ProductParser.parseRecords(apiResult.data);
			if (rdata == null) {
				rdata = new ArrayList();
			}
			if (rdata.size() < ApiConfig.pageSize) {
				fr.hasMore = false;
			} else {
				fr.hasMore = true;
			}
			fr.dataList.clear();
			fr.dataList.addAll(rdata);
			fr.updateData(fr.dataList);
			fr.pageIndex = 1;
			fr.loadReady = true;
			fr.refreshLayout.setRefreshing(false);
		} else {
			onError(apiResult.errorMessage);
		}
	}
}
