/*
 * Builds a frame holding a WebView with a thin progress bar on top, and is driven by the client
 * stubs, which call back into it. Unlike the AgentWeb library, it offers no JavaScript interface
 * holder and no file chooser handling.
 */
package com.just.agentweb;

import android.app.Activity;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for AgentWeb, which is not served here: puts a real WebView into the given parent, with
 * a thin progress bar on top while a page loads and, when the main page fails to load, the given
 * error layout over it (a tap on it, or on its view with the given id, loads the page again).
 * Built with the chain with(activity).setAgentWebParent(...).useDefaultIndicator(...)
 * .setMainFrameErrorView(...).setWebViewClient(...).setWebChromeClient(...).createAgentWeb()
 * .ready().go(url).
 */
public class AgentWeb {
    private final Activity activity;
    private final FrameLayout frame;
    private final WebView webView;
    private final ProgressBar indicator;
    private final int errorLayout;
    private final int errorClickViewId;
    private View errorView;
    private boolean mainFrameError;

    private AgentWeb(CommonBuilder builder) {
        activity = builder.activity;
        errorLayout = builder.errorLayout;
        errorClickViewId = builder.errorClickViewId;
        frame = new FrameLayout(activity);
        webView = new WebView(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        indicator.setMax(100);
        if (builder.indicatorColor != -1) {
            indicator.setProgressDrawable(new ClipDrawable(new ColorDrawable(builder.indicatorColor), Gravity.START, ClipDrawable.HORIZONTAL));
        }
        int height = (int) (builder.indicatorHeightDp * activity.getResources().getDisplayMetrics().density);
        indicator.setVisibility(View.GONE);
        frame.addView(indicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        WebViewClient client = builder.webViewClient != null ? builder.webViewClient : new WebViewClient();
        client.agentWeb = this;
        webView.setWebViewClient(client);
        WebChromeClient chromeClient = builder.webChromeClient != null ? builder.webChromeClient : new WebChromeClient();
        chromeClient.agentWeb = this;
        webView.setWebChromeClient(chromeClient);
        builder.parent.addView(frame, builder.layoutParams);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public UrlLoader getUrlLoader() {
        return url -> webView.loadUrl(url);
    }

    /**
     * AgentWeb's own lifecycle also pauses and resumes the WebView; here the only step is to
     * remove the WebView from the frame and destroy it.
     */
    public WebLifeCycle getWebLifeCycle() {
        return () -> {
            frame.removeView(webView);
            webView.destroy();
        };
    }

    void onPageStarted() {
        mainFrameError = false;
        indicator.setProgress(0);
        indicator.setVisibility(View.VISIBLE);
    }

    void onProgressChanged(int progress) {
        indicator.setProgress(progress);
    }

    void onMainFrameError() {
        mainFrameError = true;
    }

    void onPageFinished() {
        indicator.setVisibility(View.GONE);
        if (mainFrameError) {
            showErrorView();
        } else if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    private void showErrorView() {
        if (errorView == null) {
            errorView = LayoutInflater.from(activity).inflate(errorLayout, frame, false);
            View clickView = errorClickViewId == -1 ? errorView : errorView.findViewById(errorClickViewId);
            clickView.setOnClickListener(v -> webView.reload());
            frame.addView(errorView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        errorView.setVisibility(View.VISIBLE);
    }

    /** Hands out the WebView. */
    public interface WebCreator {
        WebView getWebView();
    }

    /** Loads a URL, or runs a javascript: URL, in the WebView. */
    public interface UrlLoader {
        void loadUrl(String url);
    }

    /** Ends the WebView with its activity. */
    public interface WebLifeCycle {
        void onDestroy();
    }

    public static class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            CommonBuilder builder = new CommonBuilder(activity);
            builder.parent = parent;
            builder.layoutParams = layoutParams;
            return new IndicatorBuilder(builder);
        }
    }

    public static class IndicatorBuilder {
        private final CommonBuilder builder;

        IndicatorBuilder(CommonBuilder builder) {
            this.builder = builder;
        }

        /** The progress bar's colour (-1: the theme's) and height in dp. */
        public CommonBuilder useDefaultIndicator(int color, int heightDp) {
            builder.indicatorColor = color;
            builder.indicatorHeightDp = heightDp;
            return builder;
        }
    }

    public static class CommonBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private int indicatorColor = -1;
        private int indicatorHeightDp;
        private int errorLayout;
        private int errorClickViewId = -1;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;

        CommonBuilder(Activity activity) {
            this.activity = activity;
        }

        /** The layout shown when the main page fails, and the id of its view that reloads (-1: all of it). */
        public CommonBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            errorLayout = layoutRes;
            errorClickViewId = clickViewId;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /** Readies the WebView: JavaScript and DOM storage on. */
        public PreAgentWeb ready() {
            WebSettings settings = agentWeb.webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            return this;
        }

        public AgentWeb go(String url) {
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
