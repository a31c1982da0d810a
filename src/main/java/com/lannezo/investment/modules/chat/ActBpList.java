package com.lannezo.investment.modules.chat;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.abs.BaseActivity;
import com.lannezo.investment.abs.SlidingFinishBaseActivity;
import com.beltador.common.util.DisplayUtil;

/**
 * Started for a result with request code 30001, so the caller's onActivityResult has to check for
 * that same code.
 */
public class ActBpList extends SlidingFinishBaseActivity {

    public static void start( BaseActivity from ){
        Intent intent = new Intent( from, ActBpList.class );
        launchForResult( from, intent, ChatFragment.REQCODE_BP );
    }

    protected void onCreate( Bundle savedInstanceState ){
        super.onCreate( savedInstanceState );
        setContentView( R.layout.act_bp_list );
        Toolbar toolbar = (Toolbar)findViewById( R.id.toolbar );
        setSupportActionBar( toolbar );

        getSupportActionBar().setTitle( "项目BP列表" );
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        ListView bpList = (ListView)findViewById( R.id.bp_list );
        BpListAdapter adapter = new BpListAdapter( this );
        bpList.setAdapter( adapter );

        // BpListCallback hides the loading indicator on both success and error. On error it also
        // finishes this activity.
        showLoading();
        ApiClient.getCloudBp( new BpListCallback( this, adapter ));

        findViewById( R.id.bp_preview ).setOnClickListener( new BpPreviewClickListener( this, bpList, adapter ));
        findViewById( R.id.btn_select ).setOnClickListener( new BpSelectClickListener( this, bpList, adapter ));
    }

    public boolean onCreateOptionsMenu( Menu menu ){
        getMenuInflater().inflate( R.menu.menu_select_bp, menu );
        return super.onCreateOptionsMenu( menu );
    }

    private void showFilterDialog() {
        Dialog dialog = new Dialog( this, R.style.AlertDialogTheme );
        dialog.setContentView( R.layout.dialog_filter_bp_list );

        View btnDone = dialog.findViewById( R.id.btn_done );
        btnDone.setOnClickListener( new DismissDialogClickListener( this, dialog ));

        // Touching outside does not close the filter dialog. It closes through the done button, or
        // through Back, which still cancels it.
        dialog.setCanceledOnTouchOutside( false );
        Point screenSize = DisplayUtil.getScreenSize( this );
        Window dialogWnd = dialog.getWindow();
        WindowManager.LayoutParams wp = dialogWnd.getAttributes();
        // The dialog is 80% of the screen width. For example, a 1080 px wide screen gives 864 px.
        wp.width = (int)( screenSize.x * 0.8 );
        dialogWnd.setAttributes( wp );
        dialog.show();
    }

    public boolean onOptionsItemSelected( MenuItem item ){
        switch ( item.getItemId() ){
            case android.R.id.home :
                finish();
                break;

            case R.id.action_filter :
                showFilterDialog();
                break;

            default :
        }
        // Handled items still fall through to super, so the return value always comes from super.
        return super.onOptionsItemSelected( item );
    }
}
