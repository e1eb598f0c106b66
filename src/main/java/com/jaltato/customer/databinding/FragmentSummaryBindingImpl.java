/*
 * Fills in the dashboard binding in three steps. A static table describes where the layout's 37
 * tracked slots are, the constructor looks them up once and passes them to the parent class, and
 * executeBindings later pushes a title string into each of the 16 dashboard cards. One dirty bit,
 * set by invalidateAll, decides whether the titles are written. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also reach the 17 nested bindings, so the cards and
 * toolbar stay in step with the outer binding. No variables or observed fields are handled:
 * setVariable ignores its arguments and onFieldChange reports no change.
 */
package com.jaltato.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

/**
 * All lookups happen in the constructor, so every view field and nested binding is fixed for the
 * life of the object.
 */
public class FragmentSummaryBindingImpl extends FragmentSummaryBinding {

    /**
     * Maps a tagged parent slot to the slots and layouts of the includes it holds. mapBindings
     * uses it to create a nested binding for each include.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views found by id instead of by tag. Slots 29 to 36 all come from
     * here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to 37, the same slot count passed to mapBindings, so slot numbers 0 to 36 index
        // both this table and the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        // Slot 0 is the LinearLayout held as mboundView0. Its toolbar_main include goes to slot
        // 12, which the constructor casts to ToolbarMainBinding for toolbarMain.
        sIncludes.setIncludes(0,
            new String[] {"toolbar_main"},
            new int[] {12},
            new int[] {R.layout.toolbar_main});
        // Slot 3 holds a single card in slot 14, which becomes dashItemReadyCodToDeliver.
        sIncludes.setIncludes(3,
            new String[] {"item_dashboard"},
            new int[] {14},
            new int[] {R.layout.item_dashboard});
        // Slot 4 is containerFutureCod. Its single card lands in slot 13, which becomes
        // dashItemFutureCod.
        sIncludes.setIncludes(4,
            new String[] {"item_dashboard"},
            new int[] {13},
            new int[] {R.layout.item_dashboard});
        // Parents 5 to 11 each hold two cards in consecutive slots. For example, slot 5 holds 15
        // and 16, which the constructor assigns to dashItemCodWithCustomer and dashItemCodAtHand.
        sIncludes.setIncludes(5,
            new String[] {"item_dashboard", "item_dashboard"},
            new int[] {15, 16},
            new int[] {R.layout.item_dashboard, R.layout.item_dashboard});
        sIncludes.setIncludes(6,
            new String[] {"item_dashboard", "item_dashboard"},
            new int[] {17, 18},
            new int[] {R.layout.item_dashboard, R.layout.item_dashboard});
        sIncludes.setIncludes(7,
            new String[] {"item_dashboard", "item_dashboard"},
            new int[] {19, 20},
            new int[] {R.layout.item_dashboard, R.layout.item_dashboard});
        sIncludes.setIncludes(8,
            new String[] {"item_dashboard", "item_dashboard"},
            new int[] {21, 22},
            new int[] {R.layout.item_dashboard, R.layout.item_dashboard});
        sIncludes.setIncludes(9,
            new String[] {"item_dashboard", "item_dashboard"},
            new int[] {23, 24},
            new int[] {R.layout.item_dashboard, R.layout.item_dashboard});
        sIncludes.setIncludes(10,
            new String[] {"item_dashboard", "item_dashboard"},
            new int[] {25, 26},
            new int[] {R.layout.item_dashboard, R.layout.item_dashboard});
        sIncludes.setIncludes(11,
            new String[] {"item_dashboard", "item_dashboard"},
            new int[] {27, 28},
            new int[] {R.layout.item_dashboard, R.layout.item_dashboard});
        // Slots 29 to 36 follow on from the 29 slots (0 to 28) used by tags and includes, filling
        // the array up to its size of 37.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_ads, 29);
        sViewsWithIds.put(R.id.text_ad, 30);
        sViewsWithIds.put(R.id.button_date_filter, 31);
        sViewsWithIds.put(R.id.text_total_shipments_count, 32);
        sViewsWithIds.put(R.id.chart, 33);
        sViewsWithIds.put(R.id.text_chart_total_shipments_count, 34);
        sViewsWithIds.put(R.id.progress_bar_service_level, 35);
        sViewsWithIds.put(R.id.text_service_level_percentage, 36);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;

    /**
     * mapBindings walks the root view once and returns a 37-slot array filled using the two static
     * tables. The private constructor then unpacks that array.
     */
    public FragmentSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields to the parent, which is why onFieldChange has nothing to handle.
        // The slot casts follow the parent constructor's parameter order; for example, slot 28
        // becomes dashItemBrought and slot 2 becomes containerCodValues.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[31]
            , (lecho.lib.hellocharts.view.PieChartView) bindings[33]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[28]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[25]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[16]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[15]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[17]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[19]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[23]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[13]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[20]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[26]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[18]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[24]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[21]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[14]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[22]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[27]
            , (android.widget.ProgressBar) bindings[35]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[32]
            , (com.jaltato.customer.databinding.ToolbarMainBinding) bindings[12]
            );
        // Clears the tag by which mapBindings located each tagged view, now that the view is
        // stored in a field.
        this.containerCodValues.setTag(null);
        this.containerFutureCod.setTag(null);
        // Makes this binding the container of each nested one, so a rebind requested by a card or
        // the toolbar runs through this binding's executeBindings.
        setContainedBinding(this.dashItemBrought);
        setContainedBinding(this.dashItemCancelledShipments);
        setContainedBinding(this.dashItemCodAtHand);
        setContainedBinding(this.dashItemCodWithCustomer);
        setContainedBinding(this.dashItemCompletedPackages);
        setContainedBinding(this.dashItemDeliveredShipments);
        setContainedBinding(this.dashItemFailedShipments);
        setContainedBinding(this.dashItemFutureCod);
        setContainedBinding(this.dashItemInProgressShipments);
        setContainedBinding(this.dashItemPartiallyDelivered);
        setContainedBinding(this.dashItemPendingShipments);
        setContainedBinding(this.dashItemPostponedShipments);
        setContainedBinding(this.dashItemProcessedShipments);
        setContainedBinding(this.dashItemReadyCodToDeliver);
        setContainedBinding(this.dashItemReturnedShipments);
        setContainedBinding(this.dashItemSwapped);
        setContainedBinding(this.toolbarMain);
        // The tagged LinearLayouts 0, 1, 3 and 5 to 11 are held only so their tags can be cleared.
        // None of them is written in executeBindings.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // finds this instance.
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass, so the titles are written on the first
        // executeBindings even if nothing else invalidates.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings reads and resets under the same lock.
        synchronized(this) {
                // Replaces the all-ones starting value with the single bit 0x1, the only bit
                // executeBindings tests.
                mDirtyFlags = 0x1L;
        }
        // Each nested binding is invalidated too, so its own views are rebound when
        // executeBindings forwards to it.
        dashItemBrought.invalidateAll();
        dashItemCancelledShipments.invalidateAll();
        dashItemCodAtHand.invalidateAll();
        dashItemCodWithCustomer.invalidateAll();
        dashItemCompletedPackages.invalidateAll();
        dashItemDeliveredShipments.invalidateAll();
        dashItemFailedShipments.invalidateAll();
        dashItemFutureCod.invalidateAll();
        dashItemInProgressShipments.invalidateAll();
        dashItemPartiallyDelivered.invalidateAll();
        dashItemPendingShipments.invalidateAll();
        dashItemPostponedShipments.invalidateAll();
        dashItemProcessedShipments.invalidateAll();
        dashItemReadyCodToDeliver.invalidateAll();
        dashItemReturnedShipments.invalidateAll();
        dashItemSwapped.invalidateAll();
        toolbarMain.invalidateAll();
        // Asks for an executeBindings pass after all flags are set, so the titles and every nested
        // binding are rebound together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, and the method returns before the children are asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in a fixed order, and the first one with pending work ends the
        // search. false is returned only after all 17 report none.
        if (dashItemBrought.hasPendingBindings()) {
            return true;
        }
        if (dashItemCancelledShipments.hasPendingBindings()) {
            return true;
        }
        if (dashItemCodAtHand.hasPendingBindings()) {
            return true;
        }
        if (dashItemCodWithCustomer.hasPendingBindings()) {
            return true;
        }
        if (dashItemCompletedPackages.hasPendingBindings()) {
            return true;
        }
        if (dashItemDeliveredShipments.hasPendingBindings()) {
            return true;
        }
        if (dashItemFailedShipments.hasPendingBindings()) {
            return true;
        }
        if (dashItemFutureCod.hasPendingBindings()) {
            return true;
        }
        if (dashItemInProgressShipments.hasPendingBindings()) {
            return true;
        }
        if (dashItemPartiallyDelivered.hasPendingBindings()) {
            return true;
        }
        if (dashItemPendingShipments.hasPendingBindings()) {
            return true;
        }
        if (dashItemPostponedShipments.hasPendingBindings()) {
            return true;
        }
        if (dashItemProcessedShipments.hasPendingBindings()) {
            return true;
        }
        if (dashItemReadyCodToDeliver.hasPendingBindings()) {
            return true;
        }
        if (dashItemReturnedShipments.hasPendingBindings()) {
            return true;
        }
        if (dashItemSwapped.hasPendingBindings()) {
            return true;
        }
        if (toolbarMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any id and returns true while ignoring the value, since no variables are handled
     * here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner goes to the parent first and then to each of the 17 nested bindings, so the
        // cards and toolbar share this binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        dashItemBrought.setLifecycleOwner(lifecycleOwner);
        dashItemCancelledShipments.setLifecycleOwner(lifecycleOwner);
        dashItemCodAtHand.setLifecycleOwner(lifecycleOwner);
        dashItemCodWithCustomer.setLifecycleOwner(lifecycleOwner);
        dashItemCompletedPackages.setLifecycleOwner(lifecycleOwner);
        dashItemDeliveredShipments.setLifecycleOwner(lifecycleOwner);
        dashItemFailedShipments.setLifecycleOwner(lifecycleOwner);
        dashItemFutureCod.setLifecycleOwner(lifecycleOwner);
        dashItemInProgressShipments.setLifecycleOwner(lifecycleOwner);
        dashItemPartiallyDelivered.setLifecycleOwner(lifecycleOwner);
        dashItemPendingShipments.setLifecycleOwner(lifecycleOwner);
        dashItemPostponedShipments.setLifecycleOwner(lifecycleOwner);
        dashItemProcessedShipments.setLifecycleOwner(lifecycleOwner);
        dashItemReadyCodToDeliver.setLifecycleOwner(lifecycleOwner);
        dashItemReturnedShipments.setLifecycleOwner(lifecycleOwner);
        dashItemSwapped.setLifecycleOwner(lifecycleOwner);
        toolbarMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields registered, no observed field can change, so the result is always
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means an invalidateAll that arrives
        // mid-pass sets a fresh bit for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // each card shows its own title
        if ((dirtyFlags & 0x1L) != 0) {
                // Runs only when bit 0x1 was set, that is, after invalidateAll. The strings are
                // read from the root view's resources, so they follow its current configuration.
                this.dashItemFutureCod.setTitle(getRoot().getResources().getString(R.string.title_future_cod));
                this.dashItemReadyCodToDeliver.setTitle(getRoot().getResources().getString(R.string.title_ready_cod_to_deliver));
                this.dashItemCodWithCustomer.setTitle(getRoot().getResources().getString(R.string.title_cod_with_customer));
                this.dashItemCodAtHand.setTitle(getRoot().getResources().getString(R.string.title_cod_at_hand));
                this.dashItemCompletedPackages.setTitle(getRoot().getResources().getString(R.string.title_completed));
                this.dashItemPendingShipments.setTitle(getRoot().getResources().getString(R.string.title_pending));
                this.dashItemDeliveredShipments.setTitle(getRoot().getResources().getString(R.string.title_delivered));
                this.dashItemInProgressShipments.setTitle(getRoot().getResources().getString(R.string.title_in_progress));
                this.dashItemProcessedShipments.setTitle(getRoot().getResources().getString(R.string.title_being_processed));
                this.dashItemReturnedShipments.setTitle(getRoot().getResources().getString(R.string.title_returned));
                this.dashItemFailedShipments.setTitle(getRoot().getResources().getString(R.string.title_failed));
                this.dashItemPostponedShipments.setTitle(getRoot().getResources().getString(R.string.title_postponed));
                this.dashItemCancelledShipments.setTitle(getRoot().getResources().getString(R.string.title_cancelled));
                this.dashItemPartiallyDelivered.setTitle(getRoot().getResources().getString(R.string.title_partially_delivered));
                this.dashItemSwapped.setTitle(getRoot().getResources().getString(R.string.title_swapped));
                this.dashItemBrought.setTitle(getRoot().getResources().getString(R.string.title_brought));
        }
        // Runs each nested binding's pending work whether or not the titles were set, so a card
        // that changed on its own is still updated in this pass.
        executeBindingsOn(dashItemBrought);
        executeBindingsOn(dashItemCancelledShipments);
        executeBindingsOn(dashItemCodAtHand);
        executeBindingsOn(dashItemCodWithCustomer);
        executeBindingsOn(dashItemCompletedPackages);
        executeBindingsOn(dashItemDeliveredShipments);
        executeBindingsOn(dashItemFailedShipments);
        executeBindingsOn(dashItemFutureCod);
        executeBindingsOn(dashItemInProgressShipments);
        executeBindingsOn(dashItemPartiallyDelivered);
        executeBindingsOn(dashItemPendingShipments);
        executeBindingsOn(dashItemPostponedShipments);
        executeBindingsOn(dashItemProcessedShipments);
        executeBindingsOn(dashItemReadyCodToDeliver);
        executeBindingsOn(dashItemReturnedShipments);
        executeBindingsOn(dashItemSwapped);
        executeBindingsOn(toolbarMain);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
