/*
 * Click handler on ActPersonInfo that starts MultiImageSelectorActivity for a result, passing a
 * show_camera flag and select_count_mode 0.
 */
package com.lannezo.investment.modules.me;

import android.content.Intent;
import android.view.View;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

class PickImageClickListener implements View.OnClickListener {
    final ActPersonInfo personInfo;

    PickImageClickListener(ActPersonInfo info) {
        this.personInfo = info;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(this.personInfo, MultiImageSelectorActivity.class);
        //是否显示相机
        i.putExtra("show_camera", true);

        //选择模式
        i.putExtra("select_count_mode", 0);

        // The picked image comes back to ActPersonInfo's onActivityResult tagged with request code
        // 10001.
        this.personInfo.startActivityForResult(i, 10001);
    }
}
