/*
 * Checks the home tiles. On the writing tab, each tile opens CreationActivity with the seeded form
 * of the same title. On the assistant tab, each tile opens ChatAiActivity. Writing tiles stay
 * inert until forms exist and start working once MainActivity is paused and resumed. tab switches
 * tabs and returns the view of the fragment with the given tag.
 */
package com.cynemex.ai11_1.ui;

import static com.cynemex.ai11_1.ui.HomeTest.assertOpened;
import static com.cynemex.ai11_1.ui.HomeTest.tapTile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cynemex.ai11_1.RobolectricBase;
import com.cynemex.ai11_1.database.entity.CreationListInfo;
import com.hcsc.ai.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class TilesTest extends RobolectricBase {

    /**
     * idle lets the fragment switch finish before the fragment is looked up by tag. A tag that is
     * not found makes the getView call fail.
     */
    static View tab(MainActivity main, int tabId, String tag) {
        main.findViewById(tabId).performClick();
        idle();
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /**
     * The title doubles as the assertion message, so a failure names the tile.
     */
    private static void assertFormOpened(MainActivity main, String title) {
        idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(title, CreationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(title, ((CreationListInfo) next.getParcelableExtra("EXTRA_DATA")).getTitle());
    }

    @Test
    public void writingTilesOpenTheirCreationFormAndAssistantTilesTheirChat() {
        seedForms();
        MainActivity main = start(MainActivity.class);
        View writing = tab(main, R.id.tabWriting, "tab1");
        for (String title : new String[]{"工作总结", "PPT大纲", "演讲稿", "主题文章", "论文编写", "学生写作", "诗歌情诗"}) {
            tapTile(writing, title);
            assertFormOpened(main, title);
        }

        View assistants = tab(main, R.id.tabCreation, "tab2");
        for (String title : new String[]{"生活经验", "饮食计划", "星座情感", "历史专家", "高情商表达", "生日祝福"}) {
            tapTile(assistants, title);
            assertOpened(main, ChatAiActivity.class, title);
        }
    }

    @Test
    public void writingTilesDoNothingBeforeTheFormsAreLoadedAndReloadOnResume() {
        // The controller is kept so the test can pause and resume this same activity later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View writing = tab(main, R.id.tabWriting, "tab1");
        // No forms are seeded yet, so the tap must start nothing.
        tapTile(writing, "工作总结");
        idle();
        assertNull(nextStarted(main));

        seedForms();
        // Pausing and resuming makes the screen load the forms that have just been seeded, so the
        // same tile view now opens its form.
        controller.pause().resume();
        idle();
        tapTile(writing, "工作总结");
        assertFormOpened(main, "工作总结");
    }
}
