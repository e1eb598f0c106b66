/*
 * Declares what callers of the dashboard card binding use. Three views are handed in by the
 * concrete subclass after mapping, the title has one setter, and static factories inflate the
 * item_dashboard layout or attach to a view already inflated from it.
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
 * Typed handle to item_dashboard, one dashboard card. Its title is a binding variable.
 */
public abstract class ItemDashboardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageCorner;

  @NonNull
  public final android.widget.TextView textTitle;

  @NonNull
  public final android.widget.TextView textValue;

  /**
   * Each view argument comes from a fixed slot of the mapped array, so the order of these
   * parameters must match what the subclass passes.
   */
  protected ItemDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageCorner, android.widget.TextView textTitle, android.widget.TextView textValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCorner = imageCorner;
    this.textTitle = textTitle;
    this.textValue = textValue;
  }

  /**
   * Only the title goes through a variable; the corner image and value text are reached directly
   * through their public fields.
   */
  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemDashboardBinding>inflateInternal(inflater, R.layout.item_dashboard, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDashboardBinding bind(@NonNull View view) {
    return (ItemDashboardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_dashboard);
  }
}
