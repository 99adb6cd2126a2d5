/*
 * Covers the first launch: the splash screen opens the consent screen, and the choice made there
 * decides whether the app continues. Agreeing stores isReadPrivacy, fills the forms table, loads
 * the guest config and moves on to MainActivity. A second launch then skips consent. Disagreeing
 * or pressing back closes both screens and stores no consent.
 */
package com.cynemex.ai11_1.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cynemex.ai11_1.RobolectricBase;
import com.cynemex.ai11_1.database.DatabaseSingle;
import com.cynemex.ai11_1.net.CacheUtils;
import com.cynemex.ai11_1.net.constants.SysConfigEnum;
import com.cynemex.ai11_1.net.util.SharePreferenceUtils;
import com.hcsc.ai.R;

import org.junit.Test;

public class SplashTest extends RobolectricBase {

    /**
     * Starts the consent screen from the intent the splash screen issued, so it runs as the splash
     * launched it.
     */
    private static FirstProtocolActivity protocol(SplashNameActivity splash) {
        return start(FirstProtocolActivity.class, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void consentSeedsTheFormsLoadsTheGuestConfigAndOpensTheMainScreen() {
        SplashNameActivity splash = start(SplashNameActivity.class);
        FirstProtocolActivity protocol = protocol(splash);

        protocol.findViewById(R.id.tvPrimary).performClick();

        assertTrue(protocol.isFinishing());
        // The consent flag is stored in shared preferences, and the false default would be
        // returned if it were never written.
        assertEquals(true, SharePreferenceUtils.get("isReadPrivacy", false));
        waitUntil(() -> MainActivity.class.getName().equals(nextStarted(splash)));
        assertTrue(DatabaseSingle.getInstance().getDb().creationListInfoDao().getCount() > 0);
        waitUntil(() -> CacheUtils.getConfigInt(SysConfigEnum.AITOOL_CONTINUOUS_CHAT_COUNT) > 0);

        // With the flag already stored, a new splash screen goes straight to MainActivity.
        SplashNameActivity second = start(SplashNameActivity.class);
        waitUntil(() -> MainActivity.class.getName().equals(nextStarted(second)));
    }

    @Test
    public void disagreeAndBackCloseTheSplashWithoutConsent() {
        // Each button gets a fresh splash and consent screen, and the same checks apply to both.
        for (int button : new int[] {R.id.tvSecondary, R.id.btnBack}) {
            SplashNameActivity splash = start(SplashNameActivity.class);
            FirstProtocolActivity protocol = protocol(splash);

            protocol.findViewById(button).performClick();

            assertTrue(protocol.isFinishing());
            assertTrue(splash.isFinishing());
            assertEquals(false, SharePreferenceUtils.get("isReadPrivacy", false));
        }
    }
}
