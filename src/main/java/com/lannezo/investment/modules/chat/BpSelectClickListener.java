/*
 * Returns the checked row's item to whoever started ActBpList. It puts the item into a result
 * Intent under "bp_result", sets RESULT_OK and finishes the activity.
 */
package com.lannezo.investment.modules.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lannezo.investment.modules.chat.bean.BpItem;

class BpSelectClickListener implements View.OnClickListener {
    final ActBpList activity;
    final ListView listView;
    final BpListAdapter adapter;

    BpSelectClickListener(ActBpList activity, ListView listView, BpListAdapter adapter) {
        this.activity = activity;
        this.listView = listView;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // With no row checked, the click does nothing and the activity stays open.
        if (listView.getCheckedItemPosition() != ListView.INVALID_POSITION) {
            BpItem item = adapter.getEntry(listView.getCheckedItemPosition());
            if (item == null) {
                return;
            }
            Intent data = new Intent();
            // The Intent object overloads used here require BpItem to be Serializable or
            // Parcelable.
            data.putExtra("bp_result", item);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
