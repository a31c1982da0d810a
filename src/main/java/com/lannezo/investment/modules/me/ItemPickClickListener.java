/*
 * Click handler on ActPersonInfo that opens a list dialog of ApiConfig.cities, and
 * ItemPickDialogListener writes the chosen city into the city field. Dismissing the dialog without
 * a choice leaves the field unchanged.
 */
package com.lannezo.investment.modules.me;

import android.app.AlertDialog;
import android.view.View;

import com.lannezo.investment.abs.ApiConfig;

class ItemPickClickListener implements View.OnClickListener {
    final ActPersonInfo personInfo;

    ItemPickClickListener(ActPersonInfo info) {
        this.personInfo = info;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder ad = new AlertDialog.Builder(this.personInfo);
        ad.setItems(ApiConfig.cities, new ItemPickDialogListener(this));
        ad.create().show();
    }
}
