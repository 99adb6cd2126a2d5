/*
 * Drives ChatAiActivityCreation, opened from home tile itemLayout4, with ChatAiActivityTest's
 * helpers. Tapping a prompt in the greeting row sends its text as a question, and the answer is
 * shown and stored under gongzuozongjie. When forms are seeded, a creation record and a history
 * entry are saved too, and the right icon starts CreationActivity with the matching
 * CreationListInfo. Without seeded forms, the answer is stored but no record is written. Context
 * trimming and history paging are checked to behave as on the plain chat screen.
 */
package com.cynemex.ai11_1.ui;

import static com.cynemex.ai11_1.ui.ChatAiActivityTest.answerTo;
import static com.cynemex.ai11_1.ui.ChatAiActivityTest.earlier;
import static com.cynemex.ai11_1.ui.ChatAiActivityTest.fromHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynemex.ai11_1.MyApplication;
import com.cynemex.ai11_1.RobolectricBase;
import com.cynemex.ai11_1.database.AppDatabase;
import com.cynemex.ai11_1.database.DatabaseSingle;
import com.cynemex.ai11_1.database.entity.CreationListInfo;
import com.cynemex.ai11_1.database.entity.CreationRecordInfo;
import com.cynemex.ai11_1.util.AppUtils;
import com.hcsc.ai.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ChatCreationTest extends RobolectricBase {

    @Test
    public void promptIsAnsweredAndStoredAsACreationRecordAndTheRightIconOpensTheForm() throws Exception {
        AppDatabase db = DatabaseSingle.getInstance().getDb();
        seedForms();
        registerAndLogin("pw1234");
        ChatAiActivityCreation chat = start(ChatAiActivityCreation.class, fromHome(b -> b.itemLayout4));
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        // tvClick1 in the greeting row holds the gzzj_text1 prompt, and clicking it is what sends
        // the question.
        TextView prompt = row(list, 0).findViewById(R.id.tvClick1);
        assertEquals(MyApplication.getInstance().modelInfo.getGreeting(),
                ((TextView) row(list, 0).findViewById(R.id.tvTitles)).getText().toString());
        assertEquals(chat.getString(R.string.gzzj_text1), prompt.getText().toString());

        String answer = answerTo(list, prompt);

        // Only the start is compared, through the model's preset and the first point; the rest of
        // the answer is not fixed here.
        assertTrue(answer, answer.startsWith("关于「" + prompt.getText() + "」，按「你是一位擅长撰写职场公文的写作助手」的设定，要点如下：\n1. 帮我写一份本月销售岗位的工作总结\n"));
        assertEquals(answer, ((TextView) row(list, 2).findViewById(R.id.tvAiContent)).getText().toString());
        // The prompt and the answer are both stored as chat rows, and the model becomes the first
        // saved model.
        assertEquals(2, db.chatInfoDao().getModelTypeCount("gongzuozongjie"));
        assertEquals("工作总结", AppUtils.getSavedModels().get(0).title);
        // With forms seeded, one type-1 record holds the model title, the prompt as sent data and
        // the answer as result, and the history list holds one matching entry.
        List<CreationRecordInfo> records = db.creationRecordInfoDao().getInfoInTypeAll(1);
        assertEquals(1, records.size());
        assertEquals("工作总结", records.get(0).getTitle());
        assertEquals(prompt.getText().toString(), records.get(0).getSendData());
        assertEquals(answer, records.get(0).getResult());
        List<CreationListInfo> history = db.creationListInfoDao().getHistoryList();
        assertEquals(1, history.size());
        assertEquals("工作总结", history.get(0).getTitle());
        assertEquals(prompt.getText().toString(), history.get(0).getMessageContent());

        // The right icon starts CreationActivity, passing the CreationListInfo titled after the
        // model under EXTRA_DATA.
        chat.findViewById(R.id.ivRightIcon).performClick();
        Intent form = shadowOf(chat).getNextStartedActivity();
        assertEquals(CreationActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("工作总结", form.<CreationListInfo>getParcelableExtra("EXTRA_DATA").getTitle());
    }

    @Test
    public void contextIsTheLastRoundsUpToTheConfiguredCountThenRestartsFromTheNewestRow() {
        seedForms();
        String name = registerAndLogin("pw1234");
        // The user is added to the server's VIP set before the five rounds.
        server.vipUsers.add(name);
        ChatAiActivityCreation chat = start(ChatAiActivityCreation.class, fromHome(b -> b.itemLayout4));
        RecyclerView list = chat.findViewById(R.id.recyclerView);

        List<Integer> sent = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Alternates between the first and second prompts of the greeting row; each answer
            // reports the earlier rows sent, and each round adds a record.
            sent.add(earlier(answerTo(list, row(list, 0).findViewById(i % 2 == 0 ? R.id.tvClick1 : R.id.tvClick2))));
        }
        assertEquals(List.of(0, 2, 4, 0, 2), sent);
        assertEquals(5, DatabaseSingle.getInstance().getDb().creationRecordInfoDao().getInfoInTypeAll(1).size());
    }

    @Test
    public void withNoCreationEntryTheAnswerIsShownAndStoredWithoutARecord() {
        registerAndLogin("pw1234");
        ChatAiActivityCreation chat = start(ChatAiActivityCreation.class, fromHome(b -> b.itemLayout4));
        RecyclerView list = chat.findViewById(R.id.recyclerView);

        String answer = answerTo(list, row(list, 0).findViewById(R.id.tvClick1));

        assertEquals(answer, ((TextView) row(list, 2).findViewById(R.id.tvAiContent)).getText().toString());
        assertEquals(2, DatabaseSingle.getInstance().getDb().chatInfoDao().getModelTypeCount("gongzuozongjie"));
        // No forms were seeded, so the answer is shown and stored but no creation record exists.
        assertTrue(DatabaseSingle.getInstance().getDb().creationRecordInfoDao().getInfoInTypeAll(1).isEmpty());
    }

    @Test
    public void historyPagesBackTenRowsAtATimeUntilNoneIsLeft() throws Exception {
        ChatAiActivityTest.store25Rows("gongzuozongjie");
        ChatAiActivityCreation chat = start(ChatAiActivityCreation.class, fromHome(b -> b.itemLayout4));
        // This screen's ids are refreshLayout and recyclerView, but it pages the same 25 rows in
        // the same way.
        ChatAiActivityTest.pullBack25Rows(chat.findViewById(R.id.refreshLayout), chat.findViewById(R.id.recyclerView));
    }
}
