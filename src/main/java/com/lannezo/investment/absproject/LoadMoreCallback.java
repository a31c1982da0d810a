/*
 * Handles the response to a next-page request. It appends the parsed records to dataList and
 * pushes the whole list to the adapter again.
 */
package com.lannezo.investment.absproject;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiConfig;
import com.lannezo.investment.abs.ApiResult;

/**
 * 加载更多
 *
 */
class LoadMoreCallback implements ApiCallback {
	final BaseListFragment loadFragment;

	LoadMoreCallback(BaseListFragment f) {
		this.loadFragment = f;
	}

	@Override
	public void onError(String errorMessage) {
		loadFragment.activity.showToast(errorMessage);
		// On failure pageIndex is not advanced, so the next scroll to the bottom asks for the same
		// page.
		loadFragment.footerView.setVisibility(View.GONE);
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
			if (rdata.size() < ApiConfig.pageSize) {
				loadFragment.hasMore = false;
			} else {
				loadFragment.hasMore = true;
			}
			loadFragment.dataList.addAll(rdata);
			loadFragment.updateData(loadFragment.dataList);
			loadFragment.pageIndex++;
			// loadReady stays false until HideFooterTask runs, which blocks further loads for the
			// 500 ms the footer remains visible.
			loadFragment.footerView.postDelayed(new HideFooterTask(this), 500);
		} else {
			onError(apiResult.errorMessage);
		}
	}
}
