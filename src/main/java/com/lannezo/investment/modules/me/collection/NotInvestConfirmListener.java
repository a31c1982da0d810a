/*
 * Runs when the confirmation dialog calls back: it shows the loader and moves the delivery to
 * FAIL. NotInvestCallback then either reports success with a toast and closes the detail screen or
 * shows the failure.
 */
package com.lannezo.investment.modules.me.collection;

import android.content.DialogInterface;

import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.data.InvestStatus;

class NotInvestConfirmListener implements DialogInterface.OnClickListener {

    final NotInvestClickListener owner;

    NotInvestConfirmListener(NotInvestClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.detail.showLoading();
        ApiClient.updateDeliver(InvestStatus.FAIL, owner.detail.deliverId, new NotInvestCallback(this));
    }
}
