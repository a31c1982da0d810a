// Stand-in for the meeting SDK's base fragment: a DialogFragment that can also fill a screen.
package us.zoom.androidlib.app;

import android.support.v4.app.DialogFragment;

public class ZMDialogFragment extends DialogFragment {
}
