/*
 * Handles the reply to RewardListFragment.loadMore by appending the next page to the fragment's
 * records. A failure shows the message and hides the footer, leaving records and page untouched. A
 * success advances page and hands the footer reset to LoadMoreResetTask.
 */
package com.lannezo.investment.modules.reward;

import android.view.View;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiConfig;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.modules.reward.bean.RewardRecord;

import java.util.List;

final class LoadMoreCallback
    implements ApiCallback {
    LoadMoreCallback(RewardListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onError(String errorMsg) {
        owner.host.showMessage(errorMsg);
        owner.loadMoreLayout.setVisibility(View.GONE);
        owner.requestIdle = true;
    }

    @Override
    public void onResponse(String response) {
        ApiResult result = ApiResult.parse(response);
        if (!result.success) {
            onError(result.errorMessage);
            return ;
        }
        List records = RewardRecord.parseList(result.data);
        if (records == null) {
            onError("\u6570\u636e\u52a0\u8f7d\u5931\u8d25");
            return ;
        }
        if (records.size() < ApiConfig.pageSize) {
            owner.hasMore = false;
        } else {
            owner.hasMore = true;
        }
        owner.records.addAll(records);
        owner.showList(owner.records);
        // page counts the pages already shown: loadMore asked for page + 1, so a reply to a
        // request for page 2 moves page from 1 to 2.
        owner.page++;
        // requestIdle is not set here; it is set only when the task runs, 500 ms later.
        owner.loadMoreLayout.postDelayed(new LoadMoreResetTask(this), 500L);
    }

    final RewardListFragment owner;
}
