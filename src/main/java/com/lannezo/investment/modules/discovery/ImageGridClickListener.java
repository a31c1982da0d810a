/*
 * Handles taps on ActAddTucao's photo grid. With no photos, any tap opens the picker. A tap on the
 * last cell opens it while fewer than nine photos are chosen. A tap on any other cell removes that
 * photo and redraws the grid. The picker is launched with the same extras and request code as
 * AddImageClickListener.
 */
package com.lannezo.investment.modules.discovery;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

class ImageGridClickListener implements AdapterView.OnItemClickListener {
    final ActAddTucao activity;

    ImageGridClickListener(ActAddTucao activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        int size;
        Intent intent;
        if (this.activity.selectedPhotos.size() == 0) {
            // With an empty selection this always allows up to 9 images.
            size = 9 - this.activity.selectedPhotos.size();
            intent = new Intent(this.activity.self, MultiImageSelectorActivity.class);
            intent.putExtra("show_camera", true);
            intent.putExtra("max_select_count", size);
            intent.putExtra("select_count_mode", 1);
            this.activity.self.startActivityForResult(intent, 10001);
        } else if (position == adapterView.getAdapter().getCount() - 1 && this.activity.selectedPhotos.size() != 9) {
            // last cell is the "add" button
            size = 9 - this.activity.selectedPhotos.size();
            intent = new Intent(this.activity.self, MultiImageSelectorActivity.class);
            intent.putExtra("show_camera", true);
            intent.putExtra("max_select_count", size);
            intent.putExtra("select_count_mode", 1);
            this.activity.self.startActivityForResult(intent, 10001);
        } else {
            // Removal is by position, so grid cell positions must match indexes in selectedPhotos.
            // With nine photos chosen, a tap on the last cell also lands here.
            this.activity.selectedPhotos.remove(position);
            this.activity.photoGrid.setPhotos(this.activity.selectedPhotos);
        }
    }
}
