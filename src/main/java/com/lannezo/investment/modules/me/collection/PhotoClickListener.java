/*
 * Opens the picture viewer on the project's pictures at the tapped position; ActCollectionDetail
 * attaches this listener only when the pictures array is non-empty.
 */
package com.lannezo.investment.modules.me.collection;

import android.view.View;
import android.widget.AdapterView;

import com.lannezo.investment.modules.ActShowPictures;

class PhotoClickListener implements AdapterView.OnItemClickListener {

    final ActCollectionDetail detail;

    PhotoClickListener(ActCollectionDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ActShowPictures.startFromArray(detail, detail.project.pics, true, position);
    }
}
