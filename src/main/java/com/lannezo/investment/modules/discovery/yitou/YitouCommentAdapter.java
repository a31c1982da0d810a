/*
 * Renders expert comments as list rows from an internal list that setComments replaces as a whole.
 * Each row shows the expert's name, optional company, reply count, avatar and text. Text shaped
 * like a reply is recoloured and hides the last-reply block. Avatars start as a default image, and
 * when a head URL exists it is loaded through the activity's image fetcher.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.displayingbitmaps.ui.RecyclingImageView;
import com.lannezo.investment.R;
import com.lannezo.investment.abs.BaseActivity;
import com.lannezo.investment.modules.discovery.model.PickedComment;
import com.beltador.common.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class YitouCommentAdapter extends BaseAdapter {
    private BaseActivity activity;

    public YitouCommentAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Holds its own copy of the beans, so later changes to the caller's list are not seen until
     * setComments runs again.
     */
    private List comments = new ArrayList();

    public PickedComment getComment(int position) {
        return (PickedComment) comments.get(position);
    }

    public void setComments(List beans) {
        comments.clear();
        // A null argument leaves the adapter empty instead of failing.
        if (beans != null) {
            comments.addAll(beans);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return getComment(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yitou_comment, parent, false);
        }
        PickedComment bean = getComment(position);
        TextView name = (TextView)convertView.findViewById(R.id.e_name);
        name.setText(bean.expertName);

        TextView company = (TextView)convertView.findViewById(R.id.e_company);
        // INVISIBLE rather than GONE keeps the company line's space in the layout when no company
        // is set.
        if (EmptyUtils.isNotEmpty(bean.expertCompany)) {
            company.setText(bean.expertCompany);
            company.setVisibility(View.VISIBLE);
        } else {
            company.setVisibility(View.INVISIBLE);
        }

        TextView replys = (TextView)convertView.findViewById(R.id.comment_reply_count);
        replys.setText(String.valueOf(bean.subCommentCount));

        TextView content = (TextView)convertView.findViewById(R.id.comment_content);
        // A reply has the form prefix, name, colon, body. For "回复Ann:thanks", the first two
        // characters "回复" go in a gray span, "Ann:" (up to and including the first colon) goes in
        // the gold span, and "thanks" goes in a final gray span.
        if (!TextUtils.isEmpty(bean.content) && bean.content.startsWith("回复") && bean.content.contains(":")) {
            content.setText(Html.fromHtml(
                    "<html><body><span><font color=\"#4b4b4b\">"+bean.content.substring(0, 2)+" "+
                            "</span><span><font color=\"#AB8A54\">"+bean.content.substring(2, bean.content.indexOf(":")+1)+" "+
                            "</span><span><font color=\"#4b4b4b\">"+bean.content.substring(bean.content.indexOf(":")+1)+
                            "</span></body></html>"));
            LinearLayout reply_layout = (LinearLayout)convertView.findViewById(R.id.last_reply_layout) ;
            reply_layout.setVisibility(View.GONE);
        } else {
            content.setText(bean.content);
            // Visibility is set in both branches because a recycled row may still carry the state
            // of an earlier comment.
            convertView.findViewById(R.id.last_reply_layout).setVisibility(View.VISIBLE);
        }

        RecyclingImageView icon = (RecyclingImageView)convertView.findViewById(R.id.e_icon);
        // Resetting to the default first keeps a recycled row from showing the previous expert's
        // avatar while a new one loads or when none is set. The literal string "null" counts as no
        // avatar.
        icon.setImageResource(R.drawable.user_avatar);
        if (EmptyUtils.isNotEmpty(bean.expertHead) && !"null".equals(bean.expertHead)) {
            activity.getImageFetcher(300).loadImage(bean.expertHead, icon);
        }
        return convertView;
    }
}
