/*
 * Grid of text fields built on MeasuredGridView that lazily creates one FieldGridAdapter on the
 * first setData call and then reuses it for later data. It ignores all touch events, and optional
 * cell background and text color settings are passed to the adapter through package fields.
 */
package com.lannezo.investment.modules.reward.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lannezo.investment.utils.widget.MeasuredGridView;

import java.util.List;

public class FieldGridView extends MeasuredGridView {

    private FieldGridAdapter adapter;

    /**
     * 0 means unset; the adapter only applies a nonzero value.
     */
    int itemBackground = 0;
    int itemTextColor = 0;

    public FieldGridView(Context context) {
        this(context, null);
    }

    public FieldGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FieldGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFocusable(false);

    }

    /**
     * Returning false from both touch methods means the grid never takes or consumes touches, so
     * they pass through to its parent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Copies the list into an array; a null list clears the grid.
     */
    public void setData(List<String> items) {
        if (adapter == null) {
            adapter = new FieldGridAdapter(this);
            setAdapter(adapter);
        }
        if (items == null) {
            adapter.setItems(null);
        } else {
            String[] array = new String[items.size()];
            for (int i = 0; i < items.size(); i++) {
                array[i] = items.get(i);
            }
            adapter.setItems(array);
        }
    }

    public void setData(String[] items) {
        if (adapter == null) {
            adapter = new FieldGridAdapter(this);
            setAdapter(adapter);
        }
        adapter.setItems(items);
    }

    /**
     * Only affects cells inflated after the call, since existing cells keep their style.
     */
    public void setItemBackground(int resId) {
        this.itemBackground = resId;
    }

    public void setItemTextColor(int color) {
        this.itemTextColor = color;
    }
}
