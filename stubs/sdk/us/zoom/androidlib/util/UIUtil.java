// Stand-in for the meeting SDK's UI helpers: hides the soft keyboard.
package us.zoom.androidlib.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class UIUtil {

    /** Hides the soft keyboard shown for the view's window; a null view does nothing. */
    public static void closeSoftKeyboard(Context context, View view) {
        if (null == context || null == view) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != manager) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
