package com.lannezo.investment.modules.chat;

import android.view.View;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.ApiCallback;
import com.lannezo.investment.abs.ApiResult;
import com.lannezo.investment.modules.chat.bean.BpItem;

import java.util.List;

/**
 * Handles the getCloudBp response. Any failure shows the message, hides loading and closes the BP
 * list screen.
 */
class BpListCallback implements ApiCallback {
    final BpListAdapter adapter;
    final ActBpList activity;

    BpListCallback( ActBpList activity, BpListAdapter adapter ){
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onError( String error ){
        activity.showToast( error );
        activity.hideLoading();
        activity.finish();
    }

    @Override
    public void onResponse( String serverResponse ){
        ApiResult rsp = ApiResult.parse( serverResponse );
        if( rsp.success ){
            List<BpItem> items = BpItem.fromJsonList( rsp.data );
            adapter.setItems( items );
            // The adapter gets the list as parsed, even null. The empty placeholder shows for null
            // or an empty list.
            if( items == null || items.size() == 0 )
                activity.findViewById( R.id.empty_bp_list ).setVisibility( View.VISIBLE );
            else
                activity.findViewById( R.id.empty_bp_list ).setVisibility( View.GONE );
            activity.hideLoading();
        }
        else
            onError( rsp.errorMessage );
    }
}
