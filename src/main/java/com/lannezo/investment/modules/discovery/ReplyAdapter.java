/*
 * Binds a list of SubComment replies to rows that show author, text, avatar and a like box with
 * its count. setReplies replaces the adapter's own list and redraws the rows. getView fills each
 * row again on every bind and gives the like box a fresh ReplyLikeListener, which updates the
 * row's bean. That way a recycled row shows the state of the bean it is bound to.
 */
package com.lannezo.investment.modules.discovery;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.displayingbitmaps.ui.RecyclingImageView;
import com.lannezo.investment.R;
import com.lannezo.investment.abs.BaseActivity;
import com.lannezo.investment.modules.discovery.model.SubComment;

import java.util.ArrayList;
import java.util.List;

public class ReplyAdapter extends BaseAdapter {

    private BaseActivity activity;
    /**
     * Raw list whose elements getReply casts to SubComment, so only SubComment objects may be
     * passed in through setReplies.
     */
    private List replies;

    public ReplyAdapter(BaseActivity activity) {
        replies = new ArrayList();
        this.activity = activity;
    }

    public SubComment getReply(int pos) {
        return (SubComment) replies.get(pos);
    }

    /**
     * Copies into the adapter's own list rather than keeping the caller's reference. A null
     * argument leaves the adapter empty, and notifyDataSetChanged makes the list view rebind every
     * visible row.
     */
    public void setReplies(List data) {
        replies.clear();
        if (data != null)
            replies.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return replies.size();
    }

    @Override
    public Object getItem(int pos) {
        return getReply(pos);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Every view below is rewritten for each position, so
        // nothing shown for an earlier row remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_act_setting_reply, parent, false);
        }
        SubComment bean = getReply(position);
        TextView txtAuthor = (TextView) convertView.findViewById(R.id.txtAuthor);
        txtAuthor.setText(bean.author);
        TextView txtContent = (TextView) convertView.findViewById(R.id.txtContent);
        // the "回复...:" prefix is shown in a lighter colour than the reply text
        if (!TextUtils.isEmpty(bean.content)
                && bean.content.startsWith("回复") && bean.content.contains(":")) {
            // Splits at the first colon and keeps the colon in the grey prefix. For example
            // "回复A:ok" gives "回复A:" in #aaaaaa and "ok" in #888888.
            txtContent.setText(Html.fromHtml("<html><body><span>" +
                    "<font color=\"#aaaaaa\">" +
                    bean.content.substring(0, bean.content.indexOf(":") + 1) + "</span>" +
                    "<span><font color=\"#888888\">" +
                    bean.content.substring(bean.content.indexOf(":") + 1) + "</span>" +
                    "</body></html>"));
        } else
            txtContent.setText(bean.content);
        RecyclingImageView imgAvatar = (RecyclingImageView) convertView.findViewById(R.id.imgAvatar);
        // Only sex == 1 picks userphoto. Every other value, including 0, shows userphoto01.
        imgAvatar.setImageResource(bean.sex == 1 ? R.mipmap.userphoto : R.mipmap.userphoto01);
        CheckBox checkLike = (CheckBox) convertView.findViewById(R.id.checkLike);
        // The recycled box's listener still belongs to the previous row, so it is dropped first.
        checkLike.setOnCheckedChangeListener(null);
        checkLike.setChecked(bean.flag);
        // A count of zero shows the placeholder text instead of "0". ReplyLikeListener reads this
        // label back to get the current count.
        checkLike.setText(bean.zan == 0 ? "赞" : ("" + bean.zan));
        // A new listener is made on each bind and captures this position's bean, so a toggle
        // always updates the reply now shown in the row.
        checkLike.setOnCheckedChangeListener(new ReplyLikeListener(this, checkLike, bean));
        return convertView;
    }
}
