/*
 * Handles the first page of organizations for ActOrganizationSelector: a parsed page replaces
 * records, sets hasMore from whether the page was full, resets pageNumber to 1 and checks the
 * first preselectedCount rows. Server errors and unparseable data both go through onError, which
 * shows a toast, hides loading and re-enables paging.
 */
package com.lannezo.investment.modules.reward;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiConfig;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.modules.reward.bean.RewardRecord;

import java.util.List;

/**
 * Callback on loading the organization list
 */

class OrgListLoadCallback implements ApiCallback {
    final ActOrganizationSelector activity;

    OrgListLoadCallback(ActOrganizationSelector activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        activity.showToast(message);
        activity.hideLoading();
        activity.canLoadMore = true;
    }

    @Override
    public void onResponse(String response) {
        ApiResult result = ApiResult.parse(response);
        if (result.success) {
            List<RewardRecord> newRecords = RewardRecord.parseList(result.data);
            if (newRecords == null) {
                onError("数据加载失败");
            } else {
                // A page shorter than ApiConfig.pageSize is taken as the last; a page of exactly
                // pageSize sets hasMore even if nothing follows.
                if (newRecords.size() < ApiConfig.pageSize) {
                    // No more data
                    activity.hasMore = false;
                } else {
                    activity.hasMore = true;
                }
                activity.records.clear();
                activity.records.addAll(newRecords);
                activity.adapter.notifyDataSetChanged();

                activity.pageNumber = 1;
                activity.hideLoading();
                activity.canLoadMore = true;

                // Preselected organizations
                for (int i = 0; i < activity.preselectedCount; i++) {
                    // Relies on the preselected organizations being the first preselectedCount
                    // entries of the returned page.
                    activity.selectedRecords.add(activity.adapter.getOrganization(i));
                    activity.listView.setItemChecked(i, true);
                }
            }

        } else {
            onError(result.errorMessage);
        }
    }
}
