/*
 * Subclasses call setContentView with their own layout. The override loads activity_back instead
 * and inflates the subclass layout into its back_content container. It then looks up the title and
 * the optional buttons into fields that subclasses use. The static launch, startActivity,
 * launchForResult and startForResult methods only forward to Activity.startActivity or
 * startActivityForResult.
 */
package com.lannezo.investment.modules;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.BaseActivity;

/**
 * A screen under the shared title bar: back, title, and the optional action and right buttons
 * that subclasses show.
 */
public class BackActivity extends BaseActivity {

    /**
     * This field and the other button fields stay null until setContentView has run.
     */
    public Button actionButton;

    public ImageView actionImage;

    public ImageButton rightButton;

    public ImageButton rightImageButton;

    public TextView rightTextButton;

    private TextView titleText;

    public static void launch(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public static void launch(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivity(Activity activity, Intent intent) {
        launch(activity, intent);
    }

    public static void launchForResult(Activity activity, Intent intent, int requestCode) {
        launch(activity, intent, requestCode);
    }

    public static void startForResult(Activity activity, Intent intent, int requestCode) {
        launch(activity, intent, requestCode);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The shared frame is set first so the subclass layout has a container to go into.
        super.setContentView(R.layout.activity_back);
        ViewGroup content = (ViewGroup) findViewById(R.id.back_content);
        // With attachToRoot true, the inflated views are added straight into content.
        getLayoutInflater().inflate(layoutResID, content, true);
        titleText = (TextView) findViewById(R.id.back_title);
        actionButton = (Button) findViewById(R.id.back_action_button);
        actionImage = (ImageView) findViewById(R.id.back_action_image);
        rightButton = (ImageButton) findViewById(R.id.back_right_button);
        rightImageButton = (ImageButton) findViewById(R.id.back_right_image_button);
        rightTextButton = (TextView) findViewById(R.id.back_right_text_button);
        // Back goes through BackClickListener to onBackClick, which subclasses may override.
        findViewById(R.id.back_button).setOnClickListener(new BackClickListener(this));
    }

    /**
     * Requires setContentView first, since titleText is null until then.
     */
    public void setTitleText(String title) {
        titleText.setText(title);
    }

    public void onBackClick(View view) {
        finish();
    }
}
