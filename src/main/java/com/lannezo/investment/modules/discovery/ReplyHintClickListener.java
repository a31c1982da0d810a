/*
 * Switches the comment box back to a plain comment: the reply target is dropped, the hint is reset
 * and the keyboard is forced open on the input field. It undoes what ReplyItemClickListener sets
 * up.
 */
package com.lannezo.investment.modules.discovery;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class ReplyHintClickListener implements View.OnClickListener {
    final ActTucaoDetail activity;
    final EditText editText;

    ReplyHintClickListener(ActTucaoDetail activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        this.activity.replyToId = null;
        this.editText.setHint("匿名评论");
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.editText, InputMethodManager.SHOW_FORCED);
    }
}
