/*
 * Builds the feedback screen: a toolbar whose up arrow finishes it, a text field and a submit
 * button. contentView is package-visible because FeedBackSubmitClickListener reads it on click.
 * That listener and FeedBackSubmitCallback handle sending and the reply.
 */
package com.lannezo.investment.modules.me;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.SlidingFinishBaseActivity;

/**
 * 意见反馈: the text goes to the server; the success dialog closes the screen.
 */
public class ActFeedBack extends SlidingFinishBaseActivity {

    EditText contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_feedback);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("意见反馈");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        contentView = (EditText) findViewById(R.id.feedback_content);
        findViewById(R.id.feedback_submit).setOnClickListener(new FeedBackSubmitClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here; anything else goes to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
