/*
 * Earnings hub screen: it sets up a toolbar with an up arrow and wires two buttons. One opens the
 * pending-collection tab list (ActGather) and the other opens the withdrawal form (ActWithDraw),
 * each through SlidingFinishBaseActivity.launch. The toolbar's home item closes the screen.
 */
package com.lannezo.investment.modules.me.gathering;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.SlidingFinishBaseActivity;

/**
 * 我的收益
 */

public class ActEarn extends SlidingFinishBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("我的收益");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Each listener keeps this activity as the context for the Intent it builds.
        findViewById(R.id.earn_gather_button).setOnClickListener(new GatherClickListener(this));
        findViewById(R.id.earn_withdraw_button).setOnClickListener(new WithDrawClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home only finishes the screen; the event still falls through to the superclass so other
        // items keep their default handling.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
