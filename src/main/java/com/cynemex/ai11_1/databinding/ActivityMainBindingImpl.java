/*
 * Builds the concrete binding for the main layout. The static table gives ten view ids slots 1 to
 * 10, and mapBindings fills an eleven-slot array with the root LinearLayout in slot 0, held
 * privately as mboundView0. The second constructor hands the views to the parent in its parameter
 * order and requests a first pass. That pass only clears mDirtyFlags, because executeBindings
 * writes no view values.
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

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run topBar 1, tvSearch 2, imgSetting 3, fragmentContainer 4, tabBar 5, then
        // tabHome, tabWriting, tabCreation, tabChat and tabMine in slots 6 to 10.
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.tvSearch, 2);
        sViewsWithIds.put(R.id.imgSetting, 3);
        sViewsWithIds.put(R.id.fragmentContainer, 4);
        sViewsWithIds.put(R.id.tabBar, 5);
        sViewsWithIds.put(R.id.tabHome, 6);
        sViewsWithIds.put(R.id.tabWriting, 7);
        sViewsWithIds.put(R.id.tabCreation, 8);
        sViewsWithIds.put(R.id.tabChat, 9);
        sViewsWithIds.put(R.id.tabMine, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 counts the root slot plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot of the view its parameter names. For example, fragmentContainer
        // reads slot 4, tabChat reads slot 9 and tvSearch reads slot 2, so reordering the table
        // means updating these indexes.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass right after the views are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only marker this binding uses, written under the instance lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checked under the same lock executeBindings holds while clearing, so the answer reflects
        // a completed write.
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
