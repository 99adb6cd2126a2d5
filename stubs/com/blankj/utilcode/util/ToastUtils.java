package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Stand-in for the utilcode library's ToastUtils, which is not served here: r(text) shows the text
 * in a short toast on the main thread, with the Application given to x_2.b.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void r(CharSequence text) {
        Runnable show = () -> Toast.makeText(x_2.getApp(), text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
