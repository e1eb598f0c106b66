/*
 * Declares typed fields for the views of the shipment list item layout and the static factories
 * that inflate or bind item_shipment into them. The constructor receives every view and nested
 * binding from a subclass and stores each in a final field. The inflate and bind factories go
 * through ViewDataBinding, using DataBindingUtil's default component unless the caller supplies
 * one.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

/**
 * Abstract, so callers obtain instances only through the inflate and bind factories, which pick
 * the concrete class for item_shipment.
 */
public abstract class ItemShipmentBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout containerNumberOfAttempts;

  @NonNull
  public final LinearLayout containerPrice;

  /**
   * Seven detail rows share the ItemPackagePropertyBinding layout; each of these fields is that
   * row's nested binding, not a view.
   */
  @NonNull
  public final ItemPackagePropertyBinding itemDetailComment;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailCreatedDate;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailInvoice;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailLocation;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailReceiverName;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailReceiverPhone;

  @NonNull
  public final ItemPackagePropertyBinding itemDetailShipmentId;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textCodAmount;

  @NonNull
  public final TextView textNumberOfAttempts;

  @NonNull
  public final TextView textPackageStatus;

  @NonNull
  public final TextView textPriceAmount;

  @NonNull
  public final ImageView textViewOptions;

  @NonNull
  public final LinearLayout viewBackground;

  /**
   * Stores each argument unchanged after the super call. The subclass must pass arguments in
   * exactly this order: neighbouring parameters share types, so a swap would still compile and
   * would silently bind the wrong view.
   */
  protected ItemShipmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerNumberOfAttempts, LinearLayout containerPrice,
      ItemPackagePropertyBinding itemDetailComment, ItemPackagePropertyBinding itemDetailCreatedDate,
      ItemPackagePropertyBinding itemDetailInvoice, ItemPackagePropertyBinding itemDetailLocation,
      ItemPackagePropertyBinding itemDetailReceiverName,
      ItemPackagePropertyBinding itemDetailReceiverPhone,
      ItemPackagePropertyBinding itemDetailShipmentId, LinearLayout linearLayout,
      TextView textCodAmount, TextView textNumberOfAttempts, TextView textPackageStatus,
      TextView textPriceAmount, ImageView textViewOptions, LinearLayout viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerNumberOfAttempts = containerNumberOfAttempts;
    this.containerPrice = containerPrice;
    this.itemDetailComment = itemDetailComment;
    this.itemDetailCreatedDate = itemDetailCreatedDate;
    this.itemDetailInvoice = itemDetailInvoice;
    this.itemDetailLocation = itemDetailLocation;
    this.itemDetailReceiverName = itemDetailReceiverName;
    this.itemDetailReceiverPhone = itemDetailReceiverPhone;
    this.itemDetailShipmentId = itemDetailShipmentId;
    this.linearLayout = linearLayout;
    this.textCodAmount = textCodAmount;
    this.textNumberOfAttempts = textNumberOfAttempts;
    this.textPackageStatus = textPackageStatus;
    this.textPriceAmount = textPriceAmount;
    this.textViewOptions = textViewOptions;
    this.viewBackground = viewBackground;
  }

  /**
   * With attachToRoot true the item is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShipmentBinding>inflateInternal(inflater, R.layout.item_shipment, root, attachToRoot, component);
  }

  /**
   * With no parent, the item is inflated detached and without parent layout parameters.
   */
  @NonNull
  public static ItemShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShipmentBinding>inflateInternal(inflater, R.layout.item_shipment, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_shipment; the layout id lets the data binding mapper
   * pick the concrete class.
   */
  public static ItemShipmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShipmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemShipmentBinding)bind(component, view, R.layout.item_shipment);
  }
}
