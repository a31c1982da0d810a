/*
 * Previews the row that is checked in ActBpList's list. It resolves a local target file for the
 * item's url inside the download directory and shows progress. It then posts a DownloadTask to the
 * app's background handler, and PreviewDownloadCallback takes over when the download ends.
 */
package com.lannezo.investment.modules.chat;

import android.view.View;
import android.widget.ListView;

import com.lannezo.investment.abs.App;
import com.lannezo.investment.modules.chat.bean.BpItem;
import com.beltador.common.download.DownloadTask;
import com.beltador.common.util.FileUtil;

import java.io.File;

class BpPreviewClickListener implements View.OnClickListener {
    final ActBpList activity;
    final ListView listView;
    final BpListAdapter adapter;

    BpPreviewClickListener(ActBpList activity, ListView listView, BpListAdapter adapter) {
        this.activity = activity;
        this.listView = listView;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The click does nothing when no row is checked.
        if (listView.getCheckedItemPosition() != ListView.INVALID_POSITION) {
            BpItem item = adapter.getEntry(listView.getCheckedItemPosition());
            if (item == null) {
                return;
            }
            File target = DownloadTask.getTargetFile(item.url, item.displayName, FileUtil.getDownloadDir(activity));
            // Progress is shown before the task is posted. PreviewDownloadCallback dismisses it on
            // failure, on error and on success.
            activity.showProgress();
            App.getInstance().backgroundHandler.post(new DownloadTask(item.url, target, new PreviewDownloadCallback(this, target)));
        }
    }
}
