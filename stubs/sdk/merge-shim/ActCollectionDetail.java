// Merge shim, not outside code: stands in for me/collection/ActCollectionDetail (excluded on the chat branch) so the chat callbacks that open it compile; delete it when merging.
package com.lannezo.investment.modules.me.collection;

import android.app.Activity;
import android.content.Intent;

import com.lannezo.investment.abs.SlidingFinishBaseActivity;

public class ActCollectionDetail extends SlidingFinishBaseActivity {

    public static void startDetail(Activity activity, String deliverId, String groupId, String projectId, boolean showBtns) {
        Intent intent = new Intent(activity, ActCollectionDetail.class);
        intent.putExtra("show_btns", showBtns);
        intent.putExtra("project_id", projectId);
        intent.putExtra("group_id", groupId);
        intent.putExtra("deliver_id", deliverId);
        launch(activity, intent);
    }
}
