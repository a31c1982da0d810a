/*
 * Handles the reply to a first-page list load started by RewardListFragment.loadData, writing
 * straight into the fragment's package-private fields. A successful reply replaces records, resets
 * page to 1 and updates hasMore. When no filter is set, it also saves the raw data under the key
 * that loadCache reads back. Every path ends by hiding the loading indicator and setting
 * requestIdle to true.
 */
package com.lannezo.investment.modules.reward;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiConfig;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.modules.reward.bean.RewardRecord;
import com.beltador.common.store.PreferenceHelper;
import com.beltador.common.util.TextUtil;

import java.util.List;

final class ListLoadCallback
    implements ApiCallback {
    ListLoadCallback(RewardListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onError(String errorMsg) {
        // On failure the list is emptied and shown empty rather than kept, and paging restarts
        // from page 1.
        owner.hasMore = false;
        owner.records.clear();
        owner.showList(owner.records);
        owner.page = 1;
        owner.host.showMessage(errorMsg);
        owner.host.hideLoading();
        owner.requestIdle = true;
    }

    @Override
    public void onResponse(String response) {
        ApiResult result = ApiResult.parse(response);
        if (!result.success) {
            onError(result.errorMessage);
            return ;
        }
        final List records = RewardRecord.parseList(result.data);
        // A null list means the data held no readable record array; it is handled like any other
        // error, with a fixed message.
        if (records == null) {
            onError("\u6570\u636e\u52a0\u8f7d\u5931\u8d25");
            return ;
        }
        // Only the unfiltered first page is cached
        if (TextUtil.isEmpty(owner.fieldFilter) && TextUtil.isEmpty(owner.stageFilter) &&
            TextUtil.isEmpty(owner.areaFilter)) {
            PreferenceHelper.getInstance().putString("fragment_organization_list_cache", result
                .data.toString());
        }
        // A short page means the end was reached. A page of exactly pageSize records still sets
        // hasMore, so the next load-more may return nothing.
        if (records.size() < ApiConfig.pageSize) {
            owner.hasMore = false;
        } else {
            owner.hasMore = true;
        }
        owner.records.clear();
        owner.records.addAll(records);
        owner.showList(owner.records);
        owner.page = 1;
        owner.host.hideLoading();
        owner.requestIdle = true;
    }

    final RewardListFragment owner;
}
