package com.cynemex.ai11_1.net;

import android.app.Application;
import android.content.Context;

/**
 * The Application the app's own one extends. It hands the net classes their context as soon as
 * the base context is attached, before any onCreate runs.
 */
public class NetApplication extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        context = this;
    }
}
