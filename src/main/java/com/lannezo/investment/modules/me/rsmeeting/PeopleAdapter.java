/*
 * Binds PeopleRecord items to yitou_item_people rows, caching each row's text views in a
 * PeopleViewHolder kept as the view tag. Each bound row shows the name and subtitle. It also shows
 * an underlined phone number that dials when tapped, and a status label whose text and color come
 * from meetingStatus.
 */
package com.lannezo.investment.modules.me.rsmeeting;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.modules.me.model.PeopleRecord;

import java.util.ArrayList;
import java.util.List;

public class PeopleAdapter extends BaseAdapter {
    /**
     * Package-visible so PeopleCallClickListener can dial with it; also used to look up status
     * colors.
     */
    Context context;
    private List items = new ArrayList();

    public PeopleAdapter(Context context) {
        this.context = context;
    }

    public PeopleRecord getPeople(int position) {
        return (PeopleRecord) items.get(position);
    }

    /**
     * Copies the records into its own list; null leaves it empty.
     */
    public void setItems(List records) {
        items.clear();
        if (records != null) {
            items.addAll(records);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getPeople(position);
    }

    @Override
    public long getItemId(int position) {
        // No stable ids; every position reports 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PeopleViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new PeopleViewHolder(this);
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.yitou_item_people, parent, false);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.tv_job);
            viewHolder.phoneView = (TextView) convertView.findViewById(R.id.tv_phone);
            viewHolder.statusView = (TextView) convertView.findViewById(R.id.tv_status);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PeopleViewHolder) convertView.getTag();
        }
        PeopleRecord record = getPeople(position);
        if (record != null) {
            viewHolder.titleView.setText(record.name);
            viewHolder.subtitleView.setText(record.subtitle);
            // Status 0 selects the first label in the hint color; any other value selects the
            // second label in green.
            if (record.meetingStatus == 0) {
                viewHolder.statusView.setText("未约谈");
                viewHolder.statusView.setTextColor(context.getResources().getColor(R.color.hintColor));
            } else {
                viewHolder.statusView.setText("已约谈");
                viewHolder.statusView.setTextColor(context.getResources().getColor(R.color.greenColor));
            }
            // The number is wrapped in underline tags and parsed as HTML, so any markup characters
            // in it are interpreted.
            viewHolder.phoneView.setText(Html.fromHtml("<u>" + record.phone + "</u>"));
            // A new listener is set on every bind, so a recycled row dials the number of the
            // record it now shows.
            viewHolder.phoneView.setOnClickListener(new PeopleCallClickListener(this, record));
        }
        return convertView;
    }
}
