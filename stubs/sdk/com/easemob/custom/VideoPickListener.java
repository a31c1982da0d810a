// Stands in for the chat UI kit's video picker tap: returns the tapped video.
package com.easemob.custom;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class VideoPickListener implements AdapterView.OnItemClickListener {

    final ImageGridActivity activity;

    VideoPickListener(ImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = activity.videos.get(position);
        Intent data = new Intent();
        data.putExtra("path", path);
        data.putExtra("dur", ImageGridActivity.durationSeconds(path));
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
