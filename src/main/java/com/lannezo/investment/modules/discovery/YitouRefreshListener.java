/*
 * Pull-to-refresh asks for page 1 through requestList without the full-screen loading, so it also
 * drops any search keyword and filters.
 */
package com.lannezo.investment.modules.discovery;

import android.support.v4.widget.SwipeRefreshLayout;

class YitouRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final YitouFragment fragment;

    YitouRefreshListener(YitouFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.requestList(false);
    }
}
