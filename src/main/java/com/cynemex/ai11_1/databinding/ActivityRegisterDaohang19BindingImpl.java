/*
 * Resolves the registration layout's nine views and passes them to
 * ActivityRegisterDaohang19Binding. The public constructor has mapBindings walk the root into a
 * ten-slot array at the indices from sViewsWithIds. The second constructor then casts each slot to
 * its field type. No variables exist, so the dirty flag marks the binding stale once and
 * executeBindings clears it.
 */
package com.cynemex.ai11_1.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hcsc.ai.R;

public class ActivityRegisterDaohang19BindingImpl extends ActivityRegisterDaohang19Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 1);
        // The inputs sit at slots 2, 3 and 4, but the superclass takes them as etConfirmPassword,
        // etPassword, etUserName. The constructor therefore passes slots 4, 3 and 2, in that
        // order.
        sViewsWithIds.put(R.id.etUserName, 2);
        sViewsWithIds.put(R.id.etPassword, 3);
        sViewsWithIds.put(R.id.etConfirmPassword, 4);
        sViewsWithIds.put(R.id.btnRegister, 5);
        sViewsWithIds.put(R.id.layoutAgree, 6);
        sViewsWithIds.put(R.id.imgCheck, 7);
        sViewsWithIds.put(R.id.btnPolicy1, 8);
        sViewsWithIds.put(R.id.btnPolicy2, 9);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityRegisterDaohang19BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: rootLayout at 0 and the nine mapped ids at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityRegisterDaohang19BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (EditText) bindings[4]
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared and then replaced by setRootTag, which links the root
        // to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a pass is still due. The constructor guarantees a non-zero
            // value until the first pass runs.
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
