/*
 * Shows one organisation's details and lets the user share it to WeChat or Moments, report it, or
 * recommend a project to it. The only input is the RewardRecord placed in the intent by
 * openDetail. onCreate fills the views and wires the header share button, the recommend button and
 * the report button to their listeners. ShareSDK is started in onCreate, used by the two share
 * methods through ShareSDK.getPlatform, and stopped in onDestroy. The share sheet behind the
 * header button is expected to call shareWechat or shareMoments, and each share reports its
 * outcome through a listener built on this activity.
 */
package com.lannezo.investment.modules.reward;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.beltador.common.util.ImageUtil;
import com.lannezo.investment.R;
import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.modules.BackActivity;
import com.lannezo.investment.modules.reward.bean.RewardRecord;
import com.lannezo.investment.modules.reward.widget.FieldGridView;

/**
 * One organisation passed as the "organization" extra: its data, sharing to WeChat, reporting
 * and recommending a project to it.
 */
public class ActOrganizationDetail extends BackActivity {

    /**
     * Read from the intent in onCreate and never changed afterwards; every text field and both
     * share methods dereference it, so the screen must be opened with a non-null record.
     */
    RewardRecord organization;
    /**
     * Built on this activity in onCreate and kept for the whole life of the screen.
     */
    Handler shareHandler;
    View rootView;
    /**
     * Built in onCreate with this activity and rootView, and shown by ShareClickListener anchored
     * at the bottom of rootView.
     */
    SharePopupWindow sharePopup;

    /**
     * Puts the record into the intent as a Serializable extra under the same "organization" key
     * that onCreate reads back.
     */
    public static void openDetail(Activity activity, RewardRecord organization) {
        Intent intent = new Intent(activity, ActOrganizationDetail.class);
        intent.putExtra("organization", organization);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_organization_detail);
        organization = (RewardRecord) getIntent().getSerializableExtra("organization");
        setTitleText("机构详情");
        // Must run before shareWechat or shareMoments call ShareSDK.getPlatform; onDestroy stops
        // the SDK again.
        ShareSDK.initSDK(this);
        shareHandler = new ShareResultHandler(this);

        // Found before the popup is built, because the popup is given this view and the share
        // button later anchors the popup to it.
        rootView = findViewById(R.id.org_detail_root);
        sharePopup = new SharePopupWindow(this, this, rootView);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.mipmap.share);
        rightButton.setOnClickListener(new ShareClickListener(this));

        // The head image is loaded by the image fetcher, while the other fields are set directly
        // as text.
        getImageFetcher(200).loadImage(organization.capitalHead, (ImageView) findViewById(R.id.org_detail_head));
        ((TextView) findViewById(R.id.org_detail_name)).setText(organization.capitalName);
        ((TextView) findViewById(R.id.org_detail_income)).setText(organization.incomeDesc);
        ((TextView) findViewById(R.id.org_detail_count)).setText("已投:" + organization.alreadyCount + "    催单:" + organization.reminder);
        ((FieldGridView) findViewById(R.id.org_detail_fields)).setData(organization.fields);
        ((TextView) findViewById(R.id.org_detail_cities)).setText("投资城市:" + organization.cities);
        ((TextView) findViewById(R.id.org_detail_stage)).setText("投资阶段:" + organization.investStage);
        ((TextView) findViewById(R.id.org_detail_description)).setText(organization.description);

        findViewById(R.id.org_detail_recommend).setOnClickListener(new RecommendClickListener(this));
        findViewById(R.id.org_detail_report).setOnClickListener(new ReportClickListener(this));
    }

    /**
     * Shares the organisation as a web page; the outcome comes back through shareHandler.
     */
    public void shareWechat() {
        Wechat.ShareParams params = new Wechat.ShareParams();
        params.shareType = Platform.SHARE_WEBPAGE;
        params.title = organization.capitalName;
        params.text = organization.description;
        // Both share methods attach the launcher icon as the thumbnail and link to
        // ApiClient.getBaseUrl() rather than to a page for this organisation.
        params.imageData = ImageUtil.drawableToBitmap(getResources().getDrawable(R.drawable.ic_launcher));
        params.url = ApiClient.getBaseUrl();
        Platform platform = ShareSDK.getPlatform(this, Wechat.NAME);
        platform.setPlatformActionListener(new ShareCallbackListener(this));
        platform.share(params);
    }

    /**
     * Builds the same web-page share as shareWechat but for the Moments platform, and registers a
     * different listener class for the result.
     */
    public void shareMoments() {
        WechatMoments.ShareParams params = new WechatMoments.ShareParams();
        params.shareType = Platform.SHARE_WEBPAGE;
        params.title = organization.capitalName;
        params.text = organization.description;
        params.imageData = ImageUtil.drawableToBitmap(getResources().getDrawable(R.drawable.ic_launcher));
        params.url = ApiClient.getBaseUrl();
        Platform platform = ShareSDK.getPlatform(this, WechatMoments.NAME);
        platform.setPlatformActionListener(new ShareResultListener(this));
        platform.share(params);
    }

    @Override
    protected void onDestroy() {
        // Stops the SDK before the base class tears the activity down, matching initSDK in
        // onCreate.
        ShareSDK.stopSDK(this);
        super.onDestroy();
    }
}
