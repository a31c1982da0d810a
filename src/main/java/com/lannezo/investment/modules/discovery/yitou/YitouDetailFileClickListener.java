/*
 * Opens the file at the product's bp address if a copy already sits in the download directory
 * under the name DownloadTask derives. Otherwise it downloads the file in the background and
 * leaves opening it to YitouFileDownloadCallback.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.view.View;

import com.easemob.easeui.utils.OpenFileUtil;
import com.lannezo.investment.abs.App;
import com.beltador.common.download.DownloadTask;
import com.beltador.common.util.FileUtil;

import java.io.File;

class YitouDetailFileClickListener implements View.OnClickListener {
    final ActYitouDetail activity;

    YitouDetailFileClickListener(ActYitouDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        File dest = DownloadTask.getTargetFile(activity.yitouBean.getBp(), activity.yitouBean.getProductName(), FileUtil.getDownloadDir(activity));
        if (dest != null && dest.exists() && dest.isFile()) {
            OpenFileUtil.openFile(dest, activity);
        } else {
            // The loading indicator shown here is hidden by YitouFileDownloadCallback on every
            // outcome. The task is posted to the app's background handler, so the click returns at
            // once.
            activity.showLoading();
            App.getInstance().backgroundHandler.post(new DownloadTask(activity.yitouBean.getBp(), dest, new YitouFileDownloadCallback(this, dest)));
        }
    }
}
