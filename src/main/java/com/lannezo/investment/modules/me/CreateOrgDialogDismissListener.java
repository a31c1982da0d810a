/*
 * Button listener for the success dialog shown by CreateOrgSubmitCallback. Pressing any button
 * closes ActCreateOrg, which it reaches through the callback's click listener.
 */
package com.lannezo.investment.modules.me;

import android.content.DialogInterface;

class CreateOrgDialogDismissListener implements DialogInterface.OnClickListener {
    final CreateOrgSubmitCallback responseHandler;

    CreateOrgDialogDismissListener(CreateOrgSubmitCallback listener) {
        this.responseHandler = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.responseHandler.createOrgListener.createOrg.finish();
    }
}
