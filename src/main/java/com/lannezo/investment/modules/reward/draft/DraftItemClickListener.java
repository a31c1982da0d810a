/*
 * Handles a tap on a draft row: it parses the tapped draft's content into a RewardInfo and returns
 * it to the calling screen as an extra with RESULT_OK before closing the activity.
 */
package com.lannezo.investment.modules.reward.draft;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lannezo.investment.modules.reward.bean.RewardInfo;
import com.beltador.common.database.Draft;

class DraftItemClickListener implements AdapterView.OnItemClickListener {

    final ActDraft activity;

    DraftItemClickListener(ActDraft activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Reads the draft through the adapter, so the position matches the adapter's copy of the
        // list.
        Draft draft = (Draft) parent.getItemAtPosition(position);
        if (draft != null) {
            Intent intent = new Intent();
            // The extra key is what the calling screen must read to get the parsed draft back.
            intent.putExtra("extra_draft_bean", RewardInfo.parse(draft.getContent()));
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
