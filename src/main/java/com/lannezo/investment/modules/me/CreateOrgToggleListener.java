/*
 * Checked-change listener that hides the description field on ActCreateOrg while the box is
 * checked and shows it again when the box is unchecked.
 */
package com.lannezo.investment.modules.me;

import android.view.View;
import android.widget.CompoundButton;

class CreateOrgToggleListener implements CompoundButton.OnCheckedChangeListener {
    final ActCreateOrg createOrg;

    CreateOrgToggleListener(ActCreateOrg activity) {
        this.createOrg = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // GONE also removes the field from layout, so the space it took is freed.
            this.createOrg.description.setVisibility(View.GONE);
        } else {
            this.createOrg.description.setVisibility(View.VISIBLE);
        }
    }
}
