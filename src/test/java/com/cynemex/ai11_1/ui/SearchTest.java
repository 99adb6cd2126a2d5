/*
 * Tests the search screen over the seeded forms. A keyword lists the titles that contain it, with
 * the keyword coloured, and tapping a row opens that form and closes the search screen. Other
 * cases cover no match, a keyword sent from the keyboard, the clear button, an empty search and
 * the two-step cancel. search starts the screen and submits a keyword. assertShown checks the
 * result and empty layouts together.
 */
package com.cynemex.ai11_1.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynemex.ai11_1.RobolectricBase;
import com.cynemex.ai11_1.database.entity.CreationListInfo;
import com.cynemex.ai11_1.databinding.ActivitySearchBinding;
import com.hcsc.ai.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class SearchTest extends RobolectricBase {

    /**
     * idle only runs tasks already queued, and results may arrive later, so callers still wait for
     * the visibility they expect.
     */
    private static SearchActivity search(String keyword) {
        SearchActivity search = start(SearchActivity.class);
        search.viewBinding.etSearch.setText(keyword);
        search.viewBinding.tvSearch.performClick();
        idle();
        return search;
    }

    /**
     * results applies to both the result layout and the list, and empty applies to the empty-state
     * layout. For example, GONE and GONE means neither is shown, as after clearing the field.
     */
    private static void assertShown(ActivitySearchBinding view, int results, int empty) {
        assertEquals(results, view.layoutResult.getVisibility());
        assertEquals(results, view.recyclerView.getVisibility());
        assertEquals(empty, view.layoutEmpty.getVisibility());
    }

    @Test
    public void aKeywordListsTheMatchingFormsWithTheKeywordMarkedAndATapOpensTheForm() {
        seedForms();
        SearchActivity search = search("写作");
        waitUntil(() -> search.viewBinding.layoutResult.getVisibility() == View.VISIBLE);
        RecyclerView list = search.viewBinding.recyclerView;
        List<String> titles = new ArrayList<>();
        // Every row must carry exactly one span coloured #0ABD82 covering the keyword. The keyword
        // is two characters long, so in "论文写作" the span starts at index 2 and ends at 4.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvNames);
            String title = name.getText().toString();
            titles.add(title);
            Spanned marked = (Spanned) name.getText();
            ForegroundColorSpan[] spans = marked.getSpans(0, marked.length(), ForegroundColorSpan.class);
            assertEquals(1, spans.length);
            assertEquals(Color.parseColor("#0ABD82"), spans[0].getForegroundColor());
            assertEquals(title.indexOf("写作"), marked.getSpanStart(spans[0]));
            assertEquals(title.indexOf("写作") + 2, marked.getSpanEnd(spans[0]));
        }
        // The expected titles also fix the order in which the list shows them.
        assertEquals(List.of("论文写作", "学生写作", "自媒体写作"), titles);

        // Position 2 is the third row, so the form passed on must be that row's entry.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(CreationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("自媒体写作", ((CreationListInfo) next.getParcelableExtra("EXTRA_DATA")).getTitle());
        assertTrue(search.isFinishing());
    }

    @Test
    public void noMatchEmptyKeywordClearAndCancel() {
        seedForms();
        // This keyword appears in no seeded title, so the empty layout shows while the clear
        // button stays visible because the field has text.
        SearchActivity search = search("火星");
        ActivitySearchBinding view = search.viewBinding;
        waitUntil(() -> view.layoutEmpty.getVisibility() == View.VISIBLE);
        assertShown(view, View.GONE, View.VISIBLE);
        assertEquals(View.VISIBLE, view.imgClear.getVisibility());

        // The keyboard's search key searches too, with the keyword trimmed.
        view.etSearch.setText(" 大纲 ");
        // The padded keyword matches only because it is trimmed, and exactly one seeded title
        // contains it.
        view.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> view.layoutResult.getVisibility() == View.VISIBLE);
        assertShown(view, View.VISIBLE, View.GONE);
        assertEquals(1, view.recyclerView.getAdapter().getItemCount());

        // Titles must hold the keyword as typed: "ppt" lists nothing, so nothing is marked wrongly.
        view.etSearch.setText("ppt");
        view.tvSearch.performClick();
        waitUntil(() -> view.layoutEmpty.getVisibility() == View.VISIBLE);
        assertShown(view, View.GONE, View.VISIBLE);

        // Emptying the field hides the results and the clear button.
        view.imgClear.performClick();
        assertEquals("", view.etSearch.getText().toString());
        assertShown(view, View.GONE, View.GONE);
        assertEquals(View.GONE, view.imgClear.getVisibility());
        // An empty field gives a toast and leaves both layouts hidden.
        view.tvSearch.performClick();
        idle();
        assertEquals("请输入要搜索的内容", lastToast());
        assertShown(view, View.GONE, View.GONE);

        // Cancel first clears typed text, and leaves only when the field is empty.
        view.etSearch.setText("PPT");
        // The first tap only clears the text, so the screen stays open.
        view.tvCancel.performClick();
        assertEquals("", view.etSearch.getText().toString());
        assertFalse(search.isFinishing());
        view.tvCancel.performClick();
        assertTrue(search.isFinishing());
    }
}
