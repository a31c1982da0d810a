/*
 * Offers the two DueDiligence choices as single text rows. Position 0 is NO and position 1 is YES,
 * so for both choices the position equals getValue.
 */
package com.lannezo.investment.modules.reward.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.modules.reward.bean.DueDiligence;

public class YesNoAdapter
    extends BaseAdapter {
    private DueDiligence items[] = {
        DueDiligence.NO, DueDiligence.YES
    };

    public DueDiligence getChoice(int position) {
        // Positions other than 0 and 1 throw ArrayIndexOutOfBoundsException.
        return items[position];
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public Object getItem(int position) {
        return getChoice(position);
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_name_only
                , parent, false);
        }
        TextView nameView = (TextView) convertView.findViewById(R.id.name);
        // The labels come from RewardInfo.dueDiligenceLabels.
        nameView.setText(getChoice(position).getLabel());
        return convertView;
    }
}
