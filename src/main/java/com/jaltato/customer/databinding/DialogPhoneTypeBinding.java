/*
 * Declares typed handles for the dialog_phone_type layout, along with static inflate and bind
 * entry points that use the default DataBindingComponent. The handles are cancel and done buttons,
 * a mobile and a telephone LinearLayout, and one RadioButton for each of the two choices. The
 * constructor only stores what a subclass passes, and the two inflate overloads differ only in
 * parent and attachment.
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
 * Typed handle to dialog_phone_type, the receiver phone type choice.
 */
public abstract class DialogPhoneTypeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button buttonCancel;

  @NonNull
  public final android.widget.Button buttonDone;

  @NonNull
  public final android.widget.LinearLayout containerMobile;

  @NonNull
  public final android.widget.LinearLayout containerTelephone;

  @NonNull
  public final android.widget.RadioButton radioMobile;

  @NonNull
  public final android.widget.RadioButton radioTelephone;

  /**
   * Parameters run in alphabetical order of field name, and a subclass must follow it. The Impl
   * passes slots 5, 6, 1, 3, 2, 4 here.
   */
  protected DialogPhoneTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button buttonCancel, android.widget.Button buttonDone, android.widget.LinearLayout containerMobile, android.widget.LinearLayout containerTelephone, android.widget.RadioButton radioMobile, android.widget.RadioButton radioTelephone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonDone = buttonDone;
    this.containerMobile = containerMobile;
    this.containerTelephone = containerTelephone;
    this.radioMobile = radioMobile;
    this.radioTelephone = radioTelephone;
  }

  @NonNull
  public static DialogPhoneTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogPhoneTypeBinding>inflateInternal(inflater, R.layout.dialog_phone_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPhoneTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static DialogPhoneTypeBinding bind(@NonNull View view) {
    // The given view must be the root of dialog_phone_type.
    return (DialogPhoneTypeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_phone_type);
  }
}
