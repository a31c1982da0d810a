/*
 * Routes taps on the four question rows of the add-answer screen to the same large-text editor,
 * passing an integer from 1 to 4 that tells the editor which question is being edited.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.view.View;

import com.lannezo.investment.R;

class AddYitouAnswerClickListener implements View.OnClickListener {
    final ActAddYitouAnswer activity;

    AddYitouAnswerClickListener(ActAddYitouAnswer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A view whose id matches none of the four rows falls through the switch, and nothing
        // happens.
        switch (v.getId()) {
            case R.id.layout_question1:
                //阶段和目的
                ActYitouEditBig.start(activity, 1);
                break;
            case R.id.layout_question2:
                //团队实力
                ActYitouEditBig.start(activity, 2);
                break;
            case R.id.layout_question3:
                //产品实力
                ActYitouEditBig.start(activity, 3);
                break;
            case R.id.layout_question4:
                //市场实力
                ActYitouEditBig.start(activity, 4);
                break;
        }
    }
}
