/*
 * Click handler that shows the progress indicator and starts ApiClient.isVc with a
 * CollectionCallback, which hides the indicator and opens ActCollection on success.
 */
package com.lannezo.investment.modules.me;

import android.view.View;

import com.lannezo.investment.abs.ApiClient;

class CollectionClickListener implements View.OnClickListener {
    final MeFragment fragment;

    CollectionClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.activity.showProgress();
        ApiClient.isVc(new CollectionCallback(this));
    }
}
