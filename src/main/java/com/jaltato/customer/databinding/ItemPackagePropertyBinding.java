/*
 * Declares what callers of a package-detail row binding use. The copy button, item icon and text
 * views are passed in by the concrete subclass. There are setters for copy visibility and the
 * icon, and static factories that inflate item_package_property or bind a view already inflated
 * from it.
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
 * Typed handle to item_package_property, one row of package details: an icon, a text and an optional copy button, set through its two variables.
 */
public abstract class ItemPackagePropertyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView buttonCopy;

  @NonNull
  public final android.widget.ImageView imageItem;

  @NonNull
  public final android.widget.TextView textItem;

  /**
   * Parameters follow the field order, not the slot order, so the subclass passes slot 3, the copy
   * button, first.
   */
  protected ItemPackagePropertyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView buttonCopy, android.widget.ImageView imageItem, android.widget.TextView textItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCopy = buttonCopy;
    this.imageItem = imageItem;
    this.textItem = textItem;
  }

  /**
   * False hides the button with GONE, so it takes no space in the row; true shows it.
   */
  public abstract void setIsCopyVisible(boolean isCopyVisible);

  /**
   * The text view has no variable; callers set it directly through textItem.
   */
  public abstract void setItemSrc(@Nullable android.graphics.drawable.Drawable itemSrc);

  @NonNull
  public static ItemPackagePropertyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemPackagePropertyBinding>inflateInternal(inflater, R.layout.item_package_property, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPackagePropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPackagePropertyBinding bind(@NonNull View view) {
    return (ItemPackagePropertyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_package_property);
  }
}
