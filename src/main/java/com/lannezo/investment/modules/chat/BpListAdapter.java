/*
 * Backs the file list of ActBpList. setItems copies the given items into a private list and
 * notifies the view. getView inflates a row, or reuses a recycled one, and fills it with a fixed
 * PDF icon and the item's display name.
 */
package com.lannezo.investment.modules.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.modules.chat.bean.BpItem;

import java.util.ArrayList;
import java.util.List;

class BpListAdapter extends BaseAdapter {
    /**
     * The adapter owns this list. setItems replaces its contents and keeps the same reference, so
     * the caller's list object is never stored.
     */
    private List<BpItem> items = new ArrayList<BpItem>();
    final ActBpList activity;

    BpListAdapter(ActBpList activity) {
        this.activity = activity;
    }

    public BpItem getEntry(int position) {
        return items.get(position);
    }

    /**
     * A null argument simply empties the list. notifyDataSetChanged redraws the rows in both
     * cases.
     */
    public void setItems(List<BpItem> newItems) {
        this.items.clear();
        if (newItems != null) {
            this.items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return getEntry(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A row is inflated only when no recycled view is passed in. attachToRoot is false because
        // the ListView adds the row itself.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            view = inflater.inflate(R.layout.listitem_file, viewGroup, false);
        }
        BpItem item = getEntry(i);
        ImageView iv = (ImageView) view.findViewById(R.id.iv_file_logo);
        iv.setImageResource(R.drawable.file_pdf);
        TextView tv = (TextView) view.findViewById(R.id.tv_file_name);
        // Concatenation turns a null name into the text "null" instead of throwing.
        tv.setText(item.displayName + "");
        return view;
    }
}
