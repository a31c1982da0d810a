/*
 * Row renderer for the pending-collection tabs: it inflates list_item_gathering when no recycled
 * view is given. It then fills name, date, status, amount and venture names from the ProductParser
 * record that the base RecordListAdapter holds at that position.
 */
package com.lannezo.investment.modules.me.gathering;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.absproject.ProductParser;
import com.lannezo.investment.absproject.RecordListAdapter;

/**
 * 待收款
 */

public class GatherItemAdapter extends RecordListAdapter{
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // No holder is cached, so views are looked up again on every bind; recycled rows are
        // reused as they are.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_gathering, parent, false);
        }

        TextView projectName = (TextView) convertView.findViewById(R.id.item_gather_project_name);
        TextView date = (TextView) convertView.findViewById(R.id.item_gather_date);

        TextView firstName = (TextView) convertView.findViewById(R.id.item_gather_ventures_first_name);


        TextView status = (TextView) convertView.findViewById(R.id.item_gather_status);
        TextView amount = (TextView) convertView.findViewById(R.id.item_gather_amount);


        ProductParser record = getRecord(position);

        projectName.setText(record.productName);
        date.setText(record.createdDate);

        // Status joins recommender and state, e.g. recommendName X and status text Y give "X/Y".
        status.setText(record.recommendName + "/" + record.getStatusText());
        // The empty-string prefix turns the income value into text.
        amount.setText("" + record.getFirstVentureIncome());

        firstName.setText(record.getVentureNames());
        return convertView;
    }
}
