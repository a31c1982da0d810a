/*
 * Keeps link navigation inside the given WebView and drives the activity's loading indicator,
 * showing it when a page starts and hiding it one second after the page finishes. Load errors are
 * shown as an activity message.
 */
package com.lannezo.investment.modules;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beltador.common.util.TextUtil;

/**
 * 在当前webview中加载跳转链接
 */
class ReloadWebViewClient extends WebViewClient {
    final ActWebView activity;
    final WebView webView;

    ReloadWebViewClient(ActWebView activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // For an empty URL it returns false, leaving the WebView to handle the URL itself.
        if (TextUtil.isEmpty(url))
            return false;

        // Returning true cancels the WebView's own navigation, and the posted runnable then loads
        // the URL in the same view.
        webView.post(new LoadUrlRunnable(this, url));
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.showLoading();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The 1000 ms delay keeps the indicator up for one second after the page reports it has
        // finished.
        webView.postDelayed(new PageFinishedRunnable(this), 1000);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.showMessage(failingUrl + "加载错误：" + description);
    }
}
