/*
 * Row view for the collection lists: it reuses the recycled row when the list supplies one,
 * otherwise inflates collection_project_item. It then fills the name, the creation date and a
 * combined field and status line from the record at that position.
 */
package com.lannezo.investment.modules.me.collection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.absproject.DeliverProduct;
import com.lannezo.investment.absproject.RecordListAdapter;

public class CollectionListAdapter extends RecordListAdapter {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.collection_project_item, parent, false);
        }

        TextView nameView = (TextView)convertView.findViewById(R.id.item_project_name);
        TextView timeView = (TextView)convertView.findViewById(R.id.project_time);
        TextView statusView = (TextView)convertView.findViewById(R.id.project_status);

        DeliverProduct record = getRecord(position);

        nameView.setText(record.productName);
        timeView.setText(record.createdDate);

        // Field and status text are joined by a slash, so field AI with status text X shows AI/X.
        statusView.setText(record.field + "/" + record.getStatusText());

        return convertView;
    }
}
