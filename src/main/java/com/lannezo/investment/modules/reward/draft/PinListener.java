/*
 * Callback that the draft list calls to pin or unpin a draft at a given list position.
 */
package com.lannezo.investment.modules.reward.draft;

import com.beltador.common.database.Draft;

public interface PinListener {
    void onPinToggle(Draft item, int position);
}
