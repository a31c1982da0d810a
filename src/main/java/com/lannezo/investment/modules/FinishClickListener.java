/*
 * Closes the hosting activity when the picture is tapped, using the activity the fragment stored
 * in onCreateView.
 */
package com.lannezo.investment.modules;

import android.view.View;

/**
 * FinishClickListener
 */
class FinishClickListener implements View.OnClickListener {
    final PictureFragment fragment;

    FinishClickListener(PictureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.activity.finish();
    }
}
