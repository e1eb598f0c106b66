/*
 * Holds typed references to the views of the bottom_sheet_shipment_track layout, built on
 * ViewDataBinding. Most fields are ItemPackagePropertyBinding objects, which are nested bindings
 * for included rows, so a row's own views are reached through that nested binding rather than
 * through this class. Alongside them sit a ShapeLocationBubbleBinding, two LinearLayout
 * containers, an ImageView and a RecyclerView. Each inflate overload inflates the layout through
 * ViewDataBinding.inflateInternal, and each bind overload attaches to an existing view. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the overloads
 * that take one.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltato.customer.R;

public abstract class BottomSheetShipmentTrackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonContextMenu;

  /**
   * This is a nested binding, not a view, so its views are reached through its own fields or
   * through getRoot().
   */
  @NonNull
  public final ItemPackagePropertyBinding itemDetailCod;

  /**
   * This is a plain LinearLayout reference held separately from the itemDetailCod binding, so the
   * container view itself can be handled on its own.
   */
  @NonNull
  public final LinearLayout itemDetailCodContainer;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailComment;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailCreatedDate;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailDriverPhone;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailInvoice;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailLocation;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailMoney;

  /**
   * This is a LinearLayout held separately from the itemDetailMoney binding, in the same way as
   * itemDetailCodContainer.
   */
  @NonNull
  public final LinearLayout itemDetailMoneyContainer;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailPostponedDate;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailReceiverName;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailReceiverPhone;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailSenderName;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailShipmentId;

  @NonNull
  public final ItemPackagePropertyBinding itemFirstPickupDate;

  @NonNull
  public final ItemPackagePropertyBinding itemPackageContent;

  @NonNull
  public final ItemPackagePropertyBinding itemPackageStatus;

  @NonNull
  public final ItemPackagePropertyBinding itemPrivateNotes;

  /**
   * This nested binding is of a different layout type from the property rows and is reached
   * through its own fields.
   */
  @NonNull
  public final ShapeLocationBubbleBinding locationBubble;

  /**
   * No adapter is set in this class, so whatever shows the sheet must supply one before any track
   * nodes appear.
   */
  @NonNull
  public final RecyclerView rvTrackNodes;

  /**
   * Takes 21 views or bindings in alphabetical order of field name, and a subclass must pass its
   * arguments in that same order. Most parameters share the ItemPackagePropertyBinding type, so
   * swapping two of them still compiles but attaches the wrong row to a field.
   */
  protected BottomSheetShipmentTrackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView buttonContextMenu, ItemPackagePropertyBinding itemDetailCod,
      LinearLayout itemDetailCodContainer, ItemPackagePropertyBinding itemDetailComment,
      ItemPackagePropertyBinding itemDetailCreatedDate,
      ItemPackagePropertyBinding itemDetailDriverPhone,
      ItemPackagePropertyBinding itemDetailInvoice,
      ItemPackagePropertyBinding itemDetailLocation, ItemPackagePropertyBinding itemDetailMoney,
      LinearLayout itemDetailMoneyContainer, ItemPackagePropertyBinding itemDetailPostponedDate,
      ItemPackagePropertyBinding itemDetailReceiverName,
      ItemPackagePropertyBinding itemDetailReceiverPhone,
      ItemPackagePropertyBinding itemDetailSenderName,
      ItemPackagePropertyBinding itemDetailShipmentId,
      ItemPackagePropertyBinding itemFirstPickupDate,
      ItemPackagePropertyBinding itemPackageContent,
      ItemPackagePropertyBinding itemPackageStatus, ItemPackagePropertyBinding itemPrivateNotes,
      ShapeLocationBubbleBinding locationBubble, RecyclerView rvTrackNodes) {
    // The superclass must be constructed before the final fields are assigned. Each field is then
    // set exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContextMenu = buttonContextMenu;
    this.itemDetailCod = itemDetailCod;
    this.itemDetailCodContainer = itemDetailCodContainer;
    this.itemDetailComment = itemDetailComment;
    this.itemDetailCreatedDate = itemDetailCreatedDate;
    this.itemDetailDriverPhone = itemDetailDriverPhone;
    this.itemDetailInvoice = itemDetailInvoice;
    this.itemDetailLocation = itemDetailLocation;
    this.itemDetailMoney = itemDetailMoney;
    this.itemDetailMoneyContainer = itemDetailMoneyContainer;
    this.itemDetailPostponedDate = itemDetailPostponedDate;
    this.itemDetailReceiverName = itemDetailReceiverName;
    this.itemDetailReceiverPhone = itemDetailReceiverPhone;
    this.itemDetailSenderName = itemDetailSenderName;
    this.itemDetailShipmentId = itemDetailShipmentId;
    this.itemFirstPickupDate = itemFirstPickupDate;
    this.itemPackageContent = itemPackageContent;
    this.itemPackageStatus = itemPackageStatus;
    this.itemPrivateNotes = itemPrivateNotes;
    this.locationBubble = locationBubble;
    this.rvTrackNodes = rvTrackNodes;
  }

  @NonNull
  public static BottomSheetShipmentTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates the layout with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetShipmentTrackBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null root with attachToRoot false leaves the returned root view detached, and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<BottomSheetShipmentTrackBinding>inflateInternal(inflater, R.layout.bottom_sheet_shipment_track, null, false, component);
  }

  @NonNull
  public static BottomSheetShipmentTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot and only supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetShipmentTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated layout is added to root. Otherwise root is only
    // passed to inflateInternal.
    return ViewDataBinding.<BottomSheetShipmentTrackBinding>inflateInternal(inflater, R.layout.bottom_sheet_shipment_track, root, attachToRoot, component);
  }

  public static BottomSheetShipmentTrackBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetShipmentTrackBinding bind(@NonNull View view, Object component) {
    // The cast holds only for a view inflated from bottom_sheet_shipment_track, because the base
    // bind resolves the binding class from that layout id.
    return (BottomSheetShipmentTrackBinding)bind(component, view, R.layout.bottom_sheet_shipment_track);
  }
}
