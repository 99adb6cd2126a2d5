/*
 * Robolectric tests of the app's dialog fragments: each is shown on a bare FragmentActivity, its
 * buttons are clicked by id, and the test checks what the dialog displays, whether it closed, and
 * which callbacks fired, recorded as strings in calls. Callback texts are prefixed ok, ok2 or
 * cancel2, so one list shows both callback types in the order they fired.
 */
package com.cynemex.ai11_1.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.cynemex.ai11_1.RobolectricBase;
import com.cynemex.ai11_1.entity.IDialogCallBack2;
import com.hcsc.ai.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class DialogsTest extends RobolectricBase {
    private FragmentActivity host;
    private final List<String> calls = new ArrayList<>();
    /**
     * Records IDialogCallBack2 answers; ok2 is followed by the type text, which may be empty.
     */
    private final IDialogCallBack2 callback2 = new IDialogCallBack2() {
        @Override
        public void ok(String type) {
            calls.add("ok2:" + type);
        }

        @Override
        public void cancel() {
            calls.add("cancel2");
        }
    };

    @Before
    public void setUp() {
        // A plain FragmentActivity is enough to host the fragments; it is built fresh per test,
        // and calls is also fresh because JUnit makes a new test instance per test method.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private Dialog show(DialogFragment dialog) {
        // Idling after show lets the fragment transaction commit, so getDialog is non-null
        // afterwards.
        dialog.show(host.getSupportFragmentManager(), "dialog");
        idle();
        return dialog.getDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString().trim();
    }

    private Dialog publicDialog(PublicDialog dialog) {
        // setCallback returns the dialog so setCallback2 can chain; single-callback answers go in
        // as ok: plus the type.
        return show(dialog.setCallback(type -> calls.add("ok:" + type)).setCallback2(callback2));
    }

    private void tap(Dialog dialog, int id) {
        // performClick runs the click listener without a touch, and idle then runs anything it
        // posted.
        dialog.findViewById(id).performClick();
        idle();
    }

    @Test
    public void publicDialogYesSendsOneAndNoOnlyCloses() {
        Dialog dialog = publicDialog(PublicDialog.newInstance(7));
        assertEquals("还未登录，是否立即登录？", text(dialog, R.id.algin3));
        assertEquals("去登录", text(dialog, R.id.tvClickYes));
        tap(dialog, R.id.tvnoclicks);
        assertFalse(dialog.isShowing());
        assertEquals(List.of(), calls);

        // A new instance is shown for each round, since the first one was dismissed.
        dialog = publicDialog(PublicDialog.newInstance(7));
        tap(dialog, R.id.tvClickYes);
        assertFalse(dialog.isShowing());
        // Without a message, yes answers with the text 1.
        assertEquals(List.of("ok:1"), calls);
    }

    @Test
    public void publicDialogTypesWithTheirOwnButtons() {
        // 6 answers through callback2 only.
        Dialog dialog = publicDialog(PublicDialog.newInstance(6));
        assertEquals("是否放弃本次操作？", text(dialog, R.id.algin3));
        tap(dialog, R.id.tvnoclicks);
        dialog = publicDialog(PublicDialog.newInstance(6));
        tap(dialog, R.id.tvClickYes);
        assertFalse(dialog.isShowing());
        // Both rounds share calls, so the no answer comes first and the yes answer second, its
        // type empty.
        assertEquals(List.of("cancel2", "ok2:"), calls);

        // 9 reverses the buttons: "退出" hands on the message, "继续创建" only closes.
        calls.clear();
        dialog = publicDialog(PublicDialog.newInstanceWithMessage(9, "leave"));
        assertEquals("继续创建", text(dialog, R.id.tvClickYes));
        // Here yes is the button that stays, so nothing reaches the callbacks.
        tap(dialog, R.id.tvClickYes);
        assertFalse(dialog.isShowing());
        assertEquals(List.of(), calls);
        dialog = publicDialog(PublicDialog.newInstanceWithMessage(9, "leave"));
        assertEquals("退出", text(dialog, R.id.tvnoclicks));
        tap(dialog, R.id.tvnoclicks);
        assertFalse(dialog.isShowing());
        assertEquals(List.of("ok:leave"), calls);

        // 4 hands the message (the typed password) on yes; no only closes.
        calls.clear();
        dialog = publicDialog(PublicDialog.newInstanceWithMessage(4, "secret"));
        assertEquals("是否确定注销该账号？\n注销后将会清除该账号所有数据！", text(dialog, R.id.algin3));
        tap(dialog, R.id.tvnoclicks);
        dialog = publicDialog(PublicDialog.newInstanceWithMessage(4, "secret"));
        tap(dialog, R.id.tvClickYes);
        assertFalse(dialog.isShowing());
        assertEquals(List.of("ok:secret"), calls);

        // 3 is a notice with one button.
        calls.clear();
        dialog = publicDialog(PublicDialog.newInstance(3));
        // The no button is GONE rather than invisible, so it takes no layout space.
        assertEquals(View.GONE, dialog.findViewById(R.id.tvnoclicks).getVisibility());
        assertEquals("知道了", text(dialog, R.id.tvClickYes));
        tap(dialog, R.id.tvClickYes);
        assertEquals(List.of("ok:1"), calls);
    }

    @Test
    public void cancelDialogHandsOnTheTypedTextOnlyOnYes() {
        // The same DialogCancel is shown twice; the password field is set again after the second
        // show.
        DialogCancel cancel = DialogCancel.newInstance();
        cancel.setCallback(type -> calls.add("ok:" + type));
        Dialog dialog = show(cancel);
        ((EditText) dialog.findViewById(R.id.password)).setText("typed");
        tap(dialog, R.id.tvnoclicks);
        assertFalse(dialog.isShowing());
        assertEquals(List.of(), calls);

        dialog = show(cancel);
        ((EditText) dialog.findViewById(R.id.password)).setText("pw123456");
        tap(dialog, R.id.tvClickYes);
        assertFalse(dialog.isShowing());
        assertEquals(List.of("ok:pw123456"), calls);
    }

    @Test
    public void progressAndTipDialogs() {
        // Backing out of the creation progress reports cancel; a tap outside does not close it.
        DialogCreation creation = DialogCreation.newInstance();
        creation.setCallback(callback2);
        Dialog dialog = show(creation);
        // Checked on the shadow because Dialog has no public getter for this flag.
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        // onBackPressed runs the dialog's back handling directly, as the back key would.
        dialog.onBackPressed();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("cancel2"), calls);

        // The first-use tip cannot be backed out of; only its button closes it.
        dialog = show(DialogTipAiFirst.newInstance());
        dialog.onBackPressed();
        idle();
        // Still showing after back: the tip is not cancelable.
        assertTrue(dialog.isShowing());
        tap(dialog, R.id.tvPrimary);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void historyDialogWithNothingSavedAndItsClearPanel() {
        HistoryDialog history = HistoryDialog.newInstance();
        history.setCallback(type -> calls.add("ok:" + type));
        Dialog dialog = show(history);
        // With nothing saved, the empty-state view shows instead of the list, and the clear button
        // is hidden.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.notRel).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.recyclerView).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tvCommitNet).getVisibility());
        // The count text is empty, not 0, when there is no history.
        assertEquals("", text(dialog, R.id.tvSetNum));

        // "No" on the clear panel closes the panel and brings the closing area back.
        tap(dialog, R.id.tvCommitNet);
        assertEquals(View.GONE, dialog.findViewById(R.id.viewClickTest2222).getVisibility());
        tap(dialog, R.id.tvnoclicks);
        assertEquals(View.GONE, dialog.findViewById(R.id.relClearRoot).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.viewClickTest2222).getVisibility());
        assertTrue(dialog.isShowing());
        // The closing area dismisses the dialog without calling back.
        tap(dialog, R.id.viewClickTest2222);
        assertFalse(dialog.isShowing());
        assertEquals(List.of(), calls);
    }
}
