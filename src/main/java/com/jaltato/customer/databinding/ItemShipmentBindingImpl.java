/*
 * Builds the shipment list item by mapping the root, nine views found by id, and seven rows
 * included from item_package_property. Each included row becomes its own
 * ItemPackagePropertyBinding. The parent owns those rows: it registers them as contained bindings,
 * forwards invalidation, the lifecycle owner and pending checks to each, and on every binding pass
 * runs each row's bindings in turn. It binds no values of its own; its dirty flag only marks that
 * a pass is due.
 */
package com.jaltato.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public class ItemShipmentBindingImpl extends ItemShipmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: 0 is the root, 1 to 7 hold the included rows and 8 to 16 hold the views
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Attaches all seven includes to the view in slot 0, each using item_package_property, so
        // mapBindings stores a binding for that layout in slots 1 to 7 instead of a view.
        sIncludes.setIncludes(0,
            new String[] {"item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property"},
            new int[] {1, 2, 3, 4, 5, 6, 7},
            new int[] {R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_background, 8);
        sViewsWithIds.put(R.id.linear_layout, 9);
        sViewsWithIds.put(R.id.text_package_status, 10);
        sViewsWithIds.put(R.id.text_view_options, 11);
        sViewsWithIds.put(R.id.container_price, 12);
        sViewsWithIds.put(R.id.text_price_amount, 13);
        sViewsWithIds.put(R.id.container_number_of_attempts, 14);
        sViewsWithIds.put(R.id.text_number_of_attempts, 15);
        sViewsWithIds.put(R.id.text_cod_amount, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemShipmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must cover index 16, the highest slot listed above, and matches the size given
        // to IncludedLayouts because both describe the same array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemShipmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the third argument is
        // slot 7 and the last is slot 8. Most slots share a type, so reordering them still
        // compiles but binds the wrong object to a field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[7]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[5]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[6]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[4]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[2]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[3]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Registering each row as contained routes the row's rebind requests through this binding,
        // so the rows are refreshed by this binding's pass rather than scheduling their own.
        setContainedBinding(this.itemDetailComment);
        setContainedBinding(this.itemDetailCreatedDate);
        setContainedBinding(this.itemDetailInvoice);
        setContainedBinding(this.itemDetailLocation);
        setContainedBinding(this.itemDetailReceiverName);
        setContainedBinding(this.itemDetailReceiverPhone);
        setContainedBinding(this.itemDetailShipmentId);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Every row is invalidated too, so after construction or any later call all seven rows
        // redo their bindings along with the parent.
        itemDetailComment.invalidateAll();
        itemDetailCreatedDate.invalidateAll();
        itemDetailInvoice.invalidateAll();
        itemDetailLocation.invalidateAll();
        itemDetailReceiverName.invalidateAll();
        itemDetailReceiverPhone.invalidateAll();
        itemDetailShipmentId.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if the parent or any one row has unapplied changes, stopping at the
        // first row that does.
        if (itemDetailComment.hasPendingBindings()) {
            return true;
        }
        if (itemDetailCreatedDate.hasPendingBindings()) {
            return true;
        }
        if (itemDetailInvoice.hasPendingBindings()) {
            return true;
        }
        if (itemDetailLocation.hasPendingBindings()) {
            return true;
        }
        if (itemDetailReceiverName.hasPendingBindings()) {
            return true;
        }
        if (itemDetailReceiverPhone.hasPendingBindings()) {
            return true;
        }
        if (itemDetailShipmentId.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and returns true; this class keeps no variable fields.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to all seven rows, so they are tied to the same lifecycle as the
        // parent.
        super.setLifecycleOwner(lifecycleOwner);
        itemDetailComment.setLifecycleOwner(lifecycleOwner);
        itemDetailCreatedDate.setLifecycleOwner(lifecycleOwner);
        itemDetailInvoice.setLifecycleOwner(lifecycleOwner);
        itemDetailLocation.setLifecycleOwner(lifecycleOwner);
        itemDetailReceiverName.setLifecycleOwner(lifecycleOwner);
        itemDetailReceiverPhone.setLifecycleOwner(lifecycleOwner);
        itemDetailShipmentId.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag under the lock ends the parent's own pending state before the rows
            // are processed.
            mDirtyFlags = 0;
        }
        // Each row applies its own pending values here, in this fixed order, after the parent's
        // flags are cleared.
        executeBindingsOn(itemDetailComment);
        executeBindingsOn(itemDetailCreatedDate);
        executeBindingsOn(itemDetailInvoice);
        executeBindingsOn(itemDetailLocation);
        executeBindingsOn(itemDetailReceiverName);
        executeBindingsOn(itemDetailReceiverPhone);
        executeBindingsOn(itemDetailShipmentId);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
