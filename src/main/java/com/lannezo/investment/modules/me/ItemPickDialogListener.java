/*
 * Receives the tap in the city list built by ItemPickClickListener and writes the chosen name into
 * ActPersonInfo.cityView.
 */
package com.lannezo.investment.modules.me;

import android.content.DialogInterface;

import com.lannezo.investment.abs.ApiConfig;

class ItemPickDialogListener implements DialogInterface.OnClickListener {
    final ItemPickClickListener clickHandler;

    ItemPickDialogListener(ItemPickClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }

    /**
     * Runs only on a list tap, and the item-list dialog then closes on its own.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the position in ApiConfig.cities as listed by ItemPickClickListener.
        clickHandler.personInfo.cityView.setText(ApiConfig.cities[which]);
    }
}
