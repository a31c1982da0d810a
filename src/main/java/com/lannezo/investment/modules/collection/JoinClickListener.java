/*
 * Builds an Intent for ActCollectionRequest from the guide screen and starts it through
 * SlidingFinishBaseActivity.launch; the guide is not finished here.
 */
package com.lannezo.investment.modules.collection;

import android.content.Intent;
import android.view.View;

import com.lannezo.investment.abs.SlidingFinishBaseActivity;

/**
 * Goes on from the guide to the collection request.
 */
class JoinClickListener implements View.OnClickListener {
    final ActCollectionGuide guide;

    JoinClickListener(ActCollectionGuide guide) {
        this.guide = guide;
    }

    @Override
    public void onClick(View v) {
        SlidingFinishBaseActivity.launch(guide, new Intent(guide, ActCollectionRequest.class));
    }
}
