/*
 * Clears ActTucaoDetail's suppressLikeEvent flag, after which LikeCheckedListener reacts to like
 * toggles again.
 */
package com.lannezo.investment.modules.discovery;

class ClearBusyFlagTask implements Runnable {
    final ActTucaoDetail activity;

    ClearBusyFlagTask(ActTucaoDetail activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.suppressLikeEvent = false;
    }
}
