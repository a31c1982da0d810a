/*
 * Ties the activity's loading indicator to page loads and reports load errors through showMessage,
 * giving the failing address and the description.
 */
package com.lannezo.investment.modules.collection;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens followed links in the same web view, with the loading spinner while a page loads.
 */
class RulesWebViewClient extends WebViewClient {
    final ActCollectionRules activity;
    final WebView webView;

    RulesWebViewClient(ActCollectionRules activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loads the link in the held webView and returns true, telling the WebView the load is
        // handled here.
        webView.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Every page start, including followed links, shows loading, and onPageFinished hides it.
        activity.showLoading();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.hideLoading();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.showMessage(failingUrl + "加载错误：" + description);
    }
}
