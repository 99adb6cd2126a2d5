/*
 * Shows an agreement or policy page in a WebView, picked by the int "type" extra. Before loading,
 * it registers a JavaScript bridge named "DuanZiObject" that exposes the app name, company and
 * support QQ read from manifest metadata. Type 1 loads a bundled asset, and type 2 and 123123 load
 * remote URLs carrying the same three values as query parameters. An ad is shown on each resume.
 */
package com.cynemex.ai11_1.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import com.hcsc.ai.R;
import com.cynemex.ai11_1.databinding.ActivityPrivacyBinding;
import com.cynemex.ai11_1.util.AppUtils;
import com.cynemex.ai11_1.view.LollipopFixedWebView;

import metadata.MetaDataReader;

public class HttpPrivacy3Activity extends BaseActivity<ActivityPrivacyBinding> {
    /**
     * Stays 1 when there is no intent or the extra is absent, so the user agreement is the
     * fallback.
     */
    private int type = 1;

    /**
     * The three %s are filled in order: app name, company, QQ.
     */
    private String agreementUrlTemplate = "http://privacy.agreements.example/vip_agreement.html?n=%s&gs=%s&qq=%s";

    /**
     * type becomes the "type" extra; values other than 1, 2 or 123123 open a screen with no title
     * and nothing loaded.
     */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, HttpPrivacy3Activity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 1);
        }
        LollipopFixedWebView webView = findViewById(R.id.webView);
        // Argument order matches the constructor (appName, company, kefuQq); pages call it as
        // DuanZiObject.getAppName() and the like.
        webView.addJavascriptInterface(new AppInfoBridge(this,
                MetaDataReader.getAppName(this),
                MetaDataReader.getMetaData(this, "COMPANY_NAME"),
                MetaDataReader.getMetaData(this, "KEFU_QQ")), "DuanZiObject");

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        // Drops any interfaces registered under these three names; the bridge added above is not
        // affected.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        if (type == 1) {
            setCustomTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        } else if (type == 2) {
            setCustomTitle("隐私政策");
            // Values are concatenated without URL encoding; the QQ value alone has "QQ" and
            // "@qq.com" removed, e.g. "QQ12345" becomes "12345".
            webView.loadUrl("http://privacy.policies.example/aitool.html?n=" + AppUtils.getAppName() + "&gs=" + AppUtils.getMetaDataString("COMPANY_NAME") + "&qq=" + AppUtils.getMetaDataString("KEFU_QQ").replace("QQ", "").replace("@qq.com", ""));
        } else if (type==123123){
            setCustomTitle("会员服务协议");
            // Here the replace calls run on the whole formatted URL, so a "QQ" in the app name or
            // company is removed as well.
            webView.loadUrl(String.format(agreementUrlTemplate
                            ,MetaDataReader.getAppName(this)
                            ,MetaDataReader.getMetaData(this, "COMPANY_NAME")
                            ,MetaDataReader.getMetaData(this,"KEFU_QQ"))
                    .replace("QQ","").replace("@qq.com",""));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the ad is requested again after returning from another screen.
        adControl.show(viewBinding.addLine, this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_privacy;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    public static class AppInfoBridge {
        public String appName;
        public String kefuQq;
        public String company;

        public AppInfoBridge(Context context, String appName, String company, String kefuQq) {
            this.appName = appName;
            this.kefuQq = kefuQq;
            this.company = company;
        }

        @JavascriptInterface
        public String getAppName() {
            return appName;
        }

        @JavascriptInterface
        public String getCompany() {
            return company;
        }

        @JavascriptInterface
        public String getKefuQQ() {
            return kefuQq;
        }
    }
}
