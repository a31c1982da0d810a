/*
 * On every scroll state change of the detail list, resets the comment box: the pending reply
 * target is dropped, the hint returns to the plain anonymous-comment text, and the soft keyboard
 * is hidden if active.
 */
package com.lannezo.investment.modules.discovery;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;

class HideKeyboardScrollListener implements AbsListView.OnScrollListener {
    final ActTucaoDetail activity;
    final EditText editText;

    HideKeyboardScrollListener(ActTucaoDetail activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // This runs on any state change, including the return to idle, so a reply target chosen by
        // tapping an item lasts only until the list scrolls.
        this.activity.replyToId = null;
        this.editText.setHint("匿名评论");
        InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(this.activity.getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
    }
}
