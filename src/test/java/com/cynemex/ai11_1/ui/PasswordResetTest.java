/*
 * Drives the password-reset flow in Robolectric against the test server. An order number entered
 * on the first screen opens the result screen, where a new password is submitted. enterOrder and
 * submit chain the two screens. logsIn checks the outcome by listening on the default EventBus for
 * the AutoLoginEvent that follows NetManager.login. The tests cover a paid order that changes the
 * password, an unknown order whose server error keeps the form, the local input checks that stop
 * before any request, and the help screen's tabs.
 */
package com.cynemex.ai11_1.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.cynemex.ai11_1.RobolectricBase;
import com.cynemex.ai11_1.net.CacheUtils;
import com.cynemex.ai11_1.net.NetManager;
import com.cynemex.ai11_1.net.event.AutoLoginEvent;
import com.hcsc.ai.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

public class PasswordResetTest extends RobolectricBase {

    /** Enters the order number on the first screen and opens the result screen it starts. */
    private static ResetPassWordResultActivity enterOrder(String orderNo) {
        // The order number must travel to the result screen as the "type" extra, and the first
        // screen must finish itself so back does not return to it.
        ResetPassWordActivity reset = start(ResetPassWordActivity.class);
        reset.viewBinding.orderNumberInput.setText(orderNo);
        reset.findViewById(R.id.tvCommitNet).performClick();
        // The result screen is started from this exact intent so that it receives the extra the
        // first screen put there.
        Intent next = shadowOf(reset).getNextStartedActivity();
        assertEquals(ResetPassWordResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orderNo, next.getStringExtra("type"));
        assertEquals(true, reset.isFinishing());
        return start(ResetPassWordResultActivity.class, next);
    }

    /**
     * Both screens use the same tvCommitNet id for their submit button. This only clicks it, so a
     * caller that needs a server answer must wait for it afterwards.
     */
    private static void submit(ResetPassWordResultActivity result, String password, String confirm) {
        result.viewBinding.passwordInput.setText(password);
        result.viewBinding.confirmPasswordInput.setText(confirm);
        result.findViewById(R.id.tvCommitNet).performClick();
    }

    /**
     * The class and its subscriber method are public so that EventBus can find and call the
     * method.
     */
    public static class LoginEvents {
        /**
         * Null until the first AutoLoginEvent arrives, then always the latest one.
         */
        AutoLoginEvent last;

        @Subscribe
        public void on(AutoLoginEvent event) {
            last = event;
        }
    }

    /**
     * Registers before calling login so the event cannot be missed, and unregisters afterwards so
     * later calls and tests do not keep this listener. Example: after the reset, logsIn(name,
     * "old123") returns false and logsIn(name, "new456") returns true.
     */
    static boolean logsIn(String name, String password) {
        LoginEvents events = new LoginEvents();
        EventBus.getDefault().register(events);
        NetManager.login(name, password);
        waitUntil(() -> events.last != null);
        EventBus.getDefault().unregister(events);
        return events.last.isSuccess();
    }

    @Test
    public void aPaidOrderResetsThePasswordAndTheNewOneLogsIn() {
        // The account is created with a known password, then logged out so the reset runs as a
        // guest, the way a user who forgot the password would.
        String name = registerAndLogin("old123");
        CacheUtils.exitLogin();
        String order = uniqueName("order");
        // Mapping the order number to the account name in paidOrders is what makes the server
        // treat this order as paid for that account.
        server.paidOrders.put(order, name);

        ResetPassWordResultActivity result = enterOrder(order);
        submit(result, "new456", "new456");
        // The result screen finishes only when the server accepts the reset.
        waitUntil(result::isFinishing);
        assertEquals("重置成功", lastToast());
        // Both passwords are checked through real login calls, so the test proves the server
        // changed the stored password and not just the screen.
        assertFalse(logsIn(name, "old123"));
        assertEquals(true, logsIn(name, "new456"));
    }

    @Test
    public void withoutAPaidOrderTheServersErrorShowsAndTheFormStays() {
        // A freshly made order number is not in paidOrders, so the server rejects it.
        ResetPassWordResultActivity result = enterOrder(uniqueName("none"));
        submit(result, "new456", "new456");
        waitUntil(() -> "未找到已支付的订单".equals(lastToast()));
        assertFalse(result.isFinishing());
        // The typed password stays in the field so the user can retry without typing it again.
        assertEquals("new456", result.viewBinding.passwordInput.getText().toString());
        assertNull(AccountTest.dialog(result, "circleDialog"));
    }

    @Test
    public void theInputChecksStopBeforeAnyRequest() {
        // Submitting with an empty order number must stop on the first screen with a toast.
        ResetPassWordActivity reset = start(ResetPassWordActivity.class);
        reset.findViewById(R.id.tvCommitNet).performClick();
        assertEquals("请输入商户单号", lastToast());
        assertNull(nextStarted(reset));
        assertFalse(reset.isFinishing());

        // Reaching the result screen with an unknown order is harmless here, because every case
        // below must fail before a request is made.
        ResetPassWordResultActivity result = enterOrder(uniqueName("none"));
        // Each row holds password, confirmation and expected toast. Five and seventeen characters
        // fall just outside 6 to 16. "abc12#" has a valid length but a disallowed character. The
        // last pair is valid on its own but does not match.
        String[][] cases = {
                {"abc12", "abc12", "请输入6-16位的密码"},
                {"abcdefghi1234567x", "abcdefghi1234567x", "请输入6-16位的密码"},
                {"abc12#", "abc12#", "密码只能输入字母和数字"},
                {"abc123", "abc124", "两次密码输入不一致"},
        };
        for (String[] c : cases) {
            submit(result, c[0], c[1]);
            // The message names the pair, so a failure shows which case broke.
            assertEquals(c[0] + "/" + c[1], c[2], lastToast());
            assertNull(AccountTest.dialog(result, "circleDialog")); // nothing was sent
        }
    }

    @Test
    public void theHelpOpensFromTheResetScreenAndSwitchesTabs() {
        ResetPassWordActivity reset = start(ResetPassWordActivity.class);
        // The help link lives on the first reset screen.
        reset.viewBinding.passwordHelp.performClick();
        assertEquals(PasswordHelpActivity.class.getName(), nextStarted(reset));

        PasswordHelpActivity help = start(PasswordHelpActivity.class);
        // Selecting tab 2 hides tab 1's content with GONE but its indicator with INVISIBLE, so the
        // indicator keeps its space. The tab 2 label turns #333333 when selected and #999999 when
        // not.
        help.viewBinding.btnTab2.performClick();
        assertEquals(View.GONE, help.viewBinding.contentTab1.getVisibility());
        assertEquals(View.VISIBLE, help.viewBinding.contentTab2.getVisibility());
        assertEquals(View.INVISIBLE, help.viewBinding.indicatorTab1.getVisibility());
        assertEquals(View.VISIBLE, help.viewBinding.indicatorTab2.getVisibility());
        assertEquals(Color.parseColor("#333333"), help.viewBinding.textTab2.getCurrentTextColor());

        help.viewBinding.btnTab1.performClick();
        assertEquals(View.VISIBLE, help.viewBinding.contentTab1.getVisibility());
        assertEquals(View.GONE, help.viewBinding.contentTab2.getVisibility());
        assertEquals(View.VISIBLE, help.viewBinding.indicatorTab1.getVisibility());
        assertEquals(View.INVISIBLE, help.viewBinding.indicatorTab2.getVisibility());
        assertEquals(Color.parseColor("#999999"), help.viewBinding.textTab2.getCurrentTextColor());

        help.viewBinding.btnBack.performClick();
        assertEquals(true, help.isFinishing());
    }
}
