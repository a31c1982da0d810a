/*
 * Login screen. The user enters a phone number and a verification code; SendCodeClickListener
 * requests the code and LoginClickListener submits the login. LoginCallback then writes back into
 * this activity through showPrivacyDialog or by finishing it. onCreate may show a notice for a
 * type passed by startWithType, and goes straight to the main frame when a token is already
 * stored.
 */
package com.lannezo.investment.modules.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.App;
import com.lannezo.investment.abs.BaseActivity;
import com.lannezo.investment.data.NameGenerator;
import com.lannezo.investment.modules.ActFrame;
import com.beltador.common.util.DisplayUtil;

public class ActLogin extends BaseActivity {
    public static void start(Context context) {
        final Intent intent = new Intent(context, ActLogin.class);
        context.startActivity(intent);
    }
    /**
     * onCreate reads this type: 10 and 11 each show a message, and any other value, or a missing
     * extra read as 0, shows nothing.
     */
    public static void startWithType(Context context,int type) {
        final Intent intent = new Intent(context, ActLogin.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    /**
     * Time of the last back press that only showed the toast; it starts at 0, so against the
     * current clock the first press always warns.
     */
    private long lastBackPressTime;

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        // A press at time T warns and stores T. Another press at T+2500 finishes the activity,
        // while one at T+4000 warns again and restarts the window.
        if (now - lastBackPressTime > 3000L) {
            showLongToast("再次轻触返回键退出程序");
            lastBackPressTime = now;
        } else {
            finish();
        }
    }

    EditText phoneInput;
    EditText codeInput;

    /**
     * Set each time the privacy dialog is built and read by PrivacyCheckListener, so it always
     * refers to the latest dialog's button.
     */
    RadioButton maleButton;

    final void showPrivacyDialog(final String token) {
        final Dialog dialog = new Dialog(this, R.style.TransparentDialog);
        dialog.setContentView(R.layout.dialog_privacy);
        final RadioGroup group = (RadioGroup) dialog.findViewById(R.id.rg_agreement);
        maleButton = (RadioButton) dialog.findViewById(R.id.rb_agree);
        final TextView hint = (TextView) dialog.findViewById(R.id.tv_privacy_hint);
        // The hint is filled once here from the button's current state, then redrawn by
        // PrivacyCheckListener on each selection change.
        hint.setText(NameGenerator.getInstance().pickRandomName(ActLogin.this, maleButton.isChecked()));
        final ImageView icon = (ImageView) dialog.findViewById(R.id.iv_agreement);
        icon.setImageResource(R.mipmap.ic_check);

        group.setOnCheckedChangeListener(new PrivacyCheckListener(ActLogin.this, hint, icon));

        dialog.findViewById(R.id.iv_privacy_visibility).setOnClickListener(new PasswordToggleListener(ActLogin.this, hint));

        // The token passed in comes from LoginCallback as the profile's account id.
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(new LoginSubmitListener(ActLogin.this, token, hint));

        // Only outside touches are blocked; the back key can still cancel the dialog.
        dialog.setCanceledOnTouchOutside(false);

        Point size = DisplayUtil.getScreenSize(this);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // The dialog width is 80% of the screen width: a 1080 px screen gives 864.
        lp.width = (int) (size.x * 0.8);
        win.setAttributes(lp);

        dialog.show();
    }


    private void initViews() {
        phoneInput = (EditText) findViewById(R.id.et_phone_input);
        codeInput = (EditText) findViewById(R.id.et_verify_code_input);
        findViewById(R.id.btn_register).setOnClickListener(new RegisterClickListener(ActLogin.this));
        findViewById(R.id.tv_verify_code_send).setOnClickListener(new SendCodeClickListener(ActLogin.this));
        findViewById(R.id.btn_login).setOnClickListener(new LoginClickListener(ActLogin.this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent bar flags are added only on KitKat (API 19) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);
        initViews();

        int type = getIntent().getIntExtra("type",0);
        switch (type){
            case 10: // 重复登录
                showMessage("您的账号在别处登录");
                break;
            case 11: // 账号异常
                showMessage("账号异常");
                break;
            default:
                break;
        }
        // A non-empty token skips login: the main frame starts and this activity finishes.
        if (!TextUtils.isEmpty(App.getInstance().getToken())) {
            ActFrame.start(ActLogin.this);
            finish();
        }
    }
}
