/*
 * Runs 500 ms after a successful load-more. It hides the loading indicator and reopens load-more
 * for the scroll listener.
 */
package com.lannezo.investment.modules.discovery;

import android.view.View;

class YitouMoreDelayTask implements Runnable {

    final YitouMoreResponse response;

    YitouMoreDelayTask(YitouMoreResponse response) {
        this.response = response;
    }

    @Override
    public void run() {
        response.fragment.loadingView.setVisibility(View.GONE);
        response.fragment.canLoadMore = true;
    }
}
