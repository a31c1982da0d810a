/*
 * When run, hides the web screen's loading indicator; ReloadWebViewClient posts it one second
 * after a page finishes.
 */
package com.lannezo.investment.modules;

/**
 * 页面加载
 */
class PageFinishedRunnable implements Runnable {
    final ReloadWebViewClient client;

    PageFinishedRunnable(ReloadWebViewClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.activity.hideLoading();
    }
}
