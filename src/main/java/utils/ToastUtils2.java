package utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts. A duration of 0 is Toast.LENGTH_SHORT, 1 Toast.LENGTH_LONG.
 */
public class ToastUtils2 {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showWarning(Context context, String text) {
        show(context, text);
    }

    public static void showText(Context context, String text) {
        show(context, text);
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showTextWithDuration(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showRes(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    public static void showResWithDuration(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }
}
