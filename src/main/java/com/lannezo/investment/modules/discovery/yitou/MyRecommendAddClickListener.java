/*
 * Opens ActAddYitou with no product and request code 100 when the title bar's right image button
 * is clicked; clicks from any other view are ignored.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.view.View;

import com.lannezo.investment.R;

class MyRecommendAddClickListener implements View.OnClickListener {

    final ActYitouMyRecommend recommend;

    MyRecommendAddClickListener(ActYitouMyRecommend recommend) {
        this.recommend = recommend;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_right_image_button:
                ActAddYitou.start(recommend, 0, null, 100);
                break;
            default:
                break;
        }
    }
}
