/*
 * Builds the concrete binding for its layout. The static table gives btnCopy1 to btnCopy7 slots 1
 * to 7 and adContainer slot 8, and mapBindings fills a nine-slot array with the root LinearLayout
 * in slot 0. The second constructor hands the views to the parent and requests a first pass. That
 * pass only clears mDirtyFlags, since no view values are set.
 */
package com.cynemex.ai11_1.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hcsc.ai.R;

public class ActivityInstructBindingImpl extends ActivityInstructBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each btnCopyN takes slot N, so slot numbers match the digits in the names, and slot 0
        // stays free for the root.
        sViewsWithIds.put(R.id.btnCopy1, 1);
        sViewsWithIds.put(R.id.btnCopy2, 2);
        sViewsWithIds.put(R.id.btnCopy3, 3);
        sViewsWithIds.put(R.id.btnCopy4, 4);
        sViewsWithIds.put(R.id.btnCopy5, 5);
        sViewsWithIds.put(R.id.btnCopy6, 6);
        sViewsWithIds.put(R.id.btnCopy7, 7);
        sViewsWithIds.put(R.id.adContainer, 8);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityInstructBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 counts the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityInstructBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // adContainer is the first parameter but reads slot 8. The seven btnCopy casts then read
        // slots 1 to 7 in order.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root layout's tag before setRootTag stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass once construction is complete.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only pending marker and is written under the instance lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the lock, so a concurrent clear in executeBindings is seen
        // consistently.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
