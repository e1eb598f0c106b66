/*
 * Holds the root and three child views of the add-shipment toolbar, each found once by id in bind.
 * bind needs a LinearLayout root that holds all three ids. A missing view throws
 * NullPointerException naming the layout, and any other root type fails the cast. There is no
 * inflate here, so callers inflate toolbar_add_shipment themselves or pass in an included view.
 */
package com.jaltato.customer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jaltato.customer.R;

/** View binding of toolbar_add_shipment: the add-shipment screen's title bar. */
public final class ToolbarAddShipmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBarProfile;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView buttonCancel;

  private ToolbarAddShipmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBarProfile,
      @NonNull TextView textHeader, @NonNull TextView buttonCancel) {
    this.rootView = rootView;
    this.imageBarProfile = imageBarProfile;
    this.textHeader = textHeader;
    this.buttonCancel = buttonCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarAddShipmentBinding bind(@NonNull View rootView) {
    ImageView imageBarProfile = rootView.findViewById(R.id.image_bar_profile);
    TextView textHeader = rootView.findViewById(R.id.text_header);
    TextView buttonCancel = rootView.findViewById(R.id.button_cancel);
    // All three lookups run before the check, so one message covers any missing view.
    if (imageBarProfile == null || textHeader == null || buttonCancel == null) {
      throw new NullPointerException("Missing required view in toolbar_add_shipment");
    }
    return new ToolbarAddShipmentBinding((LinearLayout) rootView, imageBarProfile, textHeader, buttonCancel);
  }
}
