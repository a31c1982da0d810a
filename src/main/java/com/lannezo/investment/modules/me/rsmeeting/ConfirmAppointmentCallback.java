/*
 * Handles the reply to confirmAppointment, hiding the loading indicator first and showing any
 * error message as a toast.
 */
package com.lannezo.investment.modules.me.rsmeeting;

import android.app.Activity;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;

class ConfirmAppointmentCallback implements ApiCallback {
    final ActMeYitouOfflinePeople owner;

    ConfirmAppointmentCallback(ActMeYitouOfflinePeople owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String message) {
        owner.showToast(message);
        owner.hideLoading();
    }

    @Override
    public void onResponse(String response) {
        owner.hideLoading();
        ApiResult result = ApiResult.parse(response);
        if (result.success) {
            // RESULT_OK makes the product list reload on return; loadPeople(false) refreshes
            // without showing a second loading indicator.
            owner.setResult(Activity.RESULT_OK);
            owner.loadPeople(false);
        } else {
            onError(result.errorMessage);
        }
    }
}
