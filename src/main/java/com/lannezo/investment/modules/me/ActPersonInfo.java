/*
 * Edits the signed-in user's city, anonymous name and avatar. onCreate copies App's cached
 * account, fills the views from the copy and wires the listeners. A picked image only sets
 * avatarPath and is previewed; InfoSaveClickListener either calls submitInfo directly or goes
 * through AvatarUploadCallback first. submitInfo sends avatarKey whenever it is set, and
 * InfoSaveResponseCallback handles the server's answer.
 */
package com.lannezo.investment.modules.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.abs.App;
import com.lannezo.investment.abs.SlidingFinishBaseActivity;
import com.beltador.common.database.AccountInfo;
import com.beltador.common.util.TextUtil;

import java.util.ArrayList;

/**
 * 个人信息: city, anonymous name and avatar. A newly picked avatar is uploaded first; its key then
 * goes to the server with the other values.
 */
public class ActPersonInfo extends SlidingFinishBaseActivity {

    /** A copy of the cached account, written locally only once the server has saved it. */
    AccountInfo account;
    ImageView avatarView;
    TextView nameView;
    TextView cityView;
    String avatarPath;
    String avatarKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_person_info);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("个人信息");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AccountInfo user = App.getInstance().getAccountInfo();
        // Every field of the cached account is passed through the constructor; a field added to
        // AccountInfo must be added here too, or the copy will lack it.
        account = new AccountInfo(user.getAccountId(), user.getName(), user.getOrganization(), user.getPosition(),
                user.getEmail(), user.getPhone(), user.getAnonymous(), user.getPhotoUrl(), user.getCity(),
                user.getSex(), user.getBalance());
        avatarView = (ImageView) findViewById(R.id.person_info_avatar);
        nameView = (TextView) findViewById(R.id.person_info_name);
        cityView = (TextView) findViewById(R.id.person_info_city);
        nameView.setText(account.getAnonymous());
        cityView.setText(account.getCity());
        if (TextUtil.isEmpty(account.getPhotoUrl())) {
            // With no photo URL, sex 0 shows the woman image and any other value the man image;
            // getSex() is unboxed here, so a null sex would throw.
            avatarView.setImageResource(account.getSex() == 0 ? R.mipmap.woman : R.mipmap.man);
        } else {
            getImageFetcher(300).loadImage(account.getPhotoUrl(), avatarView);
        }
        avatarView.setOnClickListener(new PickImageClickListener(this));
        findViewById(R.id.person_info_random).setOnClickListener(new RandomNameClickListener(this, account));
        cityView.setOnClickListener(new ItemPickClickListener(this));
        findViewById(R.id.person_info_save).setOnClickListener(new InfoSaveClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results for request code 10001 are read, and only the first path of a non-empty
        // select_result list is used.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            if (paths != null && !paths.isEmpty()) {
                avatarPath = paths.get(0);
                // The picked file is only previewed here; a non-empty avatarPath is what makes
                // InfoSaveClickListener take the upload path.
                getImageFetcher(300).loadImage(avatarPath, avatarView);
            }
        }
    }

    /** Sends the values on screen, with the uploaded avatar's key when there is one. */
    void submitInfo() {
        // City and name are read back from the views, so a random name or picked city shown there
        // is what gets sent.
        account.setCity(cityView.getText().toString());
        account.setAnonymous(nameView.getText().toString());
        // With no key the copy keeps its old photo URL, and updateExpert receives the key as it
        // stands.
        if (!TextUtil.isEmpty(avatarKey)) {
            account.setPhotoUrl(avatarKey);
        }
        ApiClient.updateExpert(account, avatarKey, new InfoSaveResponseCallback(this, account));
    }

    void showError(String message) {
        showMessage(message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
