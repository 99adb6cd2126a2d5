/*
 * Robolectric tests of CreationActivity, the creation form built from a form definition, from its
 * field rows to the stored result. openForm reaches the form as the app does, through a home tile
 * and the creation chat's right icon. It keeps that chat so tests can read its rows and reopen the
 * form. The helpers type into fields and choose options in the form's list, and records reads what
 * the DAO stored for the form. The tests cover field titles and counters, the order of checks on
 * generate, clamped and capped inputs, custom options, the login and pay gates, and the prompt and
 * answer kept in the chat and the database.
 */
package com.cynemex.ai11_1.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynemex.ai11_1.RobolectricBase;
import com.cynemex.ai11_1.database.DatabaseSingle;
import com.cynemex.ai11_1.database.entity.CreationListInfo;
import com.cynemex.ai11_1.database.entity.CreationRecordInfo;
import com.google.gson.Gson;
import com.hcsc.ai.R;

import org.junit.Test;

import java.util.List;

public class CreationFormTest extends RobolectricBase {
    /**
     * The creation chat opened by openForm; later steps read its rows and tap its right icon again
     * to reopen the form.
     */
    private ChatAiActivityCreation chat;

    /** The home tile's creation chat, and from its right icon the form, as the app opens them. */
    private CreationActivity openForm(int homeTile) {
        seedForms();
        MainActivity main = start(MainActivity.class);
        main.findViewById(homeTile).performClick();
        chat = start(ChatAiActivityCreation.class, shadowOf(main).getNextStartedActivity());
        chat.findViewById(R.id.ivRightIcon).performClick();
        // The form is started from the intent that the chat's right icon fired.
        return start(CreationActivity.class, shadowOf(chat).getNextStartedActivity());
    }

    /**
     * Row of the given field in the form's field list.
     */
    private static View item(CreationActivity form, int position) {
        return row(form.findViewById(R.id.b), position);
    }

    /**
     * Sets a field's text, then lets queued work run so counters and clamping take effect. Other
     * test classes use it to fill forms.
     */
    static void type(CreationActivity form, int position, String text) {
        ((EditText) item(form, position).findViewById(R.id.edittext)).setText(text);
        idle();
    }

    /**
     * Taps the option at that index in the option grid inside the field's row.
     */
    private static void choose(CreationActivity form, int position, int option) {
        row(item(form, position).findViewById(R.id.recyclerView), option).performClick();
        idle();
    }

    /**
     * Stored results for this form, looked up by its id.
     */
    private static List<CreationRecordInfo> records(CreationActivity form) {
        return DatabaseSingle.getInstance().getDb().creationRecordInfoDao().getInfoInTypeAll(form.info.getId());
    }

    @Test
    public void loggedInUserGeneratesAWorkSummaryThatTheChatShowsAndTheHistoryKeeps() {
        registerAndLogin("pw1234");
        CreationActivity form = openForm(R.id.relClickGzzj);
        // Text fields show a character counter in their title; here it reads 0 of 300 before
        // typing.
        assertEquals("总结类型", text(item(form, 0), R.id.tvTitle));
        assertEquals("工作内容(0/300)", text(item(form, 1), R.id.tvTitle));
        assertEquals("字数", text(item(form, 2), R.id.tvTitle));

        // Option 1 of the summary type is 月报, which the prompt below names.
        choose(form, 0, 1);
        type(form, 1, "完成A项目");
        type(form, 2, "800");
        form.findViewById(R.id.c).performClick();

        waitUntil(form::isFinishing);
        // The prompt joins the form title and each field as name为value, separated by Chinese
        // commas. The answer lists its four comma-separated parts as numbered points, with 0
        // earlier messages.
        String prompt = "请帮我做一个工作总结，总结类型为月报，工作内容为完成A项目，字数为800";
        String answer = "关于「" + prompt + "」，要点如下：\n1. 请帮我做一个工作总结\n2. 总结类型为月报\n"
                + "3. 工作内容为完成A项目\n4. 字数为800\n（问题共" + prompt.length() + "字，参考了前文0条消息）";
        RecyclerView rows = chat.findViewById(R.id.recyclerView);
        // In the chat, row 1 holds the prompt as the user's message and row 2 holds the answer.
        assertEquals(prompt, text(row(rows, 1), R.id.tvMeContent));
        assertEquals(answer, text(row(rows, 2), R.id.tvAiContent));
        // The form becomes the first history entry, with the prompt as its message.
        CreationListInfo entry = DatabaseSingle.getInstance().getDb().creationListInfoDao().getHistoryList().get(0);
        assertEquals(form.info.getId(), entry.getId());
        assertEquals(prompt, entry.getMessageContent());
        assertEquals(1, records(form).size());
        assertEquals(answer, records(form).get(0).getResult());
    }

    @Test
    public void checksStopAtTheFirstBrokenRuleAndTheCustomOptionGoesIntoThePrompt() {
        registerAndLogin("pw1234");
        CreationActivity form = openForm(R.id.relClickLWBX);
        View generate = form.findViewById(R.id.c);
        // Each click reports only the first broken rule. The order is empty title, then empty word
        // count at field 3, then title length.
        generate.performClick();
        assertEquals("论文题目不能为空！", lastToast());
        type(form, 1, "A");
        generate.performClick();
        assertEquals("字数不能为空！", lastToast());
        // The word count is clamped while typing: 0 becomes 1 and 1500 becomes 1000.
        type(form, 3, "0");
        assertEquals("1", text(item(form, 3), R.id.edittext));
        type(form, 3, "1500");
        assertEquals("1000", text(item(form, 3), R.id.edittext));
        generate.performClick();
        // The one-character title fails the 2 to 50 rule only once no field is empty.
        assertEquals("论文题目字数应该在2~50之间", lastToast());
        type(form, 1, "AI研究");
        // AI研究 is 4 characters, so the counter reads 4/50.
        assertEquals("论文题目(4/50)", text(item(form, 1), R.id.tvTitle));

        View custom = item(form, 0).findViewById(R.id.linEditCustom);
        assertEquals(View.GONE, custom.getVisibility());
        // Option 3 is the custom choice. It shows the custom input, which must be filled before
        // sending.
        choose(form, 0, 3);
        assertEquals(View.VISIBLE, custom.getVisibility());
        generate.performClick();
        assertEquals("请输入自定义的内容", lastToast());
        // Refused checks store nothing.
        assertTrue(records(form).isEmpty());
        // Text typed into field 0's custom input takes the place of the option in the prompt.
        type(form, 0, "技术论文");
        generate.performClick();

        waitUntil(form::isFinishing);
        // The word count sent is the clamped 1000.
        String prompt = "请帮我做一个论文写作，论文类型为技术论文，论文题目为AI研究，字数为1000";
        assertEquals(prompt, records(form).get(0).getSendData());
        assertTrue(records(form).get(0).getResult().startsWith("关于「" + prompt + "」"));
    }

    @Test
    public void theShownDefaultPageCountGoesIntoThePrompt() {
        registerAndLogin("pw1234");
        CreationActivity form = openForm(R.id.relClickPPTDG);
        // The page count starts at 10, and that shown value goes into the prompt together with the
        // default style 商务.
        assertEquals("10", text(item(form, 1), R.id.edittext));
        type(form, 0, "年度销售汇报");
        form.findViewById(R.id.c).performClick();

        waitUntil(form::isFinishing);
        assertEquals("请帮我做一个PPT大纲，PPT主题为年度销售汇报，PPT页数为10，风格为商务", records(form).get(0).getSendData());
    }

    @Test
    public void eachCustomOptionKeepsItsOwnTextAndAnOverlongWordCountIsRefused() {
        registerAndLogin("pw1234");
        // An option group with two entries in two columns, the second being a custom entry. It is
        // used twice under different titles so the two groups can be told apart.
        String custom = "{\"itemType\":1,\"spanCount\":2,\"data\":[\"x\",\"自定义\"],\"title\":";
        // The definition is parsed with Gson and passed as EXTRA_DATA instead of using a seeded
        // form.
        CreationListInfo info = new Gson().fromJson("{\"title\":\"测试\",\"content\":[" + custom + "\"甲组\"}," + custom
                + "\"乙组\"},{\"itemType\":3,\"title\":\"字数\",\"notNull\":true,\"inputPrompt\":\"请输入字数\",\"maxType3\":-1}]}",
                CreationListInfo.class);
        CreationActivity form = start(CreationActivity.class, new Intent().putExtra("EXTRA_DATA", info));
        // The custom option is picked in each group and each gets different text, to show that
        // custom texts are kept per field.
        choose(form, 0, 1);
        type(form, 0, "甲");
        choose(form, 1, 1);
        type(form, 1, "乙");
        // Eleven digits, more than an int can hold, are refused on generate with the 1000 limit
        // message.
        type(form, 2, "12345678901");
        form.findViewById(R.id.c).performClick();
        assertEquals("要求字数不能大于1000！", lastToast());

        type(form, 2, "800");
        form.findViewById(R.id.c).performClick();
        waitUntil(form::isFinishing);
        // Each group puts its own custom text under its own title.
        assertEquals("请帮我做一个测试，甲组为甲，乙组为乙，字数为800", records(form).get(0).getSendData());
    }

    @Test
    public void inputsAreCappedWithTheirCounters() {
        // No login is needed, since nothing is sent.
        CreationActivity form = openForm(R.id.relClickYJG);
        String longText = "一二三四五六七八九十一二三四五六七八九十一二三四五";
        // The 25-character text is cut to 20, and the counter shows 20/20.
        type(form, 1, longText);
        assertEquals(longText.substring(0, 20), text(item(form, 1), R.id.edittext));
        assertEquals("20/20", text(item(form, 1), R.id.tvNum));
        // Option 4 of field 2 opens its custom input, which has the same 20-character cap.
        choose(form, 2, 4);
        type(form, 2, longText);
        assertEquals(longText.substring(0, 20), text(item(form, 2), R.id.edittext));
        assertEquals("20/20", text(item(form, 2), R.id.tvNum));
    }

    @Test
    public void aGuestIsAskedToLogInAndNothingIsSent() {
        // As a guest, generate opens PublicDialog asking to log in.
        CreationActivity form = openForm(R.id.relClickGzzj);
        type(form, 1, "完成A项目");
        type(form, 2, "800");
        form.findViewById(R.id.c).performClick();
        idle();

        DialogFragment dialog = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("PublicDialog");
        assertEquals("还未登录，是否立即登录？", text(dialog.requireView(), R.id.algin3));
        dialog.requireView().findViewById(R.id.tvClickYes).performClick();
        // Yes starts LoginActivity. No dialogCreation fragment was added and the form stays open.
        assertEquals(LoginActivity.class.getName(), nextStarted(form));
        assertNull(form.getSupportFragmentManager().findFragmentByTag("dialogCreation"));
        assertFalse(form.isFinishing());
    }

    @Test
    public void afterTheFreeUsesTheFormOpensThePayScreenInsteadOfSending() {
        registerAndLogin("pw1234");
        CreationActivity form = openForm(R.id.relClickGzzj);
        // Three generations succeed. Each finishes the form and starts CreationResultActivity, and
        // the chat's right icon opens a new form for the next one.
        for (int i = 1; i <= 3; i++) {
            type(form, 1, "完成第" + i + "项");
            type(form, 2, "800");
            form.findViewById(R.id.c).performClick();
            waitUntil(form::isFinishing);
            assertEquals(CreationResultActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
            chat.findViewById(R.id.ivRightIcon).performClick();
            form = start(CreationActivity.class, shadowOf(chat).getNextStartedActivity());
        }
        CreationActivity last = form;
        type(last, 1, "完成第4项");
        type(last, 2, "800");
        // The fourth generation, past the free uses, opens PayActivity. No record is added and the
        // form stays open.
        last.findViewById(R.id.c).performClick();

        waitUntil(() -> nextStarted(last) != null);
        assertEquals(PayActivity.class.getName(), nextStarted(last));
        assertEquals(3, records(last).size());
        assertFalse(last.isFinishing());
        // The chat shows a time label on a question only when it follows the row before by over 5 minutes.
        RecyclerView rows = chat.findViewById(R.id.recyclerView);
        // 7 rows are row 0 plus three prompt and answer pairs; the refused fourth added none.
        assertEquals(7, rows.getAdapter().getItemCount());
        // The first prompt shows an HH:mm label, while the second, sent moments after the first
        // answer, has its label hidden.
        assertTrue(text(row(rows, 1), R.id.tvTime).matches("\\d\\d:\\d\\d"));
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.tvTime).getVisibility());
        assertEquals(View.GONE, row(rows, 3).findViewById(R.id.tvTime).getVisibility());
    }
}
