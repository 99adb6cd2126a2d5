/*
 * Binds a layout with a LinearLayout root and twelve views with ids to the fields of
 * ActivitySettingBinding, with no data variables. mapBindings walks the root view into a
 * thirteen-slot array using the static id-to-slot table. The second constructor casts each slot to
 * its view type and keeps slot 0 as rootLayout. After that, the binding only tracks one dirty
 * flag, which invalidateAll sets and executeBindings clears.
 */
package com.cynemex.ai11_1.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hcsc.ai.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 12 in the order listed, and slot 0 is the root, which is why 13
        // slots are asked for below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login, 1);
        sViewsWithIds.put(R.id.collect, 2);
        sViewsWithIds.put(R.id.history, 3);
        sViewsWithIds.put(R.id.feedback, 4);
        sViewsWithIds.put(R.id.report, 5);
        sViewsWithIds.put(R.id.shareApp, 6);
        sViewsWithIds.put(R.id.aboutMe, 7);
        sViewsWithIds.put(R.id.agreementEntry, 8);
        sViewsWithIds.put(R.id.privacyEntry, 9);
        sViewsWithIds.put(R.id.accountSection, 10);
        sViewsWithIds.put(R.id.deleteAccount, 11);
        sViewsWithIds.put(R.id.logout, 12);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter list, so the slots jump about:
        // aboutMe is slot 7, accountSection slot 10 and login slot 1. Swapping two TextView slots
        // would still compile but would bind the wrong views.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // Slot 0 holds the root view; if the layout's root were not a LinearLayout, this cast
        // would throw ClassCastException.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Every variable id is accepted and its value dropped, since the binding declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, executing only clears the flag that invalidateAll set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
