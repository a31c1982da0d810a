/*
 * Detail screen for one product. It can be opened with a full serialized Product through start, or
 * with only an id through startById. onCreate picks the source, starts ShareSDK, and builds the
 * handler and views. It binds data at once only when a full Product came in, then always calls
 * loadDetail to fetch the detail by productId and page. Many listener and callback classes take
 * this activity and read or write its package-visible fields (yitouBean, hasPassword, pwdDialog,
 * actionText and others), so those fields are shared state. The share methods pass a text and a
 * link built from productId to ShareSDK's WeChat or Moments platform, and onDestroy stops the SDK.
 */
package com.lannezo.investment.modules.discovery.yitou;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.abs.BaseActivity;
import com.lannezo.investment.modules.BackActivity;
import com.lannezo.investment.modules.discovery.model.Product;
import com.lannezo.investment.utils.DateFormatUtils;
import com.lannezo.investment.utils.widget.InputCompleteListener;
import com.lannezo.investment.utils.widget.PwdInputView;
import com.beltador.common.database.UserInfo;
import com.beltador.common.store.DatabaseManager;
import com.beltador.common.util.EmptyUtils;
import com.beltador.common.util.ImageUtil;

public class ActYitouDetail extends BackActivity {

    private RelativeLayout menuBar;
    private RelativeLayout topBar;
    private LinearLayout liveInfoLayout;
    TextView reserveButton;
    private TextView liveTimeText;

    private LinearLayout actionLayout;
    TextView actionText;
    private ImageView replayIcon;
    private TextView chatButton;

    private TextView titleText;
    private TextView subtitleText;
    TextView attendText;

    private TextView investVcText;
    private TextView fieldText;
    private TextView stageText;
    private TextView amountDetailText;
    private TextView ratioDetailText;

    private TextView answerTwoLabel;
    private TextView answerTwoText;
    private TextView answerThreeLabel;
    private TextView answerThreeText;
    private TextView answerFourLabel;
    private TextView answerFourText;
    private TextView answerOneText;
    TextView statusButton;

    private TextView tagOneText;
    private TextView tagTwoText;
    private TextView tagThreeText;
    private TextView tagFourText;

    private TextView joinButton;
    private TextView infoText;

    private ListView detailList;
    YitouCommentAdapter detailAdapter;

    LinearLayout shareContainer;

    LinearLayout overlayPanel;

    RelativeLayout headerLayout;
    YitouDetailPopup sharePopup;

    EditText commentInput;

    String replyId;

    /**
     * Set by bindData only for live states 1 and 0, from whether the product's password is
     * non-empty; other states leave the previous value.
     */
    boolean hasPassword = false;
    private boolean loaded = false;

    /**
     * Starts at 1. refreshData resets it to 1, and loadDetail sends whatever value it currently
     * holds.
     */
    private int pageIndex = 1;

    /**
     * True only when the intent came from startById, which puts the push flag extra.
     */
    boolean fromPush = false;

    String yitouId;

    Product yitouBean;

    /**
     * Read from the intent only in the push case; otherwise it stays 0.
     */
    int pushType = 0;

    /**
     * Cleared in bindData's fallback live-state branch; nothing in this class sets it back to
     * true.
     */
    private boolean onlineVisible = true;

    AlertDialog pwdDialog;
    PwdInputView pwdInput;

    Handler handler;

    /**
     * Resets paging to the first page before the request and passes the swipe layout on to
     * RefreshDetailCallback. It needs yitouBean to be non-null, which holds once onCreate has gone
     * past its early return.
     */
    void refreshData(final SwipeRefreshLayout refresh) {
        pageIndex = 1;
        ApiClient.getPickedItem(yitouBean.productId, pageIndex, new RefreshDetailCallback(this, refresh));
    }

    /**
     * Created with the activity instance, before onCreate runs. The same listener is attached to
     * the input of every password dialog that showPasswordDialog builds.
     */
    InputCompleteListener pwdListener = new PasswordInputCallback(this);


    /**
     * The extra key must match the one onCreate reads; without it onCreate shows an error toast
     * and finishes.
     */
    public static void start(BaseActivity parent, Product yitouBean) {
        Intent intent = new Intent(parent, ActYitouDetail.class);
        intent.putExtra(".yitou_bean", yitouBean);
        launch(parent, intent);
    }

    /**
     * Same as the other start, but passes reqCode to launch so the caller can get a result back.
     */
    public static void start(BaseActivity parent, Product yitouBean, int reqCode) {
        Intent intent = new Intent(parent, ActYitouDetail.class);
        intent.putExtra(".yitou_bean", yitouBean);
        launch(parent, intent, reqCode);
    }

    /**
     * Only the id goes along. onCreate turns it into a Product holding just that id and skips
     * bindData until the server reply arrives.
     */
    public static void startById(BaseActivity parent, String id, int type) {
        Intent intent = new Intent(parent, ActYitouDetail.class);
        intent.putExtra(".yitou_id", id);
        intent.putExtra(".yitou_detail_push", true);
        intent.putExtra(".yitou_detail_push_type", type);
        launch(parent, intent);
    }

    /**
     * Inflates a new view on every call and overwrites pwdInput and pwdDialog, so callbacks always
     * reach the most recent dialog. When passwordExists is true, the product's stored password is
     * shown in the dialog.
     */
    void showPasswordDialog(boolean passwordExists) {

        View dialogView = View.inflate(this, R.layout.dialog_input_reserve_password, null);

        pwdInput = (PwdInputView) dialogView.findViewById(R.id.pwd_input);
        TextView cancelButton = (TextView) dialogView.findViewById(R.id.cancel_label);
        TextView pwdExistsText = (TextView) dialogView.findViewById(R.id.pwd_exists_text);

        if (passwordExists) {
            pwdExistsText.setVisibility(View.VISIBLE);
            pwdExistsText.setText("密码:" + yitouBean.password);
        }

        pwdInput.setOnInputCompleteListener(pwdListener);

        cancelButton.setOnClickListener(new AskPasswordClickListener(this));

        pwdDialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();

        pwdDialog.show();
    }

    private void initViews() {

        headerLayout = (RelativeLayout) findViewById(R.id.header);
        sharePopup = new YitouDetailPopup(this, this, headerLayout);

        actionImage.setVisibility(View.VISIBLE);
        actionImage.setImageResource(R.mipmap.ic_menu_share);
        actionImage.setOnClickListener(new YitouDetailPopupClickListener(this));

        commentInput = (EditText) findViewById(R.id.input_area);

        detailList = (ListView) findViewById(R.id.detail_list);

        // The header is inflated against detailList with attachToRoot false, so it gets list
        // layout params without being attached twice. It is then added as a header before
        // setAdapter is called, an order that older ListView versions require.
        View headerView = LayoutInflater.from(this).inflate(R.layout.list_header_yitou_detail, detailList, false);
        detailList.addHeaderView(headerView);

        // These views are looked up in headerView, not in the activity layout, because they belong
        // to the list header.
        titleText = (TextView) headerView.findViewById(R.id.product_name);
        subtitleText = (TextView) headerView.findViewById(R.id.product_subtitle);
        attendText = (TextView) headerView.findViewById(R.id.product_interest);

        investVcText = (TextView) headerView.findViewById(R.id.product_rongzi_stage);
        fieldText = (TextView) headerView.findViewById(R.id.product_type);
        joinButton = (TextView) headerView.findViewById(R.id.product_join_us);
        stageText = (TextView) headerView.findViewById(R.id.product_booking_vc);
        amountDetailText = (TextView) headerView.findViewById(R.id.product_expect_amount);
        ratioDetailText = (TextView) headerView.findViewById(R.id.product_expect_ratio);

        tagOneText = (TextView) headerView.findViewById(R.id.tag_text_one);
        tagTwoText = (TextView) headerView.findViewById(R.id.tag_text_two);
        tagThreeText = (TextView) headerView.findViewById(R.id.tag_text_three);
        tagFourText = (TextView) headerView.findViewById(R.id.tag_text_four);

        infoText = (TextView) headerView.findViewById(R.id.boss_info);

        shareContainer = (LinearLayout) headerView.findViewById(R.id.share_container);

        chatButton = (TextView) headerView.findViewById(R.id.replay_button);
        statusButton = (TextView) headerView.findViewById(R.id.vc_status_button);

        chatButton.setOnClickListener(new ChatClickListener(this));

        answerTwoLabel = (TextView) headerView.findViewById(R.id.label_city);
        answerThreeLabel = (TextView) headerView.findViewById(R.id.label_date);
        answerFourLabel = (TextView) headerView.findViewById(R.id.label_amount);
        answerOneText = (TextView) headerView.findViewById(R.id.label_flow);

        answerTwoText = (TextView) headerView.findViewById(R.id.text_city);
        answerThreeText = (TextView) headerView.findViewById(R.id.text_date);
        answerFourText = (TextView) headerView.findViewById(R.id.text_amount);

        menuBar = (RelativeLayout) findViewById(R.id.menu_bar);
        topBar = (RelativeLayout) findViewById(R.id.top_bar);
        overlayPanel = (LinearLayout) findViewById(R.id.overlay_panel);

        topBar.setOnClickListener(new DetailHintResetListener(this));

        liveInfoLayout = (LinearLayout) headerView.findViewById(R.id.live_status_info_layout);
        reserveButton = (TextView) headerView.findViewById(R.id.reserve_button);
        liveTimeText = (TextView) headerView.findViewById(R.id.yitou_end_time);
        actionText = (TextView) headerView.findViewById(R.id.replay_label);
        actionLayout = (LinearLayout) headerView.findViewById(R.id.action_layout);
        replayIcon = (ImageView) headerView.findViewById(R.id.replay_icon);

        detailAdapter = new YitouCommentAdapter(this);
        detailList.setAdapter(detailAdapter);

        detailList.setOnItemClickListener(new ReplyItemClickListener(this));

        // The same SwipeRefreshLayout goes to both the pull-to-refresh listener and the comment
        // submit listener.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        refresh.setOnRefreshListener(new DetailRefreshListener(this, refresh));

        View submitCommentButton = findViewById(R.id.comment_submit);
        submitCommentButton.setOnClickListener(new CommentSubmitListener(this, refresh));

    }

    /**
     * Does nothing while yitouBean is null. It is called directly in onCreate for a full Product;
     * in the push case it is not called there.
     */
    final void bindData() {
        if (yitouBean != null) {

            // Writes the expert's head image, id and name to the local database with
            // insertOrReplace, so calling bindData again overwrites the record instead of adding a
            // duplicate.
            UserInfo expertInfo = new UserInfo();
            expertInfo.setAvatar(yitouBean.getExpertHead());
            expertInfo.setUserId(yitouBean.getExpertId());
            expertInfo.setRealName(yitouBean.getExpertName());
            expertInfo.setRealAvatar(true);
            DatabaseManager.getInstance().getDatabase().getUserInfoDao().insertOrReplace(expertInfo);

            // An offline-applied product gets a grey button with its listener removed, so it
            // cannot be applied for twice; otherwise the button starts an offline application.
            if (yitouBean.isOffline()) {
                statusButton.setTextColor(getResources().getColor(R.color.txt_gray_darker));
                statusButton.setText("已申请");
                statusButton.setBackgroundResource(R.drawable.bg_line_btn_gray);
                statusButton.setOnClickListener(null);
            } else {
                statusButton.setTextColor(getResources().getColor(R.color.yellow_dark));
                statusButton.setText("线下约见");
                statusButton.setBackgroundResource(R.drawable.bg_line_btn_yellow);
                statusButton.setOnClickListener(new OfflineApplyClickListener(this));
            }

            titleText.setText(yitouBean.getProductName());
            subtitleText.setText(yitouBean.getProductSlogan());
            attendText.setText(yitouBean.getInterestCount() + "家机构有意向");

            investVcText.setText(yitouBean.getInvestVC());
            fieldText.setText(yitouBean.getProductField());
            stageText.setText(yitouBean.getInvestStage());
            if (EmptyUtils.isNotEmpty(yitouBean.getAmount()) && !"null".equals(yitouBean.getAmount())) {
                amountDetailText.setText("　·　" + yitouBean.getAmount() + "万");
            }
            if (EmptyUtils.isNotEmpty(yitouBean.getShare()) && !"null".equals(yitouBean.getShare())) {
                ratioDetailText.setText("　·　" + yitouBean.getShare() + "％");
            }

            tagOneText.setText(yitouBean.getTeamStrong());
            tagTwoText.setText(yitouBean.getProductStrong());
            tagThreeText.setText(yitouBean.getMarketStrong());
            tagFourText.setText(yitouBean.getMarketStrong());

            // The combined tag length decides which of the two market tag views is shown
            int tagTxtCount = 0;
            if (EmptyUtils.isNotEmpty(yitouBean.teamStrong)) {
                tagTxtCount += yitouBean.teamStrong.length();
            }
            if (EmptyUtils.isNotEmpty(yitouBean.productStrong)) {
                tagTxtCount += yitouBean.productStrong.length();
            }
            if (EmptyUtils.isNotEmpty(yitouBean.marketStrong)) {
                tagTxtCount += yitouBean.marketStrong.length();
            }

            // Example: team, product and market tags of 8, 7 and 6 characters add up to 21, which
            // is over 19, so the fourth tag view is shown and the third is hidden. A total of
            // exactly 19 keeps the third view.
            if (tagTxtCount > 19) {
                tagThreeText.setVisibility(View.GONE);
                tagFourText.setVisibility(View.VISIBLE);
            } else {
                tagFourText.setVisibility(View.GONE);
                tagThreeText.setVisibility(View.VISIBLE);
            }

            infoText.setText(yitouBean.getExpertName());

            // The first answer is always set. Answers 2 to 4 hide both their label and their text
            // when empty, so no empty row is left.
            answerOneText.setText(yitouBean.getAnswer1());
            if (EmptyUtils.isNotEmpty(yitouBean.getAnswer2())) {
                answerTwoText.setText(yitouBean.getAnswer2());
                answerTwoLabel.setVisibility(View.VISIBLE);
                answerTwoText.setVisibility(View.VISIBLE);
            } else {
                answerTwoLabel.setVisibility(View.GONE);
                answerTwoText.setVisibility(View.GONE);
            }
            if (EmptyUtils.isNotEmpty(yitouBean.getAnswer3())) {
                answerThreeText.setText(yitouBean.getAnswer3());
                answerThreeLabel.setVisibility(View.VISIBLE);
                answerThreeText.setVisibility(View.VISIBLE);
            } else {
                answerThreeLabel.setVisibility(View.GONE);
                answerThreeText.setVisibility(View.GONE);
            }
            if (EmptyUtils.isNotEmpty(yitouBean.getAnswer4())) {
                answerFourText.setText(yitouBean.getAnswer4());
                answerFourLabel.setVisibility(View.VISIBLE);
                answerFourText.setVisibility(View.VISIBLE);
            } else {
                answerFourLabel.setVisibility(View.GONE);
                answerFourText.setVisibility(View.GONE);
            }

            // Live state -1 shows the live info row with the formatted start time, and the reserve
            // button's label and listener depend on isOrder. States 1 and 0 show the action layout
            // with the lock icon when a password exists; only state 1 sets the label text here.
            // Any other value hides the status button and uses actionText for the
            // offline-application action.
            if (yitouBean.getLiveState() == -1) {
                liveInfoLayout.setVisibility(View.VISIBLE);
                actionLayout.setVisibility(View.GONE);
                liveTimeText.setText("直播时间: " + DateFormatUtils.formatDateTime(yitouBean.getStartTime()));
                if (yitouBean.isOrder()) {
                    reserveButton.setText("已预约");
                    reserveButton.setOnClickListener(null);
                } else {
                    reserveButton.setText("直播预约");
                    reserveButton.setOnClickListener(new ReserveLiveClickListener(this));
                }
            } else if (yitouBean.getLiveState() == 1) {
                liveInfoLayout.setVisibility(View.GONE);
                actionLayout.setVisibility(View.VISIBLE);
                actionText.setText("观看回放");
                if (EmptyUtils.isNotEmpty(yitouBean.getPassword())) {
                    hasPassword = true;
                    replayIcon.setVisibility(View.VISIBLE);
                } else {
                    hasPassword = false;
                    replayIcon.setVisibility(View.GONE);
                }
            } else if (yitouBean.getLiveState() == 0) {
                liveInfoLayout.setVisibility(View.GONE);
                actionLayout.setVisibility(View.VISIBLE);
                if (EmptyUtils.isNotEmpty(yitouBean.getPassword())) {
                    hasPassword = true;
                    replayIcon.setVisibility(View.VISIBLE);
                } else {
                    hasPassword = false;
                    replayIcon.setVisibility(View.GONE);
                }
            } else {
                onlineVisible = false;
                liveInfoLayout.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
                statusButton.setVisibility(View.GONE);
                liveInfoLayout.setVisibility(View.GONE);
                actionLayout.setVisibility(View.VISIBLE);
                replayIcon.setVisibility(View.GONE);
                actionText.setText("线下约见");
                if (yitouBean.isOffline()) {
                    actionText.setText("已申请");
                    actionText.setOnClickListener(null);
                } else {
                    actionText.setText("线下约见");
                    actionText.setOnClickListener(new OfflineApplyClickListener(this));
                }
            }

            // Every state except -2 gets the action-layout click listener. State -2 takes the
            // fallback branch above, where the click goes through actionText instead.
            if (yitouBean.getLiveState() != -2) {
                actionLayout.setOnClickListener(new YitouDetailZhiboClickListener(this));
            }

            // The join button appears only when the product has a non-empty bp value.
            if (EmptyUtils.isNotEmpty(yitouBean.getBp())) {
                joinButton.setVisibility(View.VISIBLE);
                joinButton.setOnClickListener(new YitouDetailFileClickListener(this));
            } else {
                joinButton.setVisibility(View.GONE);
            }
        }
    }

    void loadDetail() {
        showLoading();
        // Uses productId, which is the only field set in the push case, together with the current
        // page index.
        ApiClient.getPickedItem(yitouBean.productId, pageIndex, new ProductDetailCallback(this));
    }

    private void initHandler() {
        // A ShareHandler bound to this activity, kept in a package-visible field so other classes
        // can post to it.
        handler = new ShareHandler(this);
    }

    /**
     * Unlike reserveLive and the other calls below, this method and askForPassword do not call
     * showLoading first.
     */
    public void checkPassword(String id, String password) {
        ApiClient.checkMeeting(id, password, new PasswordVerifyCallback(this));
    }

    public void askForPassword(String id) {
        ApiClient.requestMeetingPassword(id, new AskPasswordCallback(this));
    }

    public void reserveLive() {
        showLoading();
        // Uses the meeting id, not the product id, unlike the detail and password-agreed requests.
        ApiClient.orderMeeting(yitouBean.getMeetingId(), new AppointmentCallback(this));
    }

    public void checkPasswordAgreed() {
        showLoading();
        ApiClient.isAgreePassword(yitouBean.getProductId(), new PasswordAgreedCallback(this));
    }

    public void applyOffline() {
        showLoading();
        // Sends the whole Product rather than a single id.
        ApiClient.requestOffline(yitouBean, new ApplyCallback(this));
    }

    /**
     * Hides any loading indicator, then builds the share text. The default text includes the
     * formatted start time; live state 1 replaces it with a different message. The link is the
     * base URL plus the share path with productId. The deprecated Resources.getDrawable(int) call
     * for the logo is why deprecation warnings are suppressed.
     */
    @SuppressWarnings("deprecation")
    public void shareToWechat() {
        hideLoading();
        Wechat.ShareParams sp = new Wechat.ShareParams();
        String title = "[" + yitouBean.getProductName() + "]" + yitouBean.getInvestStage() + "融资直播：将在"
                + DateFormatUtils.formatTimestamp(yitouBean.getStartTime())
                + "在线互动直播，欢迎有意向投资人参与。";
        if (yitouBean.getLiveState() == 1) {
            title = "[" + yitouBean.getProductName() + "]" + yitouBean.getInvestStage()
                    + "融资在线路演新鲜出炉啦，投资机构赶紧约起来！";
        }
        sp.shareType = 4;
        // For WeChat the message goes in text; shareToMoments puts it in title instead.
        sp.text = title;
        sp.imageData = ImageUtil.drawableToBitmap(getResources().getDrawable(R.drawable.icn_logo_circle));
        sp.url = ApiClient.getBaseUrl() + "/app/shareProduct?pickedItemId=" + yitouBean.productId;
        Platform weChat = ShareSDK.getPlatform(this, Wechat.NAME);
        // Share results are reported to ShareResultListener. The Moments method uses its own
        // MomentsShareListener.
        weChat.setPlatformActionListener(new ShareResultListener(this));
        weChat.share(sp);
    }

    @SuppressWarnings("deprecation")
    public void shareToMoments() {
        hideLoading();
        WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
        String title = "[" + yitouBean.getProductName() + "]" + yitouBean.getInvestStage() + "融资直播：将在"
                + DateFormatUtils.formatTimestamp(yitouBean.getStartTime())
                + "在线互动直播，欢迎有意向投资人参与。";
        if (yitouBean.getLiveState() == 1) {
            title = "[" + yitouBean.getProductName() + "]" + yitouBean.getInvestStage()
                    + "融资在线路演新鲜出炉啦，投资机构赶紧约起来！";
        }
        sp.shareType = 4;
        sp.title = title;
        sp.imageData = ImageUtil.drawableToBitmap(getResources().getDrawable(R.drawable.icn_logo_circle));
        sp.url = ApiClient.getBaseUrl() + "/app/shareProduct?pickedItemId=" + yitouBean.productId;
        Platform weChatMoments = ShareSDK.getPlatform(this, WechatMoments.NAME);
        weChatMoments.setPlatformActionListener(new MomentsShareListener(this));
        weChatMoments.share(sp);
    }

    @Override
    public void onBackClick(View view) {
        // The first press closes a visible overlay panel; only a press while it is not visible
        // finishes the screen. onBackPressed follows the same rule for the hardware key.
        if (overlayPanel.getVisibility() == View.VISIBLE) {
            overlayPanel.setVisibility(View.INVISIBLE);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (overlayPanel.getVisibility() == View.VISIBLE) {
            overlayPanel.setVisibility(View.INVISIBLE);
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_yitou_detail);

        // In the push case this extra is absent, and the bean is replaced below by a Product
        // holding only the id.
        yitouBean = (Product) getIntent().getSerializableExtra(".yitou_bean");

        fromPush = getIntent().getBooleanExtra(".yitou_detail_push", false);

        if (fromPush) {
            pushType = getIntent().getIntExtra(".yitou_detail_push_type", 0);
            yitouBean = new Product();
            String id = getIntent().getStringExtra(".yitou_id");
            yitouBean.setProductId(id);
        } else {
            // A normal start without a bean cannot show anything, so the screen shows a toast,
            // finishes and returns before any view or SDK setup.
            if (yitouBean == null) {
                showToast("数据错误");
                finish();
                return;
            } else {
                setTitleText(yitouBean.productName);
            }
        }

        ShareSDK.initSDK(this);

        initHandler();

        initViews();

        // A push-built bean holds only the id, so binding waits. loadDetail runs in both cases.
        if (!fromPush) {
            bindData();
        }

        loadDetail();
    }

    @Override
    protected void onDestroy() {
        // Stops the SDK started in onCreate, before the superclass tears down the activity.
        ShareSDK.stopSDK(this);
        super.onDestroy();
    }
}
