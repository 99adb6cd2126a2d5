/*
 * Concrete binding for the chat layout. A static id-to-slot table lets mapBindings gather the root
 * and 17 identified views into an 18-slot array, which the constructor hands to the base class in
 * its parameter order. One dirty-flag field tracks whether a rebind is pending: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reads it, each under this object's lock. No
 * variables or observable fields are bound.
 */
package com.cynemex.ai11_1.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hcsc.ai.R;

public class FragmentChatAi22BindingImpl extends FragmentChatAi22Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot index in the bindings array; slot 0 is kept for the root, so the
        // ids take 1 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTime, 1);
        sViewsWithIds.put(R.id.historyLayout, 2);
        sViewsWithIds.put(R.id.tvHistoryContent, 3);
        sViewsWithIds.put(R.id.linShowAIFirst, 4);
        sViewsWithIds.put(R.id.tvTitles, 5);
        sViewsWithIds.put(R.id.linClickText2, 6);
        sViewsWithIds.put(R.id.tvClick3, 7);
        sViewsWithIds.put(R.id.tvClick4, 8);
        sViewsWithIds.put(R.id.historyLayoutClick2, 9);
        sViewsWithIds.put(R.id.aiLayout, 10);
        sViewsWithIds.put(R.id.tvAiContent, 11);
        sViewsWithIds.put(R.id.answerCompleteLayout, 12);
        sViewsWithIds.put(R.id.imgCopyVisibleAi, 13);
        sViewsWithIds.put(R.id.meLayout, 14);
        sViewsWithIds.put(R.id.tvMeContent, 15);
        sViewsWithIds.put(R.id.aiWaitingLayout, 16);
        sViewsWithIds.put(R.id.ivLoadAiMessage, 17);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentChatAi22BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length and must stay one more than the largest index in sViewsWithIds,
        // here 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public FragmentChatAi22BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: R.id.aiLayout maps to 10,
        // so bindings[10] becomes the first argument, aiLayout.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[13]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[15]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        // Slot 0 holds the root view itself; its tag is cleared, then setRootTag records this
        // binding on root so it can be looked up from the view.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer leaves the flags all ones; this call lowers them to 0x1 and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; 0x1 is the only bit this layout
                // uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored; every variable id is reported as set.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and no change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flags are cleared and no view values are written, so hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
