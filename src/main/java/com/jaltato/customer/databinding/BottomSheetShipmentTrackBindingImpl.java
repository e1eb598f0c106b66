/*
 * Binds a bottom-sheet layout whose root holds three containers, fed by a 26-slot view array that
 * `mapBindings` fills from `sIncludes` and `sViewsWithIds`. One container holds a location bubble
 * and one holds a circular icon. The third holds fourteen property rows, plus two nested
 * containers with one row each. The constructor stores the slots, registers every include as a
 * contained child and calls `invalidateAll`, which sets bit 0x20000. The next `executeBindings`
 * then sets each row's icon and copy flag once. After that, a child that reports a change sets
 * only its own bit (0x1–0x10000), and every binding pass re-runs all children.
 */
package com.jaltato.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

/**
 * Keeps the untyped slots that the superclass does not expose, and the dirty-bit bookkeeping that
 * decides when the one-time icon setup runs.
 */
public class BottomSheetShipmentTrackBindingImpl extends BottomSheetShipmentTrackBinding {

    /**
     * For each parent slot, lists the layout names, target slots and layout ids of the layouts
     * included inside it, so `mapBindings` can create child bindings in the right places.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity 26 must match the count passed to `mapBindings` in the public constructor,
        // because slots 0–25 are all addressed.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // The container in slot 1 includes the location bubble, whose binding lands in slot 6.
        sIncludes.setIncludes(1, 
            new String[] {"shape_location_bubble"},
            new int[] {6},
            new int[] {R.layout.shape_location_bubble});
        // The container in slot 2 includes the circular icon layout, whose binding lands in slot 7
        // and is held only in `mboundView21`.
        sIncludes.setIncludes(2, 
            new String[] {"icon_circular_package"},
            new int[] {7},
            new int[] {R.layout.icon_circular_package});
        // Fourteen property rows sit directly in the container in slot 3, at slots 8–15 and 18–23.
        // Slots 16 and 17 are skipped here because they belong to the nested containers set up
        // just below.
        sIncludes.setIncludes(3, 
            new String[] {"item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property", "item_package_property"},
            new int[] {8, 9, 10, 11, 12, 13, 14, 15, 18, 19, 20, 21, 22, 23},
            new int[] {R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property, R.layout.item_package_property});
        // Slot 4 is a container inside slot 3 that wraps exactly one property row, slot 16.
        sIncludes.setIncludes(4, 
            new String[] {"item_package_property"},
            new int[] {16},
            new int[] {R.layout.item_package_property});
        // Slot 5 is likewise a nested container wrapping the single row in slot 17.
        sIncludes.setIncludes(5, 
            new String[] {"item_package_property"},
            new int[] {17},
            new int[] {R.layout.item_package_property});
        // These views are found by resource id rather than by a binding tag. They fill slots 24
        // and 25, which the private constructor casts to an `ImageView` and a `RecyclerView`.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button_context_menu, 24);
        sViewsWithIds.put(R.id.rv_track_nodes, 25);
    }
    // views
    @Nullable
    private final android.widget.LinearLayout mboundView0;
    /**
     * The root and the three containers are held here only so that their binding tags can be
     * cleared in the constructor.
     */
    @Nullable
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final android.widget.LinearLayout mboundView2;
    /**
     * Icon binding from slot 7. It is not one of the 17 observed fields, so a change inside it
     * sets no dirty bit here, but it is still invalidated, given the lifecycle owner and executed
     * alongside the other children.
     */
    @Nullable
    private final com.jaltato.customer.databinding.IconCircularPackageBinding mboundView21;
    @Nullable
    private final android.widget.LinearLayout mboundView3;

    /**
     * `mapBindings` walks `root` once and returns the 26-slot array. The private constructor then
     * only casts entries, so no second tree walk is needed.
     */
    public BottomSheetShipmentTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The 17 passed up is the number of observed local fields, ids 0–16, which `onFieldChange`
     * dispatches on. Arguments follow the superclass parameter order, not slot order, so
     * reordering slots requires editing both lists.
     */
    private BottomSheetShipmentTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 17
            , (android.widget.ImageView) bindings[24]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[19]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[13]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[12]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[18]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[15]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[14]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[11]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[9]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[10]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[8]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[23]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[21]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[22]
            , (com.jaltato.customer.databinding.ItemPackagePropertyBinding) bindings[20]
            , (com.jaltato.customer.databinding.ShapeLocationBubbleBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            );
        // Each include is registered as a contained binding, so a rebind requested by the child is
        // routed through this binding. `itemDetailCodContainer` and `itemDetailMoneyContainer` are
        // plain views, so they only get their tags cleared.
        setContainedBinding(this.itemDetailCod);
        this.itemDetailCodContainer.setTag(null);
        setContainedBinding(this.itemDetailComment);
        setContainedBinding(this.itemDetailCreatedDate);
        setContainedBinding(this.itemDetailDriverPhone);
        setContainedBinding(this.itemDetailInvoice);
        setContainedBinding(this.itemDetailLocation);
        setContainedBinding(this.itemDetailMoney);
        this.itemDetailMoneyContainer.setTag(null);
        setContainedBinding(this.itemDetailPostponedDate);
        setContainedBinding(this.itemDetailReceiverName);
        setContainedBinding(this.itemDetailReceiverPhone);
        setContainedBinding(this.itemDetailSenderName);
        setContainedBinding(this.itemDetailShipmentId);
        setContainedBinding(this.itemFirstPickupDate);
        setContainedBinding(this.itemPackageContent);
        setContainedBinding(this.itemPackageStatus);
        setContainedBinding(this.itemPrivateNotes);
        setContainedBinding(this.locationBubble);
        // Slot 0 is the root layout. Like slots 1–3, it is not stored by the superclass, so it is
        // assigned here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.jaltato.customer.databinding.IconCircularPackageBinding) bindings[7];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Ties this binding to `root`, so the binding can later be looked up from the view.
        setRootTag(root);
        // Must stay last: `invalidateAll` dereferences every child field, so calling it before
        // they are assigned would throw a `NullPointerException`.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags, so afterwards only bit 0x20000 is set; this is the bit
     * just above the 17 per-child bits. Each child is then invalidated, and a single rebind is
     * requested for the whole tree.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        locationBubble.invalidateAll();
        mboundView21.invalidateAll();
        itemDetailShipmentId.invalidateAll();
        itemDetailReceiverPhone.invalidateAll();
        itemDetailSenderName.invalidateAll();
        itemDetailReceiverName.invalidateAll();
        itemDetailDriverPhone.invalidateAll();
        itemDetailCreatedDate.invalidateAll();
        itemDetailPostponedDate.invalidateAll();
        itemDetailLocation.invalidateAll();
        itemDetailMoney.invalidateAll();
        itemDetailCod.invalidateAll();
        itemDetailInvoice.invalidateAll();
        itemDetailComment.invalidateAll();
        itemPrivateNotes.invalidateAll();
        itemPackageContent.invalidateAll();
        itemPackageStatus.invalidateAll();
        itemFirstPickupDate.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flags under the lock first, then asks each child in turn and returns `true`
     * at the first pending one. It returns `false` only if this binding and every child are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (locationBubble.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (itemDetailShipmentId.hasPendingBindings()) {
            return true;
        }
        if (itemDetailReceiverPhone.hasPendingBindings()) {
            return true;
        }
        if (itemDetailSenderName.hasPendingBindings()) {
            return true;
        }
        if (itemDetailReceiverName.hasPendingBindings()) {
            return true;
        }
        if (itemDetailDriverPhone.hasPendingBindings()) {
            return true;
        }
        if (itemDetailCreatedDate.hasPendingBindings()) {
            return true;
        }
        if (itemDetailPostponedDate.hasPendingBindings()) {
            return true;
        }
        if (itemDetailLocation.hasPendingBindings()) {
            return true;
        }
        if (itemDetailMoney.hasPendingBindings()) {
            return true;
        }
        if (itemDetailCod.hasPendingBindings()) {
            return true;
        }
        if (itemDetailInvoice.hasPendingBindings()) {
            return true;
        }
        if (itemDetailComment.hasPendingBindings()) {
            return true;
        }
        if (itemPrivateNotes.hasPendingBindings()) {
            return true;
        }
        if (itemPackageContent.hasPendingBindings()) {
            return true;
        }
        if (itemPackageStatus.hasPendingBindings()) {
            return true;
        }
        if (itemFirstPickupDate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * The owner is handed to the superclass first, then to each child, including the icon binding
     * that the superclass does not expose.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        locationBubble.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        itemDetailShipmentId.setLifecycleOwner(lifecycleOwner);
        itemDetailReceiverPhone.setLifecycleOwner(lifecycleOwner);
        itemDetailSenderName.setLifecycleOwner(lifecycleOwner);
        itemDetailReceiverName.setLifecycleOwner(lifecycleOwner);
        itemDetailDriverPhone.setLifecycleOwner(lifecycleOwner);
        itemDetailCreatedDate.setLifecycleOwner(lifecycleOwner);
        itemDetailPostponedDate.setLifecycleOwner(lifecycleOwner);
        itemDetailLocation.setLifecycleOwner(lifecycleOwner);
        itemDetailMoney.setLifecycleOwner(lifecycleOwner);
        itemDetailCod.setLifecycleOwner(lifecycleOwner);
        itemDetailInvoice.setLifecycleOwner(lifecycleOwner);
        itemDetailComment.setLifecycleOwner(lifecycleOwner);
        itemPrivateNotes.setLifecycleOwner(lifecycleOwner);
        itemPackageContent.setLifecycleOwner(lifecycleOwner);
        itemPackageStatus.setLifecycleOwner(lifecycleOwner);
        itemFirstPickupDate.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * `localFieldId` is the observed-field index 0–16, and each id maps to one handler that sets
     * bit `1 << id`. For example, id 7 goes to `onChangeItemDetailMoney`, which ORs in 0x80 = `1
     * << 7`. Any other id returns `false`, which requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemDetailLocation((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 1 :
                return onChangeItemPackageContent((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 2 :
                return onChangeItemPackageStatus((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 3 :
                return onChangeItemDetailPostponedDate((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 4 :
                return onChangeItemDetailCreatedDate((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 5 :
                return onChangeItemDetailDriverPhone((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 6 :
                return onChangeLocationBubble((com.jaltato.customer.databinding.ShapeLocationBubbleBinding) object, fieldId);
            case 7 :
                return onChangeItemDetailMoney((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 8 :
                return onChangeItemDetailShipmentId((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 9 :
                return onChangeItemDetailInvoice((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 10 :
                return onChangeItemFirstPickupDate((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 11 :
                return onChangeItemDetailComment((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 12 :
                return onChangeItemDetailReceiverPhone((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 13 :
                return onChangeItemDetailCod((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 14 :
                return onChangeItemDetailSenderName((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 15 :
                return onChangeItemPrivateNotes((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
            case 16 :
                return onChangeItemDetailReceiverName((com.jaltato.customer.databinding.ItemPackagePropertyBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only `fieldId` 0 (the whole-object change id in data binding) marks this row dirty; any
     * other field id from the child returns `false` and is ignored here.
     */
    private boolean onChangeItemDetailLocation(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPackageContent(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemPackageContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPackageStatus(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemPackageStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailPostponedDate(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailPostponedDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailCreatedDate(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailCreatedDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailDriverPhone(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailDriverPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 6 is the only observed field that is not a property row; it uses bit 0x40.
     */
    private boolean onChangeLocationBubble(com.jaltato.customer.databinding.ShapeLocationBubbleBinding LocationBubble, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailMoney(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailMoney, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailShipmentId(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailShipmentId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailInvoice(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailInvoice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFirstPickupDate(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemFirstPickupDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailComment(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailReceiverPhone(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailReceiverPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailCod(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailCod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailSenderName(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailSenderName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPrivateNotes(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemPrivateNotes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Highest per-child bit: 0x10000 = `1 << 16`. The next bit, 0x20000, is used only by
     * `invalidateAll`, so a child change can never trigger the icon setup.
     */
    private boolean onChangeItemDetailReceiverName(com.jaltato.customer.databinding.ItemPackagePropertyBinding ItemDetailReceiverName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so changes that arrive while binding set fresh
     * bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // static icons and copy buttons are set once after invalidateAll()
        if ((dirtyFlags & 0x20000L) != 0) {
                // Runs only when the 0x20000 bit is present. A pass started by a child bit alone,
                // such as 0x80, skips this block. Drawables are loaded from the root view's
                // context. Only the driver phone, receiver phone and shipment id rows get a
                // visible copy action.
                this.itemDetailCod.setIsCopyVisible(false);
                this.itemDetailCod.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_cod));
                this.itemDetailComment.setIsCopyVisible(false);
                this.itemDetailComment.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_comment));
                this.itemDetailCreatedDate.setIsCopyVisible(false);
                this.itemDetailCreatedDate.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_date));
                this.itemDetailDriverPhone.setIsCopyVisible(true);
                this.itemDetailDriverPhone.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_driver));
                this.itemDetailInvoice.setIsCopyVisible(false);
                this.itemDetailInvoice.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_invoice));
                this.itemDetailLocation.setIsCopyVisible(false);
                this.itemDetailLocation.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_location));
                this.itemDetailMoney.setIsCopyVisible(false);
                this.itemDetailMoney.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_money));
                this.itemDetailPostponedDate.setIsCopyVisible(false);
                this.itemDetailPostponedDate.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_postponed_date));
                this.itemDetailReceiverName.setIsCopyVisible(false);
                this.itemDetailReceiverName.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_receiver));
                this.itemDetailReceiverPhone.setIsCopyVisible(true);
                this.itemDetailReceiverPhone.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_mobile));
                this.itemDetailSenderName.setIsCopyVisible(false);
                this.itemDetailSenderName.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_sender));
                this.itemDetailShipmentId.setIsCopyVisible(true);
                this.itemDetailShipmentId.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_package_id));
                this.itemFirstPickupDate.setIsCopyVisible(false);
                this.itemFirstPickupDate.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_first_pickup_date));
                this.itemPackageContent.setIsCopyVisible(false);
                this.itemPackageContent.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_package_content));
                this.itemPackageStatus.setIsCopyVisible(false);
                this.itemPackageStatus.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_package_status));
                this.itemPrivateNotes.setIsCopyVisible(false);
                this.itemPrivateNotes.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_private_notes));
        }
        // Children run whatever flags this pass carried, so a child's pending change is applied
        // even when no bit of this binding caused the pass.
        executeBindingsOn(locationBubble);
            executeBindingsOn(mboundView21);
            executeBindingsOn(itemDetailShipmentId);
            executeBindingsOn(itemDetailReceiverPhone);
            executeBindingsOn(itemDetailSenderName);
            executeBindingsOn(itemDetailReceiverName);
            executeBindingsOn(itemDetailDriverPhone);
            executeBindingsOn(itemDetailCreatedDate);
            executeBindingsOn(itemDetailPostponedDate);
            executeBindingsOn(itemDetailLocation);
            executeBindingsOn(itemDetailMoney);
            executeBindingsOn(itemDetailCod);
            executeBindingsOn(itemDetailInvoice);
            executeBindingsOn(itemDetailComment);
            executeBindingsOn(itemPrivateNotes);
            executeBindingsOn(itemPackageContent);
            executeBindingsOn(itemPackageStatus);
            executeBindingsOn(itemFirstPickupDate);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
