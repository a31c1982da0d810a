// Stands in for the SlideListView library's list: a horizontal swipe on a row reveals its back view.
package com.example.swiplistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * One row is open at a time. A touch anywhere but on the open row's back view closes it and is
 * used up by that; a row that leaves the screen or is rebound closes.
 */
public class SlideListView extends ListView {

    private final int touchSlop;
    private float downX;
    private float downY;
    private float startOffset;
    private SlideRow touchedRow;
    private SlideRow openRow;
    private boolean dragging;
    private boolean closingTouch;

    public SlideListView(Context context) {
        this(context, null);
    }

    public SlideListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setRecyclerListener(new CloseRowRecyclerListener(this));
    }

    void closeRow(View view) {
        if (view instanceof SlideRow) {
            ((SlideRow) view).moveTo(0);
            if (view == openRow) {
                openRow = null;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                closingTouch = false;
                touchedRow = rowAt(downX, downY);
                if (openRow != null && (touchedRow != openRow || !openRow.onOpenBack(downX - openRow.getLeft()))) {
                    closeRow(openRow);
                    closingTouch = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (closingTouch) {
                    return true;
                }
                float dx = ev.getX() - downX;
                if (!dragging && touchedRow != null && touchedRow.canSlide()
                        && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    startOffset = touchedRow.offset();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    touchedRow.moveTo(startOffset + dx);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (closingTouch) {
                    return true;
                }
                if (dragging) {
                    openRow = touchedRow.settle() ? touchedRow : null;
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private SlideRow rowAt(float x, float y) {
        int position = pointToPosition((int) x, (int) y);
        View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
        return child instanceof SlideRow ? (SlideRow) child : null;
    }

    static class CloseRowRecyclerListener implements AbsListView.RecyclerListener {
        final SlideListView listView;

        CloseRowRecyclerListener(SlideListView listView) {
            this.listView = listView;
        }

        @Override
        public void onMovedToScrapHeap(View view) {
            listView.closeRow(view);
        }
    }
}
