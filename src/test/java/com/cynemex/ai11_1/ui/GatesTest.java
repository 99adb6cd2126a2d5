/*
 * Robolectric tests of the two gates in front of sending from ChatAiActivity. A guest is asked to
 * log in. A logged-in user past three free sends is sent to the pay screen unless VIP. Each test
 * checks both the rows shown and the chat rows stored under historian.
 */
package com.cynemex.ai11_1.ui;

import static com.cynemex.ai11_1.ui.ChatAiActivityTest.ask;
import static com.cynemex.ai11_1.ui.ChatAiActivityTest.fromHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.cynemex.ai11_1.RobolectricBase;
import com.cynemex.ai11_1.database.DatabaseSingle;
import com.hcsc.ai.R;

import org.junit.Test;

public class GatesTest extends RobolectricBase {

    @Test
    public void notLoggedInAsksToLogInAndSendsNothing() {
        // Opens the chat with the intent that fromHome builds for itemLayout6.
        ChatAiActivity chat = start(ChatAiActivity.class, fromHome(b -> b.itemLayout6));
        ((EditText) chat.findViewById(R.id.a)).setText("秦朝为何二世而亡");

        chat.findViewById(R.id.c).performClick();
        idle();

        DialogFragment dialog = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("PublicDialog");
        assertEquals("还未登录，是否立即登录？", ((TextView) dialog.getView().findViewById(R.id.algin3)).getText().toString());
        dialog.getView().findViewById(R.id.tvClickYes).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(chat));
        // Only the opening row is left, and nothing is stored under historian.
        assertEquals(1, chat.getAdapter().getData().size());
        assertEquals(0, DatabaseSingle.getInstance().getDb().chatInfoDao().getModelTypeCount("historian"));
    }

    @Test
    public void afterTheFreeUsesTheNextSendOpensThePayScreenUnlessTheUserIsVip() {
        String name = registerAndLogin("pw1234");
        ChatAiActivity chat = start(ChatAiActivity.class, fromHome(b -> b.itemLayout6));
        // Three questions use up the free sends.
        for (int i = 1; i <= 3; i++) {
            ask(chat, "问题" + i);
        }
        ((EditText) chat.findViewById(R.id.a)).setText("问题4");

        chat.findViewById(R.id.c).performClick();

        // The fourth send opens PayActivity instead. Taking that intent off the queue means the
        // later null check sees only new starts.
        waitUntil(() -> PayActivity.class.getName().equals(nextStarted(chat)));
        shadowOf(chat).getNextStartedActivity();
        // 7 rows and 6 stored rows mean the fourth question was neither shown nor kept.
        assertEquals(7, chat.getAdapter().getData().size());
        assertEquals(6, DatabaseSingle.getInstance().getDb().chatInfoDao().getModelTypeCount("historian"));

        // Once the user is VIP, the same question is answered and no screen is started.
        server.vipUsers.add(name);
        assertTrue(ask(chat, "问题4").startsWith("关于「问题4」"));
        assertNull(nextStarted(chat));
    }
}
