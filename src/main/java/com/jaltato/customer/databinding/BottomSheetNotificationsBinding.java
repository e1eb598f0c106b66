/*
 * Holds typed references to the four named views of the bottom_sheet_notifications layout on top
 * of the data binding library's ViewDataBinding. Views come from two places: the static inflate
 * overloads inflate that layout through ViewDataBinding.inflateInternal, and the bind overloads
 * attach to a view that is already inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() on to the overload that takes one. A subclass such as
 * BottomSheetNotificationsBindingImpl finds the views and hands them to the protected constructor.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltato.customer.R;

public abstract class BottomSheetNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonMarkAllAsRead;

  @NonNull
  public final LinearLayout containerNoNotification;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final TextView textUnreadNotificationsCount;

  /**
   * The subclass locates the views before this runs, and they are stored exactly as given.
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected BottomSheetNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonMarkAllAsRead, LinearLayout containerNoNotification,
      RecyclerView rvNotifications, TextView textUnreadNotificationsCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonMarkAllAsRead = buttonMarkAllAsRead;
    this.containerNoNotification = containerNoNotification;
    this.rvNotifications = rvNotifications;
    this.textUnreadNotificationsCount = textUnreadNotificationsCount;
  }

  @NonNull
  public static BottomSheetNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, so the layout is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null root with attachToRoot false means the returned root view has no parent, and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<BottomSheetNotificationsBinding>inflateInternal(inflater, R.layout.bottom_sheet_notifications, null, false, component);
  }

  @NonNull
  public static BottomSheetNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated layout is added to root. Otherwise root is only
    // passed to inflateInternal.
    return ViewDataBinding.<BottomSheetNotificationsBinding>inflateInternal(inflater, R.layout.bottom_sheet_notifications, root, attachToRoot, component);
  }

  public static BottomSheetNotificationsBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetNotificationsBinding bind(@NonNull View view, Object component) {
    // The cast holds only if the view was inflated from bottom_sheet_notifications, because the
    // base bind resolves the binding class from that layout id.
    return (BottomSheetNotificationsBinding)bind(component, view, R.layout.bottom_sheet_notifications);
  }
}
