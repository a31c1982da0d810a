/*
 * Opens the short-text editor for one of three highlight rows, mapping highlight1, highlight2 and
 * highlight3 to indexes 3, 4 and 5. These continue after the short-text indexes 0 to 2 used by the
 * basic-information screen, and other ids do nothing.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.view.View;

import com.lannezo.investment.R;

class AddYitouStrongClickListener implements View.OnClickListener {
    final ActAddYitouStrong activity;

    AddYitouStrongClickListener(ActAddYitouStrong activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_highlight1:
                ActYitouEditSmall.start(activity, 3);
                break;
            case R.id.layout_highlight2:
                ActYitouEditSmall.start(activity, 4);
                break;
            case R.id.layout_highlight3:
                ActYitouEditSmall.start(activity, 5);
                break;
        }
    }
}
