/*
 * Turns a tap on a reply in the detail list into a reply to that reply. Its id becomes the
 * replyToId that SubmitCommentClickListener sends, the hint names its author, and the keyboard is
 * forced open.
 */
package com.lannezo.investment.modules.discovery;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;

import com.lannezo.investment.modules.discovery.model.SubComment;

class ReplyItemClickListener implements AdapterView.OnItemClickListener {
    final ActTucaoDetail activity;
    final EditText editText;

    ReplyItemClickListener(ActTucaoDetail activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position 0 is the list header
        if (position != 0) {
            // Subtracting one maps list positions to adapter indexes; for example, list position 1
            // is adapter index 0.
            SubComment subComment = this.activity.adapter.getReply(position - 1);
            this.activity.replyToId = subComment.subCommentId;
            this.editText.setHint("匿名回复: " + subComment.author);
            ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.editText, InputMethodManager.SHOW_FORCED);
        }
    }
}
