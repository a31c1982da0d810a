/*
 * Adapter that shows an array of strings as text cells in a field grid. Each cell is inflated from
 * one layout, and the owning grid's background and text color are applied only when a cell is
 * first inflated.
 */
package com.lannezo.investment.modules.reward.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannezo.investment.R;

class FieldGridAdapter extends BaseAdapter {

    private String[] items;

    /**
     * The grid whose background and text color settings are read when a cell is created.
     */
    final FieldGridView owner;

    FieldGridAdapter(FieldGridView self) {
        this.owner = self;
    }

    void setItems(String[] items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public String getText(int position) {
        // Throws when items is null or the position is out of range, although getCount reports 0
        // for a null array.
        return items[position];
    }

    @Override
    public int getCount() {
        // A null array gives an empty grid.
        return items == null ? 0 : items.length;
    }

    @Override
    public Object getItem(int position) {
        return getText(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TextView textView;
        if (convertView == null) {
            textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_field, parent, false);
            // A value of 0 means "not set", so the layout's own background and color stay.
            if (owner.itemBackground != 0)
                textView.setBackgroundResource(owner.itemBackground);
            if (owner.itemTextColor != 0) {
                textView.setTextColor(owner.itemTextColor);
            }
        } else {
            textView = (TextView) convertView;
        }

        // The text is set on every bind, so a recycled cell always shows its current position's
        // string.
        textView.setText(getText(position));
        return textView;
    }
}
