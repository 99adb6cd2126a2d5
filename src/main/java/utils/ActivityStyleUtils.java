package utils;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Style of the chat and creation screens: dark status-bar text, and the window resizes above the
 * keyboard under the immersive bar.
 */
public class ActivityStyleUtils {

    public static void applyStyle(Activity activity) {
        ImmersionBar.with(activity).statusBarDarkFont(true).navigationBarEnable(false).keyboardEnable(true).init();
    }
}
