/*
 * Deletes a draft from the database and from the activity's shared drafts list, redraws the list,
 * and shows a snackbar whose undo action rebuilds the draft at its old position through
 * UndoDeleteListener.
 */
package com.lannezo.investment.modules.reward.draft;

import android.support.design.widget.Snackbar;

import com.lannezo.investment.R;
import com.beltador.common.database.Draft;
import com.beltador.common.store.DatabaseManager;

class DraftDeleteListener implements DeleteListener {

    final ActDraft activity;

    DraftDeleteListener(ActDraft activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(Draft item, int position) {//点击删除时删除列表数据，并可撤销

        // A null draft or negative position does nothing.
        if (item != null && position >= 0) {
            DatabaseManager.getInstance().getDatabase().getDraftDao().delete(item);//删除草稿箱数据库
            // Removes by index, so the position must still match the activity's list order.
            activity.drafts.remove(position);
            activity.showDrafts(activity.drafts);

            // The undo action gets the deleted draft and its old position so it can write it back
            // and reinsert it at the same place.
            Snackbar.make(activity.findViewById(R.id.tool_bar), "已删除草稿", 0)
                    .setAction("撤销", new UndoDeleteListener(this, item, position))
                    .setActionTextColor(activity.getResources().getColor(R.color.basic_red))
                    .show();
        }
    }

}
