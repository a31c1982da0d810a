/*
 * Handles the reply to a profile save from ActPersonInfo. Success stores the AccountInfo given at
 * construction as the app's account, confirms with a toast and closes the screen. Failure shows
 * the server message and keeps the screen open.
 */
package com.lannezo.investment.modules.me;

import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.abs.App;
import com.beltador.common.database.AccountInfo;

class InfoSaveResponseCallback implements ApiCallback {
    final ActPersonInfo personInfo;
    final AccountInfo item;

    InfoSaveResponseCallback(ActPersonInfo info, AccountInfo account) {
        this.personInfo = info;
        this.item = account;
    }

    @Override
    public void onError(String message) {
        this.personInfo.showMessage(message);
        this.personInfo.hideProgress();
    }

    @Override
    public void onResponse(String body) {
        ApiResult result = ApiResult.parse(body);
        if (result.success) {
            // The local account is replaced only after the server confirms, so a failed save
            // leaves it unchanged.
            App.getInstance().setAccountInfo(this.item);// 保存数据
            this.personInfo.showToast("保存成功");
            this.personInfo.hideProgress();
            this.personInfo.finish();
        } else {
            onError(result.errorMessage);
        }
    }
}
