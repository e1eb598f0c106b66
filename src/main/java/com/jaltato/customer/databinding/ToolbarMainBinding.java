/*
 * Abstract data binding for toolbar_main that holds four views: an options button, a barcode text
 * field, the profile image and the notification bell. inflate and bind hand the layout id and the
 * default binding component to the library. The library builds the concrete subclass, which is
 * returned as this type. The one-argument inflate creates a view with no parent that is not
 * attached.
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
 * Typed handle to the views of toolbar_main, the dashboards' top bar.
 */
public abstract class ToolbarMainBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView buttonOptions;

  @NonNull
  public final android.widget.EditText etTrackBarcode;

  @NonNull
  public final android.widget.ImageView imageBarProfile;

  @NonNull
  public final android.widget.ImageView imageNotificationBell;

  /**
   * The subclass passes in the four views after mapping them from the inflated tree, and
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected ToolbarMainBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView buttonOptions, android.widget.EditText etTrackBarcode, android.widget.ImageView imageBarProfile, android.widget.ImageView imageNotificationBell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOptions = buttonOptions;
    this.etTrackBarcode = etTrackBarcode;
    this.imageBarProfile = imageBarProfile;
    this.imageNotificationBell = imageNotificationBell;
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ToolbarMainBinding>inflateInternal(inflater, R.layout.toolbar_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Works on a view that was already inflated from toolbar_main, and the cast relies on the
   * library returning that layout's binding.
   */
  public static ToolbarMainBinding bind(@NonNull View view) {
    return (ToolbarMainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.toolbar_main);
  }
}
