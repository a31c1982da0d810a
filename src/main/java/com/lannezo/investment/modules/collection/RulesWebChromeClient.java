/*
 * Only onJsAlert is overridden. Returning true tells the WebView the alert was handled, so no
 * dialog appears; other script dialogs keep the default behaviour.
 */
package com.lannezo.investment.modules.collection;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Swallows the page's script alerts.
 */
class RulesWebChromeClient extends WebChromeClient {
    final ActCollectionRules activity;

    RulesWebChromeClient(ActCollectionRules activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return true;
    }
}
