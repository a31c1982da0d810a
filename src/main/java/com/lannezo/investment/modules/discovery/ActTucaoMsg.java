/*
 * Shows a list of post activity messages loaded once when the screen is created: the adapter is
 * attached, loading is shown, and ApiClient.getEventNews delivers results to TucaoMsgLoadCallback,
 * which holds the same adapter as TucaoMsgItemClickListener.
 */
package com.lannezo.investment.modules.discovery;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.abs.SlidingFinishBaseActivity;

public class ActTucaoMsg extends SlidingFinishBaseActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuchao_msg);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("八卦动态");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);


        ListView listView = (ListView) findViewById(R.id.lv_msg);
        TucaoMsgAdapter adapter = new TucaoMsgAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new TucaoMsgItemClickListener(this, adapter));

        showLoading();
        ApiClient.getEventNews(new TucaoMsgLoadCallback(this, adapter));
    }



    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up button closes the screen; every item, this one included, is also
            // passed on to the superclass.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
