/*
 * Handles the drafts button on the recommendation screen.
 */
package com.lannezo.investment.modules.reward;

import android.content.Intent;
import android.view.View;

import com.lannezo.investment.abs.SlidingFinishBaseActivity;
import com.lannezo.investment.modules.reward.draft.ActDraft;

/**
 * Opens the drafts; the picked draft comes back to the form as request 3100.
 */
class DraftsClickListener implements View.OnClickListener {
    final ActRecommendProject activity;

    DraftsClickListener(ActRecommendProject activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Started on the activity, not on the fragment, so ActRecommendProject.onActivityResult
        // receives code 3100 and forwards it to the form.
        SlidingFinishBaseActivity.startForResult(activity, new Intent(activity, ActDraft.class), 3100);
    }
}
