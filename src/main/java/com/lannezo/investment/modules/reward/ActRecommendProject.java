package com.lannezo.investment.modules.reward;

import android.content.Intent;
import android.os.Bundle;

import com.lannezo.investment.abs.BaseActivity;
import com.lannezo.investment.modules.reward.bean.RewardRecord;

/**
 * The recommendation form for an organisation, or for none when organization is null.
 */
public class ActRecommendProject extends BaseActivity {

    public static void open(BaseActivity activity, RewardRecord organization) {
        Intent intent = new Intent(activity, ActRecommendProject.class);
        intent.putExtra("organization", organization);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
