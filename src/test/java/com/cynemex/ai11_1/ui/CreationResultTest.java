/*
 * Robolectric tests of CreationResultActivity, which shows a stored creation result and can copy
 * or export it. open() produces a real result by filling and generating the work summary form and
 * keeps the stored record. It then starts the result screen from the intent the form fired. Export
 * is checked through the share chooser it starts and the text file it writes to shared storage.
 * All-files access is either already granted or requested through the system settings screen.
 */
package com.cynemex.ai11_1.ui;

import static com.cynemex.ai11_1.ui.HistoryTest.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.widget.TextView;


import com.cynemex.ai11_1.RobolectricBase;
import com.cynemex.ai11_1.database.DatabaseSingle;
import com.cynemex.ai11_1.database.entity.CreationRecordInfo;
import com.hcsc.ai.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.nio.charset.StandardCharsets;

public class CreationResultTest extends RobolectricBase {
    /**
     * The work summary prompt with its default type, the content typed in open() and 800 words.
     */
    private static final String PROMPT = "请帮我做一个工作总结，总结类型为周报，工作内容为完成A项目，字数为800";
    /**
     * The record stored by open(), compared with what the screen shows and exports.
     */
    private CreationRecordInfo record;

    @Before
    public void sharedStorage() throws Exception {
        // Registers an external storage directory so that export has shared storage to write into.
        ShadowEnvironment.addExternalDir("sdcard");
    }

    /** Fills the work summary form from the writing tab; its saved reply opens the result screen. */
    private CreationResultActivity open() {
        registerAndLogin("pw1234");
        seedForms();
        MainActivity main = start(MainActivity.class);
        HomeTest.tapTile(TilesTest.tab(main, R.id.tabWriting, "tab1"), "工作总结");
        CreationActivity form = start(CreationActivity.class, shadowOf(main).getNextStartedActivity());
        CreationFormTest.type(form, 1, "完成A项目");
        CreationFormTest.type(form, 2, "800");
        form.findViewById(R.id.c).performClick();
        waitUntil(form::isFinishing);
        record = DatabaseSingle.getInstance().getDb().creationRecordInfoDao().getInfoInTypeAll(form.info.getId()).get(0);
        // The result screen starts from the intent that the finishing form fired.
        return start(CreationResultActivity.class, shadowOf(form).getNextStartedActivity());
    }

    /**
     * Overload taking a whole screen, used for the result screen's own views.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Checks the share chooser that export starts and returns the text of the shared file. */
    private static String shared(Activity screen) throws Exception {
        // Export is expected to start a chooser titled 导出文件 that wraps a plain-text ACTION_SEND
        // granting read access to the file URI.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("导出文件", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.hcsc.ai.fileprovider", uri.getAuthority());
        // Files go under AI_TOOL/text and are named after the form title followed by digits.
        assertTrue(uri.getPath(), uri.getPath().matches("/external/AI_TOOL/text/工作总结\\d+\\.txt"));
        // The provider's "external" root is the shared storage directory.
        File file = new File(Environment.getExternalStorageDirectory(), uri.getPath().substring("/external/".length()));
        // Decoded as UTF-8 so it can be compared with the stored result.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void showsTheResultCopiesItAndExportsItAsASharedTextFile() throws Exception {
        CreationResultActivity screen = open();
        assertEquals("工作总结", text(screen, R.id.tvTitle));
        assertEquals(PROMPT, text(screen, R.id.tvSendData));
        // A result made moments ago shows as 刚刚.
        assertEquals("刚刚", text(screen, R.id.tvTime));
        assertEquals(PROMPT, record.getSendData());
        assertTrue(record.getResult().startsWith("关于「" + PROMPT + "」"));
        assertEquals(record.getResult(), text(screen, R.id.tvResult));

        // Copy puts the full result on the clipboard and toasts 复制成功.
        screen.findViewById(R.id.copyButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(record.getResult(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", lastToast());

        screen.findViewById(R.id.exportButton).performClick();
        assertEquals(record.getResult(), shared(screen));
    }

    @Test
    public void withoutAllFilesAccessExportAsksAndWritesOnceAccessIsGranted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app declares MANAGE_EXTERNAL_STORAGE in its manifest.
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE));
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        int uid = app.getApplicationInfo().uid;
        // Access starts denied: the app op is set to MODE_IGNORED for this app.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);
        CreationResultActivity screen = open();

        // In the first round, access stays denied and returning from settings starts nothing. In
        // the second, access is granted before returning and the export goes on.
        for (boolean granted : new boolean[] {false, true}) {
            screen.findViewById(R.id.exportButton).performClick();
            confirm(screen, "PublicDialog12", "保存和导出文件需要文件存储权限，是否现在去获取？");
            Intent settings = shadowOf(screen).getNextStartedActivity();
            // Yes opens the system all-files access screen for this package.
            assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
            assertEquals(Uri.parse("package:com.hcsc.ai"), settings.getData());
            if (granted) {
                shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
            }
            // Both rounds return RESULT_CANCELED, so the outcome depends on the access state, not
            // on the result code.
            shadowOf(screen).receiveResult(settings, Activity.RESULT_CANCELED, null);
            idle();
            if (!granted) {
                assertNull(shadowOf(screen).getNextStartedActivity());
            }
        }
        // Once access is granted, export shares the result just as in the plain case.
        assertEquals(record.getResult(), shared(screen));
    }
}
