/*
 * The static start packs title and url into the Intent. onCreate installs the toolbar as the
 * action bar, sets its title and up arrow, then attaches SilentWebChromeClient and
 * ReloadWebViewClient to the WebView before loading url. The up arrow finishes the activity
 * through onOptionsItemSelected.
 */
package com.lannezo.investment.modules;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.BaseActivity;

/**
 * A page of the site (help center...) in a WebView under a title bar; links open in the same view.
 */
public class ActWebView extends BaseActivity {

    public static void start(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, ActWebView.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_web_view);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // getSupportActionBar returns the toolbar only after the setSupportActionBar call above;
        // called earlier it would be null.
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.setWebChromeClient(new SilentWebChromeClient(this));
        webView.setWebViewClient(new ReloadWebViewClient(this, webView));
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are switched on before loadUrl so the first page already has
        // them.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
