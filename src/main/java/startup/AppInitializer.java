package startup;

import android.app.Application;

/**
 * Start-up work that may run before the user consents to the privacy policy. There is none beyond
 * what MyApplication.onCreate does itself: the analytics start waits for consent
 * (MyApplication.initAfterPrivacy).
 */
public class AppInitializer {

    public static void init(Application app) {
    }
}
