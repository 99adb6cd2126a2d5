/*
 * Robolectric tests for the home tab of MainActivity: tapping a model tile opens its chat screen,
 * saved chats feed a two-row history preview and a full-list dialog, and the banner turns by
 * itself while a three-dot indicator follows the page. Helpers tap a tile by its exact label,
 * check the next started activity and the ModelInfo it carries, and read or write the saved model
 * list through AppUtils. Each test acts on the UI, then flushes the main looper with idle, idleFor
 * or waitUntil before asserting on visibility, text or intents.
 */
package com.cynemex.ai11_1.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynemex.ai11_1.RobolectricBase;
import com.cynemex.ai11_1.databinding.FragmentMainBinding;
import com.cynemex.ai11_1.entity.ModelInfo;
import com.cynemex.ai11_1.entity.ModelJsonCollectBean;
import com.cynemex.ai11_1.util.AppUtils;
import com.hcsc.ai.R;
import com.kelin.banner.view.BannerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class HomeTest extends RobolectricBase {
    /**
     * Tiles in this group open ChatAiActivity; those in CREATION_TILES open
     * ChatAiActivityCreation, as the first test checks one by one.
     */
    private static final String[] CHAT_TILES = {"历史专家", "生活经验", "星座情感", "饮食计划", "高情商表达"};
    private static final String[] CREATION_TILES = {"自媒体写作", "工作总结", "PPT大纲", "演讲稿", "直播带货",
            "论文写作", "主题文章", "诗歌情诗", "满分作文", "剧情编剧", "短视频脚本"};

    /** Taps the tile whose label shows the given text. */
    static void tapTile(View root, String label) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT also matches views whose text only contains the label, ignoring
        // case, so the loop below checks for an exact match.
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            // The clickable tile is the label's direct parent, not the label itself.
            View parent = (View) view.getParent();
            // The cast assumes every view found is a TextView. A label whose parent has no click
            // listener, such as the same text in the history preview, is skipped.
            if (label.equals(((TextView) view).getText().toString()) && parent.hasOnClickListeners()) {
                parent.performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + label);
    }

    /** Asserts that the activity opened the given chat screen for the given model and returns its intent. */
    static Intent assertOpened(android.app.Activity from, Class<?> screen, String model) {
        // The idle lets click handlers posted to the main looper start the activity.
        // getNextStartedActivity takes the intent off the queue, so repeated calls see launches in
        // order.
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(model, screen.getName(), next.getComponent().getClassName());
        // The model must travel as a ModelInfo parcelable under "EXTRA_DATA", and its title must
        // equal the tile label.
        assertEquals(model, ((ModelInfo) next.getParcelableExtra("EXTRA_DATA")).getTitle());
        return next;
    }

    private static MainFragment home(MainActivity main) {
        // The home fragment is found under the tag "tab0"; the cast fails if another fragment type
        // sits there.
        return (MainFragment) main.getSupportFragmentManager().findFragmentByTag("tab0");
    }

    /**
     * The checked exception is wrapped in an AssertionError so this helper can run inside
     * waitUntil lambdas.
     */
    static List<String> savedTitles() {
        List<String> titles = new ArrayList<>();
        try {
            for (ModelJsonCollectBean bean : AppUtils.getSavedModels()) {
                titles.add(bean.title);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return titles;
    }

    private static void save(String... titles) throws Exception {
        List<ModelJsonCollectBean> list = new ArrayList<>();
        for (String title : titles) {
            // Each bean gets the greeting "greeting of " plus its title, which the preview test
            // later reads back from a row.
            list.add(new ModelJsonCollectBean(title, "greeting of " + title, System.currentTimeMillis(), 0, "common"));
        }
        AppUtils.saveModels(list);
    }

    @Test
    public void eachTileOpensTheChatOfItsModel() {
        MainActivity main = start(MainActivity.class);
        View root = home(main).getView();
        // All tiles are tapped on one activity. Each assertOpened takes its intent off the queue,
        // so the next tap is checked against its own launch.
        for (String title : CHAT_TILES) {
            tapTile(root, title);
            assertOpened(main, ChatAiActivity.class, title);
        }
        for (String title : CREATION_TILES) {
            tapTile(root, title);
            assertOpened(main, ChatAiActivityCreation.class, title);
        }
    }

    @Test
    public void aChatAnsweredShowsInTheHistoryPreviewAndItsRowOpensTheChatAgain() throws Exception {
        // The login comes before MainActivity is built, since the preview stays hidden without a
        // login.
        registerAndLogin("pw123456");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        MainFragment home = home(main);
        assertPreview(home.viewBinding, View.GONE, View.GONE, View.GONE);

        tapTile(home.getView(), "历史专家");
        Intent toChat = assertOpened(main, ChatAiActivity.class, "历史专家");
        // The home screen is paused and stopped, and later restarted and resumed, so it goes
        // through the same lifecycle as returning from a chat.
        controller.pause().stop();
        ChatAiActivity chat = start(ChatAiActivity.class, toChat);
        chat.viewBinding.a.setText("秦朝是哪一年统一六国的？");
        chat.viewBinding.c.performClick();
        // An answered chat is saved under its model title; the poll ends once that title is the
        // only saved entry.
        waitUntil(() -> savedTitles().equals(List.of("历史专家")));
        // Resuming makes the home tab reload the saved list into the preview.
        controller.restart().resume();

        assertPreview(home.viewBinding, View.VISIBLE, View.GONE, View.GONE);
        assertEquals("历史专家", home.viewBinding.textView1.getText().toString());
        // The first row's second line shows the greeting of the chat's model.
        assertEquals(chat.info.getGreeting(), home.viewBinding.textView3.getText().toString());
        home.viewBinding.historyItem1.performClick();
        assertOpened(main, ChatAiActivity.class, "历史专家");
    }

    @Test
    public void historyPreviewNeedsALoginShowsTwoRowsAndMoreOpensTheFullList() throws Exception {
        // History saved while logged out must not show in the preview.
        save("自媒体写作", "生活经验", "工作总结");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        FragmentMainBinding view = home(main).viewBinding;
        assertPreview(view, View.GONE, View.GONE, View.GONE);

        registerAndLogin("pw123456");
        save("自媒体写作", "生活经验");
        // Pausing and resuming is what reloads the preview after the login and the new saved list.
        controller.pause().resume();
        // Two saved models fill both rows, and there is no "more" entry.
        assertPreview(view, View.VISIBLE, View.VISIBLE, View.GONE);
        assertEquals("自媒体写作", view.textView1.getText().toString());
        assertEquals("生活经验", view.textView2.getText().toString());
        assertEquals("greeting of 生活经验", view.textView4.getText().toString());
        view.historyItem1.performClick();
        // A row opens the screen of its model's group: a creation model opens
        // ChatAiActivityCreation, and a chat model opens ChatAiActivity.
        assertOpened(main, ChatAiActivityCreation.class, "自媒体写作");
        view.historyItem2.performClick();
        assertOpened(main, ChatAiActivity.class, "生活经验");

        save("自媒体写作", "生活经验", "工作总结");
        controller.pause().resume();
        // With three saved models, the preview still shows two rows and adds "more".
        assertPreview(view, View.VISIBLE, View.VISIBLE, View.VISIBLE);
        view.historyMore.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog header shows the saved count in parentheses, here 3.
        assertEquals("(3条)", ((TextView) dialog.findViewById(R.id.tvSetNum)).getText().toString());
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        // Position 2 is the third saved model. Tapping it opens that chat and also closes the
        // dialog.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertOpened(main, ChatAiActivityCreation.class, "工作总结");
        assertFalse(dialog.isShowing());

        // Clearing all in the dialog empties the saved list and the preview behind it.
        view.historyMore.performClick();
        idle();
        dialog = ShadowDialog.getLatestDialog();
        // The first tap only reveals the confirm panel; nothing is cleared until its yes button is
        // pressed.
        dialog.findViewById(R.id.tvCommitNet).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.relClearRoot).getVisibility());
        dialog.findViewById(R.id.tvClickYes).performClick();
        idle();
        assertEquals(List.of(), savedTitles());
        // After clearing, the dialog switches to its empty view, and the preview behind it hides
        // everything.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.notRel).getVisibility());
        assertPreview(view, View.GONE, View.GONE, View.GONE);
    }

    /** Checks the two preview rows and "more"; "no more" shows exactly when "more" does not. */
    private static void assertPreview(FragmentMainBinding view, int row1, int row2, int more) {
        // The idle runs any pending refresh before visibilities are read.
        idle();
        assertEquals(row1, view.historyItem1.getVisibility());
        assertEquals(row2, view.historyItem2.getVisibility());
        assertEquals(more, view.historyMore.getVisibility());
        assertEquals(more == View.VISIBLE ? View.GONE : View.VISIBLE, view.historyNoMore.getVisibility());
    }

    @Test
    public void aTapOnTheBannerPageShownOpensItsFeatureAndPageChangesMoveTheIndicator() {
        MainActivity main = start(MainActivity.class);
        FragmentMainBinding view = home(main).viewBinding;
        BannerView banner = view.bannerView;
        // The banner starts on item 1, whose page opens the creation chat for "直播带货".
        assertEquals(1, banner.getCurrentItem());
        shownPage(banner).performClick();
        assertOpened(main, ChatAiActivityCreation.class, "直播带货");

        // The banner turns by itself every 5 seconds: 1 -> 2 -> 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, banner.getCurrentItem());
        assertIndicator(view, 2);
        shownPage(banner).performClick();
        idle();
        // The page at item 2 opens InstructActivity, not a chat.
        assertEquals(InstructActivity.class.getName(), nextStarted(main));
        // This call takes that launch off the queue, so the next assertOpened sees only the
        // following start.
        shadowOf(main).getNextStartedActivity();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, banner.getCurrentItem());
        assertIndicator(view, 0);
        shownPage(banner).performClick();
        assertOpened(main, ChatAiActivityCreation.class, "短视频脚本");
    }

    /**
     * Picks the child whose left edge is nearest the banner's scroll offset, which is the page in
     * view. For example, with scrollX 720 and pages at 0, 720 and 1440, the page at 720 wins. On a
     * tie the earlier child stays, because the test is strictly less than. An empty banner gives
     * null.
     */
    private static View shownPage(BannerView banner) {
        View shown = null;
        for (int i = 0; i < banner.getChildCount(); i++) {
            View page = banner.getChildAt(i);
            if (shown == null || Math.abs(page.getLeft() - banner.getScrollX()) < Math.abs(shown.getLeft() - banner.getScrollX())) {
                shown = page;
            }
        }
        return shown;
    }

    private static void assertIndicator(FragmentMainBinding view, int page) {
        // The dots stand for pages 0, 1 and 2, in that order.
        View[] dots = {view.topDividerView, view.middleDividerView, view.bottomDividerView};
        for (int i = 0; i < 3; i++) {
            int expected = i == page ? R.drawable.white_radio16 : R.drawable.white_radio16_cor;
            // Each getDrawable call returns a new Drawable, so the check compares the
            // ConstantState that drawables from the same resource share.
            assertEquals(view.getRoot().getResources().getDrawable(expected).getConstantState(),
                    dots[i].getBackground().getConstantState());
        }
    }
}
