/*
 * LinearLayout version of the checkable container. Its checked flag feeds state_checked into the
 * drawable state, and setChecked or toggle refresh that state only when the flag changes.
 */
package com.lannezo.investment.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;

public class CheckableLinearlayout extends LinearLayout implements Checkable {

    private static final int[] checkedStateSet = {
            android.R.attr.state_checked
    };
    private boolean checked = false;

    public CheckableLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asking super for extraSpace + 1 reserves the slot that state_checked is merged into
        // while checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, checkedStateSet);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked != this.checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        // toggle goes through setChecked, so the change-only refresh rule applies here too.
        setChecked(!this.checked);
    }



}
