/*
 * Click handler that flips the CheckBox it was given, so any view it is set on toggles that box.
 */
package com.lannezo.investment.modules.me;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxToggleClickListener implements View.OnClickListener {
    final ActCreateOrg createOrg;
    final CheckBox checkBox;

    CheckBoxToggleClickListener(ActCreateOrg activity, CheckBox cb) {
        this.createOrg = activity;
        this.checkBox = cb;
    }

    @Override
    public void onClick(View v) {
        // Goes through setChecked, so the box's checked-change listener also runs.
        this.checkBox.toggle();
    }
}
