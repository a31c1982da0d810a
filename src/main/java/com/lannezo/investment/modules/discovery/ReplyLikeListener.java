/*
 * Keeps a reply's like count in step with its check box. It reads the shown count, adds or takes
 * one, and writes the result back to the label and the bean. Only checking the box sends a
 * request.
 */
package com.lannezo.investment.modules.discovery;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.modules.discovery.model.SubComment;

class ReplyLikeListener implements CompoundButton.OnCheckedChangeListener {

    final ReplyAdapter adapter;
    final CheckBox checkBox;
    final SubComment reply;

    ReplyLikeListener(ReplyAdapter adapter, CheckBox checkBox, SubComment reply) {
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.reply = reply;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The label is the only source of the current count. The placeholder text fails to parse
        // and counts as 0. Examples: "3" checked becomes "4"; the placeholder checked becomes "1";
        // "1" unchecked becomes 0 and shows the placeholder.
        String cnt = checkBox.getText().toString();
        int number = 0;
        try {
            number = Integer.parseInt(cnt);
        } catch (NumberFormatException e) {
        }
        if (isChecked) {
            number++;
        } else {
            number--;
        }
        checkBox.setText(number == 0 ? "赞" : ("" + number));
        // The row keeps the new state when it is bound again. Only checking sends a request.
        reply.flag = isChecked;
        reply.zan = number;
        if (isChecked) {
            ApiClient.zanSubComment(reply.subCommentId, null);
        }
    }
}
