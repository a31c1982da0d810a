/*
 * Opens the project recommendation form, either for one given organisation or, when none is given,
 * for organisations the user picks inside the form. The activity creates a RewardFormFragment,
 * hands it the organisation from the intent and places it in the container. Its "草稿箱" header
 * button opens the drafts. Screens started for a result report back to this activity, which
 * forwards only the form's request codes to the fragment.
 */
package com.lannezo.investment.modules.reward;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.BaseActivity;
import com.lannezo.investment.modules.BackActivity;
import com.lannezo.investment.modules.reward.bean.RewardRecord;

/**
 * Hosts RewardFormFragment for one organisation, or for organisations picked in the form when
 * organization is null. The photo picker (10001), the organisation selector (10003) and the
 * drafts (3100) are started on this activity, so their results are handed on to the form.
 */
public class ActRecommendProject extends BackActivity {

    /**
     * Created in onCreate; onActivityResult forwards results to it, so it must exist before any
     * result arrives.
     */
    RewardFormFragment form;

    /**
     * A null organisation is allowed (NewClickListener passes one); the form then lets the user
     * pick organisations.
     */
    public static void open(BaseActivity activity, RewardRecord organization) {
        Intent intent = new Intent(activity, ActRecommendProject.class);
        intent.putExtra("organization", organization);
        launch(activity, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_recommend_project);
        setTitleText("推荐项目");
        rightTextButton.setText("草稿箱");
        rightTextButton.setVisibility(View.VISIBLE);
        rightTextButton.setOnClickListener(new DraftsClickListener(this));
        form = new RewardFormFragment();
        // The organisation is set on the fragment before the transaction commits.
        form.setOrganization((RewardRecord) getIntent().getSerializableExtra("organization"));
        // replace puts this new fragment into the container, in place of any fragment already
        // there.
        getSupportFragmentManager().beginTransaction().replace(R.id.recommend_form_container, form).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the photo, selector and draft request codes go to the form; other codes are left to
        // the base class.
        if (requestCode == 10001 || requestCode == 10003 || requestCode == 3100) {
            form.onActivityResult(requestCode, resultCode, data);
        }
    }
}
