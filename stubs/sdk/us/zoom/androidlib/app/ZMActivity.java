// Stand-in for the meeting SDK's base screen: a FragmentActivity.
package us.zoom.androidlib.app;

import android.support.v4.app.FragmentActivity;

public class ZMActivity extends FragmentActivity {
}
