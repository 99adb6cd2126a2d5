package com.just.agentweb;

import android.webkit.WebView;

/**
 * Stand-in for AgentWeb's WebChromeClient, which is not served here: a WebChromeClient that also
 * moves its AgentWeb's progress bar as the page loads.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {
    AgentWeb agentWeb;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (agentWeb != null) {
            agentWeb.onProgressChanged(newProgress);
        }
    }
}
