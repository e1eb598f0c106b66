/*
 * Binds the admin add-shipment form layout. It maps the inflated view tree into a 93-slot array,
 * passes most slots to the parent binding's typed fields, and keeps the rest as private fields.
 * Six section headers are included data-bound layouts; the constructor registers them as children,
 * and invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to all
 * six. The only bound state is one dirty bit, set by invalidateAll and consumed by
 * executeBindings, which writes a fixed icon and title into each header. Dropdowns and the toolbar
 * are wrapped with plain bind calls and are not refreshed by those methods.
 */
package com.jaltato.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAdminAddShipmentBindingImpl extends FragmentAdminAddShipmentBinding {

    /**
     * Describes which slots hold included layouts. Each setIncludes call gives the slot whose view
     * contains the includes, the slots their bindings go into, and their layout ids, so
     * mapBindings can build those child bindings while it walks the tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 93 to match the slot count passed to mapBindings, so every slot index used below,
        // up to 92, must stay under 93; adding a view means raising both numbers together.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(93);
        // Slot 1 holds three header includes, stored at slots 20, 22 and 23; the constructor reads
        // them back as mboundView11, mboundView12 and mboundView13 in that order.
        sIncludes.setIncludes(1, 
            new String[] {"item_add_shipment_section_title", "item_add_shipment_section_title", "item_add_shipment_section_title"},
            new int[] {20, 22, 23},
            new int[] {com.jaltato.customer.R.layout.item_add_shipment_section_title, com.jaltato.customer.R.layout.item_add_shipment_section_title, com.jaltato.customer.R.layout.item_add_shipment_section_title});
        // Slot 3 holds one header include stored at slot 21, read back as mboundView31.
        sIncludes.setIncludes(3, 
            new String[] {"item_add_shipment_section_title"},
            new int[] {21},
            new int[] {com.jaltato.customer.R.layout.item_add_shipment_section_title});
        // Slot 8 holds one header include stored at slot 24, read back as mboundView8.
        sIncludes.setIncludes(8, 
            new String[] {"item_add_shipment_section_title"},
            new int[] {24},
            new int[] {com.jaltato.customer.R.layout.item_add_shipment_section_title});
        // Slot 11 holds the dark header variant at slot 25; its binding class differs from the
        // other headers, so the cast for mboundView111 must name
        // ItemAddShipmentSectionTitleDarkBinding.
        sIncludes.setIncludes(11, 
            new String[] {"item_add_shipment_section_title_dark"},
            new int[] {25},
            new int[] {com.jaltato.customer.R.layout.item_add_shipment_section_title_dark});
        // Maps each view id to the slot where mapBindings stores the view carrying that id. Slots
        // 12 to 17 and 26 to 92 are filled this way, while 0 to 11 and 18 to 25 are not listed
        // here. Each slot number must be unique, or two views would land in the same slot.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 12 to 17 hold included layout roots that are not registered as contained bindings;
        // the constructor wraps them with ToolbarAddShipmentBinding.bind and
        // DropdownListComponentBinding.bind instead of casting them.
        sViewsWithIds.put(com.jaltato.customer.R.id.toolbar_add_shipment, 12);
        sViewsWithIds.put(com.jaltato.customer.R.id.dropdown_customers, 13);
        sViewsWithIds.put(com.jaltato.customer.R.id.dropdown_receiver_address, 14);
        sViewsWithIds.put(com.jaltato.customer.R.id.dropdown_shipment_type, 15);
        sViewsWithIds.put(com.jaltato.customer.R.id.dropdown_cod_methods, 16);
        sViewsWithIds.put(com.jaltato.customer.R.id.dropdown_service_type, 17);
        // Numbering jumps from 17 to 26 because slots 18 and 19 hold the other two dropdowns and
        // 20 to 25 hold the header includes.
        sViewsWithIds.put(com.jaltato.customer.R.id.container_add_more_shipments, 26);
        sViewsWithIds.put(com.jaltato.customer.R.id.switch_add_other_package, 27);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_customer, 28);
        sViewsWithIds.put(com.jaltato.customer.R.id.selector_company, 29);
        sViewsWithIds.put(com.jaltato.customer.R.id.selector_user, 30);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_receiver_name, 31);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_receiver_phone1, 32);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_show_backup_mobile, 33);
        sViewsWithIds.put(com.jaltato.customer.R.id.linear_Layout_backup_mobile_container, 34);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_backup_mobile, 35);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_hide_backup_mobile, 36);
        sViewsWithIds.put(com.jaltato.customer.R.id.linear_Layout_container_company_information, 37);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_receiver_business_name, 38);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_receiver_address, 39);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_receiver_address_description, 40);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_select_location_on_map, 41);
        sViewsWithIds.put(com.jaltato.customer.R.id.image_view_marker, 42);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_shipment_types, 43);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_shipment_types_dropdown, 44);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_cod_edit_text, 45);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_cod_value, 46);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_receiver_pays_cost_switch, 47);
        sViewsWithIds.put(com.jaltato.customer.R.id.switch_receiver_pays_cost, 48);
        sViewsWithIds.put(com.jaltato.customer.R.id.stretcher_shipment_types_dropdown, 49);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_swap_values, 50);
        sViewsWithIds.put(com.jaltato.customer.R.id.radio_collect_from_receiver, 51);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_amount_to_collect_from_receiver, 52);
        sViewsWithIds.put(com.jaltato.customer.R.id.radio_pay_receiver, 53);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_amount_to_pay_to_receiver, 54);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_package_cost, 55);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_cod_methods, 56);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_cod_methods_dropdown, 57);
        sViewsWithIds.put(com.jaltato.customer.R.id.delivery_cost, 58);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_additional_fees, 59);
        sViewsWithIds.put(com.jaltato.customer.R.id.tv_additional_cod_fees, 60);
        sViewsWithIds.put(com.jaltato.customer.R.id.tv_additional_cod_fees_value, 61);
        sViewsWithIds.put(com.jaltato.customer.R.id.switch_is_insurence, 62);
        sViewsWithIds.put(com.jaltato.customer.R.id.tv_insurence, 63);
        sViewsWithIds.put(com.jaltato.customer.R.id.tv_insurence_value, 64);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_package_cost, 65);
        sViewsWithIds.put(com.jaltato.customer.R.id.tv_package_cost, 66);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_service_types, 67);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_service_types_dropdown, 68);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_invoice_number, 69);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_expected_delivery_date, 70);
        sViewsWithIds.put(com.jaltato.customer.R.id.expected_delivery_date_overlay, 71);
        sViewsWithIds.put(com.jaltato.customer.R.id.items_title, 72);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_add_item, 73);
        sViewsWithIds.put(com.jaltato.customer.R.id.rv_parcel_types, 74);
        sViewsWithIds.put(com.jaltato.customer_eva.R.id.linear_Layout_container, 75);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_increase_shipment_items, 76);
        sViewsWithIds.put(com.jaltato.customer.R.id.text_shipment_items_count, 77);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_decrease_shipment_items, 78);
        sViewsWithIds.put(com.jaltato.customer_eva.R.id.text_view, 79);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_package_weight, 80);
        sViewsWithIds.put(com.jaltato.customer.R.id.border_package_weight, 81);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_package_weight, 82);
        sViewsWithIds.put(com.jaltato.customer.R.id.text_package_weight_text, 83);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_notes, 84);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_package_content, 85);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_package_content, 86);
        sViewsWithIds.put(com.jaltato.customer.R.id.tv_remaining_characters_for_package_content, 87);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_private_notes, 88);
        sViewsWithIds.put(com.jaltato.customer.R.id.switch_is_fragile, 89);
        sViewsWithIds.put(com.jaltato.customer.R.id.switch_needs_wrapping, 90);
        sViewsWithIds.put(com.jaltato.customer.R.id.switch_contains_hazardous_materials, 91);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_create_shipment, 92);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Layout containers from slots 0 to 7, 10 and 11, kept so the constructor can clear their
     * tags; nothing else in this class reads them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Dropdown wrapper for slot 19, which neither table above fills; it stays null when that slot
     * is empty, so any use must check for null.
     */
    private final com.jaltato.customer.databinding.DropdownListComponentBinding mboundView101;
    /**
     * The six header bindings, from slots 20 to 25, are the only children this class invalidates,
     * rebinds and passes the lifecycle owner to.
     */
    private final com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding mboundView11;
    private final com.jaltato.customer.databinding.ItemAddShipmentSectionTitleDarkBinding mboundView111;
    @NonNull
    private final android.widget.LinearLayout mboundView112;
    private final com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding mboundView12;
    private final com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    private final com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding mboundView31;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    private final com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding mboundView8;
    /**
     * Dropdown wrapper for slot 18, which is also absent from both tables; null when that slot is
     * empty.
     */
    private final com.jaltato.customer.databinding.DropdownListComponentBinding mboundView9;

    /**
     * mapBindings walks root once and fills a 93-slot array using sIncludes and sViewsWithIds; the
     * private constructor then unpacks that array.
     */
    public FragmentAdminAddShipmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 93, sIncludes, sViewsWithIds));
    }
    /**
     * Passes typed views and wrapped includes to the parent with zero observable fields, then
     * stores the private containers and headers. Each cast assumes the layout put that view type
     * in that slot; a mismatch throws ClassCastException here.
     */
    private FragmentAdminAddShipmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[81]
            , (android.view.View) bindings[73]
            , (android.view.View) bindings[57]
            , (android.widget.Button) bindings[92]
            , (android.widget.ImageView) bindings[78]
            , (android.view.View) bindings[36]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.LinearLayout) bindings[41]
            , (android.view.View) bindings[68]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[33]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.FrameLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[85]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.RelativeLayout) bindings[80]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[50]
            , (android.view.View) bindings[58]
            , bindings[16] != null ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[16]) : null
            , bindings[13] != null ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[13]) : null
            , bindings[14] != null ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[14]) : null
            , bindings[17] != null ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[17]) : null
            , bindings[15] != null ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[15]) : null
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[52]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[54]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[35]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[56]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[46]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[28]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[70]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[69]
            , (android.widget.EditText) bindings[84]
            , (android.widget.EditText) bindings[86]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[55]
            , (android.widget.EditText) bindings[82]
            , (android.widget.EditText) bindings[88]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[39]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[40]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[38]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[31]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[32]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[67]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[43]
            , (android.view.View) bindings[71]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.RadioButton) bindings[51]
            , (android.widget.RadioButton) bindings[53]
            , (androidx.recyclerview.widget.RecyclerView) bindings[74]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[49]
            , (androidx.appcompat.widget.SwitchCompat) bindings[27]
            , (androidx.appcompat.widget.SwitchCompat) bindings[91]
            , (androidx.appcompat.widget.SwitchCompat) bindings[89]
            , (androidx.appcompat.widget.SwitchCompat) bindings[62]
            , (androidx.appcompat.widget.SwitchCompat) bindings[90]
            , (androidx.appcompat.widget.SwitchCompat) bindings[48]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[79]
            , bindings[12] != null ? com.jaltato.customer.databinding.ToolbarAddShipmentBinding.bind((android.view.View) bindings[12]) : null
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[87]
            );
        // Clearing these tags, like the setTag(null) calls on the containers below, leaves these
        // views without a tag once mapping is done.
        this.addButton.setTag(null);
        this.iconAddItem.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        // Slot 19 is read into a local and null-checked, so an empty slot yields a null field
        // rather than a bind call on null.
        Object included_layout_19 = bindings[19];
        this.mboundView101 = included_layout_19 != null ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) included_layout_19) : null;
        this.mboundView11 = (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding) bindings[20];
        // Registers the header as a child of this binding so its rebinds are scheduled through
        // this one; the same call follows each header below.
        setContainedBinding(this.mboundView11);
        this.mboundView111 = (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleDarkBinding) bindings[25];
        setContainedBinding(this.mboundView111);
        this.mboundView112 = (android.widget.LinearLayout) bindings[11];
        this.mboundView112.setTag(null);
        this.mboundView12 = (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding) bindings[22];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding) bindings[23];
        setContainedBinding(this.mboundView13);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding) bindings[21];
        setContainedBinding(this.mboundView31);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding) bindings[24];
        setContainedBinding(this.mboundView8);
        Object included_layout_18 = bindings[18];
        this.mboundView9 = included_layout_18 != null ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) included_layout_18) : null;
        // Tags root with this binding so a later lookup on the root view can find it.
        setRootTag(root);
        // Must run after every field is set, because invalidateAll dereferences all six headers.
        // It also replaces the all-ones initial value of mDirtyFlags with 0x1, since that field
        // initializer ran when the super call returned.
        invalidateAll();
    }

    /**
     * Sets the single bit this class uses, 0x1, under the lock so it cannot interleave with the
     * snapshot in executeBindings. It then invalidates each header before requestRebind schedules
     * a pass; the dropdown and toolbar wrappers are left alone.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView11.invalidateAll();
        mboundView31.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView8.invalidateAll();
        mboundView111.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flags under the lock, then each header in turn, returning true on the first
     * pending one; it returns false only when this binding and all six headers are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView111.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the owner to the parent first, then to each header; the dropdown and toolbar wrappers
     * do not receive it.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
        mboundView111.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Always false: this binding was built with zero observable fields, so no field change can
     * require a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes mDirtyFlags inside the lock, so a change that arrives mid-pass sets
        // the flag again and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 is tested. After construction or invalidateAll, each header gets a drawable
        // and title resolved from the root's current context and resources; on a pass with the bit
        // clear, headers keep what they already show.
        if ((dirtyFlags & 0x1L) != 0) {
            this.mboundView11.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.jaltato.customer.R.drawable.ic_add_shipment_sender_info));
            this.mboundView11.setTitleText(getRoot().getResources().getString(com.jaltato.customer.R.string.title_sender_info));
            this.mboundView111.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.jaltato.customer.R.drawable.ic_shipment_details_package_id));
            this.mboundView111.setTitleText(getRoot().getResources().getString(com.jaltato.customer.R.string.title_package_details));
            this.mboundView12.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.jaltato.customer.R.drawable.ic_payment_method));
            this.mboundView12.setTitleText(getRoot().getResources().getString(com.jaltato.customer.R.string.title_payment));
            this.mboundView13.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.jaltato.customer.R.drawable.ic_service));
            this.mboundView13.setTitleText(getRoot().getResources().getString(com.jaltato.customer.R.string.title_service_and_order));
            this.mboundView31.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.jaltato.customer.R.drawable.ic_add_shipment_receiver_info));
            this.mboundView31.setTitleText(getRoot().getResources().getString(com.jaltato.customer.R.string.title_receiver_Info));
            this.mboundView8.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.jaltato.customer.R.drawable.ic_package_items));
            this.mboundView8.setTitleText(getRoot().getResources().getString(com.jaltato.customer.R.string.title_package_items));
        }
        // Runs each header's own pending bindings even when this binding's bit was clear, so a
        // header invalidated on its own still updates.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView111);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
