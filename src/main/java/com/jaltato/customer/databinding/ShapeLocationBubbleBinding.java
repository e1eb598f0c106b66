/*
 * Gives typed access to the single text view of the shape_location_bubble layout through Android
 * data binding. Both inflate overloads and bind call the library's helpers with the default
 * binding component, and those helpers build the concrete subclass. The one-argument inflate
 * passes no parent and does not attach the view.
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

public abstract class ShapeLocationBubbleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textBubbleLocation;

  protected ShapeLocationBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textBubbleLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textBubbleLocation = textBubbleLocation;
  }

  @NonNull
  public static ShapeLocationBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ShapeLocationBubbleBinding>inflateInternal(inflater, R.layout.shape_location_bubble, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShapeLocationBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view that was already inflated from shape_location_bubble, because this layout id is
   * what the lookup is keyed on.
   */
  public static ShapeLocationBubbleBinding bind(@NonNull View view) {
    return (ShapeLocationBubbleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.shape_location_bubble);
  }
}
