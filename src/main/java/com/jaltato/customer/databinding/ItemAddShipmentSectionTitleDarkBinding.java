/*
 * Exposes the dark variant of the section-heading binding. Its final icon and title fields are set
 * once in the constructor from views the concrete subclass mapped. It has an abstract setter for
 * each of the two variables, and static factories that inflate
 * item_add_shipment_section_title_dark or attach to a view already inflated from it.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

/**
 * Typed handle to item_add_shipment_section_title_dark, a section heading: an icon and a title, set through its two variables.
 */
public abstract class ItemAddShipmentSectionTitleDarkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageSectionIcon;

  @NonNull
  public final android.widget.TextView textSectionTitle;

  /**
   * The library tracks _localFieldCount observable fields for this binding; both views are
   * assigned once and never replaced.
   */
  protected ItemAddShipmentSectionTitleDarkBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageSectionIcon, android.widget.TextView textSectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSectionIcon = imageSectionIcon;
    this.textSectionTitle = textSectionTitle;
  }

  /**
   * The setter only records the drawable and schedules a rebind; the image view is updated later,
   * on the binding pass.
   */
  public abstract void setItemSrc(@Nullable android.graphics.drawable.Drawable itemSrc);

  public abstract void setTitleText(@Nullable String titleText);

  @NonNull
  public static ItemAddShipmentSectionTitleDarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemAddShipmentSectionTitleDarkBinding>inflateInternal(inflater, R.layout.item_add_shipment_section_title_dark, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddShipmentSectionTitleDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned view is detached and the caller adds it.
    return inflate(inflater, null, false);
  }

  public static ItemAddShipmentSectionTitleDarkBinding bind(@NonNull View view) {
    return (ItemAddShipmentSectionTitleDarkBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_add_shipment_section_title_dark);
  }
}
