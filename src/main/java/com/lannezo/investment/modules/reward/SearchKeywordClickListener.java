/*
 * The go button of ActSearch.
 */
package com.lannezo.investment.modules.reward;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Returns the typed keyword to the caller and closes the search page.
 */
class SearchKeywordClickListener implements View.OnClickListener {
    final ActSearch activity;

    SearchKeywordClickListener(ActSearch activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent data = new Intent();
        // Spaces at both ends are trimmed; an empty keyword is still returned, with RESULT_OK.
        data.putExtra(ActSearch.EXTRA_KEYWORD, activity.keywordInput.getText().toString().trim());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
