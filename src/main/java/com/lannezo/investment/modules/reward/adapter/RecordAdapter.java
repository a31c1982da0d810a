/*
 * Renders RewardRecord entries as rows of the item_reward layout. It keeps its own list, which is
 * refilled by setRecords, called from RewardListFragment.showList and loadCache. getView reads
 * each record's fields into the row's text views and FieldGridView.
 */
package com.lannezo.investment.modules.reward.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.modules.reward.bean.RewardRecord;
import com.lannezo.investment.modules.reward.widget.FieldGridView;

import java.util.ArrayList;
import java.util.List;

public class RecordAdapter
    extends BaseAdapter {
    private List records = new ArrayList();

    public RecordAdapter() {
    }

    public RewardRecord getRecord(int position) {
        return (RewardRecord) records.get(position);
    }

    /**
     * Copies the given list into the adapter's own, so later changes to the caller's list don't
     * show until setRecords is called again. A null argument leaves the adapter empty, and
     * notifyDataSetChanged makes the list view redraw.
     */
    public void setRecords(List records) {
        this.records.clear();
        if (records != null) {
            this.records.addAll(records);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return getRecord(position);
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given. Every view in the row is set on each call,
        // so no values remain from an earlier record.
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reward, parent, false);
        }
        // fields can be null when the record had no field value, and FieldGridView.setData
        // receives it as it is.
        RewardRecord record = getRecord(position);

        ((TextView)convertView.findViewById(R.id.txt_company)).setText("" +record.capitalName);
        ((TextView)convertView.findViewById(R.id.txt_time)).setText("回复时间:" + record.time);
        ((TextView)convertView.findViewById(R.id.txt_tounum)).setText("已投:" + record.alreadyCount);
        ((TextView)convertView.findViewById(R.id.txt_cuidan)).setText("催单:" + record.reminder);
        ((TextView)convertView.findViewById(R.id.txt_number)).setText(record.incomeDesc + "");
        ((FieldGridView)convertView.findViewById(R.id.gridView)).setData(record.fields);
        ((TextView)convertView.findViewById(R.id.txt_content)).setText("" +record.description);

        return convertView;
    }
}
