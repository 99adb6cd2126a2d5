package service;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the ad and pay switch service, which is not rebuilt here: starting it does nothing;
 * it shows no ads (shouldShowAd is false) and keeps pay on (isPayRequired and isPayEnabled are
 * true), so the app's purchase checks stay in force.
 */
public final class ServiceInitializer {
    private ServiceInitializer() {
    }

    public static void init(Application application) {
    }

    public static void init(Context context, String appId, String channel) {
    }

    public static boolean shouldShowAd() {
        return false;
    }

    public static boolean isPayRequired() {
        return true;
    }

    public static boolean isPayEnabled() {
        return true;
    }
}
