/*
 * Two small platform helpers: one opens the phone dialer with a number filled in, and the other
 * puts trimmed text on the clipboard.
 */
package com.lannezo.investment.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;

import com.beltador.common.util.EmptyUtils;

public class SystemUtils {


    public static void dialPhone(Context context, String phone) {
        if (!EmptyUtils.isEmpty(phone)) {
        // ACTION_DIAL only shows the dialer; the user still places the call. A null or empty phone
        // does nothing.
        Uri uri = Uri.parse("tel:" + phone);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        context.startActivity(intent);
        }
    }

    @SuppressWarnings("deprecation")
    public static void copyText(String text, Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // text must not be null, because trim is called on it.
        cmb.setText(text.trim());
    }

}
