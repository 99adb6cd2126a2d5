/*
 * Robolectric tests for MainActivity's shell: the five bottom tabs, the AI tip dialog on the first
 * main screen, and the exit dialog on back. Tab fragments are found by the tag "tab" plus their
 * index. TABS and FRAGMENTS are parallel arrays, so index i links a tab view, its fragment class
 * and its tag. Each click is followed by idle so that fragment transactions have committed before
 * fragments are looked up.
 */
package com.cynemex.ai11_1.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.cynemex.ai11_1.RobolectricBase;
import com.cynemex.ai11_1.dialog.DialogExit;
import com.cynemex.ai11_1.dialog.DialogTipAiFirst;
import com.hcsc.ai.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainScreenTest extends RobolectricBase {
    /**
     * The order must match FRAGMENTS and the tag index: tabHome is "tab0", and so on up to tabMine
     * as "tab4".
     */
    private static final int[] TABS = {R.id.tabHome, R.id.tabWriting, R.id.tabCreation, R.id.tabChat, R.id.tabMine};
    private static final Class<?>[] FRAGMENTS = {MainFragment.class, WritingsFragment.class,
            CreationFragments.class, ChatFragment.class, MineNewFragment.class};

    private static Fragment tab(MainActivity main, int i) {
        // Returns null for a tab that has never been opened.
        return main.getSupportFragmentManager().findFragmentByTag("tab" + i);
    }

    @Test
    public void eachTabShowsItsFragmentAndTheTopBarOpensSearchAndSettings() {
        MainActivity main = start(MainActivity.class);
        assertTrue(tab(main, 0) instanceof MainFragment);
        // The first home instance is kept so the test can check later that it is reused.
        Fragment home = tab(main, 0);

        for (int i = 0; i < 5; i++) {
            main.findViewById(TABS[i]).performClick();
            idle();
            for (int j = 0; j < 5; j++) {
                Fragment fragment = tab(main, j);
                // Only the clicked tab's fragment is visible, and its label takes the selected
                // colour.
                if (j == i) {
                    assertTrue(FRAGMENTS[i].isInstance(fragment));
                    assertTrue(fragment.isVisible());
                    assertEquals(Color.parseColor("#00A8F4"), ((TextView) main.findViewById(TABS[j])).getCurrentTextColor());
                } else {
                    // Every other tab is either not yet created or hidden, never removed while
                    // shown, and its label takes the grey colour.
                    assertTrue(fragment == null || fragment.isHidden());
                    assertEquals(Color.parseColor("#999999"), ((TextView) main.findViewById(TABS[j])).getCurrentTextColor());
                }
            }
        }
        // Going back to a tab shows the fragment made the first time, not a new one.
        main.findViewById(R.id.tabHome).performClick();
        assertSame(home, tab(main, 0));
        assertTrue(home.isVisible());

        main.findViewById(R.id.tvSearch).performClick();
        assertEquals(SearchActivity.class.getName(), nextStarted(main));
        main.findViewById(R.id.imgSetting).performClick();
        assertEquals(SettingActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void theAiTipShowsOnlyOnTheFirstMainScreen() {
        MainActivity first = start(MainActivity.class);
        // The first MainActivity adds the tip dialog under the tag "DialogTipAiFirst".
        DialogFragment tip = (DialogFragment) first.getSupportFragmentManager().findFragmentByTag("DialogTipAiFirst");
        assertTrue(tip instanceof DialogTipAiFirst);
        assertTrue(tip.getDialog().isShowing());
        // Pressing the primary button dismisses the tip, and idle lets its removal commit.
        tip.requireView().findViewById(R.id.tvPrimary).performClick();
        idle();
        assertNull(first.getSupportFragmentManager().findFragmentByTag("DialogTipAiFirst"));

        // A second start in the same test shows no tip, because the first showing was recorded.
        MainActivity second = start(MainActivity.class);
        assertNull(second.getSupportFragmentManager().findFragmentByTag("DialogTipAiFirst"));
    }

    @Test
    public void backAsksWithTheExitDialogAndOnlyYesLeaves() {
        MainActivity main = start(MainActivity.class);

        // Back does not finish the activity; it shows DialogExit under the tag "DialogExit".
        main.onBackPressed();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("DialogExit") instanceof DialogExit);
        assertTrue(dialog.isShowing());
        assertFalse(main.isFinishing());
        // The no button closes the dialog and keeps the activity.
        dialog.findViewById(R.id.tvnoclicks).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        idle();
        // Only the yes button finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvClickYes).performClick();
        idle();
        assertTrue(main.isFinishing());
    }
}
