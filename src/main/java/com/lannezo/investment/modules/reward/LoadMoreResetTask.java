/*
 * Runs after the delay posted by LoadMoreCallback, hiding the load-more footer and then setting
 * requestIdle to true.
 */
package com.lannezo.investment.modules.reward;

import android.view.View;

final class LoadMoreResetTask
    implements Runnable {

    LoadMoreResetTask(LoadMoreCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.owner.loadMoreLayout.setVisibility(View.GONE);
        callback.owner.requestIdle = true;
    }

    final LoadMoreCallback callback;
}
