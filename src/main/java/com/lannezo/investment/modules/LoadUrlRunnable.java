/*
 * When run, loads the given URL in the client's WebView; it is posted so the load happens after
 * shouldOverrideUrlLoading returns.
 */
package com.lannezo.investment.modules;

/**
 * loadUrl
 */
class LoadUrlRunnable implements Runnable {
    final ReloadWebViewClient client;
    final String url;

    LoadUrlRunnable(ReloadWebViewClient client, String url) {
        this.client = client;
        this.url = url;
    }

    @Override
    public void run() {
        client.webView.loadUrl(url);
    }
}
