/*
 * Opens the picture viewer on the project's picture array, starting at the tapped item's position.
 */
package com.lannezo.investment.modules.chat;

import android.view.View;
import android.widget.AdapterView;

import com.lannezo.investment.modules.ActShowPictures;

class PictureItemClickListener implements AdapterView.OnItemClickListener {
    final ActChat chat;

    PictureItemClickListener(ActChat chat) {
        this.chat = chat;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ActShowPictures.startFromArray(chat, chat.project.pics, true, i);
    }
}
