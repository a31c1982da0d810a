/*
 * Row renderer for the anonymous-history tabs: it inflates list_history_item when no recycled view
 * is given and looks up its views on every bind. It fills date, name, a category/status line, the
 * first venture's state and an organisation grid from the ProductParser record at that position.
 */
package com.lannezo.investment.modules.me.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.absproject.ProductParser;
import com.lannezo.investment.absproject.RecordListAdapter;
import com.lannezo.investment.modules.reward.widget.OrgGridView;

/**
 * 历史项目
 */

public class HistoryItemAdapter extends RecordListAdapter{

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_history_item, parent, false);
        }

        TextView projectName = (TextView) convertView.findViewById(R.id.history_item_project_name);
        TextView history_item_date = (TextView) convertView.findViewById(R.id.history_item_date);
        TextView history_item_category_status = (TextView) convertView.findViewById(R.id.history_item_category_status);
        TextView history_item_status = (TextView) convertView.findViewById(R.id.history_item_status);

        OrgGridView orgGrid = (OrgGridView) convertView.findViewById(R.id.history_org_grid);
        // Applied on every bind, recycled rows included.
        orgGrid.setTouchable(false);
        ProductParser record = getRecord(position);

        history_item_date.setText(record.createdDate);
        projectName.setText(record.productName);

        // Category line example: type A, name B and status text C give "A：B/C", with a full-width
        // colon after the type.
        history_item_category_status.setText(record.recommendType + "：" +
                record.recommendName + "/" +
                record.getStatusText());
        history_item_status.setText(record.getFirstVentureState());

        // The grid gets the record's ventureCapitalList with false as the second argument.
        orgGrid.setItems(record.ventureCapitalList, false);
        return convertView;
    }
}
