/*
 * Fills ActPersonInfo's name view with a name from NameGenerator, chosen by the account's sex. It
 * changes only the view; the account's anonymous name is updated later, when submitInfo reads the
 * view back. The account is the activity's working copy, held from construction.
 */
package com.lannezo.investment.modules.me;

import android.view.View;

import com.lannezo.investment.data.NameGenerator;
import com.beltador.common.database.AccountInfo;

class RandomNameClickListener implements View.OnClickListener {
    final ActPersonInfo personInfo;
    final AccountInfo item;

    RandomNameClickListener(ActPersonInfo info, AccountInfo account) {
        this.personInfo = info;
        this.item = account;
    }

    @Override
    public void onClick(View view) {
        // Replaces the name with a random one; sex 1 (the man avatar in MeFragment) is passed as
        // true, and getSex() must not be null.
        String nameText = NameGenerator.getInstance()
                .pickRandomName(this.personInfo, this.item.getSex().intValue() != 0);// 随机名称
        this.personInfo.nameView.setText(nameText);
    }
}
