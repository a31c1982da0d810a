/*
 * Handles the response to a first-page load: the parsed records replace dataList, pageIndex
 * returns to 1 and the loading indicator is hidden. Failures, including a response whose success
 * flag is false, show a toast and also reopen loadReady.
 */
package com.lannezo.investment.absproject;

import java.util.ArrayList;
import java.util.List;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiConfig;
import com.lannezo.investment.abs.ApiResult;

class InitialLoadCallback implements ApiCallback {
	final BaseListFragment loadFragment;

	InitialLoadCallback(BaseListFragment f) {
		this.loadFragment = f;
	}

	@Override
	public void onError(String errorMessage) {
		loadFragment.activity.showToast(errorMessage);
		loadFragment.activity.hideLoading();
		loadFragment.loadReady = true;
	}

	@Override
	public void onResponse(String result) {
		ApiResult apiResult = ApiResult.parse(result);
		if (apiResult.success) {
			List rdata = ProductParser.parseRecords(apiResult.data);
			if (rdata == null) {
				rdata = new ArrayList();
			}
			// A page shorter than ApiConfig.pageSize is taken as the last one. A full page means
			// more may follow, even if the next page turns out empty.
			if (rdata.size() < ApiConfig.pageSize) {
				loadFragment.hasMore = false;
			} else {
				loadFragment.hasMore = true;
			}
			loadFragment.dataList.clear();
			loadFragment.dataList.addAll(rdata);
			loadFragment.updateData(loadFragment.dataList);
			loadFragment.pageIndex = 1;
			loadFragment.activity.hideLoading();
			loadFragment.loadReady = true;
		} else {
			onError(apiResult.errorMessage);
		}
	}
}
