/*
 * Lets the pane layout take over a touch gesture only when it starts near the left edge. The x of
 * each ACTION_DOWN is kept in downX and reused for the rest of that gesture. A gesture that starts
 * more than 40 pixels in is never intercepted and stays with the child views.
 */
package com.lannezo.investment.abs.widget;

import android.content.Context;
import android.support.v4.widget.SlidingPaneLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 边缘右划滑动关闭
 *
 */
public class EdgeSlidingPaneLayout extends SlidingPaneLayout {

    private float downX;

    public EdgeSlidingPaneLayout(Context context) {
        this(context, null);
    }

    public EdgeSlidingPaneLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EdgeSlidingPaneLayout(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downX = event.getX();
            break;
        }
        // getX is relative to this view, so the 40-pixel band is measured from its left side;
        // inside it the normal slide handling decides.
        if (downX > 40) {
            return false;
        } else {
            return super.onInterceptTouchEvent(event);
        }

    }
}
