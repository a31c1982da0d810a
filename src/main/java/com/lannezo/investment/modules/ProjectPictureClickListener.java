package com.lannezo.investment.modules;

import android.view.View;
import android.widget.AdapterView;

/**
 * 商品介绍图片点击监听
 */
class ProjectPictureClickListener implements AdapterView.OnItemClickListener {
    final ActProjectDetail detail;

    ProjectPictureClickListener(ActProjectDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // project must already be loaded, since pics is read from it on click.
        ActShowPictures.startFromArray(detail, detail.project.pics, true, position);
    }
}
