/*
 * The "new" button of the organisation list.
 */
package com.lannezo.investment.modules.reward;

import android.view.View;

/**
 * Opens the recommendation form without a preset organisation.
 */
class NewClickListener implements View.OnClickListener {
    final RewardListFragment fragment;

    NewClickListener(RewardListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Passing null leaves the choice of organisations to the form.
        ActRecommendProject.open(fragment.host, null);
    }
}
