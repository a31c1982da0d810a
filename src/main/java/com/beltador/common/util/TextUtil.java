/*
 * Blank-text tests for plain strings and for the text of views.
 */
package com.beltador.common.util;

import android.widget.TextView;

public class TextUtil {

    /**
     * True for null or a string of only whitespace.
     */
    public static boolean isEmpty(String text) {
        return null == text || text.trim().length() == 0;
    }

    /**
     * True when the view's text, trimmed, is empty.
     */
    public static boolean isEmpty(TextView view) {
        // The view's text is converted to a String first, so styled text is judged only by its
        // characters.
        return isEmpty(view.getText().toString());
    }
}
