/*
 * Profile tab inside the ActFrame host: it inflates its layout once, gives each menu row a click
 * listener, and on each resume refreshes the account view and two per-account badge counts.
 * Account data is drawn at once from the cached AccountInfo in App, then requested through
 * ApiClient.getExpert, whose UserInfoCallback calls back into showUserInfo. The activity field is
 * set in initViews, called from onCreateView, so onResume and every listener depend on the view
 * having been created first.
 */
package com.lannezo.investment.modules.me;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.displayingbitmaps.ui.RecyclingImageView;
import com.android.volley.Request;
import com.lannezo.investment.R;
import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.abs.App;
import com.lannezo.investment.modules.ActFrame;
import com.beltador.common.database.AccountInfo;
import com.beltador.common.store.PreferenceHelper;
import com.beltador.common.util.LogUtil;
import com.beltador.common.util.TextUtil;

public class MeFragment extends Fragment {

    /**
     * Kept across onCreateView calls so the layout is inflated and wired only once.
     */
    private View rootView;
    private TextView offlinePointsView;
    /**
     * Last profile request, kept so the next resume can cancel it before issuing another.
     */
    private Request request;
    private TextView requestPointsView;
    /**
     * Package-visible so the click listeners and UserInfoCallback in this package can reach the
     * host; null until initViews runs.
     */
    ActFrame activity;

    private void loadUserInfo() {
        final AccountInfo user = App.getInstance().getAccountInfo();
        // With a cached account the screen is drawn at once and no loader is shown; without one,
        // the loader stays up until UserInfoCallback hides it.
        if (user != null) {
            showUserInfo(user);
        } else {
            activity.showLoading();
        }
        // Drop any request still pending from an earlier resume
        if (request != null) {
            request.cancel();
        }
        // The callback receives the same AccountInfo reference, possibly null, that was drawn
        // here.
        request = ApiClient.getExpert(new UserInfoCallback(this, user));
    }

    /**
     * Called from loadUserInfo with cached data and from UserInfoCallback after a reply; null
     * input leaves the views untouched. Values are concatenated with an empty string so any value,
     * null included, becomes text.
     */
    final void showUserInfo(AccountInfo user) {
        if (user != null) {
            ((TextView)rootView.findViewById(R.id.me_org_view)).setText("" + user.getOrganization());
            ((TextView)rootView.findViewById(R.id.me_name_view)).setText("" + user.getName());
            ((TextView)rootView.findViewById(R.id.org_role_view)).setText("匿名: " + user.getAnonymous());
            LogUtil.d("TTT", "Avatar: " + user.getPhotoUrl());

            // An empty photo URL falls back to a bundled avatar chosen by sex: 0 gives the woman
            // image, any other value the man image.
            if (TextUtil.isEmpty(user.getPhotoUrl())) {
                int sex = user.getSex();
                RecyclingImageView avatarImageView = (RecyclingImageView)rootView.findViewById(R.id.me_head_view);
                avatarImageView.setImageResource(sex == 0 ? R.mipmap.woman : R.mipmap.man);
            } else {
                // Otherwise the activity's image fetcher loads the URL into the same avatar view.
                activity.getImageFetcher(300).loadImage(user.getPhotoUrl(), (RecyclingImageView)rootView.findViewById(R.id.me_head_view));
            }
        }
    }

    /**
     * Runs once per inflated view: caches the host activity, installs the toolbar as the action
     * bar, finds the two badge views and gives each menu row a listener that holds this fragment.
     */
    private void initViews() {
        activity = (ActFrame)getActivity();
        Toolbar mToolbar = (Toolbar) rootView.findViewById(R.id.app_bar);
        mToolbar.setTitle("我的");
        activity.setSupportActionBar(mToolbar);
        offlinePointsView = (TextView)rootView.findViewById(R.id.offline_points);
        requestPointsView = (TextView)rootView.findViewById(R.id.request_points);
        rootView.findViewById(R.id.me_idx_history).setOnClickListener(new HistoryClickListener(this));
        rootView.findViewById(R.id.me_idx_info).setOnClickListener(new PersonInfoClickListener(this));
        rootView.findViewById(R.id.me_idx_edit_info).setOnClickListener(new PersonInfoEntryClickListener(this));
        rootView.findViewById(R.id.me_idx_reward_plan).setOnClickListener(new RewardPlanClickListener(this));
        rootView.findViewById(R.id.me_idx_earnings).setOnClickListener(new EarnClickListener(this));
        rootView.findViewById(R.id.me_idx_authority).setOnClickListener(new OrgPermissionClickListener(this));
        rootView.findViewById(R.id.me_idx_collection).setOnClickListener(new CollectionClickListener(this));
        rootView.findViewById(R.id.me_idx_offline_meeting).setOnClickListener(new OfflineMeetingClickListener(this));
        rootView.findViewById(R.id.me_idx_zhibo_apply).setOnClickListener(new ZhiboApplyClickListener(this));
        rootView.findViewById(R.id.me_idx_media).setOnClickListener(new PressMoneyClickListener(this));
        rootView.findViewById(R.id.me_idx_help).setOnClickListener(new HelpClickListener(this));
        rootView.findViewById(R.id.me_idx_feedback).setOnClickListener(new FeedbackClickListener(this));
        rootView.findViewById(R.id.fellow_logout).setOnClickListener(new LogoutClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflated without attaching, since the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.fragment_me, container, false);
            initViews();
        } else {
            // Reuse the cached view; detach it from its previous parent first
            ViewGroup vg = (ViewGroup)rootView.getParent();
            if (vg != null) {
                vg.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onResume() {
        // Runs on every return to this tab, so account data and badges are refreshed each time.
        super.onResume();
        loadUserInfo();
        activity.refreshMeetingBadge();

        // Badge keys are a base name followed by the current token, so each signed-in account has
        // its own flag and count; for token t1 the flag key is need_meeting_offline_point followed
        // by t1. The count is shown only while the flag is true and defaults to 0 when unset.
        if (PreferenceHelper.getInstance().getBoolean("need_meeting_offline_point" + App.getInstance().getToken(), false)) {
            offlinePointsView.setVisibility(View.VISIBLE);
            int offlinePointNum = PreferenceHelper.getInstance().getInt("need_meeting_offline_point_num" + App.getInstance().getToken(), 0);
            offlinePointsView.setText("" + offlinePointNum);
        } else {
            offlinePointsView.setVisibility(View.GONE);
        }

        // Same scheme for the request badge, using the request_point keys.
        if (PreferenceHelper.getInstance().getBoolean("need_meeting_request_point" + App.getInstance().getToken(), false)) {
            requestPointsView.setVisibility(View.VISIBLE);
            int requestPointNum = PreferenceHelper.getInstance().getInt("need_meeting_request_point_num" + App.getInstance().getToken(), 0);
            requestPointsView.setText("" + requestPointNum);
        } else {
            requestPointsView.setVisibility(View.GONE);
        }
    }
}
