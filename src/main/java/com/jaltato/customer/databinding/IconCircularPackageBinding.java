/*
 * Typed handle to the icon_circular_package layout, which has no variables and exposes no child
 * views. Each factory goes through the data binding library with the default component, which
 * builds the concrete binding and maps the inflated views.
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

public abstract class IconCircularPackageBinding extends ViewDataBinding {
  protected IconCircularPackageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IconCircularPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<IconCircularPackageBinding>inflateInternal(inflater, R.layout.icon_circular_package, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IconCircularPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the view comes back detached, and the caller must add
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  public static IconCircularPackageBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (IconCircularPackageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.icon_circular_package);
  }
}
