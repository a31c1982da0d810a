/*
 * Every overload ends up writing to one static Toast, so a new message replaces the text of the
 * toast already shown instead of queuing another. The int overload resolves a string resource and
 * passes it on.
 */
package com.lannezo.investment.utils;

import android.content.Context;
import android.widget.Toast;

import com.lannezo.investment.abs.App;

/**
 * 复用同一个 Toast 实例显示消息
 */
public class ToastUtils {

    /**
     * Shared by both String overloads; whichever runs first decides which Context builds the
     * Toast.
     */
    private static Toast toast = null;

    public static void showToast(int msg) {
        showToast(App.getInstance().getString(msg));
    }

    /**
     * 首次调用时用传入的 Context 创建 Toast，之后只更换显示的内容
     */
    @Deprecated
    public static void showToast(Context context, String msg) {
        if (toast == null) {
            toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        }
        toast.setText(msg);
        toast.show();
    }

    /**
     * 首次调用时用 Application 创建 Toast，之后只更换显示的内容
     */
    public static void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(App.getInstance(), "", Toast.LENGTH_SHORT);
        }
        toast.setText(msg);
        toast.show();
    }

}
