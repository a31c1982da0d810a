// Stand-in for the meeting SDK's in-meeting chat: a page naming whom the chat is with.
package com.belrozo.videobox.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import us.zoom.androidlib.app.ZMActivity;

public class ConfChatFragment extends Fragment {

    static final String ARG_USERID = "userId";

    /** Fills the screen with the chat with that user (0: everyone in the meeting). */
    public static void showActivity(ZMActivity activity, long userId) {
        ConfChatFragment fragment = new ConfChatFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_USERID, userId);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, ConfChatFragment.class.getName()).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView title = new TextView(inflater.getContext());
        long userId = getArguments().getLong(ARG_USERID);
        title.setText(0 == userId ? "会议聊天" : "会议聊天: " + userId);
        return title;
    }
}
