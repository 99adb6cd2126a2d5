/*
 * Drives ChatAiActivity under Robolectric by typing a question and tapping send, then waiting
 * until the list has gained a question row and an answer row. Answers report how many earlier
 * messages came with the question, and earlier() parses that count, which lets the tests check how
 * context is trimmed by round count and by length. History is loaded by calling the refresh
 * listener directly, ten stored rows per pull, until refresh switches itself off. fromHome,
 * answerTo, earlier, store25Rows and pullBack25Rows are static so that ChatCreationTest can reuse
 * them on the creation screen.
 */
package com.cynemex.ai11_1.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynemex.ai11_1.MyApplication;
import com.cynemex.ai11_1.RobolectricBase;
import com.cynemex.ai11_1.database.ChatInfoDao;
import com.cynemex.ai11_1.database.DatabaseSingle;
import com.cynemex.ai11_1.database.entity.ChatInfo;
import com.cynemex.ai11_1.databinding.FragmentMainBinding;
import com.cynemex.ai11_1.net.CacheUtils;
import com.cynemex.ai11_1.net.constants.SysConfigEnum;
import com.cynemex.ai11_1.util.AppUtils;
import com.hcsc.ai.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatAiActivityTest extends RobolectricBase {

    /** The intent a tile of the home tab starts. */
    static Intent fromHome(Function<FragmentMainBinding, View> tile) {
        // MainActivity shows the home tab as fragment "tab0"; the chosen tile in its binding is
        // clicked, and the intent it fired is returned from the shadow without being launched.
        MainActivity main = start(MainActivity.class);
        tile.apply(((MainFragment) main.getSupportFragmentManager().findFragmentByTag("tab0")).viewBinding).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    static List<ChatInfo> rows(RecyclerView list) {
        // The unchecked cast relies on the list's adapter being a BaseQuickAdapter of ChatInfo
        // rows.
        return ((BaseQuickAdapter<ChatInfo, ?>) list.getAdapter()).getData();
    }

    /** Taps send and waits for the answer: two rows more, the last an answer. */
    static String answerTo(RecyclerView list, View send) {
        int before = rows(list).size();
        send.performClick();
        // Waiting on both the count and the last row's role 0 means the question row alone does
        // not end the wait.
        waitUntil(() -> rows(list).size() == before + 2 && rows(list).get(before + 1).getRole() == 0);
        return rows(list).get(before + 1).getContent();
    }

    static String ask(ChatAiActivity chat, String question) {
        ((EditText) chat.findViewById(R.id.a)).setText(question);
        return answerTo(chat.findViewById(R.id.d), chat.findViewById(R.id.c));
    }

    /** How many earlier messages came with the question, as the stand-in server's answer says. */
    static int earlier(String answer) {
        // The count is the number inside 参考了前文…条消息; for example, an answer ending in 参考了前文2条消息
        // gives 2, and an answer without it fails the test.
        Matcher m = Pattern.compile("参考了前文(\\d+)条消息").matcher(answer);
        assertTrue(answer, m.find());
        return Integer.parseInt(m.group(1));
    }

    /**
     * Pull-to-refresh: the layout's refresh listener, which it calls once a pull's spinner
     * animation ends (Robolectric does not end view animations). Refused when refresh is off.
     */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // A disabled layout would take no pull, so calling its listener anyway would hide a bug;
        // the test fails instead.
        assertTrue("refresh is switched off", layout.isEnabled());
        // The private mListener field is read by reflection and called, in place of the spinner
        // animation ending.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // Idles so that rows loaded by the refresh are in the adapter before the caller reads
        // them.
        idle();
    }

    static ChatInfoDao dao() {
        return DatabaseSingle.getInstance().getDb().chatInfoDao();
    }

    @Test
    public void questionIsAnsweredStoredSavedCopiedAndReadBackAfterReopening() throws Exception {
        registerAndLogin("pw1234");
        // The intent from this tile opens the historian model, as the stored row counts below
        // confirm.
        Intent intent = fromHome(b -> b.itemLayout6);
        ChatAiActivity chat = start(ChatAiActivity.class, intent);
        RecyclerView list = chat.findViewById(R.id.d);
        // Row 0 shows the greeting of the model info that the activity holds.
        assertEquals(chat.info.getGreeting(), ((TextView) row(list, 0).findViewById(R.id.tvTitles)).getText().toString());

        String answer = ask(chat, "秦朝为何二世而亡");

        // The answer repeats the question and the model's preset, counts the question's 8
        // characters, and reports no earlier messages.
        assertEquals("关于「秦朝为何二世而亡」，按「你是一位知识渊博的历史专家，熟悉中外历史」的设定，要点如下：\n"
                + "1. 秦朝为何二世而亡\n（问题共8字，参考了前文0条消息）", answer);
        assertEquals(answer, ((TextView) row(list, 2).findViewById(R.id.tvAiContent)).getText().toString());
        // The question and the answer are both stored, so the model type has two rows, and the
        // model becomes the first saved model.
        assertEquals(2, dao().getModelTypeCount("historian"));
        assertEquals("历史专家", AppUtils.getSavedModels().get(0).title);

        // The copy icon on the answer row puts the answer on the clipboard and shows a toast.
        row(list, 2).findViewById(R.id.imgCopyVisibleAi).performClick();
        ClipboardManager clip = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(answer, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", lastToast());

        // A fresh screen from the same intent loads the stored question and answer ahead of its
        // own row on the first pull, and with nothing left refresh is switched off.
        ChatAiActivity again = start(ChatAiActivity.class, intent);
        SwipeRefreshLayout refresh = again.findViewById(R.id.f);
        pull(refresh);
        List<ChatInfo> rows = again.getAdapter().getData();
        assertEquals(3, rows.size());
        assertEquals("秦朝为何二世而亡", rows.get(0).getContent());
        assertEquals(answer, rows.get(1).getContent());
        assertFalse(refresh.isEnabled());
        // Rows read back are shown, not sent.
        assertEquals(0, earlier(ask(again, "汉朝呢")));
    }

    @Test
    public void eitherChatScreenOpensFromAModelTitleAlone() {
        // A bare host activity records the intents that the static starters build from only a
        // model title, and each title resolves to its model type.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChatAiActivity.startActivity(host, "历史专家");
        ChatAiActivity chat = start(ChatAiActivity.class, shadowOf(host).getNextStartedActivity());
        assertEquals("historian", chat.info.getModelType());
        ChatAiActivityCreation.startActivity(host, "工作总结");
        start(ChatAiActivityCreation.class, shadowOf(host).getNextStartedActivity());
        // The creation screen keeps its model info on the application object rather than on the
        // activity.
        assertEquals("gongzuozongjie", MyApplication.getInstance().modelInfo.getModelType());
    }

    static void store25Rows(String modelType) {
        for (int i = 1; i <= 25; i++) {
            // The second constructor argument alternates between 1 and 0, the third is i, and the
            // content runs m1 to m25 in insertion order.
            dao().insert(new ChatInfo(modelType, i % 2, i, "", "m" + i, false, 0, ""));
        }
    }

    /** Pulls back the 25 stored rows: the newest ten, the ten before, the first five; then refresh is off. */
    static void pullBack25Rows(SwipeRefreshLayout refresh, RecyclerView list) throws Exception {
        // The first pull puts the newest ten, m16 to m25, at positions 0 to 9, ahead of the
        // screen's own row, which is marked ignore.
        pull(refresh);
        assertEquals("m16", rows(list).get(0).getContent());
        assertEquals("m25", rows(list).get(9).getContent());
        assertTrue(rows(list).get(10).isIgnore());
        // The second pull prepends the ten before them, m6 to m15.
        pull(refresh);
        assertEquals("m6", rows(list).get(0).getContent());
        assertEquals("m15", rows(list).get(9).getContent());
        // The third pull brings the last five, m1 to m5, so m6 moves to position 5; 25 stored rows
        // plus one ignored row make 26, and with none left refresh is off.
        pull(refresh);
        assertEquals("m1", rows(list).get(0).getContent());
        assertEquals("m6", rows(list).get(5).getContent());
        assertEquals(26, rows(list).size());
        assertFalse(refresh.isEnabled());
    }

    @Test
    public void historyPagesBackTenRowsAtATimeUntilNoneIsLeft() throws Exception {
        // The rows are stored before the screen opens, and no login is needed to page through
        // them.
        store25Rows("historian");
        ChatAiActivity chat = start(ChatAiActivity.class, fromHome(b -> b.itemLayout6));
        pullBack25Rows(chat.findViewById(R.id.f), chat.findViewById(R.id.d));
    }

    @Test
    public void contextIsTheLastRoundsUpToTheConfiguredCountThenRestartsFromTheNewestRow() {
        String name = registerAndLogin("pw1234");
        // The user is added to the server's VIP set before chatting.
        server.vipUsers.add(name);
        // The configured count is 3 rounds, so at most 3 * 2 earlier rows can come with a
        // question.
        assertEquals(3, CacheUtils.getConfigInt(SysConfigEnum.AITOOL_CONTINUOUS_CHAT_COUNT));
        ChatAiActivity chat = start(ChatAiActivity.class, fromHome(b -> b.itemLayout6));

        List<Integer> sent = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            sent.add(earlier(ask(chat, "问题" + i)));
        }
        // The fourth question would come with 6 earlier rows, over 3 * 2: it goes alone.
        assertEquals(List.of(0, 2, 4, 0, 2), sent);
    }

    @Test
    public void tooLongContextIsResentAsTheNewestQuestionAlone() {
        registerAndLogin("pw1234");
        ChatAiActivity chat = start(ChatAiActivity.class, fromHome(b -> b.itemLayout6));
        // An 800-character question makes the first round long, so that adding it to the next
        // request goes over the limit.
        ask(chat, "长".repeat(800));

        // With the first question and its answer the request is over 2000 characters.
        String answer = ask(chat, "短问题");

        // The short question is answered as if it had been asked alone.
        assertTrue(answer.startsWith("关于「短问题」"));
        assertEquals(0, earlier(answer));
        List<ChatInfo> rows = chat.getAdapter().getData();
        // Five rows remain: the screen's own row, the first round and the new round. The answer
        // appears only once, no row with role 2 is left, no response is pending and four rows are
        // stored.
        assertEquals(5, rows.size());
        assertEquals(1, rows.stream().filter(r -> r.getContent().equals(answer)).count());
        assertTrue(rows.stream().noneMatch(r -> r.getRole() == 2));
        assertFalse(chat.isResponse());
        assertEquals(4, dao().getModelTypeCount("historian"));
    }

    @Test
    public void failedRequestRemovesTheUnansweredQuestion() {
        registerAndLogin("pw1234");
        ChatAiActivity chat = start(ChatAiActivity.class, fromHome(b -> b.itemLayout6));
        ((EditText) chat.findViewById(R.id.a)).setText("长".repeat(2001));

        // 2001 characters is over the request limit, so the request fails.
        chat.findViewById(R.id.c).performClick();

        // The toast arrives asynchronously; only its start is compared.
        waitUntil(() -> lastToast() != null && lastToast().startsWith("数据错误，请重试：内容过长"));
        List<ChatInfo> rows = chat.getAdapter().getData();
        // The unanswered question row is removed, so only the ignored row remains, nothing is
        // pending and nothing is stored.
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).isIgnore());
        assertFalse(chat.isResponse());
        assertEquals(0, dao().getModelTypeCount("historian"));
    }
}
