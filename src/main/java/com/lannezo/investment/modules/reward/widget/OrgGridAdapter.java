/*
 * Backs OrgGridView with one TextView per name, built in code. An entry "0" is drawn as an add
 * tile with the add icon on a white background, and any other entry as a text cell. setNames
 * resets the owning grid's state before replacing the list, so the grid and the adapter change
 * together. Example: names ["0", "A"] give an add tile first and a cell with the text "A" second.
 */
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
public class OrgGridAdapter extends BaseAdapter {


    /**
     * Never null; setNames clears and refills it in place.
     */
    private List<String> names = new ArrayList<>();

    /**
     * The grid this adapter belongs to; its resources give the icon and its state is reset on
     * every setNames.
     */
    final OrgGridView owner;

    /**
     * One drawable shared by every add tile.
     */
    private Drawable placeholder;

    public OrgGridAdapter(OrgGridView self) {
        this.owner = self;
        placeholder = owner.getResources().getDrawable(R.drawable.btn_add_reward);
        // setCompoundDrawables uses the drawable's bounds, so they are set here: a 60 by 60 pixel
        // icon.
        placeholder.setBounds(0, 0, 60, 60);
    }

    public String getName(int position) {
        return names.get(position);
    }

    /**
     * Replaces all names and redraws the grid.
     */
    public void setNames(List<String> items) {
        // items must not be null.
        owner.resetState();
        // Cleared before copying, so names from a previous call never stay behind.
        names.clear();
        if (names != null) {
            names.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return getName(position);
    }

    @Override
    public long getItemId(int position) {
        // Every cell has id 0, so callers must go by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TextView textView;
        if (convertView == null) {
            // Cells are built in code; a recycled view is assumed to be a TextView from this
            // adapter.
            textView = new TextView(parent.getContext());
            // Padding is in pixels.
            textView.setPadding(0, 10, 0, 10);
            textView.setGravity(Gravity.CENTER);
        } else {
            textView = (TextView) convertView;
        }

        // Concatenating with "" turns a null entry into the text "null" instead of throwing.
        String text = "" + getName(position);
        // Both branches reset text, icon and background because cells are recycled between the two
        // kinds.
        if (text.equals("0")) {
            textView.setText("");
            // The icon sits above the empty text because it is passed as the top drawable.
            textView.setCompoundDrawables(null, placeholder, null, null);
            textView.setBackgroundResource(android.R.color.white);
        } else {
            textView.setText(text);
            textView.setBackgroundResource(R.drawable.bg_merger);
            textView.setCompoundDrawables(null, null, null, null);
        }
        return textView;
    }

}
