/*
 * Shows the new friend requests list, either as a dialog or as the content of a SimpleActivity
 * started by showAsActivity. The isSingleRequest argument only picks the title text. While
 * resumed, the fragment listens to the ZoomMessengerUI singleton for subscribe-request
 * notifications and reloads MMNewFriendRequestsListView on each one. It also reloads the list on
 * every resume, and the back button closes it through dismiss.
 */
package com.belrozo.videobox.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ptapp.ZoomMessengerUI;
import com.belrozo.videobox.ptapp.ZoomMessengerUI.IZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.ZoomMessengerUI.SimpleZoomMessengerUIListener;
import com.belrozo.videobox.view.mm.MMNewFriendRequestsListView;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.UIUtil;
import us.zoom.videomeetings.R;

@Deprecated
public class MMNewFriendRequestsFragment extends ZMDialogFragment implements View.OnClickListener {
    private final static String ARG_IS_SINGLE_REQUEST = "isSingleRequest";


    private Button mBtnBack;
    private MMNewFriendRequestsListView mBuddyInviteListView;
    private IZoomMessengerUIListener mZoomMessengerUIListener;

    public MMNewFriendRequestsFragment() {
    }

    private void onClickBtnBack() {
        dismiss();
    }

    /**
     * Both arguments are ignored; any request triggers a full reload of the list.
     */
    final void onZoomMessengerNotifySubscribeRequest(String buddyJid, String url) {
        mBuddyInviteListView.reloadAllItems();
    }

    /**
     * Does nothing for a null fragment; otherwise the flag travels in the arguments Bundle that
     * onCreateView reads.
     */
    public static void showAsActivity(Fragment fragment, boolean isSingleRequest, int requestCode) {
        if (fragment == null) {
            return;
        }

        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_SINGLE_REQUEST, isSingleRequest);

        SimpleActivity.show(fragment, MMNewFriendRequestsFragment.class.getName(),
                args, requestCode, true);
    }

    /**
     * Closes the soft keyboard first, then either dismisses the dialog or, when not shown as a
     * dialog, finishes the hosting activity. Nothing happens once the fragment is detached, since
     * getActivity then returns null; the cast expects the host to be a ZMActivity.
     */
    @Override
    public void dismiss() {
        ZMActivity activity = (ZMActivity) getActivity();
        if (activity != null) {
            UIUtil.closeSoftKeyboard(activity, getView());

            if (getShowsDialog()) {
                super.dismiss();
            } else {
                activity.finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                onClickBtnBack();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.zm_new_friend_requests, container, false);
        mBtnBack = (Button) root.findViewById(R.id.btnBack);
        mBuddyInviteListView = (MMNewFriendRequestsListView) root.findViewById(R.id.buddyInviteListView);
        TextView txtTitle = (TextView) root.findViewById(R.id.txtTitle);
        mBtnBack.setOnClickListener(this);

        // Without arguments, the title keeps whatever text the layout gives it.
        Bundle args = getArguments();
        if (args != null) {
            boolean isSingleRequest = args.getBoolean(ARG_IS_SINGLE_REQUEST, false);
            if (isSingleRequest) {
                txtTitle.setText(R.string.zm_title_mm_1_contact_request);
            } else {
                txtTitle.setText(R.string.zm_title_mm_contacts_requests);
            }
        }

        return root;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Paired with addListener in onResume. The same instance is removed, so notifications stop
        // while the fragment is paused.
        ZoomMessengerUI.getInstance().removeListener(mZoomMessengerUIListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Created once and kept, so onPause removes exactly the object that was added.
        if (mZoomMessengerUIListener == null) {
            mZoomMessengerUIListener = new SimpleZoomMessengerUIListener() {
                @Override
                public boolean onNotifySubscribeRequest(String fromBuddyJid, String url) {
                    onZoomMessengerNotifySubscribeRequest(fromBuddyJid, url);
                    return true;
                }
            };
        }
        ZoomMessengerUI.getInstance().addListener(mZoomMessengerUIListener);

        // Reloading here picks up requests that arrived while paused, when no listener was
        // registered.
        mBuddyInviteListView.reloadAllItems();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


}
