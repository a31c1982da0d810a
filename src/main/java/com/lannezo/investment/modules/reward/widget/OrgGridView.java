/*
 * Grid of organization names that takes either reward records or a name array, and can append an
 * add-button entry. It fills a lazily created OrgGridAdapter and, like the photo grids, can be set
 * to ignore touches.
 */
package com.lannezo.investment.modules.reward.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.lannezo.investment.modules.reward.bean.RewardRecord;
import com.lannezo.investment.utils.widget.MeasuredGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgGridView extends MeasuredGridView {

    private OrgGridAdapter adapter;

    private boolean touchable = true;

    private Map<Integer, TextView> cache = new HashMap<>();


    public OrgGridView(Context context) {
        super(context);
    }

    public OrgGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
    }

    public OrgGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFocusable(false);
    }

    public void resetState() {

    }

    /**
     * Uses each record's capitalName; a null list passes null names on, which gives an empty grid
     * apart from any add button.
     */
    public void setItems(List<RewardRecord> records, boolean addButton) {
        String[] names = null;
        if (records != null) {
            names = new String[records.size()];
            for (int i = 0; i < records.size(); i++) {
                names[i] = records.get(i).capitalName;
            }
        }
        setItems(names, addButton);
    }

    /**
     * The adapter is created on the first call and reused afterwards.
     */
    public void setItems(String[] names, boolean addButton) {
        if (adapter == null) {
            adapter = new OrgGridAdapter(this);
            setAdapter(adapter);
        }
        List<String> items = new ArrayList<>();
        if (names != null) {
            for (int i = 0; i < names.length; i++) {
                items.add(names[i]);
            }
        }
        // The string "0" is appended as the add-button entry.
        if (addButton)
            items.add("0");
        adapter.setNames(items);
    }

    /**
     * When touch is off, both methods return false so touches pass through to the parent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (touchable) {
            return super.onInterceptTouchEvent(ev);
        } else
            return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchable) {
            return super.onTouchEvent(ev);
        } else
            return false;
    }

    public void setTouchable(boolean enable) {
        touchable = enable;
    }
}
