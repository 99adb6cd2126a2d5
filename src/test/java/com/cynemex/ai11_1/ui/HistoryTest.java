/*
 * Robolectric tests of HistoryRecordActivity, the list of forms with stored results, and
 * HistoryDetailsActivity, the results of one form. created() stores results straight through the
 * DAOs. The tests then check list order, prompt and time texts, copying, expanding, deleting one
 * record, and clearing one form or all forms. Before each test the default time zone is moved so
 * that it is noon locally, which keeps relative and same-day times steady, and it is restored
 * afterwards. The static helpers at, clock and confirm are shared with other UI tests.
 */
package com.cynemex.ai11_1.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cynemex.ai11_1.RobolectricBase;
import com.cynemex.ai11_1.database.CreationListInfoDao;
import com.cynemex.ai11_1.database.CreationRecordInfoDao;
import com.cynemex.ai11_1.database.DatabaseSingle;
import com.cynemex.ai11_1.database.entity.CreationListInfo;
import com.cynemex.ai11_1.database.entity.CreationRecordInfo;
import com.hcsc.ai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.TimeZone;

public class HistoryTest extends RobolectricBase {
    /**
     * Default zone read when the class loads, and put back after each test.
     */
    private static final TimeZone ZONE = TimeZone.getDefault();
    private List<CreationListInfo> forms;

    /** A time zone in which it is now noon, so that "today" stays today for hours either side. */
    static void noonNow() {
        // Minutes since midnight UTC; floorMod keeps the value in 0..1439.
        long minutesSinceMidnight = Math.floorMod(System.currentTimeMillis(), 86_400_000L) / 60_000;
        // An offset of 720 minus those minutes makes local time noon. At 03:00 UTC, for example,
        // 720 - 180 = 540 minutes gives UTC+9, which is 12:00 locally. Offsets run from +12:00
        // down to -11:59.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds((int) (720 - minutesSinceMidnight) * 60)));
    }

    /** The moment of a local date and time in the current zone. */
    static long at(int month, int day, int hour, int minute) {
        // The year is fixed at 2024, and ZoneId.systemDefault follows the zone that noonNow set.
        return LocalDateTime.of(2024, month, day, hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static String clock(long time) {
        // HH:mm in the current default zone, the form the screens use for times from today.
        return DateTimeFormatter.ofPattern("HH:mm").format(java.time.Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()));
    }

    /** Taps yes in the public dialog of the given tag. */
    static void confirm(FragmentActivity screen, String tag, String question) {
        // Idles first so the dialog fragment has been added. It then checks the question, taps
        // yes, and idles again so the confirmed action runs.
        idle();
        View dialog = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
        assertEquals(question, text(dialog, R.id.algin3));
        dialog.findViewById(R.id.tvClickYes).performClick();
        idle();
    }

    private static CreationListInfoDao forms() {
        return DatabaseSingle.getInstance().getDb().creationListInfoDao();
    }

    private static CreationRecordInfoDao records() {
        return DatabaseSingle.getInstance().getDb().creationRecordInfoDao();
    }

    /**
     * Seeded form by title; throws when none matches.
     */
    private CreationListInfo form(String title) {
        return forms.stream().filter(f -> f.getTitle().equals(title)).findFirst().get();
    }

    /** Stores a result as CreationActivity does once the answer has come. */
    private void created(String title, String prompt, String result, long time) {
        CreationListInfo info = form(title);
        // Each call adds one record, while the form's message and history time are overwritten by
        // the latest call.
        records().insert(new CreationRecordInfo(info.getId(), title, prompt, result, time, info.getImage()));
        info.setHistory(true);
        info.setMessageContent(prompt);
        info.setHistoryTime(time);
        forms().update(info);
    }

    private HistoryDetailsActivity details(HistoryRecordActivity history, int position) {
        // Tapping a row starts the details screen for that form.
        row(history.findViewById(R.id.recyclerView), position).findViewById(R.id.rootSearchHistory).performClick();
        return start(HistoryDetailsActivity.class, shadowOf(history).getNextStartedActivity());
    }

    @Before
    public void setUp() {
        // The zone is set before seeding, so every time the test builds uses it.
        noonNow();
        forms = seedForms();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(ZONE);
    }

    @Test
    public void storedResultsShowInTheHistoryListAndTheDetailsWhichCopyThem() {
        long now = System.currentTimeMillis();
        // Three hours before noon is still today, so that record shows HH:mm. The second record is
        // 5 minutes and 1 second old.
        created("工作总结", "请帮我做一个工作总结，字数为800", "总结一", now - 3 * 3_600_000);
        created("工作总结", "请帮我做一个工作总结，字数为900", "总结二", now - 5 * 60_000 - 1000);
        created("论文写作", "请帮我做一个论文写作，论文题目为null", "论文", at(3, 7, 14, 5));
        HistoryRecordActivity history = start(HistoryRecordActivity.class);

        RecyclerView list = history.findViewById(R.id.recyclerView);
        // There are two rows, one per form, newest history time first. The summary row shows the
        // prompt stored last.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("工作总结", text(row(list, 0), R.id.title));
        assertEquals("请帮我做一个工作总结，字数为900", text(row(list, 0), R.id.tvContext));
        assertEquals(clock(now - 5 * 60_000 - 1000), text(row(list, 0), R.id.tvTime));
        // The literal null in the prompt is shown as （未填）.
        assertEquals("请帮我做一个论文写作，论文题目为（未填）", text(row(list, 1), R.id.tvContext));
        // The 2024 date is not today, so month and day come with the time.
        assertEquals("03-07 14:05", text(row(list, 1), R.id.tvTime));

        HistoryDetailsActivity details = details(history, 0);
        assertEquals("工作总结历史记录", ((TextView) details.findViewById(R.id.mTitle)).getText().toString());
        RecyclerView rows = details.findViewById(R.id.b);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("请帮我做一个工作总结，字数为900", text(row(rows, 0), R.id.tvSendDate));
        assertEquals("总结二", text(row(rows, 0), R.id.tvContent));
        // 5 minutes 1 second ago reads 5分钟前, while three hours ago falls back to the clock time.
        assertEquals("5分钟前", text(row(rows, 0), R.id.tvTime));
        assertEquals(clock(now - 3 * 3_600_000), text(row(rows, 1), R.id.tvTime));

        // The copy icon copies that row's result text.
        row(rows, 0).findViewById(R.id.ivCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("总结二", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", lastToast());
    }

    @Test
    public void detailsTimeTextsAndTheExpandToggle() {
        long now = System.currentTimeMillis();
        created("工作总结", "请帮我做一个工作总结", "总结", now);
        created("工作总结", "请帮我做一个工作总结", "旧总结", at(3, 7, 9, 30));
        HistoryDetailsActivity details = details(start(HistoryRecordActivity.class), 0);
        RecyclerView rows = details.findViewById(R.id.b);
        // A record made now reads 刚刚, and one from another day shows month and day.
        assertEquals("刚刚", text(row(rows, 0), R.id.tvTime));
        assertEquals("03-07 09:30", text(row(rows, 1), R.id.tvTime));

        View first = row(rows, 0);
        TextView content = first.findViewById(R.id.tvContent);
        // The toggle switches between all lines with 收起 and three lines with 展开.
        first.findViewById(R.id.linClickSlide).performClick();
        assertEquals("收起", text(first, R.id.tvText));
        assertEquals(Integer.MAX_VALUE, content.getMaxLines());
        first.findViewById(R.id.linClickSlide).performClick();
        assertEquals("展开", text(first, R.id.tvText));
        assertEquals(3, content.getMaxLines());
    }

    @Test
    public void deletingTheLastRecordClearsTheEntrysHistoryAndShowsTheEmptyView() {
        long now = System.currentTimeMillis();
        created("工作总结", "请帮我做一个工作总结，字数为800", "总结一", now - 60_000);
        created("工作总结", "请帮我做一个工作总结，字数为900", "总结二", now);
        created("论文写作", "请帮我做一个论文写作", "论文", now - 120_000);
        // The id is read before deleting so the stored records can be checked afterwards.
        int id = form("工作总结").getId();
        HistoryDetailsActivity details = details(start(HistoryRecordActivity.class), 0);
        RecyclerView rows = details.findViewById(R.id.b);

        // Deleting asks through PublicDialog10. The newer record goes first, and the form stays in
        // the history list while one record is left.
        row(rows, 0).findViewById(R.id.deleteLin).performClick();
        confirm(details, "PublicDialog10", "是否确定删除该记录");
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("总结一", text(row(rows, 0), R.id.tvContent));
        assertEquals(1, records().getInfoInTypeAll(id).size());
        assertTrue(forms().getHistoryList().stream().anyMatch(f -> f.getId() == id));

        // Deleting the last record removes the form from the history list and puts the details
        // screen in its empty state: list hidden, view a shown, right icon hidden.
        row(rows, 0).findViewById(R.id.deleteLin).performClick();
        confirm(details, "PublicDialog10", "是否确定删除该记录");
        assertEquals(View.GONE, rows.getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.a).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.imgClickRight).getVisibility());
        assertTrue(records().getInfoInTypeAll(id).isEmpty());
        assertFalse(forms().getHistoryList().stream().anyMatch(f -> f.getId() == id));

        // A freshly started history list shows only the other form.
        RecyclerView list = start(HistoryRecordActivity.class).findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("论文写作", text(row(list, 0), R.id.title));
    }

    @Test
    public void clearingAllInTheDetailsEmptiesOnlyThatEntryAndClearingTheListEmptiesAll() {
        long now = System.currentTimeMillis();
        created("工作总结", "请帮我做一个工作总结", "总结", now);
        created("论文写作", "请帮我做一个论文写作", "论文", now - 60_000);
        HistoryDetailsActivity details = details(start(HistoryRecordActivity.class), 0);

        // Clearing all from the details screen through PublicDialog11 removes only this form's
        // records and history entry.
        details.findViewById(R.id.imgClickRight).performClick();
        confirm(details, "PublicDialog11", "是否清空所有记录");
        assertEquals(View.VISIBLE, details.findViewById(R.id.a).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.b).getVisibility());
        assertEquals(1, forms().getHistoryList().size());
        assertEquals(1, records().getInfoInTypeAll(form("论文写作").getId()).size());

        // The history screen's clear button, through PublicDialog8, removes every form's history
        // and records and shows the empty view.
        HistoryRecordActivity history = start(HistoryRecordActivity.class);
        assertEquals(View.VISIBLE, history.findViewById(R.id.clearButton).getVisibility());
        history.findViewById(R.id.clearButton).performClick();
        confirm(history, "PublicDialog8", "是否清空所有记录");
        assertTrue(forms().getHistoryList().isEmpty());
        assertTrue(records().getInfoInTypeAll(form("论文写作").getId()).isEmpty());
        assertEquals(View.VISIBLE, history.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.recyclerView).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.clearButton).getVisibility());
    }
}
