/*
 * Handles a further page for ActOrganizationSelector: appends it to records, updates hasMore from
 * the page size and increments pageNumber, then hides the footer 500 ms later through
 * LoadMoreDoneRunnable, which also re-enables paging. On error the footer is hidden and
 * canLoadMore restored at once, so scrolling can retry.
 */
package com.lannezo.investment.modules.reward;

import android.view.View;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiConfig;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.modules.reward.bean.RewardRecord;

import java.util.List;

/**
 * Callback on loading more organizations
 */

class OrgListLoadMoreCallback implements ApiCallback {
    final ActOrganizationSelector activity;

    OrgListLoadMoreCallback(ActOrganizationSelector activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        activity.showToast(message);
        activity.footerView.setVisibility(View.GONE);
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
                if (newRecords.size() < ApiConfig.pageSize) {
                    // No more data
                    activity.hasMore = false;
                } else {
                    activity.hasMore = true;
                }
                // Appends without clearing, so existing rows and their checked positions stay
                // where they are.
                activity.records.addAll(newRecords);
                activity.adapter.notifyDataSetChanged();

                // Counts pages held: after the first load sets 1 and two appends it is 3.
                activity.pageNumber++;
                // canLoadMore stays false until this runnable fires, so no further page is
                // requested during the delay.
                activity.footerView.postDelayed(new LoadMoreDoneRunnable(this), 500);
            }

        } else {
            onError(result.errorMessage);
        }
    }
}
