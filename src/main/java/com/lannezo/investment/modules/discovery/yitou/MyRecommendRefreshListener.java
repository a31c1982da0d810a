/*
 * Reloads the first page of the user's entries through recommend.loadFirstPage whenever the swipe
 * refresh gesture fires.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.support.v4.widget.SwipeRefreshLayout;

class MyRecommendRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final ActYitouMyRecommend recommend;

    MyRecommendRefreshListener(ActYitouMyRecommend recommend) {
        this.recommend = recommend;
    }

    @Override
    public void onRefresh() {
        recommend.loadFirstPage();
    }
}
