/*
 * Opens the multi-image picker from ActAddTucao's add-image button. The picker is limited to the
 * slots left under the nine-image cap, and the selection comes back to the activity under request
 * code 10001.
 */
package com.lannezo.investment.modules.discovery;

import android.content.Intent;
import android.view.View;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

class AddImageClickListener implements View.OnClickListener {
    final ActAddTucao activity;

    AddImageClickListener(ActAddTucao activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // At the cap the picker is not opened, so max_select_count is never zero. For example, 4
        // chosen photos leave a picker limit of 5.
        if (this.activity.selectedPhotos.size() == 9) {
            this.activity.showToast("最多选择9张图片");
            return;
        }
        int size = 9 - this.activity.selectedPhotos.size();
        Intent intent = new Intent(this.activity.self, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", size);
        intent.putExtra("select_count_mode", 1);
        this.activity.self.startActivityForResult(intent, 10001);
    }
}
