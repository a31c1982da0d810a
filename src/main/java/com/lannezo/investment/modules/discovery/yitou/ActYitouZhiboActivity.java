/*
 * Shows a project's live-roadshow page and hands the viewer to a Zoom meeting. onCreate rejects a
 * missing Product, binds the views, sets userName and meetingNumber and calls the SDK setup only
 * on first creation. It runs registerZoomListener right away when zoomSDK.b() is true; otherwise
 * the two-argument callback a runs it once errorCode is 0. onResume reloads the recording each
 * time, and onDestroy passes this activity to the service's b before super.onDestroy.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.abs.App;
import com.lannezo.investment.abs.BaseActivity;
import com.lannezo.investment.modules.BackActivity;
import com.lannezo.investment.modules.discovery.model.Product;
import com.lannezo.investment.utils.ToastUtils;
import com.beltador.common.util.EmptyUtils;

/**
 * 投资在线直播
 */
public class ActYitouZhiboActivity extends BackActivity implements us.zoom.sdk.d_2, us.zoom.sdk.i {

	/**
	 * Built in onCreate as name(organization) from the account info and passed to the meeting
	 * call.
	 */
	private String userName = "";
	private TextView titleView;
	private TextView companyView;
	private TextView stageView;
	private TextView viewCountView;
	private ImageView coverImage;
	private RelativeLayout joinLayout;
	/**
	 * Stays empty until onCreate copies the Product's meeting id; startMeeting does nothing while
	 * it is empty.
	 */
	private String meetingNumber = "";

	Product yitouBean;

	public static void start(BaseActivity context, Product yitouBean) {
		Intent intent = new Intent(context, ActYitouZhiboActivity.class);
		intent.putExtra(".yitou_bean", yitouBean);
		launch(context, intent);
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.txt_zhibo_title);
		companyView = (TextView) findViewById(R.id.txt_zhibo_company);
		stageView = (TextView) findViewById(R.id.txt_zhibo_stage);
		viewCountView = (TextView) findViewById(R.id.txt_zhibo_view_count);
		coverImage = (ImageView) findViewById(R.id.img_zhibo_large_cover);
		joinLayout = (RelativeLayout) findViewById(R.id.layout_zhibo_play);
		joinLayout.setOnClickListener(new ZhiboPlayClickListener(this));
	}

	private void bindData() {
		titleView.setText(yitouBean.getProductName());
		companyView.setText(yitouBean.getProductSlogan());
		stageView.setText(yitouBean.getInvestVC());
		// Concatenation turns the count into text, since setText with a bare int would be taken as
		// a resource id.
		viewCountView.setText(yitouBean.getOrderPerson() + "");
		if (EmptyUtils.isNotEmpty(yitouBean.getLivePic())) {
			getImageFetcher(300).loadImage(yitouBean.getLivePic(), coverImage);
		}
	}

	private void registerZoomListener() {
		// When the service from d() is null, nothing is registered.
		us.zoom.sdk.e zoomSDK = us.zoom.sdk.e.a();
		us.zoom.sdk.b_2 zoomSDKMeetingService = zoomSDK.d();
		if (zoomSDKMeetingService != null) {
			zoomSDKMeetingService.a((us.zoom.sdk.d_2) this);
		}
	}

	@Override
	public void a(int errorCode, int internalErrorCode) {
		Log.i("ActYitouZhiboActivity", "onZoomSDKInitializeResult, errorCode=" + errorCode
				+ ", internalErrorCode=" + internalErrorCode);

		// A nonzero errorCode only shows a long toast; registration happens only on 0.
		if (errorCode != 0) {
			Toast.makeText(this, "Failed to initialize Zoom SDK. Error: " + errorCode +
					", internalErrorCode=" + internalErrorCode, Toast.LENGTH_LONG).show();
			return;
		} else {
			registerZoomListener();
		}
	}

	@Override
	public void a(int errorCode, int internalErrorCode, int meetingStatus) {
		// Only the pair errorCode 3 with internalErrorCode 4 gets a message; all other codes are
		// ignored.
		if (errorCode == 3 && internalErrorCode == 4) {
			Toast.makeText(this, "Version of ZoomSDK is too low!", Toast.LENGTH_LONG).show();
		}
	}

	public void startMeeting() {
		if (EmptyUtils.isNotEmpty(meetingNumber)) {
			us.zoom.sdk.e zoomSDK = us.zoom.sdk.e.a();
			// When b() is false the user is asked to wait, and nothing is retried.
			if (zoomSDK.b()) {
				us.zoom.sdk.b_2 meetingService = zoomSDK.d();
				us.zoom.sdk.a_2 startParams = new us.zoom.sdk.a_2();
				startParams.b = true;
				int ret = meetingService.a(this, meetingNumber, userName, "", startParams);
				Log.i("ActYitouZhiboActivity", "onClickBtnStartMeeting, ret=" + ret);
			} else {
				ToastUtils.showToast("稍等一下，直播君正在拼命加载...");
			}
		}
	}
	
	public void loadRecording() {
		ApiClient.getMeetingRecording(yitouBean.getMeetingId(), new ZhiboRecordingCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.act_yitou_zhibo_home);
		yitouBean = (Product) getIntent().getSerializableExtra(".yitou_bean");
		if (yitouBean == null) {
			showToast("数据错误");
			finish();
		} else {
			setTitleText(yitouBean.getProductName() + "在线路演");
			userName = App.getInstance().getAccountInfo().getName() + "(" + App.getInstance().getAccountInfo().getOrganization() + ")";
			meetingNumber = yitouBean.getMeetingId();
			initViews();
			bindData();
			us.zoom.sdk.e zoomSDK = us.zoom.sdk.e.a();
			// Skipped after a state restore, so setup runs only on a fresh creation of the
			// activity.
			if (savedInstanceState == null) {
				zoomSDK.a(this, // context
						"YOUR_ZOOM_APP_KEY", // key
						"YOUR_ZOOM_APP_SECRET", // secret
						"zoom.us", // Specify the zoom domain.
						this);
				zoomSDK.a(this, null, null);
			}
			// Registers at once when b() is true; when it is false, registration waits for the
			// two-argument callback.
			if (zoomSDK.b()) {
				registerZoomListener();
			}
		}
	}

	@Override
	protected void onDestroy() {
		us.zoom.sdk.e zoomSDK = us.zoom.sdk.e.a();
		// Removal happens only when b() is true, the same guard used before registering.
		if (zoomSDK.b()) {
			us.zoom.sdk.b_2 meetingService = zoomSDK.d();
			meetingService.b(this);
		}
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// yitouBean is null only when onCreate finished early, so no request is made then.
		if (yitouBean != null) {
			loadRecording();
		}
	}
}
