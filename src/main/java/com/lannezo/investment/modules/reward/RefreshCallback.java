/*
 * Handles the reply to a swipe refresh from RewardListFragment.refresh. On success it matches
 * ListLoadCallback, replacing records and resetting page to 1, but it stops the swipe spinner
 * instead of the loading indicator and never writes the cache. On failure the current list stays
 * on screen.
 */
package com.lannezo.investment.modules.reward;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiConfig;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.modules.reward.bean.RewardRecord;

import java.util.List;

final class RefreshCallback
    implements ApiCallback {

    RefreshCallback(RewardListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onError(String errorMsg) {
        owner.host.showMessage(errorMsg);
        owner.requestIdle = true;
        owner.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onResponse(String response) {
        ApiResult result = ApiResult.parse(response);
        if (!result.success) {
            onError(result.errorMessage);
            return ;
        }
        final List records = RewardRecord.parseList(result.data);
        if (records == null) {
            onError("\u6570\u636e\u52a0\u8f7d\u5931\u8d25");
            return ;
        }
        // Same end-of-list rule as the other callbacks: fewer than pageSize records clears
        // hasMore.
        if (records.size() < ApiConfig.pageSize) {
            owner.hasMore = false;
        } else {
            owner.hasMore = true;
        }
        owner.records.clear();
        owner.records.addAll(records);
        owner.showList(owner.records);
        owner.page = 1;
        owner.requestIdle = true;
        owner.refreshLayout.setRefreshing(false);
    }

    final RewardListFragment owner;
}
