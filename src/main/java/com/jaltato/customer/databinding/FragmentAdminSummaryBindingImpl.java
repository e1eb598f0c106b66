/*
 * Builds the concrete binding for the admin dashboard and drives its nested card and toolbar
 * bindings. Static tables give mapBindings a 42-slot layout: slots 0 to 14 are tagged views, 15 to
 * 36 are included layouts (one toolbar_main and twenty-one item_dashboard), and 37 to 41 are views
 * found by id. The constructor adopts every included binding, then invalidateAll marks this
 * binding and every child dirty. The next executeBindings sets all card titles from string
 * resources while bit 0x1 is set, then runs each child's pending bindings. hasPendingBindings and
 * setLifecycleOwner reach the same twenty-two children.
 */
package com.jaltato.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public class FragmentAdminSummaryBindingImpl extends FragmentAdminSummaryBinding {

    /**
     * Non-null here, unlike in the dialog bindings. It tells mapBindings which slots are filled by
     * included layouts instead of tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 42 matches the slot count passed to mapBindings. Each setIncludes call names a
        // parent slot, the layouts included inside it, and the slot each included binding lands
        // in.
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_main"},
            new int[] {15},
            new int[] {R.layout.toolbar_main});
        // Rows 3 to 9 each include two cards, filling slots 16 to 29 in pairs. For row 3, slot 16
        // becomes dashItemPackagesToDeliverCod and slot 17 becomes dashItemPackagesToDeliverCount.
        sIncludes.setIncludes(3,
            new String[] {"item_dashboard", "item_dashboard"},
            new int[] {16, 17},
            new int[] {R.layout.item_dashboard, R.layout.item_dashboard});
        sIncludes.setIncludes(4,
            new String[] {"item_dashboard", "item_dashboard"},
            new int[] {18, 19},
            new int[] {R.layout.item_dashboard, R.layout.item_dashboard});
        sIncludes.setIncludes(5,
            new String[] {"item_dashboard", "item_dashboard"},
            new int[] {20, 21},
            new int[] {R.layout.item_dashboard, R.layout.item_dashboard});
        sIncludes.setIncludes(6,
            new String[] {"item_dashboard", "item_dashboard"},
            new int[] {22, 23},
            new int[] {R.layout.item_dashboard, R.layout.item_dashboard});
        sIncludes.setIncludes(7,
            new String[] {"item_dashboard", "item_dashboard"},
            new int[] {24, 25},
            new int[] {R.layout.item_dashboard, R.layout.item_dashboard});
        sIncludes.setIncludes(8,
            new String[] {"item_dashboard", "item_dashboard"},
            new int[] {26, 27},
            new int[] {R.layout.item_dashboard, R.layout.item_dashboard});
        sIncludes.setIncludes(9,
            new String[] {"item_dashboard", "item_dashboard"},
            new int[] {28, 29},
            new int[] {R.layout.item_dashboard, R.layout.item_dashboard});
        // Row 10 holds a single card in slot 30, which becomes dashItemBrought. Slot 11 has no
        // include and becomes containerBottomCodValues.
        sIncludes.setIncludes(10,
            new String[] {"item_dashboard"},
            new int[] {30},
            new int[] {R.layout.item_dashboard});
        // Rows 12 to 14 carry the last six cards in slots 31 to 36. These are
        // dashItemTotalPackagesCod and dashItemTotalDriverCarriedCod, then dashItemCustomersDueCod
        // and dashItemPackagesCostSum, then dashItemCustomersCount and dashItemNewCustomersCount.
        sIncludes.setIncludes(12,
            new String[] {"item_dashboard", "item_dashboard"},
            new int[] {31, 32},
            new int[] {R.layout.item_dashboard, R.layout.item_dashboard});
        sIncludes.setIncludes(13,
            new String[] {"item_dashboard", "item_dashboard"},
            new int[] {33, 34},
            new int[] {R.layout.item_dashboard, R.layout.item_dashboard});
        sIncludes.setIncludes(14,
            new String[] {"item_dashboard", "item_dashboard"},
            new int[] {35, 36},
            new int[] {R.layout.item_dashboard, R.layout.item_dashboard});
        // Views looked up by id take the slots after the last include slot, 37 to 41.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button_date_filter, 37);
        sViewsWithIds.put(R.id.text_total_shipments_count, 38);
        sViewsWithIds.put(R.id.text_chart_total_shipments_count, 39);
        sViewsWithIds.put(R.id.progress_bar_service_level, 40);
        sViewsWithIds.put(R.id.text_service_level_percentage, 41);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1 carries no include and no public field, and the constructor only clears its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Rows 3 to 10 and 12 to 14 are the parent slots of the card includes. These private fields
     * are used only to clear their tags.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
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
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;

    public FragmentAdminSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 must equal the size given to IncludedLayouts and be larger than every slot index
        // used, the highest being 41.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FragmentAdminSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so slot numbers jump:
        // dashItemBrought takes slot 30 and dashItemBroughtPackages takes slot 26. Each index must
        // match the sIncludes entry for that card, or the card will receive another card's title.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[37]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[30]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[26]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[22]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[28]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[35]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[33]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[27]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[20]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[24]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[18]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[19]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[36]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[34]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[16]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[17]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[25]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[23]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[29]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[32]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[31]
            , (com.jaltato.customer.databinding.ItemDashboardBinding) bindings[21]
            , (android.widget.ProgressBar) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[38]
            , (com.jaltato.customer.databinding.ToolbarMainBinding) bindings[15]
            );
        // Slots 2 and 11 are cleared through their public fields, because they have no private
        // mboundView field.
        this.containerBottomCodValues.setTag(null);
        this.containerCodValues.setTag(null);
        // Each included binding is adopted so that its rebind requests are routed through this
        // binding rather than scheduled on their own.
        setContainedBinding(this.dashItemBrought);
        setContainedBinding(this.dashItemBroughtPackages);
        setContainedBinding(this.dashItemCancelledPackages);
        setContainedBinding(this.dashItemCompleted);
        setContainedBinding(this.dashItemCustomersCount);
        setContainedBinding(this.dashItemCustomersDueCod);
        setContainedBinding(this.dashItemDelivered);
        setContainedBinding(this.dashItemInCarPackages);
        setContainedBinding(this.dashItemInCarReturned);
        setContainedBinding(this.dashItemInHubPackagesCod);
        setContainedBinding(this.dashItemInHubPackagesCount);
        setContainedBinding(this.dashItemNewCustomersCount);
        setContainedBinding(this.dashItemPackagesCostSum);
        setContainedBinding(this.dashItemPackagesToDeliverCod);
        setContainedBinding(this.dashItemPackagesToDeliverCount);
        setContainedBinding(this.dashItemPendingPickup);
        setContainedBinding(this.dashItemPostponedPackages);
        setContainedBinding(this.dashItemSwapped);
        setContainedBinding(this.dashItemTotalDriverCarriedCod);
        setContainedBinding(this.dashItemTotalPackagesCod);
        setContainedBinding(this.dashItemUncompletedPackages);
        setContainedBinding(this.toolbarMain);
        // mapBindings located the slots by these tags. Clearing them afterwards leaves the views
        // without binding tags.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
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
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        // Stores this instance on the root so DataBindingUtil.getBinding on the root finds it.
        setRootTag(root);
        // Must come after the setContainedBinding calls above. invalidateAll calls into every
        // child, and their rebind requests then go through this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and it gates the title block in executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Children are invalidated too, so a full rebind refreshes every card and the toolbar, not
        // only the titles.
        dashItemBrought.invalidateAll();
        dashItemBroughtPackages.invalidateAll();
        dashItemCancelledPackages.invalidateAll();
        dashItemCompleted.invalidateAll();
        dashItemCustomersCount.invalidateAll();
        dashItemCustomersDueCod.invalidateAll();
        dashItemDelivered.invalidateAll();
        dashItemInCarPackages.invalidateAll();
        dashItemInCarReturned.invalidateAll();
        dashItemInHubPackagesCod.invalidateAll();
        dashItemInHubPackagesCount.invalidateAll();
        dashItemNewCustomersCount.invalidateAll();
        dashItemPackagesCostSum.invalidateAll();
        dashItemPackagesToDeliverCod.invalidateAll();
        dashItemPackagesToDeliverCount.invalidateAll();
        dashItemPendingPickup.invalidateAll();
        dashItemPostponedPackages.invalidateAll();
        dashItemSwapped.invalidateAll();
        dashItemTotalDriverCarriedCod.invalidateAll();
        dashItemTotalPackagesCod.invalidateAll();
        dashItemUncompletedPackages.invalidateAll();
        toolbarMain.invalidateAll();
        // Called last, once the flag and all children are dirty, so the scheduled pass sees all of
        // that work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's flags are checked first, then the children in field order; the first one
        // with pending work ends the scan with true. A false result needs this binding and all
        // twenty-two children to be clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dashItemBrought.hasPendingBindings()) {
            return true;
        }
        if (dashItemBroughtPackages.hasPendingBindings()) {
            return true;
        }
        if (dashItemCancelledPackages.hasPendingBindings()) {
            return true;
        }
        if (dashItemCompleted.hasPendingBindings()) {
            return true;
        }
        if (dashItemCustomersCount.hasPendingBindings()) {
            return true;
        }
        if (dashItemCustomersDueCod.hasPendingBindings()) {
            return true;
        }
        if (dashItemDelivered.hasPendingBindings()) {
            return true;
        }
        if (dashItemInCarPackages.hasPendingBindings()) {
            return true;
        }
        if (dashItemInCarReturned.hasPendingBindings()) {
            return true;
        }
        if (dashItemInHubPackagesCod.hasPendingBindings()) {
            return true;
        }
        if (dashItemInHubPackagesCount.hasPendingBindings()) {
            return true;
        }
        if (dashItemNewCustomersCount.hasPendingBindings()) {
            return true;
        }
        if (dashItemPackagesCostSum.hasPendingBindings()) {
            return true;
        }
        if (dashItemPackagesToDeliverCod.hasPendingBindings()) {
            return true;
        }
        if (dashItemPackagesToDeliverCount.hasPendingBindings()) {
            return true;
        }
        if (dashItemPendingPickup.hasPendingBindings()) {
            return true;
        }
        if (dashItemPostponedPackages.hasPendingBindings()) {
            return true;
        }
        if (dashItemSwapped.hasPendingBindings()) {
            return true;
        }
        if (dashItemTotalDriverCarriedCod.hasPendingBindings()) {
            return true;
        }
        if (dashItemTotalPackagesCod.hasPendingBindings()) {
            return true;
        }
        if (dashItemUncompletedPackages.hasPendingBindings()) {
            return true;
        }
        if (toolbarMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, so no value passed here reaches the views.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // After this binding takes the owner, it is passed on to all twenty-two children, so the
        // cards and toolbar share one owner with it. A null owner reaches them as null too.
        super.setLifecycleOwner(lifecycleOwner);
        dashItemBrought.setLifecycleOwner(lifecycleOwner);
        dashItemBroughtPackages.setLifecycleOwner(lifecycleOwner);
        dashItemCancelledPackages.setLifecycleOwner(lifecycleOwner);
        dashItemCompleted.setLifecycleOwner(lifecycleOwner);
        dashItemCustomersCount.setLifecycleOwner(lifecycleOwner);
        dashItemCustomersDueCod.setLifecycleOwner(lifecycleOwner);
        dashItemDelivered.setLifecycleOwner(lifecycleOwner);
        dashItemInCarPackages.setLifecycleOwner(lifecycleOwner);
        dashItemInCarReturned.setLifecycleOwner(lifecycleOwner);
        dashItemInHubPackagesCod.setLifecycleOwner(lifecycleOwner);
        dashItemInHubPackagesCount.setLifecycleOwner(lifecycleOwner);
        dashItemNewCustomersCount.setLifecycleOwner(lifecycleOwner);
        dashItemPackagesCostSum.setLifecycleOwner(lifecycleOwner);
        dashItemPackagesToDeliverCod.setLifecycleOwner(lifecycleOwner);
        dashItemPackagesToDeliverCount.setLifecycleOwner(lifecycleOwner);
        dashItemPendingPickup.setLifecycleOwner(lifecycleOwner);
        dashItemPostponedPackages.setLifecycleOwner(lifecycleOwner);
        dashItemSwapped.setLifecycleOwner(lifecycleOwner);
        dashItemTotalDriverCarriedCod.setLifecycleOwner(lifecycleOwner);
        dashItemTotalPackagesCod.setLifecycleOwner(lifecycleOwner);
        dashItemUncompletedPackages.setLifecycleOwner(lifecycleOwner);
        toolbarMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this binding registers no observed fields and a field change can
        // never mark it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one locked step. An invalidateAll that arrives
            // during the pass therefore sets a new bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // each card shows its own title
        if ((dirtyFlags & 0x1L) != 0) {
                // Titles are read from the root's current Resources at bind time. For example,
                // after invalidateAll sets 0x1, dashItemPackagesToDeliverCod gets
                // title_packages_to_deliver_cod. A pass started only by a child's rebind request
                // finds 0x1 clear and leaves the titles as they are.
                this.dashItemPackagesToDeliverCod.setTitle(getRoot().getResources().getString(R.string.title_packages_to_deliver_cod));
                this.dashItemPackagesToDeliverCount.setTitle(getRoot().getResources().getString(R.string.title_packages_to_deliver_count));
                this.dashItemInHubPackagesCod.setTitle(getRoot().getResources().getString(R.string.title_in_hub_packages_cod));
                this.dashItemInHubPackagesCount.setTitle(getRoot().getResources().getString(R.string.title_in_hub_packages_count));
                this.dashItemInCarPackages.setTitle(getRoot().getResources().getString(R.string.title_in_car));
                this.dashItemUncompletedPackages.setTitle(getRoot().getResources().getString(R.string.title_uncompleted));
                this.dashItemCancelledPackages.setTitle(getRoot().getResources().getString(R.string.title_cancelled));
                this.dashItemPostponedPackages.setTitle(getRoot().getResources().getString(R.string.title_postponed));
                this.dashItemInCarReturned.setTitle(getRoot().getResources().getString(R.string.title_in_car_returned));
                this.dashItemPendingPickup.setTitle(getRoot().getResources().getString(R.string.title_pending_pickup));
                this.dashItemBroughtPackages.setTitle(getRoot().getResources().getString(R.string.title_brought_packages));
                this.dashItemDelivered.setTitle(getRoot().getResources().getString(R.string.title_delivered));
                this.dashItemCompleted.setTitle(getRoot().getResources().getString(R.string.title_completed));
                this.dashItemSwapped.setTitle(getRoot().getResources().getString(R.string.title_swapped));
                // dashItemBrought and dashItemBroughtPackages take different strings,
                // title_brought and title_brought_packages, so keep the two apart when editing.
                this.dashItemBrought.setTitle(getRoot().getResources().getString(R.string.title_brought));
                this.dashItemTotalPackagesCod.setTitle(getRoot().getResources().getString(R.string.title_total_packages_cod));
                this.dashItemTotalDriverCarriedCod.setTitle(getRoot().getResources().getString(R.string.title_total_driver_carried_cod));
                this.dashItemCustomersDueCod.setTitle(getRoot().getResources().getString(R.string.title_customers_due_cod));
                this.dashItemPackagesCostSum.setTitle(getRoot().getResources().getString(R.string.title_packages_cost_sum));
                this.dashItemCustomersCount.setTitle(getRoot().getResources().getString(R.string.title_customers_count));
                this.dashItemNewCustomersCount.setTitle(getRoot().getResources().getString(R.string.title_new_customers_count));
        }
        // Child passes run after the title block, so whatever setTitle left pending on a card is
        // applied in this same pass. Each child is visited whether or not this binding had 0x1
        // set.
        executeBindingsOn(dashItemBrought);
        executeBindingsOn(dashItemBroughtPackages);
        executeBindingsOn(dashItemCancelledPackages);
        executeBindingsOn(dashItemCompleted);
        executeBindingsOn(dashItemCustomersCount);
        executeBindingsOn(dashItemCustomersDueCod);
        executeBindingsOn(dashItemDelivered);
        executeBindingsOn(dashItemInCarPackages);
        executeBindingsOn(dashItemInCarReturned);
        executeBindingsOn(dashItemInHubPackagesCod);
        executeBindingsOn(dashItemInHubPackagesCount);
        executeBindingsOn(dashItemNewCustomersCount);
        executeBindingsOn(dashItemPackagesCostSum);
        executeBindingsOn(dashItemPackagesToDeliverCod);
        executeBindingsOn(dashItemPackagesToDeliverCount);
        executeBindingsOn(dashItemPendingPickup);
        executeBindingsOn(dashItemPostponedPackages);
        executeBindingsOn(dashItemSwapped);
        executeBindingsOn(dashItemTotalDriverCarriedCod);
        executeBindingsOn(dashItemTotalPackagesCod);
        executeBindingsOn(dashItemUncompletedPackages);
        // The toolbar is visited last and gets no title here, so only its own pending work runs.
        executeBindingsOn(toolbarMain);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
