/*
 * Handles a pull-to-refresh reply for ActOrganizationSelector: the first page replaces records,
 * clears list checks, resets pageNumber to 1, sets hasMore and stops the refresh spinner.
 * Selections are then rebuilt by count only: with three records selected before, the first three
 * rows of the new page become selected, whatever was chosen earlier. Errors stop the spinner and
 * re-enable paging.
 */
package com.lannezo.investment.modules.reward;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiConfig;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.modules.reward.bean.RewardRecord;

import java.util.List;

/**
 * Callback on refreshing the organization list
 */

class OrgListRefreshCallback implements ApiCallback {
    final ActOrganizationSelector activity;

    OrgListRefreshCallback(ActOrganizationSelector activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        activity.showToast(message);
        activity.canLoadMore = true;
        activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onResponse(String response) {
        ApiResult result = ApiResult.parse(response);
        if (result.success) {
            List<RewardRecord> newRecords = RewardRecord.parseList(result.data);
            if (newRecords == null) {
                onError("数据加载失败");
            } else {
                if (newRecords.size() < ApiConfig.pageSize) {
                    // No more data
                    activity.hasMore = false;
                } else {
                    activity.hasMore = true;
                }
                // Clears checked states before the records change, so no check stays on a position
                // that now holds another record.
                activity.listView.clearChoices();
                activity.records.clear();
                activity.records.addAll(newRecords);
                activity.adapter.notifyDataSetChanged();

                activity.pageNumber = 1;
                activity.canLoadMore = true;
                activity.refreshLayout.setRefreshing(false);

                // If target array exists, reset its content
                if (activity.selectedRecords != null) {
                    // Only the size is kept across the clear; the new selection is taken from the
                    // top of the fresh list.
                    int previousSize = activity.selectedRecords.size();
                    activity.selectedRecords.clear();
                    for (int i = 0; i < previousSize; i++) {
                        activity.selectedRecords.add(activity.adapter.getOrganization(i));
                        activity.listView.setItemChecked(i, true);
                    }
                }
            }

        } else {
            onError(result.errorMessage);
        }
    }
}
