// Stand-in for the meeting SDK's resource class: its resources are merged into the app's.
package us.zoom.videomeetings;

public final class R {

    public static final class anim {
        public static final int zm_slide_in_left = com.lannezo.investment.R.anim.zm_slide_in_left;
        public static final int zm_slide_in_right = com.lannezo.investment.R.anim.zm_slide_in_right;
        public static final int zm_slide_out_left = com.lannezo.investment.R.anim.zm_slide_out_left;
        public static final int zm_slide_out_right = com.lannezo.investment.R.anim.zm_slide_out_right;
    }

    public static final class id {
        public static final int btnBack = com.lannezo.investment.R.id.btnBack;
        public static final int buddyInviteListView = com.lannezo.investment.R.id.buddyInviteListView;
        public static final int txtTitle = com.lannezo.investment.R.id.txtTitle;
    }

    public static final class layout {
        public static final int zm_new_friend_requests = com.lannezo.investment.R.layout.zm_new_friend_requests;
    }

    public static final class string {
        public static final int zm_title_mm_1_contact_request = com.lannezo.investment.R.string.zm_title_mm_1_contact_request;
        public static final int zm_title_mm_contacts_requests = com.lannezo.investment.R.string.zm_title_mm_contacts_requests;
    }
}
