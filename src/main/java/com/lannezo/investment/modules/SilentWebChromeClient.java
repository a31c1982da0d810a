package com.lannezo.investment.modules;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 交互效果
 */
class SilentWebChromeClient extends WebChromeClient {
    final ActWebView activity;

    SilentWebChromeClient(ActWebView activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Returning true claims the alert as handled, so no dialog is shown; confirming lets the
        // page's script go on.
        result.confirm();
        return true;
    }
}
