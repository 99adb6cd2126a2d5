/*
 * Wraps an inflated layout with no bound expressions. mapBindings gathers 15 id-bearing views into
 * a 16-slot array, and the second constructor casts them and passes them to
 * FragmentMineMainBinding, keeping only the root RelativeLayout here. mDirtyFlags, guarded by the
 * instance lock, tracks whether a rebind is pending.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMineMainBindingImpl extends FragmentMineMainBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 1–15 name the slots the second constructor reads back, so each entry and its
        // cast must change together; slot 0 is left for the root.
        sViewsWithIds.put(com.hcsc.ai.R.id.tvCommitNet, 1);
        sViewsWithIds.put(com.hcsc.ai.R.id.imgvips, 2);
        sViewsWithIds.put(com.hcsc.ai.R.id.linVisibleLoginNot, 3);
        sViewsWithIds.put(com.hcsc.ai.R.id.linVisibleLogin, 4);
        sViewsWithIds.put(com.hcsc.ai.R.id.username, 5);
        sViewsWithIds.put(com.hcsc.ai.R.id.tvvisible5, 6);
        sViewsWithIds.put(com.hcsc.ai.R.id.tvClickPuy, 7);
        sViewsWithIds.put(com.hcsc.ai.R.id.clickOption, 8);
        sViewsWithIds.put(com.hcsc.ai.R.id.click3, 9);
        sViewsWithIds.put(com.hcsc.ai.R.id.click2, 10);
        sViewsWithIds.put(com.hcsc.ai.R.id.click1, 11);
        sViewsWithIds.put(com.hcsc.ai.R.id.click4, 12);
        sViewsWithIds.put(com.hcsc.ai.R.id.clickJB, 13);
        sViewsWithIds.put(com.hcsc.ai.R.id.cancel, 14);
        sViewsWithIds.put(com.hcsc.ai.R.id.loginOut, 15);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public FragmentMineMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the 15 table entries plus slot 0; a listed id absent from the tree leaves its slot
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public FragmentMineMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 14 (cancel) is
        // first and slot 5 (username) last, and a view of another type throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty only after the root tag is cleared, setRootTag has stored this
        // binding on root, and every field is set.
        invalidateAll();
    }

    /**
     * Sets the dirty bit under the lock and requests the rebind after releasing it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts any id and discards the value, so executeBindings never has anything to apply.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // the layout has no bound expressions, so only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
