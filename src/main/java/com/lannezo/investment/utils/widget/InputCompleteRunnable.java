/*
 * Hands the entered text to the PwdInputView's listener when run after the watcher's delay.
 */
package com.lannezo.investment.utils.widget;

class InputCompleteRunnable implements Runnable {

    final PwdTextWatcher watcher;
    final CharSequence text;

    InputCompleteRunnable(PwdTextWatcher watcher, CharSequence text) {
        this.watcher = watcher;
        this.text = text;
    }

    @Override
    public void run() {
        // The listener is read when this runs, not when it is posted; if none is set, nothing
        // happens.
        if (null != watcher.owner.listener) {
            watcher.owner.listener.onInputComplete(text.toString());
        }
    }
}
