/*
 * Sends each tap on a basic-information row to the screen that edits it: short text, long text,
 * grid choice, or the current-financing form. Each screen learns which field it edits from the
 * integer passed to start.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.view.View;

import com.lannezo.investment.R;

class AddYitouBasicClickListener implements View.OnClickListener {
    final ActAddYitouBasic activity;

    AddYitouBasicClickListener(ActAddYitouBasic activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The indexes do not follow row order. item1, item8 and item7 give short-text indexes 0, 1
        // and 2, and item3, item4 and item5 give grid indexes 0, 1 and 2. Unmatched ids are
        // ignored.
        switch (v.getId()) {
            case R.id.layout_item1://项目名称
                ActYitouEditSmall.start(activity, 0);
                break;
            case R.id.layout_item2://公司简介
                ActYitouEditBig.start(activity, 0);
                break;
            case R.id.layout_item4://所属领域
                ActYitouGridChoose.start(activity, false, 1);
                break;
            case R.id.layout_item3:
                //地区选择
                ActYitouGridChoose.start(activity,false, 0);
                break;
            case R.id.layout_item5://投融资轮次
                ActYitouGridChoose.start(activity,false, 2);
                break;
            case R.id.layout_item6://当前融资额
                ActYitouAddCurrentRongzi.start(activity);
                break;
            case R.id.layout_item7:
                //项目一句话
                ActYitouEditSmall.start(activity, 2);
                break;
            case R.id.layout_item8://融资计划
                ActYitouEditSmall.start(activity, 1);
                break;
        }
    }
}
