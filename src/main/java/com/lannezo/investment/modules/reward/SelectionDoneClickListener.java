/*
 * The confirm button of the organisation selector.
 */
package com.lannezo.investment.modules.reward;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

/**
 * Returns the checked organisations to the form.
 */
class SelectionDoneClickListener implements View.OnClickListener {
    final ActOrganizationSelector activity;

    SelectionDoneClickListener(ActOrganizationSelector activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent data = new Intent();
        // A new ArrayList, which is Serializable, holding the same records; an empty selection
        // still returns RESULT_OK with an empty list.
        data.putExtra("extra_result_organizations", new ArrayList(activity.selectedRecords));
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
