/*
 * A slide listener that closes its activity once the pane is fully open, with no exit animation.
 */
package com.lannezo.investment.abs;

import android.support.v4.widget.SlidingPaneLayout;
import android.view.View;

/**
 * Finishes the screen once its content has been swiped fully open.
 */
class SlideFinishListener extends SlidingPaneLayout.SimplePanelSlideListener {
    final SlidingFinishBaseActivity activity;

    SlideFinishListener(SlidingFinishBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPanelOpened(View panel) {
        activity.finish();
        // Passing zero for both animations suppresses the default transition, because the swipe
        // has already moved the content off screen.
        activity.overridePendingTransition(0, 0);
    }
}
