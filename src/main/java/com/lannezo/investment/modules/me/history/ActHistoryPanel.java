/*
 * Recommendation history hub: a toolbar with an up arrow and two buttons. One opens the anonymous
 * recommendation tabs (ActAnonymousHistory) and the other opens the named-project press list
 * (ActMeYitouPressMoney). The home item finishes the screen and still passes the event on to the
 * superclass.
 */
package com.lannezo.investment.modules.me.history;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.SlidingFinishBaseActivity;

/**
*1.机构悬赏推荐
2.项目实名推荐
 */

public class ActHistoryPanel extends SlidingFinishBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("历史推荐");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Both listeners keep this activity to start the next screen from it.
        findViewById(R.id.history_anonymous_button).setOnClickListener(new AnonymousHistoryClickListener(this));
        findViewById(R.id.history_real_press_money_button).setOnClickListener(new PressMoneyClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
