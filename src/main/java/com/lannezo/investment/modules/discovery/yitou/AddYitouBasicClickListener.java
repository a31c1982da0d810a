package com.lannezo.investment.modules.discovery.yitou;

import android.view.View;

import com.lannezo.investment.R;

/**
 * Opens the editor for each basic-info row. ActYitouEditSmall modes 0 to 2 are used here, and
 * modes 3 to 5 by AddYitouStrongClickListener. ActYitouGridChoose opens with false and index 0, 1
 * or 2. Unmatched ids do nothing.
 */
class AddYitouBasicClickListener implements View.OnClickListener {
    final ActAddYitouBasic activity;

    AddYitouBasicClickListener(ActAddYitouBasic activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_content_li://项目名称
                ActYitouEditSmall.start(activity, 0);
                break;
            case R.id.area_content_li://公司简介
                ActYitouEditBig.start(activity, 0);
                break;
            case R.id.showField_content_li://所属领域
                ActYitouGridChoose.start(activity, false, 0);
                break;
            case R.id.showArea_content_li:
                //地区选择
                ActYitouGridChoose.start(activity,false, 1);
                break;
            case R.id.showVC_content_li://投融资轮次
                ActYitouGridChoose.start(activity,false, 2);
                break;
            case R.id.showRongzi_content_li://当前融资额
                ActYitouAddCurrentRongzi.start(activity);
                break;
            case R.id.slogan_content_li:
                //项目一句话
                ActYitouEditSmall.start(activity, 2);
                break;
            case R.id.yitfu_content_li://融资计划
                ActYitouEditSmall.start(activity, 1);
                break;
        }
    }
}
