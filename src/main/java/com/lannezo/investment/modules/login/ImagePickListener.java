/*
 * Starts MultiImageSelectorActivity from ActRegist for a result, with the camera option on and a
 * limit of one selection.
 */
package com.lannezo.investment.modules.login;

import android.content.Intent;
import android.view.View;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * Picks one image as the avatar; the path comes back to ActRegist for request 10001.
 */
class ImagePickListener implements View.OnClickListener {
    final ActRegist activity;

    ImagePickListener(ActRegist activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("select_count_mode", 0);
        // Changing 10001 here needs the same change where ActRegist reads the result.
        activity.startActivityForResult(intent, 10001);
    }
}
