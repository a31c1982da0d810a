/*
 * Starts ActCollectionRules from the guide screen with a fixed title and a fixed rules page
 * address.
 */
package com.lannezo.investment.modules.collection;

import android.view.View;

/**
 * Shows the collection rules page.
 */
class RulesClickListener implements View.OnClickListener {
    final ActCollectionGuide guide;

    RulesClickListener(ActCollectionGuide guide) {
        this.guide = guide;
    }

    @Override
    public void onClick(View v) {
        ActCollectionRules.start(guide, "收集规则", "http://www.investment-app.example/app/rules");
    }
}
