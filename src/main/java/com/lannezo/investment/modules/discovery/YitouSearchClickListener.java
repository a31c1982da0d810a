/*
 * Opens the search screen when the search bar is clicked, passing only the hosting activity.
 */
package com.lannezo.investment.modules.discovery;

import android.view.View;

import com.lannezo.investment.modules.discovery.yitou.ActSearchYitou;

class YitouSearchClickListener implements View.OnClickListener {

    final YitouFragment fragment;

    YitouSearchClickListener(YitouFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActSearchYitou.start(fragment.activity);
    }

}
