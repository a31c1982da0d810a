/*
 * Whether an avatar was picked is judged only by ActPersonInfo.avatarPath being non-empty.
 * Progress is shown first on both paths, and the upload path begins by asking the server for a
 * token with ApiClient.getToken.
 */
package com.lannezo.investment.modules.me;

import android.view.View;

import com.lannezo.investment.abs.ApiClient;
import com.beltador.common.util.TextUtil;

/**
 * Saves the personal info: a picked avatar is uploaded first (AvatarUploadCallback), which then
 * submits; without one the info is submitted at once.
 */
class InfoSaveClickListener implements View.OnClickListener {
    final ActPersonInfo personInfo;

    InfoSaveClickListener(ActPersonInfo info) {
        this.personInfo = info;
    }

    @Override
    public void onClick(View v) {
        personInfo.showProgress();
        if (TextUtil.isEmpty(personInfo.avatarPath)) {
            personInfo.submitInfo();
        } else {
            ApiClient.getToken(new AvatarUploadCallback(personInfo));
        }
    }
}
