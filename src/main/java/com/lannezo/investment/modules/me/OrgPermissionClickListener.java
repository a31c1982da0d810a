/*
 * Click handler that shows progress and calls ApiClient.isVc, the same check
 * CollectionClickListener makes, with OrgPermissionCallback deciding what to show or open.
 */
package com.lannezo.investment.modules.me;

import android.view.View;

import com.lannezo.investment.abs.ApiClient;

class OrgPermissionClickListener implements View.OnClickListener {
    final MeFragment fragment;

    OrgPermissionClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.activity.showProgress();
        ApiClient.isVc(new OrgPermissionCallback(this));
    }
}
