/*
 * The tapped position becomes the start index into detail.project.pics, which ActShowPictures
 * opens as URLs.
 */
package com.lannezo.investment.modules.collection;

import android.view.View;
import android.widget.AdapterView;

import com.lannezo.investment.modules.ActShowPictures;

/**
 * Opens the project's photos at the tapped one.
 */
class ProjectPhotoClickListener implements AdapterView.OnItemClickListener {
    final ActCollectionDetail detail;

    ProjectPhotoClickListener(ActCollectionDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Relies on detail.project being loaded, with positions matching the indexes of pics.
        ActShowPictures.startFromArray(detail, detail.project.pics, true, position);
    }
}
