/*
 * Shows a URL passed in intent extras inside an AgentWeb-hosted WebView, with an optional custom
 * title. When a page starts loading, a handler loop begins that injects JavaScript every 50 ms to
 * hide a page element, and the loop runs until onDestroy clears it. The WebView client refuses
 * non-http(s) links, and the chrome client hides the ad layout while a fullscreen custom view is
 * shown. Other screens open it through startIntent, which fills the extras that init reads.
 */
package com.cynemex.ai11_1.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import com.hcsc.ai.R
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.cynemex.ai11_1.databinding.ActivityWebBinding

class WebActivity : BaseActivity<ActivityWebBinding>() {
    private var mAgentWeb: AgentWeb? = null
    private var mWebView: WebView? = null
    /**
     * Message code for the repeating hide loop, used both to start it and to check that it is not
     * already queued.
     */
    private val EVENT_HIDE_LOGO = 1
    private var url: String = ""

    /**
     * Caches the WebView the first time it is called. It needs mAgentWeb, which init creates, so
     * it must not be called before init.
     */
    private fun getWebView(): WebView? {
        if (null == mWebView) {
            mWebView = mAgentWeb!!.getWebCreator().getWebView()
        }
        return mWebView
    }

    private val mWebViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, bitmap: Bitmap?) {
            super.onPageStarted(view, url, bitmap)
            // Starts the loop only when no hide message is queued, so later page loads do not
            // start more loops.
            if (!mHandler.hasMessages(EVENT_HIDE_LOGO)) {
                hideLogo() //页面开始加载时隐藏 logo
                mHandler.sendEmptyMessageDelayed(EVENT_HIDE_LOGO, 50)
            }
        }

        override fun shouldOverrideUrlLoading(webView: WebView, webResourceRequest: WebResourceRequest): Boolean {
            var url: String? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                url = webResourceRequest.getUrl().toString()
            } else {
                url = webResourceRequest.toString()
            }
            if (null == url) {
                return false
            }
            return !url.startsWith("http:") && !url.startsWith("https:") //拦截非 http(s) 协议的链接
        }
    }
    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onHideCustomView() {
            // Shows the ad layout again when the fullscreen custom view, such as video, is closed.
            viewBinding.adLayout.setVisibility(View.VISIBLE)
            super.onHideCustomView()
        }

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            // Hides the ad layout so it is not shown over a fullscreen custom view.
            viewBinding.adLayout.setVisibility(View.GONE)
            super.onShowCustomView(view, callback)
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
        }
    }

    /**
     * Each message calls hideLogo and then re-posts itself 50 ms later, so once started it runs
     * about 20 times a second until onDestroy removes its messages.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            hideLogo()
            sendEmptyMessageDelayed(EVENT_HIDE_LOGO, 50)
        }
    }

    override fun init() {
        // If the extra is missing, the null becomes the text "null" and that is what gets loaded.
        url = intent.getStringExtra("EXTRA_DATA").toString()
        val title = intent.getStringExtra("EXTRA_TITLE")
        if (title != null) {
            setCustomTitle(title)
        }
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(viewBinding.webViewLayout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator(-1, 2)
            .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
            .setWebViewClient(mWebViewClient)
            .setWebChromeClient(mWebChromeClient)
            .createAgentWeb()
            .ready()
            .go(url)
    }

    private fun hideLogo() {
        // Defines a page function that hides the first element with class constellation-more. If
        // no such element exists, adDiv[0] is undefined and the script throws inside the page. The
        // next line calls the function, so both steps run on every tick.
        mAgentWeb!!.getWebCreator().getWebView().loadUrl(
            "javascript:function hideLogo() {" +
                    "var adDiv = document.getElementsByClassName('constellation-more');" +
                    "adDiv[0].style.display='none'" +
                    "}"
        )
        mAgentWeb!!.getUrlLoader().loadUrl("javascript:hideLogo()")
    }

    /**
     * Goes back through the WebView history first, and only leaves the activity when there is no
     * history left.
     */
    fun goBack() {
        if (getWebView() != null && getWebView()!!.canGoBack()) {
            getWebView()!!.goBack()
        } else {
            onBackPressed()
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed, then AgentWeb's lifecycle is notified, and then the handler is
        // cleared so the 50 ms loop cannot touch the WebView afterwards.
        if (getWebView() != null) {
            getWebView()!!.destroy()
        }
        mAgentWeb!!.getWebLifeCycle().onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_web
    }

    companion object {
        @JvmStatic
        fun startIntent(context: Context, title: String, url: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("EXTRA_TITLE", title)
            intent.putExtra("EXTRA_DATA", url)
            context.startActivity(intent)
        }
    }
}
