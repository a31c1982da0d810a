/*
 * Opens ActShowPictures on a JSON picture array at the tapped item's position, so the grid
 * adapter's positions must follow the same order as the array.
 */
package com.lannezo.investment.modules.discovery;

import android.view.View;
import android.widget.AdapterView;

import com.lannezo.investment.modules.ActShowPictures;

import org.json.JSONArray;

class PictureItemClickListener implements AdapterView.OnItemClickListener {
    final JSONArray pictures;
    final ActTucaoDetail activity;

    PictureItemClickListener(ActTucaoDetail activity, JSONArray pictures) {
        this.activity = activity;
        this.pictures = pictures;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ActShowPictures.start(this.activity, this.pictures, true, position);
    }
}
