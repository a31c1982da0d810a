/*
 * Registration screen. It binds the form inputs, a toolbar with up navigation and a policy line
 * with a clickable agreement span. Clicks go to RegistSubmitListener, SendCodeListener and
 * ImagePickListener. The picker result comes back to onActivityResult, which keeps the chosen path
 * in avatarPath and shows a preview. submitRegistration sends a RegisterForm through
 * ApiClient.register with a RegistCallback bound to this activity.
 */
package com.lannezo.investment.modules.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.abs.SlidingFinishBaseActivity;
import com.lannezo.investment.modules.login.model.RegisterForm;
import com.beltador.common.util.FileUtil;

import java.util.List;

public class ActRegist extends SlidingFinishBaseActivity {
    EditText nameInput;
    EditText phoneInput;
    EditText codeInput;
    EditText passwordInput;
    EditText repeatPasswordInput;
    EditText referralInput;
    EditText extraInput;
    private ImageView avatarView;
    private TextView avatarHint;

    private TextView sendCodeLink;
    private Button submitButton;

    void submitRegistration(RegisterForm form) {
        ApiClient.register(form, new RegistCallback(ActRegist.this));
    }

    /**
     * Stays null until a pick returns exactly one path.
     */
    String avatarPath;

    private void initViews() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("注册");
        setSupportActionBar(toolbar);
        // The up arrow reaches onOptionsItemSelected as android.R.id.home, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        nameInput = (EditText) findViewById(R.id.et_name_input);
        phoneInput = (EditText) findViewById(R.id.et_regist_phone_input);
        codeInput = (EditText) findViewById(R.id.et_regist_verify_code_input);
        passwordInput = (EditText) findViewById(R.id.et_password_input);
        repeatPasswordInput = (EditText) findViewById(R.id.et_password_input_repeat);
        referralInput = (EditText) findViewById(R.id.et_referral_input);
        extraInput = (EditText) findViewById(R.id.et_extra_input);

        avatarView = (ImageView) findViewById(R.id.iv_avatar_preview);
        avatarHint = (TextView) findViewById(R.id.tv_avatar_selector);

        TextView policy = (TextView) findViewById(R.id.tv_user_privacy);
        policy.setText("星桥为专业机构投资人交易社区。注册即表示您同意");
        SpannableString spannableString = new SpannableString("《星桥服务协议》");
        // The span runs from 0 to the full length of the appended text, so a tap anywhere on the
        // agreement title triggers ProtocolSpan.
        spannableString.setSpan(new ProtocolSpan(ActRegist.this), 0, "《星桥服务协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight color hides the tint LinkMovementMethod would draw over the
        // pressed span.
        policy.setHighlightColor(Color.TRANSPARENT);
        policy.append(spannableString);
        // Without LinkMovementMethod the clickable span would not receive taps.
        policy.setMovementMethod(LinkMovementMethod.getInstance());

        submitButton = (Button) findViewById(R.id.btn_regist_submit);
        submitButton.setOnClickListener(new RegistSubmitListener(ActRegist.this));
        sendCodeLink = (TextView) findViewById(R.id.tv_login_link);
        sendCodeLink.setOnClickListener(new SendCodeListener(ActRegist.this));


        findViewById(R.id.ll_avatar_selector).setOnClickListener(new ImagePickListener(ActRegist.this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK result for request code 10001 is handled; every other result goes
        // straight on to super.
        if (resultCode == RESULT_OK && requestCode == 10001) {
            List<String> paths = data.getStringArrayListExtra("select_result");
            // A null list, or one with zero or several paths, leaves avatarPath and the preview
            // unchanged.
            if (paths != null && paths.size() == 1) {
                avatarPath = paths.get(0);
                // The file is decoded through FileUtil.decodeSampledFile with 200 by 200 as the
                // target size, not read at full size.
                final Bitmap bitmap = FileUtil.decodeSampledFile(avatarPath, 200, 200);
                avatarView.setImageBitmap(bitmap);
                // The hint changes color to show that an avatar has been chosen.
                avatarHint.setTextColor(getResources().getColor(R.color.orange_main));
            }
        }
        // super is called after the result is handled, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_register);
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // After finish, the call falls through to super and returns its value.
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

}
