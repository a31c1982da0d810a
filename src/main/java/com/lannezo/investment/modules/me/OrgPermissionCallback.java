/*
 * Handles the ApiClient.isVc reply for the organisation-permission entry on the Me screen.
 * Progress is hidden first, and the result then picks one of four outcomes. Success says the user
 * already has collection permission, error code E20005 shows the server's message, E20008 opens
 * ActCreateOrg, and any other code falls through to onError.
 */
package com.lannezo.investment.modules.me;

import android.content.Intent;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.abs.SlidingFinishBaseActivity;

class OrgPermissionCallback implements ApiCallback {
    final OrgPermissionClickListener clickHandler;

    OrgPermissionCallback(OrgPermissionClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public void onError(String message) {
        clickHandler.fragment.activity.hideProgress();
        clickHandler.fragment.activity.showMessage("" + message);
    }

    @Override
    public void onResponse(String body) {
        ApiResult result = ApiResult.parse(body);
        clickHandler.fragment.activity.hideProgress();

        if (result.success) {
            clickHandler.fragment.activity.showToast("您已经有收集项目权限！");
        } else {
            if (result.errorCode.equals("E20005")) {
                clickHandler.fragment.activity.showToast(result.errorMessage);
            } else if (result.errorCode.equals("E20008")) {
                SlidingFinishBaseActivity.launch(clickHandler.fragment.activity,
                        new Intent(clickHandler.fragment.activity, ActCreateOrg.class));
            } else {
                // Unlike the two coded cases, other failures use showMessage rather than
                // showToast.
                onError(result.errorMessage);
            }
        }
    }
}
