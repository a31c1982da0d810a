/*
 * Toggles a draft's pinned flag both in the database and in the activity's shared list, then
 * reloads the list so pinned drafts move to the top.
 */
package com.lannezo.investment.modules.reward.draft;

import com.beltador.common.database.Draft;
import com.beltador.common.store.DatabaseManager;

class DraftPinListener implements PinListener {

    final ActDraft activity;

    DraftPinListener(ActDraft activity) {
        this.activity = activity;
    }

    @Override
    public void onPinToggle(Draft item, int position) {
        if (item != null && position >= 0) {
            // Loads the stored copy by id and flips it based on the flag of the draft passed in.
            Draft stored = DatabaseManager.getInstance().getDatabase().getDraftDao().load(item.getId());
            // A null flag counts as unpinned, so the toggle pins it.
            if (item.getTop() != null && item.getTop()) {
                stored.setTop(false);
                ((Draft) activity.drafts.get(position)).setTop(false);
            } else {
                stored.setTop(true);
                ((Draft) activity.drafts.get(position)).setTop(true);
            }
            // Writes the changed stored copy back before the reload reads the drafts again.
            DatabaseManager.getInstance().getDatabase().getDraftDao().insertOrReplace(stored);//更新置顶操作
            activity.loadDrafts();
        }

    }
}
