package com.umeng.analytics;

/**
 * Stand-in for the Umeng analytics SDK's MobclickAgent, which is not served here: there is no
 * analytics service, so choosing how pages are collected does nothing.
 */
public final class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
