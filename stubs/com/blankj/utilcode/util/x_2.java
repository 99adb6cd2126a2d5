package com.blankj.utilcode.util;

import android.app.Application;

/**
 * Stand-in for the utilcode library's Utils (the name the app's files use), which is not served
 * here: b(app) keeps the Application that the other utilities (ToastUtils) work with.
 */
public final class x_2 {
    private static Application app;

    private x_2() {
    }

    public static void b(Application application) {
        app = application;
    }

    static Application getApp() {
        return app;
    }
}
