/*
 * Wraps the dropdown_list_component layout in a plain view binding. inflate creates the layout,
 * and bind looks up the single required DropdownListRecycler and returns a holder for it and the
 * root LinearLayout.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltato.customer.R;
import com.jaltato.customer.utils.customViews.DropdownListRecycler;

/** View binding of dropdown_list_component: the list a dropdown field opens under itself. */
public final class DropdownListComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropdownListRecycler rvDropdownList;

  private DropdownListComponentBinding(@NonNull LinearLayout rootView, @NonNull DropdownListRecycler rvDropdownList) {
    this.rootView = rootView;
    this.rvDropdownList = rvDropdownList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownListComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflater returns the layout's own root. Attaching is then
    // done by hand, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.dropdown_list_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownListComponentBinding bind(@NonNull View rootView) {
    DropdownListRecycler rvDropdownList = rootView.findViewById(R.id.rv_dropdown_list);
    // A missing rv_dropdown_list fails at once with its id in the message. A root that is not a
    // LinearLayout fails at the cast below.
    if (rvDropdownList == null) {
      throw new NullPointerException("Missing required view with ID: rv_dropdown_list");
    }
    return new DropdownListComponentBinding((LinearLayout) rootView, rvDropdownList);
  }
}
