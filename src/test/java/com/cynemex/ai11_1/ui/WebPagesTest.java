/*
 * Checks the screens that show agreements and web pages. HttpPrivacy3Activity picks a title and a
 * local or remote page by its integer "type" extra and exposes app values to the page through a
 * JavaScript bridge. FirstProtocolActivity links both agreements from its text and posts the
 * user's choice as a SecondaryEventbus action. WebActivity shows a given title and URL, and its
 * client leaves http and https links inside the WebView.
 */
package com.cynemex.ai11_1.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cynemex.ai11_1.RobolectricBase;
import com.cynemex.ai11_1.entity.SecondaryEventbus;
import com.hcsc.ai.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WebPagesTest extends RobolectricBase {

    /**
     * Null means the extra is left out, which tests the screen's default.
     */
    private static HttpPrivacy3Activity privacy(Integer type) {
        Intent intent = new Intent();
        if (type != null) {
            intent.putExtra("type", type);
        }
        return start(HttpPrivacy3Activity.class, intent);
    }

    private static String title(BaseActivity<?> activity) {
        return ((TextView) activity.findViewById(R.id.mTitle)).getText().toString();
    }

    /**
     * Reads the last URL the screen's WebView was asked to load.
     */
    private static String loaded(BaseActivity<?> activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void theAgreementPagesLoadByTheirType() {
        HttpPrivacy3Activity agreement = privacy(1);
        assertEquals("用户协议", title(agreement));
        assertEquals("file:///android_asset/user_agreement.html", loaded(agreement));
        // The page reads the app name, company and contact through the interface registered as
        // "DuanZiObject". The test checks the values that bridge returns.
        HttpPrivacy3Activity.AppInfoBridge bridge = (HttpPrivacy3Activity.AppInfoBridge)
                shadowOf((WebView) agreement.findViewById(R.id.webView)).getJavascriptInterface("DuanZiObject");
        assertEquals("AI", bridge.getAppName());
        assertEquals("Hcsc", bridge.getCompany());
        assertEquals("QQ10001", bridge.getKefuQQ());

        // With no type extra, the screen falls back to the user agreement, the same as type 1.
        assertEquals("file:///android_asset/user_agreement.html", loaded(privacy(null)));

        HttpPrivacy3Activity policy = privacy(2);
        assertEquals("隐私政策", title(policy));
        // The remote pages get the same values as query parameters, except that the qq parameter
        // holds only the digits without the bridge's prefix.
        assertEquals("http://privacy.policies.example/aitool.html?n=AI&gs=Hcsc&qq=10001", loaded(policy));

        HttpPrivacy3Activity vip = privacy(123123);
        assertEquals("会员服务协议", title(vip));
        assertEquals("http://privacy.agreements.example/vip_agreement.html?n=AI&gs=Hcsc&qq=10001", loaded(vip));
    }

    /**
     * Collects each action string in the order it was posted.
     */
    public static class Secondary {
        final List<String> seen = new ArrayList<>();

        @Subscribe
        public void on(SecondaryEventbus event) {
            seen.add(event.action);
        }
    }

    @Test
    public void firstProtocolLinksBothAgreementsAndReportsTheChoice() {
        Secondary events = new Secondary();
        EventBus.getDefault().register(events);
        FirstProtocolActivity first = start(FirstProtocolActivity.class);
        TextView content = first.findViewById(R.id.tvContent);
        Spanned text = (Spanned) content.getText();
        // The loop relies on getSpans returning the two links in text order.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] words = {"《用户协议》", "《隐私政策》"};
        for (int i = 0; i < 2; i++) {
            ClickableSpan link = links[i];
            assertEquals(words[i], text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
            link.onClick(content);
            Intent next = shadowOf(first).getNextStartedActivity();
            assertEquals(HttpPrivacy3Activity.class.getName(), next.getComponent().getClassName());
            // Type 1 is the user agreement and type 2 is the privacy policy, matching the titles
            // checked in the first test.
            assertEquals(i + 1, next.getIntExtra("type", 0));
        }

        // Agreeing posts "tvPrimary", and back on a second screen posts "tvSecondary", so back
        // counts as disagreeing.
        first.findViewById(R.id.tvPrimary).performClick();
        assertTrue(first.isFinishing());
        FirstProtocolActivity again = start(FirstProtocolActivity.class);
        again.viewBinding.btnBack.performClick();
        assertTrue(again.isFinishing());
        assertEquals(List.of("tvPrimary", "tvSecondary"), events.seen);
    }

    /**
     * A minimal request for calling shouldOverrideUrlLoading directly. Every field except the URL
     * is fixed.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    @Test
    public void webScreenShowsItsTitleLoadsItsUrlAndKeepsToHttp() {
        Intent intent = new Intent().putExtra("EXTRA_TITLE", "app备案").putExtra("EXTRA_DATA", "https://beian.miit.gov.cn");
        WebActivity web = start(WebActivity.class, intent);
        assertEquals("app备案", title(web));
        // The WebView is not in the layout itself but is the first child of the first child of
        // webViewLayout, so this lookup breaks if that nesting changes.
        WebView view = (WebView) ((ViewGroup) web.viewBinding.webViewLayout.getChildAt(0)).getChildAt(0);
        assertEquals("https://beian.miit.gov.cn", shadowOf(view).getLastLoadedUrl());

        WebViewClient client = shadowOf(view).getWebViewClient();
        // false means the WebView loads the link itself. true means the client takes it over,
        // which happens here for a link whose scheme is neither http nor https.
        assertFalse(client.shouldOverrideUrlLoading(view, request("http://example.com/a")));
        assertFalse(client.shouldOverrideUrlLoading(view, request("https://example.com/b")));
        assertTrue(client.shouldOverrideUrlLoading(view, request("weixin://dl/business")));
    }
}
