/*
 * Robolectric tests of the favourites screen CollectActivity and of the collect toggle on creation
 * forms. Seeded forms are marked collected either straight through the creation list DAO or by
 * tapping the toggle in CreationActivity. The tests then check list order, time text, empty state,
 * that a row opens its form, and that clearing empties the stored favourites. The screen's
 * controller is paused and resumed whenever the test needs it to show changes made while it was
 * open.
 */
package com.cynemex.ai11_1.ui;

import static com.cynemex.ai11_1.ui.HistoryTest.at;
import static com.cynemex.ai11_1.ui.HistoryTest.clock;
import static com.cynemex.ai11_1.ui.HistoryTest.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cynemex.ai11_1.RobolectricBase;
import com.cynemex.ai11_1.database.CreationListInfoDao;
import com.cynemex.ai11_1.database.DatabaseSingle;
import com.cynemex.ai11_1.database.entity.CreationListInfo;
import com.hcsc.ai.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class CollectTest extends RobolectricBase {
    /**
     * Forms seeded before each test; collect() picks from these by title.
     */
    private List<CreationListInfo> forms;

    private static CreationListInfoDao dao() {
        return DatabaseSingle.getInstance().getDb().creationListInfoDao();
    }

    /**
     * Marks the seeded form with this title as collected at the given time and writes it back.
     * get() throws when no seeded form has that title.
     */
    private CreationListInfo collect(String title, long time) {
        CreationListInfo info = forms.stream().filter(f -> f.getTitle().equals(title)).findFirst().get();
        info.setCollect(true);
        info.setCollectTime(time);
        dao().update(info);
        return info;
    }

    @Before
    public void setUp() {
        forms = seedForms();
    }

    @Test
    public void collectedFormsShowNewestFirstWithTheirTimeAndATapOpensTheForm() {
        // One favourite is collected now and one on a fixed 2024 date, so the newer one comes
        // first.
        long now = System.currentTimeMillis();
        CreationListInfo speech = collect("演讲稿", now);
        collect("工作总结", at(3, 7, 14, 5));
        CollectActivity screen = start(CollectActivity.class);

        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("演讲稿", text(row(list, 0), R.id.title));
        assertEquals(speech.getIntroduction(), text(row(list, 0), R.id.tvContext));
        // The current time shows only as HH:mm, while the 2024 date also shows month and day.
        assertEquals(clock(now), text(row(list, 0), R.id.tvTime));
        assertEquals("工作总结", text(row(list, 1), R.id.title));
        assertEquals("03-07 14:05", text(row(list, 1), R.id.tvTime));

        // Tapping row 1 starts CreationActivity for that form, as its title and first field title
        // show.
        row(list, 1).findViewById(R.id.rootSearchHistory).performClick();
        CreationActivity form = start(CreationActivity.class, shadowOf(screen).getNextStartedActivity());
        assertEquals("工作总结", form.info.getTitle());
        assertEquals("总结类型", text(row(form.findViewById(R.id.b), 0), R.id.tvTitle));
    }

    @Test
    public void theFormsToggleFavouritesItAndUnfavouritingItThereDropsItOnReturn() {
        MainActivity main = start(MainActivity.class);
        View writing = TilesTest.tab(main, R.id.tabWriting, "tab1");
        // The forms are collected in this order, so 演讲稿 is the newer favourite and leads the list
        // below.
        for (String title : new String[] {"工作总结", "演讲稿"}) {
            HomeTest.tapTile(writing, title);
            CreationActivity form = start(CreationActivity.class, shadowOf(main).getNextStartedActivity());
            View toggle = form.findViewById(R.id.ivCollect);
            // Each form starts uncollected. The toggle's selected state follows the tap once
            // queued work has run.
            assertFalse(toggle.isSelected());
            toggle.performClick();
            idle();
            assertTrue(toggle.isSelected());
        }
        // Built through a controller so the same screen can be paused and resumed later.
        ActivityController<CollectActivity> controller = Robolectric.buildActivity(CollectActivity.class).setup();
        CollectActivity screen = controller.get();
        idle();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("演讲稿", text(row(list, 0), R.id.title));
        assertEquals("工作总结", text(row(list, 1), R.id.title));

        row(list, 0).findViewById(R.id.rootSearchHistory).performClick();
        CreationActivity form = start(CreationActivity.class, shadowOf(screen).getNextStartedActivity());
        assertTrue(form.findViewById(R.id.ivCollect).isSelected());
        form.findViewById(R.id.ivCollect).performClick();
        idle();
        assertFalse(form.findViewById(R.id.ivCollect).isSelected());
        // Pausing and resuming reloads the list, which drops the form unfavourited from the form
        // screen.
        controller.pause().resume();
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("工作总结", text(row(list, 0), R.id.title));
    }

    @Test
    public void withNoneTheEmptyViewShowsAndClearingEmptiesTheList() {
        ActivityController<CollectActivity> controller = Robolectric.buildActivity(CollectActivity.class).setup();
        CollectActivity screen = controller.get();
        idle();
        // With no favourites, the empty view shows and both the list and the clear button are
        // hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyLayout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.recyclerView).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.clearButton).getVisibility());

        collect("演讲稿", System.currentTimeMillis());
        collect("工作总结", System.currentTimeMillis());
        // The favourites were added after the screen loaded; resuming makes it show them.
        controller.pause().resume();
        idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.recyclerView).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.emptyLayout).getVisibility());

        screen.findViewById(R.id.clearButton).performClick();
        // Clearing asks through dialog PublicDialog1 first. Confirming empties the stored
        // favourites and brings back the empty view.
        confirm(screen, "PublicDialog1", "是否清空所有记录");
        assertTrue(dao().getCollectList().isEmpty());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyLayout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void aFormOpenedFromTheFavouritesGeneratesAndStoresItsResult() {
        // Logging in lets generation go ahead instead of raising the login dialog.
        registerAndLogin("pw1234");
        collect("工作总结", System.currentTimeMillis());
        CollectActivity screen = start(CollectActivity.class);
        row(screen.findViewById(R.id.recyclerView), 0).findViewById(R.id.rootSearchHistory).performClick();
        CreationActivity form = start(CreationActivity.class, shadowOf(screen).getNextStartedActivity());
        // Only fields 1 and 2 are filled. Field 0 keeps its first option, 周报, which the stored
        // prompt names.
        CreationFormTest.type(form, 1, "完成A项目");
        CreationFormTest.type(form, 2, "800");
        form.findViewById(R.id.c).performClick();

        // Waits until the form finishes before reading the stored record.
        waitUntil(form::isFinishing);
        assertEquals("请帮我做一个工作总结，总结类型为周报，工作内容为完成A项目，字数为800",
                DatabaseSingle.getInstance().getDb().creationRecordInfoDao().getInfoInTypeAll(form.info.getId()).get(0).getSendData());
    }
}
