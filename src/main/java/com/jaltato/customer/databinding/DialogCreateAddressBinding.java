/*
 * Holds typed references to the views of the address form and creates bindings for it through
 * DataBindingUtil. The inflate overloads inflate dialog_create_address with the default component,
 * and bind wraps a root already inflated from that layout. Both paths reach the app's mapper,
 * which registers DialogCreateAddressBindingImpl for this layout id and so supplies the concrete
 * object. The constructor is for that subclass, which passes in the views it finds.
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
 * Typed handle to dialog_create_address, the form that adds or edits a sender address.
 */
public abstract class DialogCreateAddressBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button buttonCancel;

  @NonNull
  public final android.widget.Button buttonDone;

  /**
   * A nested binding rather than a view, so the dropdown's own views are reached through its
   * fields.
   */
  @NonNull
  public final com.jaltato.customer.databinding.DropdownListComponentBinding dropdownAddresses;

  @NonNull
  public final com.jaltato.customer.utils.customViews.OutlinedFormEditText etAddress;

  @NonNull
  public final com.jaltato.customer.utils.customViews.OutlinedFormEditText etAddressDescription;

  @NonNull
  public final com.jaltato.customer.utils.customViews.OutlinedFormEditText etBusinessName;

  @NonNull
  public final com.jaltato.customer.utils.customViews.OutlinedFormEditText etEmail;

  @NonNull
  public final com.jaltato.customer.utils.customViews.OutlinedFormEditText etMobileNumber;

  @NonNull
  public final com.jaltato.customer.utils.customViews.OutlinedFormEditText etSenderName;

  protected DialogCreateAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button buttonCancel, android.widget.Button buttonDone, com.jaltato.customer.databinding.DropdownListComponentBinding dropdownAddresses, com.jaltato.customer.utils.customViews.OutlinedFormEditText etAddress, com.jaltato.customer.utils.customViews.OutlinedFormEditText etAddressDescription, com.jaltato.customer.utils.customViews.OutlinedFormEditText etBusinessName, com.jaltato.customer.utils.customViews.OutlinedFormEditText etEmail, com.jaltato.customer.utils.customViews.OutlinedFormEditText etMobileNumber, com.jaltato.customer.utils.customViews.OutlinedFormEditText etSenderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonDone = buttonDone;
    this.dropdownAddresses = dropdownAddresses;
    this.etAddress = etAddress;
    this.etAddressDescription = etAddressDescription;
    this.etBusinessName = etBusinessName;
    this.etEmail = etEmail;
    this.etMobileNumber = etMobileNumber;
    this.etSenderName = etSenderName;
  }

  /**
   * With a parent and attachToRoot false, the parent supplies layout params for the root's layout_
   * attributes, but the view is not added to it.
   */
  @NonNull
  public static DialogCreateAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogCreateAddressBinding>inflateInternal(inflater, R.layout.dialog_create_address, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root's layout_ attributes are ignored until the view is added
   * somewhere.
   */
  @NonNull
  public static DialogCreateAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCreateAddressBinding bind(@NonNull View view) {
    return (DialogCreateAddressBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_create_address);
  }
}
