package display;

import android.content.res.Resources;

/**
 * dp to pixels on the device screen, for callers without a context.
 */
public class DpUtils {

    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
