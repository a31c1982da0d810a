/*
 * Binds PeopleRecord rows to list item views, showing name, subtitle, an underlined tappable phone
 * number and either an agreed/rejected status or agree and reject buttons. The adapter keeps its
 * own copy of the items filled by setItems, and getView reads from it through getRequest. Button
 * taps go to the PeopleActionListener set by the owning activity, with action 0 for agree and 1
 * for reject.
 */
package com.lannezo.investment.modules.me.rsrequest;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.modules.me.model.PeopleRecord;
import com.lannezo.investment.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public class RequestAdapter extends BaseAdapter {

    @SuppressWarnings("rawtypes")
    private List items = new ArrayList();

    Context context;
    PeopleActionListener listener;

    public RequestAdapter(Context context) {
        this.context = context;
    }

    public PeopleRecord getRequest(int position) {
        return (PeopleRecord) items.get(position);
    }

    public void setActionListener(PeopleActionListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the entries into the adapter's own list, so the caller may clear its list later; null
     * leaves the adapter empty.
     */
    @SuppressWarnings({"rawtypes"})
    public void setItems(List items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getRequest(position);
    }

    /**
     * Every row reports id 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its child views looked up once, then stored as the view tag
        // for reuse when the row is recycled.
        if (convertView == null) {
            holder = new ViewHolder(this);
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_company_item, parent, false);
            holder.title = (TextView) convertView.findViewById(R.id.company_title);
            holder.subtitle = (TextView) convertView.findViewById(R.id.company_subtitle);
            holder.phoneText = (TextView) convertView.findViewById(R.id.company_placename);
            holder.statusText = (TextView) convertView.findViewById(R.id.requst_status);
            holder.actionLayout = (LinearLayout) convertView.findViewById(R.id.layout_action);
            holder.agreeButton = (TextView) convertView.findViewById(R.id.button_agree);
            holder.rejectButton = (TextView) convertView.findViewById(R.id.button_reject);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PeopleRecord item = getRequest(position);
        if (item != null) {
            holder.title.setText(item.name);
            holder.subtitle.setText(item.subtitle);

            // Both visibilities are set on every pass because a recycled row may come from a
            // record in the other state.
            if (item.isHandled()) {
                holder.actionLayout.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.VISIBLE);

                if (item.isAgreed()) {
                    holder.statusText.setText("已同意");
                } else {
                    holder.statusText.setText("已拒绝");
                }
            } else {
                holder.actionLayout.setVisibility(View.VISIBLE);
                holder.statusText.setVisibility(View.GONE);

                // Click listeners are rebound on each bind so the captured item is the record now
                // shown, not one from an earlier use of the row.
                holder.agreeButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        listener.onAction(item, 0);
                    }
                });

                holder.rejectButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        listener.onAction(item, 1);
                    }
                });
            }

            // Wrapping the number in u tags makes Html.fromHtml render it underlined, marking it
            // as tappable.
            String text = "<u>" + item.phone + "</u>";
            holder.phoneText.setText(Html.fromHtml(text));
            holder.phoneText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dials using the record captured for this bind, so a recycled row dials its
                    // current record's number.
                    SystemUtils.dialPhone(context,item.phone);
                }

            });
        }
        return convertView;
    }
}
