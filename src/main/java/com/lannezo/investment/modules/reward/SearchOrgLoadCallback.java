/*
 * Passes parsed search results to ActSearchOrg.display and hides loading; on a server error it
 * calls display(null) instead and ignores the message, so display must accept null.
 */
package com.lannezo.investment.modules.reward;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.modules.reward.bean.RewardRecord;

import java.util.List;

/**
 * Callback to load search results
 */

class SearchOrgLoadCallback implements ApiCallback {
    final ActSearchOrg activity;

    SearchOrgLoadCallback(ActSearchOrg activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        activity.display(null);
        activity.hideLoading();
    }

    @Override
    public void onResponse(String response) {
        ApiResult result = ApiResult.parse(response);
        if (result.success) {
            // Unlike the selector callbacks, a null from parseList is not checked here and reaches
            // display as is.
            List<RewardRecord> records = RewardRecord.parseList(result.data);
            activity.display(records);
            activity.hideLoading();
        } else {
            onError(result.errorMessage);
        }
    }
}
