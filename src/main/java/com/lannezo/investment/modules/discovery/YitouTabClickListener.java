/*
 * Routes clicks on the three category tabs and the header icons. Tabs set category and load page 1
 * through requestList. Two icons open the filter or recommend screens for a result, and iconRight
 * falls through to the default case.
 */
package com.lannezo.investment.modules.discovery;

import android.view.View;

import com.lannezo.investment.R;
import com.lannezo.investment.modules.discovery.yitou.ActScreenYitou;
import com.lannezo.investment.modules.discovery.yitou.ActYitouMyRecommend;

class YitouTabClickListener implements View.OnClickListener {

    final YitouFragment fragment;

    YitouTabClickListener(YitouFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tabAll:
                fragment.category = 0;
                // requestList clears keyword and filters, so switching tabs always shows the
                // unfiltered list of the new category.
                fragment.requestList(true);
                break;
            case R.id.tabOne:
                fragment.category = 1;
                fragment.requestList(true);
                break;
            case R.id.tabTwo:
                fragment.category = 2;
                fragment.requestList(true);
                break;
            case R.id.iconLeft:
                // Passes the current filters, so the filter screen opens with them. Its result
                // arrives as request 100 in YitouFragment.onActivityResult.
                ActScreenYitou.start(fragment.activity, true, true, true,
                        100, fragment.area, fragment.fields, fragment.stage);
                break;
            case R.id.iconMiddle:
                // onActivityResult has no branch for 101, so this screen's result does not change
                // the list.
                ActYitouMyRecommend.start(fragment.activity, 101);
                break;
            default:
                break;
        }
    }

}
