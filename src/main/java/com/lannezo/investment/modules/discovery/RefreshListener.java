/*
 * On pull-to-refresh, reloads the post and its replies through ActTucaoDetail.loadComments,
 * passing along the layout whose gesture triggered it.
 */
package com.lannezo.investment.modules.discovery;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SwipeRefreshLayout refreshLayout;
    final ActTucaoDetail activity;

    RefreshListener(ActTucaoDetail activity, SwipeRefreshLayout refreshLayout) {
        this.activity = activity;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onRefresh() {
        this.activity.loadComments(this.refreshLayout);
    }
}
