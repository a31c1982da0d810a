/*
 * Binds MessageEvent entries to rows that show event type, user nickname, creation time and
 * content. TucaoMsgLoadCallback fills it through setEntries. TucaoMsgItemClickListener reads rows
 * back with getEntry to open the matching detail screen.
 */
package com.lannezo.investment.modules.discovery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.lannezo.investment.R;
import com.lannezo.investment.modules.discovery.model.MessageEvent;
import com.lannezo.investment.utils.DateFormatUtils;

class TucaoMsgAdapter extends BaseAdapter {

    final ActTucaoMsg activity;
    /**
     * Owned by the adapter; getEntry casts each element to MessageEvent, so only MessageEvent
     * objects belong here.
     */
    List entries;

    TucaoMsgAdapter(ActTucaoMsg activity) {
        this.activity = activity;
        entries = new ArrayList();
    }

    public MessageEvent getEntry(int pos) {
        return (MessageEvent) entries.get(pos);
    }

    /**
     * Copies the given items into the adapter's own list. Null leaves it empty, and the list view
     * is told to rebind.
     */
    public void setEntries(List data) {
        entries.clear();
        if (data != null)
            entries.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int pos) {
        return getEntry(pos);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its views. All five fields are overwritten below, so no earlier
        // entry's text remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_tucao_msg, parent, false);
        }
        MessageEvent bean = getEntry(position);
        TextView txtType = (TextView) convertView.findViewById(R.id.txtType);
        TextView txtUser = (TextView) convertView.findViewById(R.id.txtUser);
        TextView txtTime = (TextView) convertView.findViewById(R.id.txtTime);
        TextView txtDesc = (TextView) convertView.findViewById(R.id.txtDesc);
        TextView txtTucao = (TextView) convertView.findViewById(R.id.txtTucao);
        // String concatenation turns null fields into the text "null" instead of failing setText.
        txtType.setText("" + bean.eventType);
        txtUser.setText("" + bean.nickname);
        // The description reuses eventType as the verb in front of a fixed suffix.
        txtDesc.setText(bean.eventType + "了你的八卦");
        txtTime.setText(DateFormatUtils.formatCompactDateTime(bean.dateCreated));
        txtTucao.setText("" + bean.content);
        return convertView;
    }

}
