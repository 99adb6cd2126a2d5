package ad;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the ad service's controller, which is not rebuilt here: there is no ad service, so
 * no ad is shown. A splash ad request reports at once that no ad came (onAdFailed), so the splash
 * goes on; banner and inline ad requests leave their containers empty.
 */
public class AdControl {
    public static final String NO_AD = "no ad service";

    public void showSplashAd(Activity activity, View container, View skipView, SplashAdListener listener) {
        listener.onAdFailed(NO_AD);
    }

    public void showAd(View container, Activity activity) {
    }

    public void showBanner(View container, Activity activity) {
    }

    public void show(View container, Activity activity) {
    }

    public void destroy() {
    }
}
