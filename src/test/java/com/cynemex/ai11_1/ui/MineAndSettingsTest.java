/*
 * Robolectric tests for the Mine tab and SettingActivity. They check the layouts that depend on
 * login, the VIP button that depends on remaining free uses, logout confirmation, account
 * cancellation by password, and the entries that open other screens. mineTab opens tab 4, and
 * useUp spends uses on the test server and reloads the count. The two assertLoggedInView overloads
 * check each screen's logged-in layout, and cancelAccount drives the two-dialog cancel flow.
 * Server state such as server.vipUsers and later logins decides what the screens show, so tests
 * wait for asynchronous updates with waitUntil.
 */
package com.cynemex.ai11_1.ui;

import static com.cynemex.ai11_1.ui.PasswordResetTest.logsIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.cynemex.ai11_1.RobolectricBase;
import com.cynemex.ai11_1.net.CacheUtils;
import com.cynemex.ai11_1.net.HttpManager;
import com.cynemex.ai11_1.net.InterfaceManager;
import com.cynemex.ai11_1.net.NetManager;
import com.cynemex.ai11_1.databinding.ActivitySettingBinding;
import com.cynemex.ai11_1.databinding.FragmentMineMainBinding;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hcsc.ai.R;

import org.junit.Test;

public class MineAndSettingsTest extends RobolectricBase {

    static MineNewFragment mineTab() {
        MainActivity main = start(MainActivity.class);
        // Clicking the tab is what creates the fragment under "tab4".
        main.viewBinding.tabMine.performClick();
        idle();
        return (MineNewFragment) main.getSupportFragmentManager().findFragmentByTag("tab4");
    }

    /** Spends uses on the server by chat requests, then reloads the account's use count. */
    static void useUp(int uses) {
        JsonObject body = new JsonObject();
        JsonArray messages = new JsonArray();
        messages.add(HttpManager.params("role", "user", "content", "hi"));
        body.add("messages", messages);
        for (int i = 0; i < uses; i++) {
            // A one-element array acts as a mutable flag, because the lambda can only capture
            // effectively final locals.
            boolean[] done = new boolean[1];
            HttpManager.post("ai/chat", body, r -> done[0] = true);
            // Each request finishes before the next starts, so uses are spent one at a time.
            waitUntil(() -> done[0]);
        }
        boolean[] loaded = new boolean[1];
        // The use count is reloaded so the account's can-use state reflects the spent uses.
        InterfaceManager.LoginNet.loadUseCount(() -> loaded[0] = true);
        waitUntil(() -> loaded[0]);
    }

    static void assertLoggedInView(FragmentMineMainBinding b, boolean in) {
        int shown = in ? View.VISIBLE : View.GONE;
        // Each login-only part is shown exactly when the logged-out part is hidden.
        int hidden = in ? View.GONE : View.VISIBLE;
        assertEquals(shown, b.layoutLoggedIn.getVisibility());
        assertEquals(hidden, b.layoutNotLoggedIn.getVisibility());
        assertEquals(shown, b.btnLogout.getVisibility());
        assertEquals(shown, b.btnCancelAccount.getVisibility());
    }

    static void assertLoggedInView(ActivitySettingBinding b, boolean in) {
        int shown = in ? View.VISIBLE : View.GONE;
        // In settings, the login row is the only part that shows while logged out.
        assertEquals(in ? View.GONE : View.VISIBLE, b.login.getVisibility());
        assertEquals(shown, b.accountSection.getVisibility());
        assertEquals(shown, b.logout.getVisibility());
        assertEquals(shown, b.deleteAccount.getVisibility());
    }

    @Test
    public void mineTabShowsTheLoginStateAndCanUseDecidesTheVipButton() {
        MineNewFragment mine = mineTab();
        FragmentMineMainBinding b = mine.viewBinding;
        assertLoggedInView(b, false);
        assertEquals(View.VISIBLE, b.btnOpenVip.getVisibility());
        // While logged out, the VIP button asks to log in through a "PublicDialog" instead of
        // opening payment.
        b.btnOpenVip.performClick();
        View ask = AccountTest.dialog(mine.requireActivity(), "PublicDialog");
        assertEquals("还未登录，是否立即登录？", text(ask, R.id.algin3));
        ask.findViewById(R.id.tvClickYes).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(mine.requireActivity()));
        // The launch queue is cleared so the later nextStarted checks start from empty.
        shadowOf(mine.requireActivity()).clearNextStartedActivities();

        // a fresh account is within its free uses: no VIP button, the VIP status instead
        String name = registerAndLogin("abc123");
        // The name shows up asynchronously after login, so the test polls for it.
        waitUntil(() -> name.equals(b.tvUserName.getText().toString()));
        assertLoggedInView(b, true);
        assertEquals(View.GONE, b.btnOpenVip.getVisibility());
        assertEquals(View.VISIBLE, b.layoutVipStatus.getVisibility());
        b.layoutHeader.performClick();
        // With a login, tapping the header starts nothing.
        assertNull(nextStarted(mine.requireActivity()));

        // Per the comment above, three uses take the fresh account past its free uses.
        useUp(3);
        // Logging in again refreshes the login data, which brings the VIP button back.
        NetManager.login(name, "abc123");
        waitUntil(() -> b.btnOpenVip.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.layoutVipStatus.getVisibility());
        b.btnOpenVip.performClick();
        assertEquals(PayActivity.class.getName(), nextStarted(mine.requireActivity()));

        // A VIP on the server hides the button again, even with the uses spent.
        server.vipUsers.add(name);
        NetManager.login(name, "abc123");
        waitUntil(() -> b.btnOpenVip.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, b.layoutVipStatus.getVisibility());
    }

    @Test
    public void mineTabLogoutAsksFirstAndClearsTheLogin() {
        registerAndLogin("abc123");
        MineNewFragment mine = mineTab();
        FragmentMineMainBinding b = mine.viewBinding;
        assertLoggedInView(b, true);

        b.btnLogout.performClick();
        View ask = AccountTest.dialog(mine.requireActivity(), "PublicDialog");
        assertEquals("是否退出账户？", text(ask, R.id.algin3));
        // The no button keeps the login and closes the dialog.
        ask.findViewById(R.id.tvnoclicks).performClick();
        assertTrue(CacheUtils.isLogin());
        assertNull(AccountTest.dialog(mine.requireActivity(), "PublicDialog"));

        b.btnLogout.performClick();
        AccountTest.dialog(mine.requireActivity(), "PublicDialog").findViewById(R.id.tvClickYes).performClick();
        assertFalse(CacheUtils.isLogin());
        // Logging out also resets the stored token to an empty string.
        assertEquals("", CacheUtils.getLoginData().getToken());
        assertLoggedInView(b, false);
    }

    /** Types the password into DialogCancel and confirms the second dialog. */
    private static void cancelAccount(View cancelButton, FragmentManager confirmIn, FragmentActivity activity,
                                      String password) {
        // An empty password stops at DialogCancel with a toast, so the confirm dialog exists only
        // for a non-empty password.
        cancelButton.performClick();
        View input = AccountTest.dialog(activity, "DialogCancel");
        ((EditText) input.findViewById(R.id.password)).setText(password);
        input.findViewById(R.id.tvClickYes).performClick();
        idle();
        if (!password.isEmpty()) {
            // The confirm dialog lives in the given manager: the fragment's child manager for the
            // Mine tab, or the activity's manager for settings.
            View confirm = ((DialogFragment) confirmIn.findFragmentByTag("PublicDialog")).getView();
            assertEquals("是否确定注销该账号？\n注销后将会清除该账号所有数据！", text(confirm, R.id.algin3));
            confirm.findViewById(R.id.tvClickYes).performClick();
        }
    }

    @Test
    public void mineTabCancelsTheAccountOnlyWithItsPassword() {
        String name = registerAndLogin("abc123");
        MineNewFragment mine = mineTab();
        FragmentMineMainBinding b = mine.viewBinding;

        cancelAccount(b.btnCancelAccount, mine.getChildFragmentManager(), mine.requireActivity(), "");
        assertEquals("请输入内容", lastToast());
        assertNull(mine.getChildFragmentManager().findFragmentByTag("PublicDialog"));

        cancelAccount(b.btnCancelAccount, mine.getChildFragmentManager(), mine.requireActivity(), "wrong1");
        // The server checks the password after confirmation, so the failure toast arrives
        // asynchronously.
        waitUntil(() -> "密码错误，注销失败".equals(lastToast()));
        assertTrue(CacheUtils.isLogin());
        assertLoggedInView(b, true);
        assertNull(mine.getChildFragmentManager().findFragmentByTag("circleDialog"));

        cancelAccount(b.btnCancelAccount, mine.getChildFragmentManager(), mine.requireActivity(), "abc123");
        waitUntil(() -> "注销成功".equals(lastToast()));
        assertFalse(CacheUtils.isLogin());
        assertLoggedInView(b, false);
        // logsIn from PasswordResetTest shows that the server no longer accepts the cancelled
        // account.
        assertFalse(logsIn(name, "abc123"));
    }

    @Test
    public void settingsFollowTheLoginAndLogOutOrCancelTheAccount() {
        SettingActivity settings = start(SettingActivity.class);
        assertLoggedInView(settings.viewBinding, false);

        String name = registerAndLogin("abc123");
        // Settings updates itself after the login without being restarted.
        waitUntil(() -> settings.viewBinding.login.getVisibility() == View.GONE);
        assertLoggedInView(settings.viewBinding, true);

        cancelAccount(settings.viewBinding.deleteAccount, settings.getSupportFragmentManager(), settings, "");
        assertEquals("请输入内容", lastToast());
        cancelAccount(settings.viewBinding.deleteAccount, settings.getSupportFragmentManager(), settings, "wrong1");
        waitUntil(() -> "密码错误，注销失败".equals(lastToast()));
        assertTrue(CacheUtils.isLogin());
        assertNull(AccountTest.dialog(settings, "circleDialog"));

        settings.viewBinding.logout.performClick();
        View ask = AccountTest.dialog(settings, "PublicDialog");
        assertEquals("是否退出账户？", text(ask, R.id.algin3));
        ask.findViewById(R.id.tvClickYes).performClick();
        assertFalse(CacheUtils.isLogin());
        assertLoggedInView(settings.viewBinding, false);

        // The logout above cleared the login, so the test logs in again before the successful
        // cancel.
        NetManager.login(name, "abc123");
        waitUntil(() -> settings.viewBinding.login.getVisibility() == View.GONE);
        cancelAccount(settings.viewBinding.deleteAccount, settings.getSupportFragmentManager(), settings, "abc123");
        waitUntil(() -> "注销成功".equals(lastToast()));
        assertFalse(CacheUtils.isLogin());
        assertLoggedInView(settings.viewBinding, false);
        assertFalse(logsIn(name, "abc123"));
    }

    private static void assertOpens(View entry, Class<?> screen, int privacyType) {
        entry.performClick();
        // The entry's context is taken to be the activity that started the screen.
        Intent next = shadowOf((Activity) entry.getContext()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // A type of 0 skips the extra check; the policy screen expects "type" 1 or 2.
        if (privacyType != 0) {
            assertEquals(privacyType, next.getIntExtra("type", 0));
        }
    }

    @Test
    public void theEntriesOfTheMineTabAndTheSettingsOpenTheirScreens() {
        FragmentMineMainBinding b = mineTab().viewBinding;
        assertOpens(b.btnFeedback, FeekCommitActivity.class, 0);
        assertOpens(b.btnShare, ShareAppActivity.class, 0);
        assertOpens(b.btnPolicy1, HttpPrivacy3Activity.class, 1);
        assertOpens(b.btnPolicy2, HttpPrivacy3Activity.class, 2);
        assertOpens(b.btnAboutUs, AboutMeActivity.class, 0);
        assertOpens(b.btnReport, ReportActivity.class, 0);
        // The header opens login here, because this tab is logged out, unlike the earlier case
        // where a login made it do nothing.
        assertOpens(b.layoutHeader, LoginActivity.class, 0);

        SettingActivity s = start(SettingActivity.class);
        assertOpens(s.viewBinding.collect, CollectActivity.class, 0);
        assertOpens(s.viewBinding.history, HistoryRecordActivity.class, 0);
        assertOpens(s.viewBinding.feedback, FeekCommitActivity.class, 0);
        assertOpens(s.viewBinding.privacyEntry, HttpPrivacy3Activity.class, 2);
        assertOpens(s.viewBinding.report, ReportActivity.class, 0);
        // The agreement entry in settings uses type 1, like the first policy button on the Mine
        // tab, and the privacy entry uses type 2.
        assertOpens(s.viewBinding.agreementEntry, HttpPrivacy3Activity.class, 1);
        assertOpens(s.viewBinding.shareApp, ShareAppActivity.class, 0);
        assertOpens(s.viewBinding.aboutMe, AboutMeActivity.class, 0);
        assertOpens(s.viewBinding.login, LoginActivity.class, 0);
    }
}
