/*
 * Wraps an inflated layout with no bound expressions whose root is a NestedScrollView. mapBindings
 * fills a 22-slot array from the id table, and the second constructor casts each slot and passes
 * it to FragmentWritingBinding. mDirtyFlags, guarded by the instance lock, tracks whether a rebind
 * is still pending between invalidateAll and executeBindings.
 */
package com.cynemex.ai11_1.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentWritingBindingImpl extends FragmentWritingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Entries come in seven triples of a RelativeLayout, an ImageView and a TextView, from
        // slots 1–3 through 19–21, as the casts show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hcsc.ai.R.id.relClickGzzj, 1);
        sViewsWithIds.put(com.hcsc.ai.R.id.imgAlg1, 2);
        sViewsWithIds.put(com.hcsc.ai.R.id.tvAlg1, 3);
        sViewsWithIds.put(com.hcsc.ai.R.id.relClickPPTDG, 4);
        sViewsWithIds.put(com.hcsc.ai.R.id.imgAlg2, 5);
        sViewsWithIds.put(com.hcsc.ai.R.id.tvAlg2, 6);
        sViewsWithIds.put(com.hcsc.ai.R.id.relClickYJG, 7);
        sViewsWithIds.put(com.hcsc.ai.R.id.imgAlg3, 8);
        sViewsWithIds.put(com.hcsc.ai.R.id.tvAlg3, 9);
        sViewsWithIds.put(com.hcsc.ai.R.id.relClickZT, 10);
        sViewsWithIds.put(com.hcsc.ai.R.id.imgAlg4, 11);
        sViewsWithIds.put(com.hcsc.ai.R.id.tvAlg4, 12);
        sViewsWithIds.put(com.hcsc.ai.R.id.relClickLWBX, 13);
        sViewsWithIds.put(com.hcsc.ai.R.id.imgAlg5, 14);
        sViewsWithIds.put(com.hcsc.ai.R.id.tvAlg5, 15);
        sViewsWithIds.put(com.hcsc.ai.R.id.relClickXSXZ, 16);
        sViewsWithIds.put(com.hcsc.ai.R.id.imgAlg6, 17);
        sViewsWithIds.put(com.hcsc.ai.R.id.tvAlg6, 18);
        sViewsWithIds.put(com.hcsc.ai.R.id.relClickSG, 19);
        sViewsWithIds.put(com.hcsc.ai.R.id.imgAlg7, 20);
        sViewsWithIds.put(com.hcsc.ai.R.id.tvAlg7, 21);
    }
    /**
     * Read from slot 0; the cast requires the layout's root to be an
     * androidx.core.widget.NestedScrollView.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView rootScrollView;

    public FragmentWritingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the 21 table entries plus slot 0; a listed id missing from the tree leaves its
        // slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public FragmentWritingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: the seven ImageViews, then the layouts,
        // then the TextViews. For example, the second layout argument, clickLwbxLayout, takes slot
        // 13, the entry put for relClickLWBX. A view of the wrong type throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            );
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Comes last, after setRootTag stores this binding on root, so the first rebind is
        // requested with every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings zeroes the flags under the same lock.
     */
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
     * Returns true for every id without storing the value; onFieldChange likewise ignores every
     * change.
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
