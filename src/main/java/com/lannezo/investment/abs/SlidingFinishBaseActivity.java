/*
 * A base activity that wraps its window content in a sliding pane after creation, so that swiping
 * the content fully aside finishes the activity through SlideFinishListener. Subclasses keep using
 * setContentView as usual, because the wrapping happens in onPostCreate, after onCreate has built
 * the content. The launch and start helpers only start another activity from the given one.
 */
package com.lannezo.investment.abs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.lannezo.investment.abs.widget.EdgeSlidingPaneLayout;

/**
 * A screen that finishes when the user swipes right from its left edge: the window content sits
 * in the right pane of an EdgeSlidingPaneLayout whose left pane is empty.
 */
public class SlidingFinishBaseActivity extends BaseActivity {

    public static void launch(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public static void start(Activity activity, Intent intent) {
        launch(activity, intent);
    }

    public static void launchForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Activity activity, Intent intent, int requestCode) {
        launchForResult(activity, intent, requestCode);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        EdgeSlidingPaneLayout slidingPane = new EdgeSlidingPaneLayout(this);
        // A transparent fade colour stops the pane from dimming what lies behind it as it slides.
        slidingPane.setSliderFadeColor(Color.TRANSPARENT);
        slidingPane.setPanelSlideListener(new SlideFinishListener(this));
        View leftPane = new View(this);
        leftPane.setBackgroundColor(Color.TRANSPARENT);
        slidingPane.addView(leftPane, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The decor's first child holds the whole window content. It is moved, not copied, so
        // existing view references stay valid.
        ViewGroup decor = (ViewGroup) getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeView(content);
        // A white background keeps the empty left pane, and whatever lies under the window, from
        // showing through the content.
        content.setBackgroundColor(Color.WHITE);
        slidingPane.addView(content, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The pane now fills the decor in place of the original content.
        decor.addView(slidingPane);
    }
}
