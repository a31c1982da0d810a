/*
 * Opens ActShowPictures on the given JSON picture array, always starting at index 0, whenever the
 * listened view on ActTucaoDetail is clicked.
 */
package com.lannezo.investment.modules.discovery;

import android.view.View;

import com.lannezo.investment.modules.ActShowPictures;

import org.json.JSONArray;

class PictureClickListener implements View.OnClickListener {
    final ActTucaoDetail activity;
    final JSONArray pictures;

    PictureClickListener(ActTucaoDetail activity, JSONArray pictures) {
        this.activity = activity;
        this.pictures = pictures;
    }

    @Override
    public void onClick(View view) {
        ActShowPictures.start(this.activity, this.pictures, true, 0);
    }
}
