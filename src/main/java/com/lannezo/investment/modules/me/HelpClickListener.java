/*
 * Opens the help page in ActWebView on tap, passing the owning fragment's activity, a fixed title
 * and a fixed page address.
 */
package com.lannezo.investment.modules.me;

import android.view.View;

import com.lannezo.investment.modules.ActWebView;

class HelpClickListener implements View.OnClickListener {

    final MeFragment owner;

    HelpClickListener(MeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ActWebView.start(owner.activity, "帮助中心", "http://www.investment-app.example/app/help");
    }
}
