/*
 * Builds the concrete binding for the create-address dialog. A static table maps nine view ids to
 * slots 1 to 9 of a ten-slot array, with the root LinearLayout in slot 0, and the constructor
 * hands those slots to the parent type in its parameter order. A dirty-flag word, read and written
 * under the instance lock, records whether a bind pass is due. invalidateAll sets it,
 * executeBindings clears it, and no variable or observed field feeds it.
 */
package com.jaltato.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public class DialogCreateAddressBindingImpl extends DialogCreateAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the bindings[] indexes the private constructor reads. Index
        // 0 is left for the root, which is why the count passed to mapBindings is 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_sender_name, 1);
        sViewsWithIds.put(R.id.et_business_name, 2);
        sViewsWithIds.put(R.id.et_mobile_number, 3);
        sViewsWithIds.put(R.id.et_email, 4);
        sViewsWithIds.put(R.id.et_address, 5);
        sViewsWithIds.put(R.id.dropdown_addresses, 6);
        sViewsWithIds.put(R.id.et_address_description, 7);
        sViewsWithIds.put(R.id.button_cancel, 8);
        sViewsWithIds.put(R.id.button_done, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogCreateAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogCreateAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so slot 8
        // (button_cancel) comes first and slot 1 (et_sender_name) last. Slot 6 is wrapped through
        // DropdownListComponentBinding.bind, which throws if that view lacks rv_dropdown_list, and
        // is passed as null when the slot is empty.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (bindings[6] != null) ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[6]) : null
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[5]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[7]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[2]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[4]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[3]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x1 set and asks for a rebind, so hasPendingBindings reports true until
        // the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used. The constructor's call here narrows the all-ones
                // starting value down to it.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The pass only takes and clears the flags, because nothing here is bound from
            // variables or observed fields.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
