/*
 * Undo action of the delete snackbar: it writes the deleted draft back to the database and
 * reinserts it at its old position in the activity's shared list, then redraws.
 */
package com.lannezo.investment.modules.reward.draft;

import android.view.View;

import com.beltador.common.database.Draft;
import com.beltador.common.store.DatabaseManager;

class UndoDeleteListener implements View.OnClickListener {

    final DraftDeleteListener owner;
    final Draft draft;
    final int position;

    UndoDeleteListener(DraftDeleteListener self, Draft item, int pos) {
        this.owner = self;
        this.draft = item;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        DatabaseManager.getInstance().getDatabase().getDraftDao().insertOrReplace(draft);
        // Puts the draft back at the index it was removed from; this throws
        // IndexOutOfBoundsException if the list has since become shorter than that index.
        owner.activity.drafts.add(position, draft);
        owner.activity.showDrafts(owner.activity.drafts);
    }
}
