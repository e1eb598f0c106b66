/*
 * Declares the typed view handles for the dialog_edit_package_content layout and the static entry
 * points that inflate or bind it. Both inflate overloads and bind go through the default
 * DataBindingComponent. The one-argument inflate delegates to the three-argument form with no
 * parent and no attachment. The constructor only stores the views a subclass hands in.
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
 * Typed handle to dialog_edit_package_content.
 */
public abstract class DialogEditPackageContentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton buttonEditContentInfo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etBoxes;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etPackages;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etUnit;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etWeight;

  @NonNull
  public final android.widget.LinearLayout linearLayoutContainer;

  @NonNull
  public final android.widget.TextView textView;

  /**
   * A subclass resolves the seven views and passes them in this parameter order, which is
   * alphabetical by field name. _localFieldCount is forwarded unchanged to ViewDataBinding.
   */
  protected DialogEditPackageContentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatButton buttonEditContentInfo, androidx.appcompat.widget.AppCompatEditText etBoxes, androidx.appcompat.widget.AppCompatEditText etPackages, androidx.appcompat.widget.AppCompatEditText etUnit, androidx.appcompat.widget.AppCompatEditText etWeight, android.widget.LinearLayout linearLayoutContainer, android.widget.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonEditContentInfo = buttonEditContentInfo;
    this.etBoxes = etBoxes;
    this.etPackages = etPackages;
    this.etUnit = etUnit;
    this.etWeight = etWeight;
    this.linearLayoutContainer = linearLayoutContainer;
    this.textView = textView;
  }

  @NonNull
  public static DialogEditPackageContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogEditPackageContentBinding>inflateInternal(inflater, R.layout.dialog_edit_package_content, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditPackageContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root has no parent until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  public static DialogEditPackageContentBinding bind(@NonNull View view) {
    // The given view must be the root of dialog_edit_package_content. The result of the shared
    // bind is cast to this type.
    return (DialogEditPackageContentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_edit_package_content);
  }
}
