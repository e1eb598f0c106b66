/*
 * Binds the add-shipment form layout, locating its views by slot number and keeping a set of
 * nested section-header bindings in step with this one. The public constructor walks the root once
 * through mapBindings, filling a 104-slot array from the include table and the id table built in
 * the static block. The private constructor then casts those slots into fields. A single long of
 * dirty bits, guarded by synchronizing on this, records pending work, and each rebind fills the
 * four fixed section headers only when the invalidate-all bit is set.
 */
package com.jaltato.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltato.customer.R;

/**
 * Binding with no layout variables; its own state is the view references and the dirty bits, and
 * most rebinding work is delegated to nested bindings.
 */
public class FragmentAddShipmentBindingImpl extends FragmentAddShipmentBinding  {

    /**
     * Records which slots hold included layouts, keyed by the slot of the parent view that
     * contains them; its size of 104 matches the slot count passed to mapBindings, so every slot
     * index used here and in the id table must stay below 104.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(104);
        // Slot 1's layout contains three section-title includes that land in slots 23, 25 and 26,
        // in the order listed; the name, slot and layout-id arrays must stay the same length and
        // aligned by position.
        sIncludes.setIncludes(1, 
            new String[] {"item_add_shipment_section_title", "item_add_shipment_section_title", "item_add_shipment_section_title"},
            new int[] {23, 25, 26},
            new int[] {com.jaltato.customer.R.layout.item_add_shipment_section_title, com.jaltato.customer.R.layout.item_add_shipment_section_title,
                com.jaltato.customer.R.layout.item_add_shipment_section_title});
        // Slots 2 and 8 each contain one header include, placed in slots 24 and 27.
        sIncludes.setIncludes(2, 
            new String[] {"item_add_shipment_section_title"},
            new int[] {24},
            new int[] {com.jaltato.customer.R.layout.item_add_shipment_section_title});
        sIncludes.setIncludes(8, 
            new String[] {"item_add_shipment_section_title"},
            new int[] {27},
            new int[] {com.jaltato.customer.R.layout.item_add_shipment_section_title});
        // Slot 11 is the only parent whose include uses the dark header layout, which is why its
        // nested binding is typed ItemAddShipmentSectionTitleDarkBinding.
        sIncludes.setIncludes(11, 
            new String[] {"item_add_shipment_section_title_dark"},
            new int[] {28},
            new int[] {com.jaltato.customer.R.layout.item_add_shipment_section_title_dark});
        // Maps view ids to slots for views that mapBindings finds by id; slots 12 to 20 and 29 to
        // 103 come from here, so a new id needs a free slot below 104 and a matching cast in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 12 to 20 hold the toolbar and eight dropdowns; the constructor binds each through
        // its own bind method, and only when the slot is non-null.
        sViewsWithIds.put(R.id.toolbar_add_shipment, 12);
        sViewsWithIds.put(R.id.dropdown_address_books, 13);
        sViewsWithIds.put(R.id.dropdown_phone_address_books, 14);
        sViewsWithIds.put(R.id.dropdown_countries, 15);
        sViewsWithIds.put(R.id.dropdown_receiver_address, 16);
        sViewsWithIds.put(R.id.dropdown_shipment_type, 17);
        sViewsWithIds.put(R.id.dropdown_cod_methods, 18);
        sViewsWithIds.put(R.id.dropdown_service_type, 19);
        sViewsWithIds.put(R.id.dropdown_vehicle_type, 20);
        // Numbering jumps from 20 to 29 because slots 21 to 28 are taken by the two dropdowns in
        // 21 and 22 and the six header includes.
        sViewsWithIds.put(R.id.container_add_more_shipments, 29);
        sViewsWithIds.put(R.id.switch_add_other_package, 30);
        sViewsWithIds.put(R.id.image_view_customer_logo, 31);
        sViewsWithIds.put(R.id.text_selected_sender_address_name, 32);
        sViewsWithIds.put(R.id.text_selected_sender_address_address, 33);
        sViewsWithIds.put(R.id.button_switch_sender, 34);
        sViewsWithIds.put(R.id.selector_company, 35);
        sViewsWithIds.put(R.id.selector_user, 36);
        sViewsWithIds.put(R.id.et_receiver_name, 37);
        sViewsWithIds.put(R.id.countyCodePicker, 38);
        sViewsWithIds.put(R.id.et_receiver_phone1, 39);
        sViewsWithIds.put(R.id.button_show_backup_mobile, 40);
        sViewsWithIds.put(R.id.linear_Layout_backup_mobile_container, 41);
        sViewsWithIds.put(R.id.et_backup_mobile, 42);
        sViewsWithIds.put(R.id.button_hide_backup_mobile, 43);
        sViewsWithIds.put(R.id.linear_Layout_container_company_information, 44);
        sViewsWithIds.put(R.id.et_receiver_business_name, 45);
        sViewsWithIds.put(R.id.et_receiver_address, 46);
        sViewsWithIds.put(R.id.et_receiver_address_description, 47);
        sViewsWithIds.put(R.id.button_select_location_on_map, 48);
        sViewsWithIds.put(R.id.image_view_marker, 49);
        sViewsWithIds.put(R.id.et_shipment_types, 50);
        sViewsWithIds.put(R.id.button_shipment_types_dropdown, 51);
        sViewsWithIds.put(R.id.container_cod_edit_text, 52);
        sViewsWithIds.put(R.id.et_cod_value, 53);
        sViewsWithIds.put(R.id.container_receiver_pays_cost_switch, 54);
        sViewsWithIds.put(R.id.switch_receiver_pays_cost, 55);
        sViewsWithIds.put(R.id.stretcher_shipment_types_dropdown, 56);
        sViewsWithIds.put(R.id.container_swap_values, 57);
        sViewsWithIds.put(R.id.radio_collect_from_receiver, 58);
        sViewsWithIds.put(R.id.et_amount_to_collect_from_receiver, 59);
        sViewsWithIds.put(R.id.radio_pay_receiver, 60);
        sViewsWithIds.put(R.id.et_amount_to_pay_to_receiver, 61);
        sViewsWithIds.put(R.id.et_cod_methods, 62);
        sViewsWithIds.put(R.id.button_cod_methods_dropdown, 63);
        sViewsWithIds.put(R.id.container_additional_fees, 64);
        sViewsWithIds.put(R.id.tv_additional_cod_fees, 65);
        sViewsWithIds.put(R.id.tv_additional_cod_fees_value, 66);
        sViewsWithIds.put(R.id.switch_is_insurence, 67);
        sViewsWithIds.put(R.id.tv_insurence, 68);
        sViewsWithIds.put(R.id.tv_insurence_value, 69);
        sViewsWithIds.put(R.id.container_package_cost, 70);
        sViewsWithIds.put(R.id.tv_package_cost, 71);
        sViewsWithIds.put(R.id.et_service_types, 72);
        sViewsWithIds.put(R.id.button_service_types_dropdown, 73);
        sViewsWithIds.put(R.id.et_invoice_number, 74);
        sViewsWithIds.put(R.id.container_vehicle_type, 75);
        sViewsWithIds.put(R.id.et_vehicle_types, 76);
        sViewsWithIds.put(R.id.button_vehicle_types_dropdown, 77);
        sViewsWithIds.put(R.id.items_title, 78);
        sViewsWithIds.put(R.id.button_add_item, 79);
        sViewsWithIds.put(R.id.rv_parcel_types, 80);
        // This entry and the one for slot 85 use an R class from another package; if no view in
        // the tree carries that id, the slot stays null.
        sViewsWithIds.put(com.jaltato.customer_eva.R.id.linear_Layout_container, 81);
        sViewsWithIds.put(R.id.button_increase_shipment_items, 82);
        sViewsWithIds.put(R.id.text_shipment_items_count, 83);
        sViewsWithIds.put(R.id.button_decrease_shipment_items, 84);
        sViewsWithIds.put(com.jaltato.customer_eva.R.id.text_view, 85);
        sViewsWithIds.put(R.id.container_package_weight, 86);
        sViewsWithIds.put(R.id.border_package_weight, 87);
        sViewsWithIds.put(R.id.et_package_weight, 88);
        sViewsWithIds.put(R.id.text_package_weight_text, 89);
        sViewsWithIds.put(R.id.et_notes, 90);
        sViewsWithIds.put(R.id.container_package_content, 91);
        sViewsWithIds.put(R.id.et_package_content, 92);
        sViewsWithIds.put(R.id.tv_remaining_characters_for_package_content, 93);
        sViewsWithIds.put(R.id.text_package_content_hint, 94);
        sViewsWithIds.put(R.id.et_private_notes, 95);
        sViewsWithIds.put(R.id.button_capture_image, 96);
        sViewsWithIds.put(R.id.button_load_image, 97);
        sViewsWithIds.put(R.id.container_thumbnails, 98);
        sViewsWithIds.put(R.id.rv_thumbnails, 99);
        sViewsWithIds.put(R.id.switch_is_fragile, 100);
        sViewsWithIds.put(R.id.switch_needs_wrapping, 101);
        sViewsWithIds.put(R.id.switch_contains_hazardous_materials, 102);
        sViewsWithIds.put(R.id.button_create_shipment, 103);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1 is the container of three section headers; the cast in the constructor assumes it is
     * a LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Null whenever slot 22 is empty after mapping; it is bound but never registered as a
     * contained binding, so invalidateAll, hasPendingBindings and executeBindings do not touch it.
     */
    @Nullable
    private final com.jaltato.customer.databinding.DropdownListComponentBinding mboundView101;
    /**
     * Field names use their own numbering, not the slot: mboundView11 holds slot 25, mboundView12
     * slot 26, mboundView111 slot 11 and mboundView112 slot 28, as the constructor assigns them.
     */
    @NonNull
    private final com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView111;
    @NonNull
    private final com.jaltato.customer.databinding.ItemAddShipmentSectionTitleDarkBinding mboundView112;
    @NonNull
    private final com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding mboundView8;
    /**
     * Like mboundView101 but for slot 21; it stays null when that slot is empty and is not rebound
     * from here.
     */
    @Nullable
    private final com.jaltato.customer.databinding.DropdownListComponentBinding mboundView9;

    /**
     * mapBindings walks the root's view tree once and returns the 104-slot array that the private
     * constructor unpacks.
     */
    public FragmentAddShipmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 104, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast assumes the layout puts a view of that exact type in that slot; a mismatch fails
     * with ClassCastException while the binding is built.
     */
    private FragmentAddShipmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching ids 0 and 1 in onFieldChange; the
        // remaining arguments must follow the parent constructor's parameter order exactly,
        // because position alone ties each slot to its parent field.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[87]
            , (android.view.View) bindings[79]
            , (android.widget.LinearLayout) bindings[96]
            , (android.view.View) bindings[63]
            , (android.widget.Button) bindings[103]
            , (android.widget.ImageView) bindings[84]
            , (android.view.View) bindings[43]
            , (android.widget.ImageView) bindings[82]
            , (android.widget.LinearLayout) bindings[97]
            , (android.widget.LinearLayout) bindings[48]
            , (android.view.View) bindings[73]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[40]
            , (android.widget.ImageView) bindings[34]
            , (android.view.View) bindings[77]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.FrameLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[91]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.RelativeLayout) bindings[86]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[98]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.LinearLayout) bindings[7]
            , (com.hbb20.CountryCodePicker) bindings[38]
            , (bindings[13] != null) ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[13]) : null
            , (bindings[18] != null) ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[18]) : null
            , (bindings[15] != null) ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[15]) : null
            , (bindings[14] != null) ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[14]) : null
            , (bindings[16] != null) ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[16]) : null
            , (bindings[19] != null) ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[19]) : null
            , (bindings[17] != null) ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[17]) : null
            , (bindings[20] != null) ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[20]) : null
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[59]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[61]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[42]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[62]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[53]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[74]
            , (android.widget.EditText) bindings[90]
            , (android.widget.EditText) bindings[92]
            , (android.widget.EditText) bindings[88]
            , (android.widget.EditText) bindings[95]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[46]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[47]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[45]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[37]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[39]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[72]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[50]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[76]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.RadioButton) bindings[58]
            , (android.widget.RadioButton) bindings[60]
            , (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[80]
            , (androidx.recyclerview.widget.RecyclerView) bindings[99]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[36]
            , (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding) bindings[23]
            , (android.view.View) bindings[56]
            , (androidx.appcompat.widget.SwitchCompat) bindings[30]
            , (androidx.appcompat.widget.SwitchCompat) bindings[102]
            , (androidx.appcompat.widget.SwitchCompat) bindings[100]
            , (androidx.appcompat.widget.SwitchCompat) bindings[67]
            , (androidx.appcompat.widget.SwitchCompat) bindings[101]
            , (androidx.appcompat.widget.SwitchCompat) bindings[55]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[85]
            , (bindings[12] != null) ? com.jaltato.customer.databinding.ToolbarAddShipmentBinding.bind((android.view.View) bindings[12]) : null
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[93]
            );
        // Clears the tag on each view mapBindings located by tag, leaving the tag free for other
        // uses.
        this.addButton.setTag(null);
        this.containerVehicleTypeDropdown.setTag(null);
        this.iconAddItem.setTag(null);
        // Slot 0 is the layout root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        // Bound only when slot 22 holds a view; otherwise the field stays null.
        this.mboundView101 = (bindings[22] != null) ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[22]) : null;
        this.mboundView11 = (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding) bindings[25];
        // Registering a nested binding makes its rebind requests go through this binding, so it is
        // executed from this binding's executeBindings rather than scheduling its own pass.
        setContainedBinding(this.mboundView11);
        this.mboundView111 = (android.widget.LinearLayout) bindings[11];
        this.mboundView111.setTag(null);
        this.mboundView112 = (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleDarkBinding) bindings[28];
        setContainedBinding(this.mboundView112);
        this.mboundView12 = (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding) bindings[26];
        setContainedBinding(this.mboundView12);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding) bindings[27];
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (bindings[21] != null) ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[21]) : null;
        // senderInfo and receiverInfo are held by the parent class; registering them here lets
        // this binding rebind them alongside its own headers.
        setContainedBinding(this.receiverInfo);
        setContainedBinding(this.senderInfo);
        // Stores this binding on the root view so a lookup from the root finds it.
        setRootTag(root);
        // Sets only the invalidate-all bit so the first executeBindings fills the section headers;
        // this replaces the all-ones initial value that field initialization gave mDirtyFlags just
        // after super returned.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so pending 0x1 or 0x2 bits are dropped and 0x4 alone drives the
     * full header pass. The six nested bindings are invalidated before requestRebind schedules the
     * pass, so they are already dirty when executeBindingsOn reaches them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        senderInfo.invalidateAll();
        receiverInfo.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView8.invalidateAll();
        mboundView112.invalidateAll();
        requestRebind();
    }

    /**
     * Reads its own bits under the lock, then asks each nested binding in turn outside the lock,
     * returning true at the first pending one; the result is false only when all seven are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (senderInfo.hasPendingBindings()) {
            return true;
        }
        if (receiverInfo.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView112.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Any id and value are ignored and nothing is stored, yet true is returned, so the result
     * never tells a caller whether a variable was set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Passes the same owner to the six nested bindings so any lifecycle-aware observation inside
     * them follows the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        senderInfo.setLifecycleOwner(lifecycleOwner);
        receiverInfo.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
        mboundView112.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is senderInfo and 1 is receiverInfo, as the flag mapping records; any other id
     * reports no change, and a true result tells the base class to request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSenderInfo((com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding) object, fieldId);
            case 1 :
                return onChangeReceiverInfo((com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 under the same lock used for every other access to mDirtyFlags; any other field
     * id returns false and leaves the bits unchanged.
     */
    private boolean onChangeSenderInfo(com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding ViewModel, int fieldId) {
        // field id 0 means the whole binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as onChangeSenderInfo but sets bit 0x2 for receiverInfo.
     */
    private boolean onChangeReceiverInfo(com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding ViewModel, int fieldId) {
        // field id 0 means the whole binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the bits inside the lock, so a change arriving while bindings run sets
     * fresh bits and leads to another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the invalidate-all bit refreshes the four headers, whose icons and titles are fixed
        // resources. Example: right after construction the bits are 0x4, so the headers are
        // filled; if later only senderInfo changes, the bits are 0x1, 0x1 & 0x4 is 0, and the
        // headers are left as they were.
        if ((dirtyFlags & 0x4L) != 0) {
            // Icons are loaded through AppCompatResources from the root's context and titles from
            // the root's resources, pairing payment with mboundView11, package details with the
            // dark header mboundView112, service and order with mboundView12, and package items
            // with mboundView8.
            this.mboundView11.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_payment_method));
            this.mboundView11.setTitleText(getRoot().getResources().getString(R.string.title_payment));
            this.mboundView112.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_package_id));
            this.mboundView112.setTitleText(getRoot().getResources().getString(R.string.title_package_details));
            this.mboundView12.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_service));
            this.mboundView12.setTitleText(getRoot().getResources().getString(R.string.title_service_and_order));
            this.mboundView8.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_package_items));
            this.mboundView8.setTitleText(getRoot().getResources().getString(R.string.title_package_items));
        }
        // Each nested binding runs its own pending bindings here whatever the bits were, so all
        // their work finishes within this pass, with senderInfo and receiverInfo first.
        executeBindingsOn(senderInfo);
        executeBindingsOn(receiverInfo);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView112);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): senderInfo
        flag 1 (0x2L): receiverInfo
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
