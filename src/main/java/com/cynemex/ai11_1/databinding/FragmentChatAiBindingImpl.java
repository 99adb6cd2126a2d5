/*
 * Concrete binding for a chat screen with a RelativeLayout root. mapBindings collects six views
 * into slots using the static id table. The constructor passes five of them to the base class and
 * keeps the root itself. Rebinding is tracked by a single dirty-flag field guarded by this
 * object's lock.
 */
package com.cynemex.ai11_1.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hcsc.ai.R;

public class FragmentChatAiBindingImpl extends FragmentChatAiBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.rootLayout names the LinearLayout at slot 1; the RelativeLayout root sits in slot
        // 0, and that root is what this class's rootLayout field holds.
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.swipeRefresh, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.edittext, 4);
        sViewsWithIds.put(R.id.ivSend, 5);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public FragmentChatAiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5, one more than the highest id slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentChatAiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order matches the base constructor: edittext from slot 4, ivSend from slot 5,
        // then the list from slot 3.
        super(bindingComponent, root, 0
            , (EditText) bindings[4]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[3]
            , (LinearLayout) bindings[1]
            , (SwipeRefreshLayout) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Lowers the all-ones initial flags to 0x1 and schedules the first executeBindings.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing ends the pending state; no view values are written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
