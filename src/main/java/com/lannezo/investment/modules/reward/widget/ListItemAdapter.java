package com.lannezo.investment.modules.reward.widget;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannezo.investment.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Text cells for OrgGridView; the entry "0" becomes an add tile with an icon and no text.
 */
public class ListItemAdapter extends BaseAdapter {


    private List<String> urls = new ArrayList<>();

    final OrgGridView owner;

    private Drawable placeholder;

    public ListItemAdapter(OrgGridView self) {
        this.owner = self;
        placeholder = owner.getResources().getDrawable(R.drawable.btn_add_reward);
        // setCompoundDrawables uses the drawable's bounds, so they are set here: a 60 by 60 pixel
        // icon.
        placeholder.setBounds(0, 0, 60, 60);
    }

    public String getUrl(int position) {
        return urls.get(position);
    }

    public void setUrls(List<String> items) {
        // items must not be null.
        owner.resetState();
        urls.clear();
        if (urls != null) {
            urls.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public Object getItem(int position) {
        return getUrl(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TextView imageView;
        if (convertView == null) {
            imageView = new TextView(parent.getContext());
            // Padding is in pixels.
            imageView.setPadding(0, 10, 0, 10);
            imageView.setGravity(Gravity.CENTER);
        } else {
            imageView = (TextView) convertView;
        }

        // Concatenating with "" turns a null entry into the text "null" instead of throwing.
        String text = "" + getUrl(position);
        // Both branches reset text, icon and background because cells are recycled between the two
        // kinds.
        if (text.equals("0")) {
            imageView.setText("");
            imageView.setCompoundDrawables(null, placeholder, null, null);
            imageView.setBackgroundResource(android.R.color.white);
        } else {
            imageView.setText(text);
            imageView.setBackgroundResource(R.drawable.bg_merger);
            imageView.setCompoundDrawables(null, null, null, null);
        }
        return imageView;
    }

}
