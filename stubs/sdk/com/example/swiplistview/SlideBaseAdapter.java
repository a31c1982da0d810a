// Stands in for the SlideListView library's adapter base: builds each row from a front layout over optional back layouts.
package com.example.swiplistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

/**
 * Subclasses name the layouts of a row (0 for no back view on that side) and call
 * createConvertView when getView gets no view to reuse.
 */
public abstract class SlideBaseAdapter extends BaseAdapter {

    private final Context context;

    public SlideBaseAdapter(Context context) {
        this.context = context;
    }

    public abstract int getFrontViewId(int position);

    public abstract int getLeftBackViewId(int position);

    public abstract int getRightBackViewId(int position);

    /** A row holding the inflated front view and back views; findViewById reaches all of them. */
    protected View createConvertView(int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        SlideRow row = new SlideRow(context);
        row.leftBack = inflateBack(inflater, row, getLeftBackViewId(position), SlideRow.LEFT);
        row.rightBack = inflateBack(inflater, row, getRightBackViewId(position), SlideRow.RIGHT);
        row.front = inflater.inflate(getFrontViewId(position), row, false);
        row.addView(row.front);
        return row;
    }

    private static View inflateBack(LayoutInflater inflater, SlideRow row, int layoutId, int gravity) {
        if (layoutId == 0) {
            return null;
        }
        View back = inflater.inflate(layoutId, row, false);
        ((SlideRow.LayoutParams) back.getLayoutParams()).gravity = gravity;
        back.setVisibility(View.INVISIBLE);
        row.addView(back);
        return back;
    }
}
