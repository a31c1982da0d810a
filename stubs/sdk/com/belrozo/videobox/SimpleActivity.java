// Stand-in for the meeting SDK's fragment host: a screen showing one fragment, named by class.
package com.belrozo.videobox;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import us.zoom.androidlib.app.ZMActivity;

public class SimpleActivity extends ZMActivity {

    static final String EXTRA_FRAGMENT = "fragmentClass";
    static final String EXTRA_ARGS = "fragmentArgs";

    /**
     * Opens the fragment class with the arguments as a screen, for a result to fragment. The last
     * argument is kept from the SDK's signature; this host does not use it.
     */
    public static void show(Fragment fragment, String fragmentClass, Bundle args, int requestCode, boolean option) {
        Intent intent = new Intent(fragment.getActivity(), SimpleActivity.class);
        intent.putExtra(EXTRA_FRAGMENT, fragmentClass);
        intent.putExtra(EXTRA_ARGS, args);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null == savedInstanceState) {
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra(EXTRA_FRAGMENT),
                    getIntent().getBundleExtra(EXTRA_ARGS));
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
