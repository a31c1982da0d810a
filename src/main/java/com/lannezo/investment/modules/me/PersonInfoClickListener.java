/*
 * Click handler on the Me screen that opens ActPersonInfo through
 * SlidingFinishBaseActivity.launch. PersonInfoEntryClickListener does exactly the same, so either
 * can be attached to a view.
 */
package com.lannezo.investment.modules.me;

import android.content.Intent;
import android.view.View;

import com.lannezo.investment.abs.SlidingFinishBaseActivity;

class PersonInfoClickListener implements View.OnClickListener {
    final MeFragment fragment;

    PersonInfoClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 个人信息
        Intent intent = new Intent(fragment.activity, ActPersonInfo.class);
        SlidingFinishBaseActivity.launch(fragment.activity, intent);
    }
}
