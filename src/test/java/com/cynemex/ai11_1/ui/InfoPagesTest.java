/*
 * Robolectric tests for the single-purpose screens. They cover the feedback and report forms, the
 * share screen with its QR code and share intents, the about screen, and the instruction copy
 * buttons. checkForm runs the same empty, length-limit and submit checks on both forms.
 * assertQrShows reads the shown QR bitmap back with the ZXing decoder. The share test runs once
 * before and once after the server config loads, because the shared content depends on it.
 */
package com.cynemex.ai11_1.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.TextView;

import com.cynemex.ai11_1.RobolectricBase;
import com.cynemex.ai11_1.net.CacheUtils;
import com.cynemex.ai11_1.net.InterfaceManager;
import com.hcsc.ai.R;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

public class InfoPagesTest extends RobolectricBase {

    /** Checks a feedback-like form: empty or blank is refused, 200 characters at most, then sent. */
    private static void checkForm(BaseActivity<?> form, EditText input, TextView counter, String label,
                                  TextView submit, String emptyText) {
        // Submitting with nothing typed only shows the given empty-input toast.
        submit.performClick();
        assertEquals(emptyText, lastToast());
        // Text that is only spaces counts as empty too.
        input.setText("   ");
        submit.performClick();
        assertEquals(emptyText, lastToast());
        // After a refusal the form must stay open.
        assertFalse(form.isFinishing());

        // Typing 250 characters leaves 200 in the field, so the input caps its length, and the
        // counter reads label + "（200/200）".
        input.setText("意".repeat(250));
        assertEquals(200, input.getText().length());
        assertEquals(label + "（200/200）", counter.getText().toString());
        input.setText("太慢了");
        // The counter follows the length: 3 characters give "（3/200）".
        assertEquals(label + "（3/200）", counter.getText().toString());
        submit.performClick();
        assertEquals("提交成功", lastToast());
        // A successful submit shows the success toast and closes the form.
        assertTrue(form.isFinishing());
    }

    @Test
    public void feedbackAndReportNeedTextAndKeepAtMost200Characters() {
        FeekCommitActivity feedback = start(FeekCommitActivity.class);
        checkForm(feedback, feedback.viewBinding.etFeedback, feedback.viewBinding.tvFeedbackCount, "意见描述",
                feedback.findViewById(R.id.tvCommitNet), "请输入您要反馈的内容");
        ReportActivity report = start(ReportActivity.class);
        checkForm(report, report.viewBinding.etReport, report.viewBinding.tvReportCount, "举报内容",
                report.viewBinding.tvCommitNet, "请输入您要举报的内容");
    }

    /** The QR code shown, read back: 148 dp square, encoding the given address. */
    private static void assertQrShows(ShareAppActivity share, String url) throws Exception {
        // The QR image is set asynchronously, so the check waits until a drawable is present.
        waitUntil(() -> share.viewBinding.qrCodeImage.getDrawable() != null);
        Bitmap qr = ((BitmapDrawable) share.viewBinding.qrCodeImage.getDrawable()).getBitmap();
        // 148 dp is converted to pixels and rounded. At density 1.5, 148 × 1.5 + 0.5 = 222.5,
        // which truncates to 222.
        int side = (int) (148 * share.getResources().getDisplayMetrics().density + 0.5f);
        assertEquals(side, qr.getWidth());
        assertEquals(side, qr.getHeight());
        int[] pixels = new int[side * side];
        // Pixels are read row by row, with a stride of one full row.
        qr.getPixels(pixels, 0, side, 0, 0, side, side);
        // The ARGB pixels become luminance, HybridBinarizer turns them to black and white, and
        // QRCodeReader decodes them. If no code is found, decode throws and the test fails.
        assertEquals(url, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(side, side, pixels)))).getText());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareShowsTheQrCodeAndSharesTheDownloadUrlOrElseThePackage() throws Exception {
        // before the server's config arrives the package itself is shared
        ShareAppActivity offline = start(ShareAppActivity.class);
        // Before any config arrives, the code shows a default download address.
        assertQrShows(offline, "http://127.0.0.1:8090/download");
        offline.viewBinding.shareButton.performClick();
        // The started intent wraps the real share intent in EXTRA_INTENT.
        Intent apk = shadowOf(offline).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/vnd.android.package-archive", apk.getType());
        // The package is shared through the app's file provider as an exported copy named AI.apk.
        assertEquals("content://com.hcsc.ai.fileprovider/export/AI.apk", apk.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        // The exported copy in the external files dir must be as long as the installed package at
        // sourceDir.
        assertEquals(new File(offline.getApplicationInfo().sourceDir).length(),
                new File(offline.getExternalFilesDir(null), "AI.apk").length());

        // The config loads asynchronously, so the test waits until "app_download_url" is
        // non-empty.
        InterfaceManager.LoginNet.loadConfigs();
        waitUntil(() -> !CacheUtils.getLoginData().getConfig("app_download_url", "").isEmpty());
        String url = CacheUtils.getLoginData().getConfig("app_download_url", "");
        // A new share screen is started after the config arrives, so it reads the URL when it is
        // created.
        ShareAppActivity share = start(ShareAppActivity.class);
        assertQrShows(share, url);
        share.viewBinding.shareButton.performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Once a URL is known, the share sends plain text prefixed with "AI：" instead of the
        // package.
        assertEquals("AI：" + url, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aboutShowsTheNameQqAndRecordNumberFromTheManifest() {
        AboutMeActivity about = start(AboutMeActivity.class);
        assertEquals("AI", about.viewBinding.tvAppName.getText().toString());
        assertEquals("QQ10001", about.viewBinding.tvServiceQq.getText().toString());
        assertEquals("ICP 00000000-1A", about.viewBinding.tvRecordNumber.getText().toString());
        assertEquals("V1.0.0", about.viewBinding.tvVersion.getText().toString());
        // The record row opens WebActivity, passing the title under "EXTRA_TITLE" and the address
        // under "EXTRA_DATA".
        about.viewBinding.layoutRecord.performClick();
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("app备案", web.getStringExtra("EXTRA_TITLE"));
        assertEquals("https://beian.miit.gov.cn", web.getStringExtra("EXTRA_DATA"));
    }

    @Test
    public void eachInstructionButtonCopiesItsOwnText() {
        InstructActivity instruct = start(InstructActivity.class);
        // buttons[i] pairs with texts[i], so both arrays must keep the same order.
        TextView[] buttons = {instruct.viewBinding.btnCopy1, instruct.viewBinding.btnCopy2, instruct.viewBinding.btnCopy3,
                instruct.viewBinding.btnCopy4, instruct.viewBinding.btnCopy5, instruct.viewBinding.btnCopy6,
                instruct.viewBinding.btnCopy7};
        int[] texts = {R.string.copycontext1, R.string.copycontext2, R.string.copycontext3, R.string.copycontext4,
                R.string.copycontext5, R.string.copycontext6, R.string.copycontext7};
        ClipboardManager clipboard = (ClipboardManager) instruct.getSystemService(Context.CLIPBOARD_SERVICE);
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            // Each click replaces the clipboard, so each check sees only the text of the button
            // just tapped.
            assertEquals(instruct.getString(texts[i]), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("复制成功", lastToast());
        }
    }
}
