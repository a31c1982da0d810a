package com.lannezo.investment.modules.chat;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.easeui.ui.EaseChatFragment;
import com.lannezo.investment.R;
import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.abs.SlidingFinishBaseActivity;
import com.lannezo.investment.absproject.DeliverProduct;
import com.lannezo.investment.data.InvestStatus;
import com.lannezo.investment.modules.discovery.model.Product;
import com.lannezo.investment.modules.reward.widget.NetPhotoGridView;
import com.beltador.common.util.TextUtil;

/**
 * Hosts the chat fragment for one-to-one chats (chatType 1) or project group chats (chatType 2).
 * The fragment gets the whole extras bundle as arguments, so these extra keys are read by both the
 * activity and the fragment.
 */
public class ActChat extends SlidingFinishBaseActivity {
    private EaseChatFragment chatFragment;
    private String userId;

    String deliverId;
    DeliverProduct project;
    String deliverStatus;
    View bottomBar;

    public boolean isSingleChat;
    public boolean isOwner, isYitou;


    /**
     * 聊天
     */
    public static void startChat(Activity from, String userId) {
        Intent data = new Intent( from, ActChat.class );
        Bundle extras = new Bundle();
        extras.putString( "userId", userId );
        extras.putInt( "chatType", 1 );
        data.putExtras( extras );
        launch( from, data );
    }

    /**
     * 易投聊天
     */
    public static void startYitouChat( Activity from, String userId, Product product ){
        Intent data = new Intent( from, ActChat.class );
        Bundle extras = new Bundle();
        // Yitou chats are also chatType 1, so the project box is hidden for them. The is_yitou
        // flag only changes the options menu.
        extras.putSerializable( ".yitou_bean", product );
        extras.putString( "userId", userId );
        extras.putInt( "chatType", 1 );
        extras.putBoolean( "is_yitou", true );
        data.putExtras( extras );
        launch( from, data );
    }

    /**
     * 启动项目聊天
     */
    public static void startProjectChat( Activity from, String deliverStatus,
                String deliverId, boolean isOwner, DeliverProduct project, String groupId ){
        Intent data = new Intent( from, ActChat.class );
        Bundle extras = new Bundle();
        // For project chats the "userId" extra holds the group id. onNewIntent compares this same
        // key.
        extras.putString( "userId", groupId );
        extras.putInt( "chatType", 2 );
        extras.putSerializable( "project_bean", project );
        extras.putString( "deliverId", deliverId );
        extras.putString( "deliver_status", deliverStatus );
        extras.putBoolean( "owner", isOwner );
        data.putExtras( extras );
        launch( from, data );
    }

    @Override
    public void onBackPressed() {
        // Back is handed entirely to the chat fragment; super.onBackPressed is not called here.
        chatFragment.onBackPressed();
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ){
        super.onCreate( savedInstanceState );
        setContentView( R.layout.act_chat );

        Bundle extras = getIntent().getExtras();
        // With no extras or an empty userId, the activity finishes before any fragment is added.
        if( extras == null ){
            showToast( "数据出错!" );
            finish();
            return;
        }

        userId = extras.getString( "userId" );
        if( TextUtil.isEmpty( userId )){
            showToast( "无法创建聊天" );
            finish();
            return;
        }

        isOwner = extras.getBoolean( "owner" );
        isYitou = extras.getBoolean( "is_yitou", false );
        deliverId = extras.getString( "deliverId" );
        deliverStatus = extras.getString( "deliver_status" );
        project = (DeliverProduct)extras.getSerializable( "project_bean" );

        chatFragment = new ChatFragment();
        chatFragment.setArguments( getIntent().getExtras() );
        // 启动聊天核心窗口
        getSupportFragmentManager().beginTransaction().add( R.id.easemob_chat_wnd, chatFragment ).commit();

        Toolbar toolbar = (Toolbar)findViewById( R.id.toolbar );
        setSupportActionBar( toolbar );
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Any chatType other than 1 is treated as a project chat, including a missing extra, which
        // reads as 0.
        if( extras.getInt( "chatType" ) == 1 ){
            isSingleChat = true;
            findViewById( R.id.project_info_box ).setVisibility( View.GONE );
        }
        else{
            bindBottomActions();
            bindProjectInfo();
            loadDeliverStatus();
        }
    }

    private void loadDeliverStatus() {
        // The status is fetched only for the owner, only with a deliverId, and only when no status
        // was passed in.
        if( isOwner && !TextUtil.isEmpty( deliverId ) && TextUtil.isEmpty( deliverStatus )){
            ApiClient.deliverProduct( deliverId, new ChatInfoCallback( this ));
        }
    }

    private void bindProjectInfo() {
        if( project == null )
            findViewById( R.id.project_info_box ).setVisibility( View.GONE );
        else{
            ( ( TextView )findViewById( R.id.project_name) ).setText( "" + project.recommendName );
            ( ( TextView )findViewById( R.id.share_count) ).setText( "" + project.interestNum );
            ( ( TextView )findViewById( R.id.city)       ).setText( "" + project.city );
            ( ( TextView )findViewById( R.id.industry )  ).setText( "" + project.field );
            ( ( TextView )findViewById( R.id.investment_phase) ).setText( project.getStatusText() );
            // The picture grid is hidden when pics is null or empty.
            if( project.pics == null || project.pics.length == 0 )
                findViewById( R.id.industry_box ).setVisibility( View.GONE );
            else{
                findViewById( R.id.industry_box ).setVisibility( View.VISIBLE );
                NetPhotoGridView gridView = (NetPhotoGridView)findViewById( R.id.gv_project_picture );
                gridView.configure( this, 4, 160 );
                gridView.setPhotos( project.pics, false );
                gridView.setOnItemClickListener( new PictureItemClickListener( this ));
            }
        }
    }

    private void bindBottomActions() {
        LinearLayout bottomActions = (LinearLayout)findViewById( R.id.bottom_panels );
        CheckBox switchActions = (CheckBox)findViewById( R.id.switch_actions );

        findViewById( R.id.new_deliver ).setOnClickListener( new CheckBoxCheckListener( this,  switchActions ));
        bottomBar = findViewById( R.id.bottom_bar );
        // With a non-empty status, the bar shows only for the owner when the status equals the
        // FELLOW label. With an empty status, the layout default is kept at this point.
        if( !TextUtils.isEmpty( deliverStatus ))
            if( deliverStatus.equals( InvestStatus.FELLOW.getLabel() ) && isOwner )
                bottomBar.setVisibility( View.VISIBLE );
            else
                bottomBar.setVisibility( View.GONE );

        // A non-owner never sees the bottom bar, whatever the status.
        if( !isOwner )
            bottomBar.setVisibility( View.GONE );

        switchActions.setOnCheckedChangeListener( new LayoutVisibilityListener( this,  bottomActions ));
        findViewById( R.id.switch_trigger ).setOnClickListener( new CheckBoxToggleListener( this, switchActions ));
        findViewById( R.id.btn_new_deliver ).setOnClickListener( new InvestClickListener( this ));
        findViewById( R.id.btn_skip ).setOnClickListener( new SkipClickListener( this ));
    }

    public boolean onCreateOptionsMenu( Menu menu ){
        // The urge menu appears only in group chats for a non-owner outside yitou. isOwner and
        // isSingleChat are set in onCreate before the menu is built.
        if( !isOwner && !isYitou && !isSingleChat )
            getMenuInflater().inflate( R.menu.menu_chat, menu );
        return super.onCreateOptionsMenu( menu );
    }

    public boolean onOptionsItemSelected( MenuItem item ){
        switch ( item.getItemId() ){
            case android.R.id.home :
                finish();
                break;

            case R.id.action_urge:
                // Urging needs a deliverId. Without one, only a toast is shown.
                if( TextUtil.isEmpty( deliverId ))
                    showToast( "无法操作" );
                else
                    showConfirmDialog( "确定催单？", new UrgeConfirmListener( this ));
                break;

            default :
        }
        return super.onOptionsItemSelected( item );
    }

    @Override
    public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults ){
        boolean noPermission;
        switch( requestCode ){
            case 3 :
                // Request codes 3, 4 and 5 cover camera, storage and voice. An empty grantResults
                // array, as from a cancelled request, counts as denied.
                noPermission = grantResults.length <= 0 || grantResults[ 0 ] != PackageManager.PERMISSION_GRANTED;
                if( noPermission )
                    showMessage( "使用摄像头权限已被禁用，您可在设置-应用-聚天使-权限管理中开启！" );
                break;

            case 4 :
                noPermission = grantResults.length <= 0 || grantResults[ 0 ] != PackageManager.PERMISSION_GRANTED;
                if( noPermission )
                    showMessage( "读取本地存储权限已被禁用，您可在设置-应用-聚天使-权限管理中开启！" );
                break;

            case 5:
                noPermission = grantResults.length <= 0 || grantResults[ 0 ] != PackageManager.PERMISSION_GRANTED;
                if( noPermission )
                    showMessage( "发送语音权限已被禁用，您可在设置-应用-聚天使-权限管理中开启！" );
                break;

            default :
        }
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ){
        // Results go to the chat fragment first so requests it started get their data. This
        // expects the fragment to be attached under easemob_chat_wnd.
        Fragment frg = getSupportFragmentManager().findFragmentById( R.id.easemob_chat_wnd );
        frg.onActivityResult( requestCode, resultCode, data );
        super.onActivityResult( requestCode, resultCode, data );
    }

    @Override
    protected void onNewIntent( Intent newIntent ){
        String newUserId = newIntent.getStringExtra( "userId" );
        // The same conversation id reuses this instance. A different id finishes it and starts
        // again with the new intent, so none of the old extras carry over.
        if( userId.equals( newUserId ))
            super.onNewIntent( newIntent );
        else{
            finish();
            startActivity( newIntent );
        }
    }
}
