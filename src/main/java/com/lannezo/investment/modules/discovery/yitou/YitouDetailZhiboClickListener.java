package com.lannezo.investment.modules.discovery.yitou;

import android.view.View;

class YitouDetailZhiboClickListener implements View.OnClickListener {
    final ActYitouDetail activity;

    YitouDetailZhiboClickListener(ActYitouDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When a check is required and the product has not passed it, checkPasswordAgreed runs
        // instead of opening the live page.
        if(activity.hasPassword && !activity.yitouBean.isCheck()){
            activity.checkPasswordAgreed();
        }else{
            ActYitouZhiboActivity.start(activity, activity.yitouBean);
        }
    }
}
