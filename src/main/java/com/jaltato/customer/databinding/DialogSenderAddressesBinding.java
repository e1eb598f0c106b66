/*
 * Declares typed handles for the dialog_sender_addresses layout, which are three buttons and a
 * RecyclerView. It also gives static entry points that inflate or bind that layout through the
 * default DataBindingComponent. The constructor only stores the four views a subclass supplies, in
 * its parameter order.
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
 * Typed handle to dialog_sender_addresses, the list of the customer sender addresses.
 */
public abstract class DialogSenderAddressesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button buttonAddAddress;

  @NonNull
  public final android.widget.Button buttonCancel;

  @NonNull
  public final android.widget.Button buttonDone;

  /**
   * This RecyclerView is the only view that holds list content. No adapter or layout manager is
   * set anywhere in this binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSenderAddresses;

  protected DialogSenderAddressesBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button buttonAddAddress, android.widget.Button buttonCancel, android.widget.Button buttonDone, androidx.recyclerview.widget.RecyclerView rvSenderAddresses) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAddAddress = buttonAddAddress;
    this.buttonCancel = buttonCancel;
    this.buttonDone = buttonDone;
    this.rvSenderAddresses = rvSenderAddresses;
  }

  @NonNull
  public static DialogSenderAddressesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogSenderAddressesBinding>inflateInternal(inflater, R.layout.dialog_sender_addresses, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSenderAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot false.
    return inflate(inflater, null, false);
  }

  public static DialogSenderAddressesBinding bind(@NonNull View view) {
    // The given view must be the root of dialog_sender_addresses.
    return (DialogSenderAddressesBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_sender_addresses);
  }
}
