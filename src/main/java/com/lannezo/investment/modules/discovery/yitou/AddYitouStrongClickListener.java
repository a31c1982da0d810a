package com.lannezo.investment.modules.discovery.yitou;

import android.view.View;

/**
 * Each of the three matched view ids opens ActYitouEditSmall in its own mode: 3, 4 or 5. Other ids
 * are ignored.
 */
class AddYitouStrongClickListener implements View.OnClickListener {
    final ActAddYitouStrong activity;

    AddYitouStrongClickListener(ActAddYitouStrong activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131689862:
                ActYitouEditSmall.start(activity, 3);
                break;
            case 2131689864:
                ActYitouEditSmall.start(activity, 4);
                break;
            case 2131689866:
                ActYitouEditSmall.start(activity, 5);
                break;
        }
    }
}
