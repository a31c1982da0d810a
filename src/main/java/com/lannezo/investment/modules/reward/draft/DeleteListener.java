/*
 * Callback that the draft list calls to delete a draft at a given list position.
 */
package com.lannezo.investment.modules.reward.draft;

import com.beltador.common.database.Draft;

public interface DeleteListener {

    void onDelete(Draft item, int position);
}
