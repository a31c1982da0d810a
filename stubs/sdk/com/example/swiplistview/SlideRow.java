// Stands in for the SlideListView library's row view: a front view that slides aside to show a back view.
package com.example.swiplistview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;

/**
 * The back views lie under the front view and are shown only while the front is moved off them.
 * A positive offset shows the left back view, a negative one the right.
 */
class SlideRow extends FrameLayout {
    static final int LEFT = Gravity.LEFT | Gravity.CENTER_VERTICAL;
    static final int RIGHT = Gravity.RIGHT | Gravity.CENTER_VERTICAL;

    View front;
    View leftBack;
    View rightBack;

    SlideRow(Context context) {
        super(context);
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
    }

    boolean canSlide() {
        return leftBack != null || rightBack != null;
    }

    float offset() {
        return front.getTranslationX();
    }

    /** Moves the front view, never further than the back view on that side is wide. */
    void moveTo(float x) {
        float min = rightBack == null ? 0 : -rightBack.getWidth();
        float max = leftBack == null ? 0 : leftBack.getWidth();
        x = Math.max(min, Math.min(max, x));
        front.setTranslationX(x);
        if (leftBack != null) {
            leftBack.setVisibility(x > 0 ? VISIBLE : INVISIBLE);
        }
        if (rightBack != null) {
            rightBack.setVisibility(x < 0 ? VISIBLE : INVISIBLE);
        }
    }

    /** After a drag: opens fully when over half a back view shows, else closes. Returns whether open. */
    boolean settle() {
        float x = offset();
        if (x > 0 && x > leftBack.getWidth() / 2f) {
            moveTo(leftBack.getWidth());
        } else if (x < 0 && -x > rightBack.getWidth() / 2f) {
            moveTo(-rightBack.getWidth());
        } else {
            moveTo(0);
        }
        return offset() != 0;
    }

    /** Whether x (in row coordinates) falls on the part of a back view that shows. */
    boolean onOpenBack(float x) {
        float offset = offset();
        return offset > 0 ? x < offset : offset < 0 && x > getWidth() + offset;
    }
}
