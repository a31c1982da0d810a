/*
 * Click handler on the Me screen that opens ActHistoryPanel through
 * SlidingFinishBaseActivity.launch, with the fragment's host activity as both context and
 * launcher.
 */
package com.lannezo.investment.modules.me;

import android.content.Intent;
import android.view.View;

import com.lannezo.investment.abs.SlidingFinishBaseActivity;
import com.lannezo.investment.modules.me.history.ActHistoryPanel;

class HistoryClickListener implements View.OnClickListener {
    final MeFragment fragment;

    HistoryClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // No request is made first; the history screen opens directly.
        Intent intent = new Intent(fragment.activity, ActHistoryPanel.class);
        SlidingFinishBaseActivity.launch(fragment.activity, intent);
    }
}
