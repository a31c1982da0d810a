/*
 * Maps the checked radio button's id to its index in ActFrame.TAB_BUTTONS and shows that tab. An
 * id not in the array, such as -1 when the group is cleared, shows nothing.
 */
package com.lannezo.investment.modules;

import android.widget.RadioGroup;

class FrameTabListener implements RadioGroup.OnCheckedChangeListener {
    final ActFrame frame;

    FrameTabListener(ActFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < ActFrame.TAB_BUTTONS.length; i++) {
            if (ActFrame.TAB_BUTTONS[i] == checkedId) {
                frame.showTab(i);
            }
        }
    }
}
