/*
 * Resolves the two-tab layout's views and hands them to ActivityPassWordHelpBinding. The public
 * constructor has mapBindings walk the root and fill an array, placing each id at the index given
 * in sViewsWithIds. The second constructor then casts those slots into the typed fields. No
 * variables are bound, so the dirty flag is set once at construction and cleared on the next
 * executeBindings.
 */
package com.cynemex.ai11_1.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hcsc.ai.R;

public class ActivityPassWordHelpBindingImpl extends ActivityPassWordHelpBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each index is the array slot that the second constructor reads. For example, btnBack
        // goes to slot 1, which is cast to ImageView and becomes the btnBack field.
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.btnTab1, 2);
        sViewsWithIds.put(R.id.textTab1, 3);
        sViewsWithIds.put(R.id.indicatorTab1, 4);
        sViewsWithIds.put(R.id.btnTab2, 5);
        sViewsWithIds.put(R.id.textTab2, 6);
        sViewsWithIds.put(R.id.indicatorTab2, 7);
        sViewsWithIds.put(R.id.contentTab1, 8);
        sViewsWithIds.put(R.id.contentTab2, 9);
        sViewsWithIds.put(R.id.adContainer, 10);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityPassWordHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots: slot 0 for the root LinearLayout and slots 1 to 10 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityPassWordHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[10]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (View) bindings[4]
            , (View) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag replaces the layout marker with this
        // binding, so the root can later be mapped back to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with a single bit; any non-zero value
                // counts as pending.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to views, so a binding pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
