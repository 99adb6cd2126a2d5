package ad;

/**
 * Stand-in for the ad service's splash listener, which is not rebuilt here: what a splash ad
 * reports to the splash screen.
 */
public abstract class SplashAdListener {
    public abstract void onAdPresent();

    public abstract void onAdClick();

    public abstract void onAdDismissed();

    public abstract void onAdFailed(String errorCode);

    public abstract void onAdTick(long tick);
}
