/*
 * Static helpers that build and immediately show an Android Toast, either from a string resource
 * or from plain text; showHint always uses the short duration.
 */
package com.common.lib.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {

    /**
     * Not instantiable; every member is static.
     */
    private ToastUtil() {
    }

    public static void showRes(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    public static void showText(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showHint(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
