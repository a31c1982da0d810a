/*
 * Opens the detail screen for a tapped message row. It builds a Comment from the row's
 * MessageEvent.
 */
package com.lannezo.investment.modules.discovery;

import android.view.View;
import android.widget.AdapterView;

import com.lannezo.investment.modules.discovery.model.Comment;
import com.lannezo.investment.modules.discovery.model.MessageEvent;

class TucaoMsgItemClickListener implements AdapterView.OnItemClickListener {

    final ActTucaoMsg activity;
    final TucaoMsgAdapter adapter;

    TucaoMsgItemClickListener(ActTucaoMsg activity, TucaoMsgAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position,
                            long id) {

        MessageEvent bean = adapter.getEntry(position);
        // Only commentId and content are copied from the event. Every other Comment field keeps
        // its default when ActTucaoDetail starts.
        Comment comment = new Comment();
        comment.commentId = bean.commentId;
        comment.content = bean.content;
        ActTucaoDetail.start(activity, comment);
    }
}
