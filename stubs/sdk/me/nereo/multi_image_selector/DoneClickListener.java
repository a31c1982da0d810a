// Stands in for the MultiImageSelector library's done button: returns the checked paths under "select_result".
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.View;

import java.util.ArrayList;

class DoneClickListener implements View.OnClickListener {
    final MultiImageSelectorActivity activity;

    DoneClickListener(MultiImageSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> result = new ArrayList<>();
        SparseBooleanArray checked = activity.listView.getCheckedItemPositions();
        for (int i = 0; i < activity.images.size(); i++) {
            if (checked.get(i)) {
                result.add(activity.images.get(i));
            }
        }
        if (result.isEmpty()) {
            activity.setResult(Activity.RESULT_CANCELED);
        } else {
            activity.setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", result));
        }
        activity.finish();
    }
}
