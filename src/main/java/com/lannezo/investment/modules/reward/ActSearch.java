/*
 * A small page where the user types a search keyword; the go button returns it under EXTRA_KEYWORD
 * through SearchKeywordClickListener, and cancel just finishes.
 */
package com.lannezo.investment.modules.reward;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.BaseActivity;

/**
 * Asks for a search keyword and returns it to the screen that started it.
 */
public class ActSearch extends BaseActivity {

    /**
     * A request code callers can pass to start; start itself accepts any code.
     */
    public static final int REQ_SEARCH = 3;
    public static final String EXTRA_KEYWORD = "keyword";

    EditText keywordInput;

    /**
     * Started for a result, so the caller receives the keyword in its onActivityResult under the
     * code it passed.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ActSearch.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_search);
        keywordInput = (EditText) findViewById(R.id.search_keyword);
        findViewById(R.id.search_go).setOnClickListener(new SearchKeywordClickListener(this));
        // Cancel finishes without calling setResult, so the caller gets Activity.RESULT_CANCELED
        // and no data.
        findViewById(R.id.search_cancel).setOnClickListener(new FinishClickListener(this));
    }
}
