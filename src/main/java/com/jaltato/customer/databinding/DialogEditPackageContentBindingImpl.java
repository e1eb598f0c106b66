/*
 * Binds a dialog layout that has no variables, no includes and no observed fields. It maps an
 * eight-slot array in which slot 0 is the root and slots 1–7 are views found by resource id.
 * `invalidateAll` sets a single dirty bit, and `executeBindings` only clears it, so no values are
 * ever pushed into the views.
 */
package com.jaltato.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public class DialogEditPackageContentBindingImpl extends DialogEditPackageContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id fixes the slot that the private constructor casts. The slot numbers, not the
        // order of these calls, determine which view reaches which superclass argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_unit, 1);
        sViewsWithIds.put(R.id.et_boxes, 2);
        sViewsWithIds.put(R.id.et_weight, 3);
        // These two ids come from the com.jaltato.customer_eva R class, not this module's R, so
        // they must exist in that package.
        sViewsWithIds.put(com.jaltato.customer_eva.R.id.linear_Layout_container, 4);
        sViewsWithIds.put(R.id.et_packages, 5);
        sViewsWithIds.put(com.jaltato.customer_eva.R.id.text_view, 6);
        sViewsWithIds.put(R.id.button_edit_content_info, 7);
    }
    // views
    @Nullable
    private final android.widget.LinearLayout mboundView0;

    public DialogEditPackageContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogEditPackageContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why `onFieldChange` can return `false` for every
        // call.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses. `hasPendingBindings` reports `true` until
                // `executeBindings` clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to assign; clearing the flag under the lock is what makes
        // `hasPendingBindings` return `false` after a pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
