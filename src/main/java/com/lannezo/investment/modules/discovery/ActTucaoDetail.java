/*
 * Shows one post in a header above its reply list and lets the user like, reply, report, refresh
 * and share it to WeChat. It opens with a Comment passed as the tucaobean extra, then reloads it
 * by commentId through ApiClient.commentDetail; bindTucao fills the header, picks between no
 * image, one large image and a photo grid, and sets the like state. Reply, scroll, refresh and
 * report listeners receive this activity and, where needed, the shared reply EditText or refresh
 * layout. ShareSDK is started in onCreate and stopped in onDestroy.
 */
package com.lannezo.investment.modules.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.android.displayingbitmaps.ui.RecyclingImageView;
import com.lannezo.investment.R;
import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.abs.BaseActivity;
import com.lannezo.investment.modules.BackActivity;
import com.lannezo.investment.modules.discovery.model.Comment;
import com.lannezo.investment.modules.reward.widget.NetPhotoGridView;
import com.lannezo.investment.utils.DateFormatUtils;
import com.beltador.common.util.ImageUtil;

import org.json.JSONArray;
import org.json.JSONException;

public class ActTucaoDetail extends BackActivity {

    NetPhotoGridView photoGrid;
    Comment tucao;
    RelativeLayout rootLayout;
    ReplyAdapter adapter;
    RecyclingImageView singleImage;
    TextView authorText;
    TextView timeText;
    TextView contentText;
    Handler handler;

    TextView commentCount;
    CheckBox likeBox;
    String replyToId;
    boolean suppressLikeEvent = false;
    TucaoDetailPopup sharePopup;

    /**
     * Post text kept for sharing; it stays empty until bindTucao runs.
     */
    private String content = "";


    /**
     * Opened for result with request code 40001; the Comment travels serialized and must be
     * non-null, or onCreate shows a toast and finishes before ShareSDK or any views are set up.
     */
    public static void start(BaseActivity activity, Comment comment) {
        Intent it = new Intent(activity, ActTucaoDetail.class);
        it.putExtra("tucaobean", comment);
        startForResult(activity, it, 40001);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tucao_detail);
        tucao = (Comment) getIntent().getSerializableExtra("tucaobean");
        if (tucao == null) {
            showToast("数据错误");
            finish();
        } else {
            setTitleText("八卦详情");
            ShareSDK.initSDK(this);
            initHandler();
            initViews();

            loadTucao();
        }
    }


    private void loadTucao() {
        showLoading();
        ApiClient.commentDetail(tucao.commentId, new TucaoDetailCallback(this));
    }

    void bindTucao(Comment c) {
        JSONArray array = null;
        authorText.setText("匿名发布: " + c.author);
        // Zero counts show a label instead of a number: 0 replies shows 评论 and 0 likes shows 赞,
        // while 3 shows "3".
        commentCount.setText(c.subComments == 0 ? "评论" : ("" + c.subComments));
        timeText.setText(DateFormatUtils.formatCompactDateTime(c.dateCreated));
        contentText.setText(c.content);
        content = c.content;
        // pic holds a JSON array of images as text; if it does not parse, the error is only
        // printed and array stays null, which is shown as no images.
        if (!TextUtils.isEmpty(c.pic)) {
            try {
                array = new JSONArray(c.pic);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // One of three layouts is chosen: none hides both views; one entry is loaded into
        // singleImage through getImageFetcher(800); two or more go to the grid. For example pic
        // ["a","b"] shows a grid of two and clears singleImage.
        if (array == null || array.length() == 0) {
            singleImage.setImageBitmap(null);
            photoGrid.setPhotosFromJson(null);
            singleImage.setVisibility(View.GONE);
            photoGrid.setVisibility(View.GONE);
        } else if (array.length() == 1) {
            getImageFetcher(800).loadImage(array.optString(0), singleImage);
            photoGrid.setPhotosFromJson(null);
            singleImage.setVisibility(View.VISIBLE);
            photoGrid.setVisibility(View.GONE);
        } else {
            singleImage.setImageBitmap(null);
            photoGrid.setPhotosFromJson(array);
            singleImage.setVisibility(View.GONE);
            photoGrid.setVisibility(View.VISIBLE);
        }

        // Both click listeners get the same array, which is null when there are no images.
        photoGrid.setOnItemClickListener(new PictureItemClickListener(this, array));
        singleImage.setOnClickListener(new PictureClickListener(this, array));
        likeBox.setText(c.zan == 0 ? "赞" : ("" + c.zan));
        // suppressLikeEvent is raised just before setChecked(c.flag), which notifies the like
        // listener when the state changes, and ClearBusyFlagTask is posted to run 300 ms later.
        suppressLikeEvent = true;
        likeBox.setChecked(c.flag);
        likeBox.postDelayed(new ClearBusyFlagTask(this), 300);
    }


    /**
     * Reloads the same detail endpoint as loadTucao but without showing loading, handing the
     * refresh layout to RefreshDataCallback.
     */
    void loadComments(SwipeRefreshLayout refreshLayout) {
        ApiClient.commentDetail(tucao.commentId, new RefreshDataCallback(this, refreshLayout));
    }

    private void initViews() {
        rootLayout = (RelativeLayout) findViewById(R.id.rootView);
        sharePopup = new TucaoDetailPopup(this, this, rootLayout);

        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.mipmap.share);
        rightButton.setOnClickListener(new ShowPopupClickListener(this));

        final EditText editText = (EditText) findViewById(R.id.edt);
        ListView listView = (ListView) findViewById(R.id.lv_talkContent);
        // Author, time, content, likes, reply count and images live in a header of the reply list.
        View headView = LayoutInflater.from(this).inflate(R.layout.view_tucao_detail_header, listView, false);
        // The header is inflated against listView without attaching so list layout params apply,
        // and it is added before setAdapter, which older Android versions require.
        listView.addHeaderView(headView);

        adapter = new ReplyAdapter(this);
        listView.setAdapter(adapter);
        // The one EditText is shared by the item-click, scroll, submit and reply-hint listeners.
        listView.setOnItemClickListener(new ReplyItemClickListener(this, editText));
        listView.setOnScrollListener(new HideKeyboardScrollListener(this, editText));
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new RefreshListener(this, refreshLayout));
        View replyButton = findViewById(R.id.tv_reply);
        replyButton.setOnClickListener(new SubmitCommentClickListener(this, editText, refreshLayout));
        View reportButton = findViewById(R.id.rl_report);
        reportButton.setOnClickListener(new ReportClickListener(this));

        // Header widgets are looked up in headView, not in the activity layout.
        photoGrid = (NetPhotoGridView) headView.findViewById(R.id.photogrid);
        photoGrid.configure(this, 3, 105);

        singleImage = (RecyclingImageView) headView.findViewById(R.id.img_pic);
        likeBox = (CheckBox) headView.findViewById(R.id.cb_liuyan);
        commentCount = (TextView) headView.findViewById(R.id.cb_huifu);
        authorText = (TextView) headView.findViewById(R.id.name);
        timeText = (TextView) headView.findViewById(R.id.time);
        contentText = (TextView) headView.findViewById(R.id.content);

        likeBox.setOnCheckedChangeListener(new LikeCheckedListener(this));
        commentCount.setOnClickListener(new ReplyHintClickListener(this, editText));

    }


    private void initHandler() {
        handler = new ShareResultHandler(this);
    }

    /**
     * Both share methods post a web page link built from the base url and commentId, with the
     * launcher icon as image; WeChat gets the post as text, Moments as title. Progress is shown
     * first, and each method sets its own listener class.
     */
    public void shareToWechat() {
        showProgress();
        Wechat.ShareParams shareParams = new Wechat.ShareParams();

        shareParams.shareType = Platform.SHARE_WEBPAGE;
        shareParams.text = content;
        shareParams.imageData = ImageUtil.drawableToBitmap(getResources().getDrawable(R.drawable.ic_launcher));
        shareParams.url = ApiClient.getBaseUrl() + "/app/shareComment?commentId=" + tucao.commentId;
        Platform sp = ShareSDK.getPlatform(this, Wechat.NAME);
        sp.setPlatformActionListener(new ShareActionListener(this));
        sp.share(shareParams);
    }

    public void shareToMoments() {
        showProgress();
        WechatMoments.ShareParams shareParams = new WechatMoments.ShareParams();

        shareParams.shareType = Platform.SHARE_WEBPAGE;
        shareParams.title = content;
        shareParams.imageData = ImageUtil.drawableToBitmap(getResources().getDrawable(R.drawable.ic_launcher));
        shareParams.url = ApiClient.getBaseUrl() + "/app/shareComment?commentId=" + tucao.commentId;
        Platform sp = ShareSDK.getPlatform(this, WechatMoments.NAME);
        sp.setPlatformActionListener(new ShareCompletionListener(this));
        sp.share(shareParams);
    }

    /**
     * Stops ShareSDK, pairing the initSDK call made in onCreate.
     */
    @Override protected void onDestroy() {
        ShareSDK.stopSDK(this);
        super.onDestroy();
    }
}
