/*
 * Backs the project detail's record list with a list of ProjectRecord that setItems replaces as a
 * whole. Each row shows its record's capital name, created date and state. ChatItemClickListener
 * reads the same records by position through getRecord.
 */
package com.lannezo.investment.modules;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannezo.investment.R;

import java.util.List;

/**
 * 投递记录列表适配器
 */
class ProjectRecordAdapter extends BaseAdapter {
    private List items;
    final ActProjectDetail detail;

    ProjectRecordAdapter(ActProjectDetail detail) {
        this.detail = detail;
    }

    /**
     * notifyDataSetChanged makes the list redraw; a null list shows as empty.
     */
    void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public ProjectRecord getRecord(int position) {
        // Throws if items is null or position is outside the list.
        return (ProjectRecord) items.get(position);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getRecord(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, and all three texts are overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_record, parent, false);
        }
        // Appending an empty string turns a null field into the text null instead of throwing.
        ProjectRecord record = getRecord(position);
        ((TextView) convertView.findViewById(R.id.tv_process_capitalname))
                .setText(record.capitalName + "");
        ((TextView) convertView.findViewById(R.id.tv_process_createdDate))
                .setText(record.createdDate + "");
        ((TextView) convertView.findViewById(R.id.tv_process_state))
                .setText(record.state + "");
        return convertView;
    }
}
