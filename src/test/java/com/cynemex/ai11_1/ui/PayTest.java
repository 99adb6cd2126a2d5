/*
 * Checks the membership purchase screen against the test server: the offer title and price it
 * shows, what happens when payment cannot complete, and the fallback offer when no server config
 * has been loaded. PayEvents records the last PayEvent and PayResultEvent on the default EventBus,
 * so the test can compare what the screen shows with what was posted. The unpaid case also
 * confirms the account is still a non-member on the Mine tab and the settings screen.
 */
package com.cynemex.ai11_1.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cynemex.ai11_1.RobolectricBase;
import com.cynemex.ai11_1.databinding.FragmentMineMainBinding;
import com.cynemex.ai11_1.net.CacheUtils;
import com.cynemex.ai11_1.net.constants.FeatureEnum;
import com.cynemex.ai11_1.net.event.PayEvent;
import com.cynemex.ai11_1.net.event.PayResultEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

public class PayTest extends RobolectricBase {

    /**
     * Each field stays null until its event is posted and then holds the latest one.
     */
    public static class PayEvents {
        PayEvent pay;
        PayResultEvent result;

        @Subscribe
        public void on(PayEvent event) {
            pay = event;
        }

        @Subscribe
        public void on(PayResultEvent event) {
            result = event;
        }
    }

    @Test
    public void payShowsTheServersOfferAndTheUnpaidOutcomeLeavesTheAccountAsItWas() {
        registerAndLogin("abc123");
        // After useUp(3), AI_TOOL is expected to be unusable, so the later canUse check shows that
        // a failed payment did not grant access.
        MineAndSettingsTest.useUp(3);
        // The Mine tab and settings screen are opened before paying so the later checks see
        // whether either was updated by the payment.
        FragmentMineMainBinding mine = MineAndSettingsTest.mineTab().viewBinding;
        SettingActivity settings = start(SettingActivity.class);
        PayEvents events = new PayEvents();
        // Registered before the pay button is clicked so that neither event is missed.
        EventBus.getDefault().register(events);

        PayActivity pay = start(PayActivity.class);
        assertEquals("开通会员，不限次数使用AI写作与对话", pay.viewBinding.tvVipTitle.getText().toString());
        assertEquals("¥28.00", pay.viewBinding.tvVipPrice.getText().toString());
        assertEquals(View.GONE, pay.viewBinding.payResult.getVisibility());

        pay.viewBinding.btnPay.performClick();
        // Waits only for the result event, and the assertions below read both events.
        waitUntil(() -> events.result != null);
        assertEquals(View.VISIBLE, pay.viewBinding.payResult.getVisibility());
        assertEquals("支付未完成，当前无法支付", pay.viewBinding.tvPayResult.getText().toString());
        assertFalse(events.pay.isSucceed());
        assertEquals("支付未完成，当前无法支付", events.pay.getMsg());
        assertFalse(events.result.isSuccess());
        assertEquals("支付未完成，当前无法支付", events.result.getResult());
        assertNull(AccountTest.dialog(pay, "circleDialog"));

        assertFalse(CacheUtils.canUse(FeatureEnum.AI_TOOL));
        assertEquals(View.VISIBLE, mine.btnOpenVip.getVisibility());
        assertEquals(View.GONE, mine.layoutVipStatus.getVisibility());
        assertEquals(View.VISIBLE, settings.viewBinding.accountSection.getVisibility());

        pay.viewBinding.tvPayResultBack.performClick();
        assertTrue(pay.isFinishing());
    }

    @Test
    public void withoutTheServersConfigTheOfferFallsBackAndTheAgreementOpens() {
        // No login comes first, so no server config is loaded and the screen shows its own
        // fallback title and price instead of the server's ¥28.00.
        PayActivity pay = start(PayActivity.class);
        assertEquals("AI助手会员", pay.viewBinding.tvVipTitle.getText().toString());
        assertEquals("¥30", pay.viewBinding.tvVipPrice.getText().toString());
        pay.viewBinding.tvVipAgreement.performClick();
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(HttpPrivacy3Activity.class.getName(), next.getComponent().getClassName());
        // Type 123123 selects the membership agreement page in HttpPrivacy3Activity.
        assertEquals(123123, next.getIntExtra("type", 0));
    }
}
