/*
 * Backs the organization selection list with the activity's records list, reading it in place, so
 * the activity must call notifyDataSetChanged after changing records. Each row is inflated from
 * li_org_selection once and reused, then filled with the record's capital-name/linkman title,
 * reply rate, count, reminder, income, field grid and description.
 */
package com.lannezo.investment.modules.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.modules.reward.bean.RewardRecord;
import com.lannezo.investment.modules.reward.widget.FieldGridView;

/**
 * Adapter for the organization list
 */

class OrgListAdapter extends BaseAdapter {
    final ActOrganizationSelector activity;

    OrgListAdapter(ActOrganizationSelector activity) {
        super();
        this.activity = activity;
    }

    /**
     * Position is an index straight into activity.records, the same index the list and the
     * callbacks use when checking rows.
     */
    public RewardRecord getOrganization(int position) {
        return this.activity.records.get(position);
    }

    @Override
    public int getCount() {
        return activity.records.size();
    }

    @Override
    public Object getItem(int position) {
        return getOrganization(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so nothing should tell rows apart by getItemId.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflates only when no recycled view is given; every field below is set on each call,
            // so a reused row never keeps an older record's text.
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.li_org_selection, viewGroup, false);
        }

        // Organization
        RewardRecord record = this.getOrganization(position);
        TextView textView = (TextView) view.findViewById(R.id.li_org_selection_title);
        textView.setText(record.capitalName + "-" + record.linkman);

        textView = (TextView) view.findViewById(R.id.li_org_selection_egg);
        textView.setText("沟通率:" + record.reply);
        textView = (TextView) view.findViewById(R.id.li_org_selection_have);
        textView.setText("已投:" + record.alreadyCount);
        textView = (TextView) view.findViewById(R.id.li_org_selection_turn);
        textView.setText("催单:" + record.reminder);

        // Income
        textView = (TextView) view.findViewById(R.id.li_org_selection_income);
        // The empty-string prefix turns incomeDesc into text whatever its type.
        textView.setText("" + record.incomeDesc);

        // Fields
        FieldGridView fieldGridView = (FieldGridView) view
                .findViewById(R.id.li_org_selection_field_grid);
        // The nested grid is given the record's fields on every bind, replacing what a recycled
        // row showed before.
        fieldGridView.setData(record.fields);

        // Description
        textView = (TextView) view.findViewById(R.id.li_org_selection_description);
        textView.setText("" + record.description);

        return view;
    }
}
