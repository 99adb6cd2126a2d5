package com.cynemex.ai11_1.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.cynemex.ai11_1.RobolectricBase;
import com.cynemex.ai11_1.database.DatabaseSingle;
import com.cynemex.ai11_1.net.CacheUtils;
import com.cynemex.ai11_1.net.constants.SysConfigEnum;
import com.cynemex.ai11_1.net.util.SharePreferenceUtils;
import com.hcsc.ai.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SplashTest extends RobolectricBase {

    @Test
    public void consentSeedsTheFormsLoadsTheGuestConfigAndOpensTheMainScreen() {
        SplashNameActivity splash = start(SplashNameActivity.class);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());

        consent.findViewById(R.id.tvAgree).performClick();

        assertEquals(true, SharePreferenceUtils.get("isReadPrivacy", false));
        waitUntil(() -> MainActivity.class.getName().equals(nextStarted(splash)));
        assertTrue(DatabaseSingle.getInstance().getDb().creationListInfoDao().getCount() > 0);
        waitUntil(() -> CacheUtils.getConfigInt(SysConfigEnum.AITOOL_CONTINUOUS_CHAT_COUNT) > 0);
    }
}
