/*
 * Adapter for the swipeable draft list that keeps its own copy of the drafts and shows each one as
 * a row. The front layout shows the title and field parsed from the draft's content and the
 * draft's date. A right-hand back layout holds the pin and delete buttons. Every bind attaches
 * fresh click listeners that carry that row's draft and position, which the listeners set through
 * the two setters then act on. The pin button's label follows the draft's pin flag.
 */
package com.lannezo.investment.modules.reward.draft;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.swiplistview.SlideBaseAdapter;
import com.lannezo.investment.R;
import com.lannezo.investment.modules.reward.bean.RewardInfo;
import com.beltador.common.database.Draft;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DraftAdapter extends SlideBaseAdapter {

    private Context context;
    /**
     * The adapter's own copy, refilled by setDrafts, so later changes to the caller's list only
     * show after setDrafts is called again.
     */
    private List<Draft> drafts = new ArrayList<>();
    private SimpleDateFormat dateFormat;

    PinListener pinListener;
    DeleteListener deleteListener;

    public DraftAdapter(Context context) {
        super(context);
        this.context = context;
        // Dates show as month-day only, so a draft dated the fifth of March reads "03-05".
        dateFormat = new SimpleDateFormat("MM-dd", Locale.getDefault());
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getCount() - 1.
     */
    public Draft getDraft(int pos) {
        return drafts.get(pos);
    }

    public void setDeleteListener(DeleteListener listener) {
        this.deleteListener = listener;
    }

    public void setPinListener(PinListener listener) {
        this.pinListener = listener;
    }

    /**
     * Clears then copies the given items and redraws the list.
     */
    public void setDrafts(List<Draft> items) {
        drafts.clear();
        if (drafts != null) {
            drafts.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return drafts.size();
    }

    @Override
    public Object getItem(int position) {
        return getDraft(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public int getFrontViewId(int position) {
        return R.layout.item_act_reward_draft;
    }

    @Override
    public int getLeftBackViewId(int position) {
        return 0;
    }

    @Override
    public int getRightBackViewId(int position) {
        return R.layout.item_batch_operation;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DraftViewHolder holder;
        // A new row is inflated once and its child views are cached in a holder set as its tag;
        // recycled rows reuse that holder instead of repeated findViewById calls.
        if (convertView == null) {
            holder = new DraftViewHolder(this);
            convertView = createConvertView(position);
            holder.titleView = (TextView) convertView.findViewById(R.id.news_title_view);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.news_subtitle_view);
            holder.dateView = (TextView) convertView.findViewById(R.id.date_view);
            holder.pinButton = (Button) convertView.findViewById(R.id.btn_pin);
            holder.deleteButton = (Button) convertView.findViewById(R.id.btn_delete);
            convertView.setTag(holder);

        } else {
            holder = (DraftViewHolder) convertView.getTag();
        }

        Draft draft = getDraft(position);
        if (draft != null) {
            // The title and subtitle come from RewardInfo parsed out of the draft's stored
            // content.
            RewardInfo item = RewardInfo.parse(draft.getContent());
            holder.titleView.setText(item.title);
            holder.subtitleView.setText(item.field);
            holder.dateView.setText(dateFormat.format(draft.getDate()));
            // A null pin flag counts as not pinned, so the button then offers to pin.
            if (draft.getTop() != null && draft.getTop()) {
                holder.pinButton.setText("取消置顶");
            } else {
                holder.pinButton.setText("置顶");
            }


            // New listeners are made on every bind because recycled rows would otherwise keep the
            // draft and position of the row they showed before.
            holder.pinButton.setOnClickListener(new PinClickListener(this, draft, position));
            holder.deleteButton.setOnClickListener(new DeleteClickListener(this, draft, position));
        }

        return convertView;
    }

}
