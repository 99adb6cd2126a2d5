/*
 * Concrete binding for a scrollable screen of six entries. The static table gives each entry three
 * consecutive slots: layout, then image, then label. mapBindings fills a 19-slot array from the
 * view tree, with the NestedScrollView root at slot 0. The constructor hands those views to the
 * base class by parameter order and then marks the binding dirty; the dirty flag alone tracks
 * pending rebinds.
 */
package com.cynemex.ai11_1.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hcsc.ai.R;

public class FragmentCreationBindingImpl extends FragmentCreationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Entry k uses slots 3k-2, 3k-1 and 3k; for example, entry 4 is relClickZT at 10, imgAlg4
        // at 11 and tvAlg4 at 12.
        sViewsWithIds.put(R.id.relClickGzzj, 1);
        sViewsWithIds.put(R.id.imgAlg1, 2);
        sViewsWithIds.put(R.id.tvAlg1, 3);
        sViewsWithIds.put(R.id.relClickPPTDG, 4);
        sViewsWithIds.put(R.id.imgAlg2, 5);
        sViewsWithIds.put(R.id.tvAlg2, 6);
        sViewsWithIds.put(R.id.relClickYJG, 7);
        sViewsWithIds.put(R.id.imgAlg3, 8);
        sViewsWithIds.put(R.id.tvAlg3, 9);
        sViewsWithIds.put(R.id.relClickZT, 10);
        sViewsWithIds.put(R.id.imgAlg4, 11);
        sViewsWithIds.put(R.id.tvAlg4, 12);
        sViewsWithIds.put(R.id.relClickLWBX, 13);
        sViewsWithIds.put(R.id.imgAlg5, 14);
        sViewsWithIds.put(R.id.tvAlg5, 15);
        sViewsWithIds.put(R.id.relClickXSXZ, 16);
        sViewsWithIds.put(R.id.imgAlg6, 17);
        sViewsWithIds.put(R.id.tvAlg6, 18);
    }
    // views
    @NonNull
    public final NestedScrollView scrollView;

    public FragmentCreationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the highest slot, 18, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public FragmentCreationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The layout arguments are not in slot order: lwbxLayout comes from slot 13 and
        // pptdgLayout from slot 4, matching the base constructor's alphabetical list.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (ImageView) bindings[11]
            , (ImageView) bindings[14]
            , (ImageView) bindings[17]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[18]
            );
        // The root's tag is cleared and setRootTag then links root to this binding.
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // Changes the all-ones starting flags to 0x1 and asks for the first rebind.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; executing only ends the pending state that
            // hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
