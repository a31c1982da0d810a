/*
 * TextView that never consumes touch events, so taps and drags pass to its parent. Its own click
 * and long-click listeners are not triggered by touch.
 */
package com.lannezo.investment.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class UnclickableTextView extends TextView {

    public UnclickableTextView(Context context) {
        super(context);
    }

    public UnclickableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnclickableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false skips all of TextView's touch handling, including text selection.
        return false;
    }

}
