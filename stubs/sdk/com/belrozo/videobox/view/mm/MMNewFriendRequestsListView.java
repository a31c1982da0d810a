// Stand-in for the meeting SDK's contact request list: lists the pending requests' jids.
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belrozo.videobox.ptapp.ZoomMessengerUI;

import java.util.ArrayList;

public class MMNewFriendRequestsListView extends ListView {

    public MMNewFriendRequestsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the requests pending now. */
    public void reloadAllItems() {
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1,
                new ArrayList<>(ZoomMessengerUI.getInstance().subscribeRequests)));
    }
}
