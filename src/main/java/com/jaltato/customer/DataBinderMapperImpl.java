/*
 * Maps each data-bound layout of the app to the constructor of its binding, and maps a root view's
 * tag back to its layout id. The static block fills both tables through add before any lookup
 * runs. getLayoutId turns a tag such as "layout/item_shipment_0" into the id that getDataBinder
 * then uses to build a binding for a single root view. The overload for several root views and
 * convertBrIdToString return null for every input.
 */
package com.jaltato.customer;

import android.util.SparseArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jaltato.customer.databinding.*;
import java.util.HashMap;
import java.util.Map;

/** The app's mapper: layout id to binding class, and a root's tag to its layout id. */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds one binding for a root view; each registered Impl constructor that takes a component
   * and a view fits it as a method reference.
   */
  private interface Factory {
    ViewDataBinding create(DataBindingComponent component, View view);
  }

  /**
   * Layout id to factory; filled once while the class initializes and only read afterwards.
   */
  private static final SparseArray<Factory> FACTORIES = new SparseArray<>();
  private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();

  /**
   * Writes both tables under the same id so getLayoutId and getDataBinder agree; "item_shipment"
   * gives the key "layout/item_shipment_0". A repeated name or id replaces the earlier entry.
   */
  private static void add(String name, int layoutId, Factory factory) {
    FACTORIES.put(layoutId, factory);
    LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
  }

  static {
    add("bottom_sheet_notifications", R.layout.bottom_sheet_notifications, BottomSheetNotificationsBindingImpl::new);
    add("bottom_sheet_shipment_track", R.layout.bottom_sheet_shipment_track, BottomSheetShipmentTrackBindingImpl::new);
    add("dialog_create_address", R.layout.dialog_create_address, DialogCreateAddressBindingImpl::new);
    add("dialog_phone_type", R.layout.dialog_phone_type, DialogPhoneTypeBindingImpl::new);
    add("dialog_sender_addresses", R.layout.dialog_sender_addresses, DialogSenderAddressesBindingImpl::new);
    add("fragment_add_shipment", R.layout.fragment_add_shipment, FragmentAddShipmentBindingImpl::new);
    add("fragment_admin_summary", R.layout.fragment_admin_summary, FragmentAdminSummaryBindingImpl::new);
    add("fragment_summary", R.layout.fragment_summary, FragmentSummaryBindingImpl::new);
    add("icon_circular_package", R.layout.icon_circular_package, IconCircularPackageBindingImpl::new);
    add("item_add_shipment_section_title", R.layout.item_add_shipment_section_title, ItemAddShipmentSectionTitleBindingImpl::new);
    add("item_add_shipment_section_title_dark", R.layout.item_add_shipment_section_title_dark, ItemAddShipmentSectionTitleDarkBindingImpl::new);
    add("item_dashboard", R.layout.item_dashboard, ItemDashboardBindingImpl::new);
    add("item_package_property", R.layout.item_package_property, ItemPackagePropertyBindingImpl::new);
    add("item_shipment", R.layout.item_shipment, ItemShipmentBindingImpl::new);
    add("shape_location_bubble", R.layout.shape_location_bubble, ShapeLocationBubbleBindingImpl::new);
    add("toolbar_main", R.layout.toolbar_main, ToolbarMainBindingImpl::new);
  }

  /**
   * Yields null for an unregistered id rather than throwing, so the caller must check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Factory factory = FACTORIES.get(layoutId);
    return factory == null ? null : factory.create(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * A null or unknown tag gives 0, which no resource id takes, so 0 means the tag names no
   * registered layout.
   */
  @Override
  public int getLayoutId(String tag) {
    Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
