/*
 * Shows a web page under a given title in a WebView. start puts the title and URL into the intent
 * under keyTitle and keyUrl. onCreate reads both back before initWebView, because that method sets
 * the toolbar title and loads pageUrl.
 */
package com.lannezo.investment.modules.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.BaseActivity;

/**
 * 活动 [收集规则] 详情页面
 *
 */
public class ActCollectionRules extends BaseActivity {

    public static String keyUrl = "url";
    public static String keyTitle = "title";

    /**
     * Any Context can call this, and the title and URL are passed through without checks.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, ActCollectionRules.class);
        intent.putExtra(keyUrl, url);
        intent.putExtra(keyTitle, title);
        context.startActivity(intent);
    }

    private String pageTitle;
    private String pageUrl;

    private void initWebView() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(pageTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        WebView view = (WebView) findViewById(R.id.act_collection_rules_web_view);

        view.setVerticalScrollBarEnabled(false);
        view.setHorizontalScrollBarEnabled(true);

        // Page events go to RulesWebChromeClient and RulesWebViewClient, and the latter also gets
        // the view itself.
        view.setWebChromeClient(new RulesWebChromeClient(this));

        view.setWebViewClient(new RulesWebViewClient(this, view));

        WebSettings set = view.getSettings();
        // The two file-URL setters exist only from Jelly Bean on, and setAllowContentAccess only
        // from Honeycomb, so each call sits behind a version check to avoid a missing method on
        // older systems.
        if (com.beltador.common.util.VersionUtil.isAtLeastJellyBean()) {
            set.setAllowFileAccessFromFileURLs(false);
            set.setAllowUniversalAccessFromFileURLs(false);
        }

        if (com.beltador.common.util.VersionUtil.isAtLeastHoneycomb()) {
            set.setAllowContentAccess(true);
        }
        set.setJavaScriptEnabled(true);
        set.setDomStorageEnabled(true);
        set.setUseWideViewPort(false);
        set.setAllowFileAccess(true);
        set.setDatabaseEnabled(true);
        set.setLoadWithOverviewMode(true);
        set.setUseWideViewPort(true);
        set.setGeolocationEnabled(true);
        // CookieManager is process-wide, so accepting cookies here also applies to other WebViews
        // in the app.
        CookieManager.getInstance().setAcceptCookie(true);


        view.loadUrl(pageUrl);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_collection_rules_layout);

        pageTitle = getIntent().getStringExtra(keyTitle);
        pageUrl = getIntent().getStringExtra(keyUrl);

        initWebView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

}
