/*
 * Robolectric tests of the assistant tab, which MainActivity shows as fragment "tab3" once its
 * chat tab is tapped. Each test finds the tab's list, input and send button in the fragment view.
 * It drives questions through the ChatAiActivityTest helpers, then checks the rows on screen and
 * the chat rows stored under model type "common". The answers the tests expect quote the question,
 * list it as numbered points, and end with its length and the count of earlier messages sent with
 * it. That count is how the context window is observed.
 */
package com.cynemex.ai11_1.ui;

import static com.cynemex.ai11_1.ui.ChatAiActivityTest.answerTo;
import static com.cynemex.ai11_1.ui.ChatAiActivityTest.earlier;
import static com.cynemex.ai11_1.ui.ChatAiActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynemex.ai11_1.RobolectricBase;
import com.cynemex.ai11_1.database.DatabaseSingle;
import com.hcsc.ai.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ChatFragmentTest extends RobolectricBase {

    @Test
    public void assistantTabAnswersTypedQuestionsAndQuickPrompts() {
        registerAndLogin("pw1234");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tabChat).performClick();
        // The views below are looked up in the fragment found by its tag after the click.
        View tab = main.getSupportFragmentManager().findFragmentByTag("tab3").getView();
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        EditText input = tab.findViewById(R.id.edittext);

        input.setText("怎样写好开头");
        String answer = answerTo(list, tab.findViewById(R.id.ivSend));

        // The question is 6 characters long and nothing came before it, so the answer reports 6
        // characters and 0 earlier messages.
        assertEquals("关于「怎样写好开头」，要点如下：\n1. 怎样写好开头\n（问题共6字，参考了前文0条消息）", answer);
        // Row 0 is the opening row that holds the quick prompts, row 1 is the question and row 2
        // is its answer.
        assertEquals(answer, ((TextView) row(list, 2).findViewById(R.id.tvAiContent)).getText().toString());
        // Sending clears the input.
        assertEquals("", input.getText().toString());

        String prompt3 = main.getString(R.string.tvClick3);
        // A quick prompt tapped in row 0 is sent like a typed question. It lands at row 3 and
        // carries the 2 rows before it, the first question and its answer.
        String answer3 = answerTo(list, row(list, 0).findViewById(R.id.tvClick3));
        assertEquals(prompt3, rows(list).get(3).getContent());
        assertEquals("关于「" + prompt3 + "」，要点如下：\n1. " + prompt3 + "\n（问题共" + prompt3.length() + "字，参考了前文2条消息）", answer3);

        String prompt4 = main.getString(R.string.tvClick4);
        answerTo(list, row(list, 0).findViewById(R.id.tvClick4));
        assertEquals(prompt4, rows(list).get(5).getContent());
        assertEquals("", input.getText().toString());
        // Three questions and three answers give 6 stored rows under common.
        assertEquals(6, DatabaseSingle.getInstance().getDb().chatInfoDao().getModelTypeCount("common"));
    }

    @Test
    public void failedQuestionIsRemovedTooLongContextIsResentAloneAndTheWindowRestarts() {
        String name = registerAndLogin("pw1234");
        // Marking the user VIP keeps the free-use gate checked in GatesTest from stopping the
        // sends below.
        server.vipUsers.add(name);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tabChat).performClick();
        View tab = main.getSupportFragmentManager().findFragmentByTag("tab3").getView();
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        EditText input = tab.findViewById(R.id.edittext);

        // A 2001-character question is refused with the too-long toast. The list keeps only its
        // opening row and nothing is stored.
        input.setText("长".repeat(2001));
        tab.findViewById(R.id.ivSend).performClick();
        waitUntil(() -> lastToast() != null && lastToast().startsWith("数据错误，请重试：内容过长"));
        assertEquals(1, rows(list).size());
        assertEquals(0, DatabaseSingle.getInstance().getDb().chatInfoDao().getModelTypeCount("common"));

        List<Integer> sent = new ArrayList<>();
        // The 800 characters appear three times across the first question and its answer, which
        // quotes it twice. With the next question, that context passes the 2001 characters refused
        // above.
        for (String question : List.of("长".repeat(800), "短问题", "问题3", "问题4", "问题5", "问题6")) {
            input.setText(question);
            // earlier() reads the count of earlier messages that each answer reports. Expected
            // counts: 0, then 0 after the too-long retry, then 2 and 4 as pairs build up, then 0
            // where the window restarts, then 2.
            sent.add(earlier(answerTo(list, tab.findViewById(R.id.ivSend))));
        }
        // The second goes alone after the too-long error; the fifth would come with 6 earlier rows.
        assertEquals(List.of(0, 0, 2, 4, 0, 2), sent);
        // 13 rows are the opening row plus six question and answer pairs; the refused question
        // left none.
        assertEquals(13, rows(list).size());
        assertTrue(rows(list).stream().noneMatch(r -> r.getRole() == 2));
    }

    @Test
    public void historyPagesBackTenRowsAtATimeUntilNoneIsLeft() throws Exception {
        // Stores 25 rows under common and pages them back through the tab's swipe layout, using
        // the same helpers as the activity test.
        ChatAiActivityTest.store25Rows("common");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tabChat).performClick();
        View tab = main.getSupportFragmentManager().findFragmentByTag("tab3").getView();
        ChatAiActivityTest.pullBack25Rows(tab.findViewById(R.id.swipeRefresh), tab.findViewById(R.id.recyclerView));
    }
}
