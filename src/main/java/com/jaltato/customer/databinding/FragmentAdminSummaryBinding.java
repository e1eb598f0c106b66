/*
 * Declares typed handles for the fragment_admin_summary layout and static entry points that
 * inflate or bind it through the default DataBindingComponent. The plain views are a date filter
 * button, two LinearLayout containers, a ProgressBar and three TextViews. It also exposes
 * twenty-one nested ItemDashboardBinding cards and a ToolbarMainBinding, which the Impl takes from
 * included layouts. The constructor stores them all and holds no other state.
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
 * Typed handle to the views of fragment_admin_summary, the admin dashboard.
 */
public abstract class FragmentAdminSummaryBinding extends ViewDataBinding {
  /**
   * The Impl finds this button by id, in slot 37, rather than by tag.
   */
  @NonNull
  public final android.widget.Button buttonDateFilter;

  /**
   * Slot 11 in the Impl. It is a tagged view with no include registered on it, and the Impl clears
   * its tag after construction.
   */
  @NonNull
  public final android.widget.LinearLayout containerBottomCodValues;

  /**
   * Slot 2 in the Impl, also tagged and with no include registered. Rows 3 to 10, which hold most
   * of the cards, are separate slots.
   */
  @NonNull
  public final android.widget.LinearLayout containerCodValues;

  /**
   * This is the only card registered alone, in slot 30 under row 10. It is titled with
   * title_brought, which is distinct from dashItemBroughtPackages (slot 26,
   * title_brought_packages).
   */
  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemBrought;

  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemBroughtPackages;

  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemCancelledPackages;

  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemCompleted;

  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemCustomersCount;

  /**
   * Slot 33, paired with dashItemPackagesCostSum (slot 34) under row 13.
   */
  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemCustomersDueCod;

  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemDelivered;

  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemInCarPackages;

  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemInCarReturned;

  /**
   * Row 4 pairs this card (slot 18) with dashItemInHubPackagesCount (slot 19). The same COD and
   * count pairing holds for row 3 with the to-deliver cards (slots 16 and 17).
   */
  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemInHubPackagesCod;

  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemInHubPackagesCount;

  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemNewCustomersCount;

  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemPackagesCostSum;

  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemPackagesToDeliverCod;

  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemPackagesToDeliverCount;

  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemPendingPickup;

  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemPostponedPackages;

  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemSwapped;

  /**
   * Slot 32 under row 12, placed after dashItemTotalPackagesCod in slot 31, though it comes before
   * that card in the constructor's parameter list.
   */
  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemTotalDriverCarriedCod;

  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemTotalPackagesCod;

  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemUncompletedPackages;

  /**
   * Slot 40, found by id. Nothing in this binding sets its progress, nor the text of
   * textServiceLevelPercentage (slot 41).
   */
  @NonNull
  public final android.widget.ProgressBar progressBarServiceLevel;

  /**
   * Slot 39, separate from textTotalShipmentsCount in slot 38. The binding itself sets neither
   * text.
   */
  @NonNull
  public final android.widget.TextView textChartTotalShipmentsCount;

  @NonNull
  public final android.widget.TextView textServiceLevelPercentage;

  @NonNull
  public final android.widget.TextView textTotalShipmentsCount;

  /**
   * Included under the root (slot 0) and placed in slot 15. In the Impl, its lifecycle owner,
   * invalidation and bind passes follow this binding's.
   */
  @NonNull
  public final com.jaltato.customer.databinding.ToolbarMainBinding toolbarMain;

  /**
   * Parameters run alphabetically by field name, so a subclass must line up its slots by name, not
   * by slot number. A swap of two ItemDashboardBinding arguments still compiles but gives each
   * card the other's title.
   */
  protected FragmentAdminSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button buttonDateFilter, android.widget.LinearLayout containerBottomCodValues, android.widget.LinearLayout containerCodValues, com.jaltato.customer.databinding.ItemDashboardBinding dashItemBrought, com.jaltato.customer.databinding.ItemDashboardBinding dashItemBroughtPackages, com.jaltato.customer.databinding.ItemDashboardBinding dashItemCancelledPackages, com.jaltato.customer.databinding.ItemDashboardBinding dashItemCompleted, com.jaltato.customer.databinding.ItemDashboardBinding dashItemCustomersCount, com.jaltato.customer.databinding.ItemDashboardBinding dashItemCustomersDueCod, com.jaltato.customer.databinding.ItemDashboardBinding dashItemDelivered, com.jaltato.customer.databinding.ItemDashboardBinding dashItemInCarPackages, com.jaltato.customer.databinding.ItemDashboardBinding dashItemInCarReturned, com.jaltato.customer.databinding.ItemDashboardBinding dashItemInHubPackagesCod, com.jaltato.customer.databinding.ItemDashboardBinding dashItemInHubPackagesCount, com.jaltato.customer.databinding.ItemDashboardBinding dashItemNewCustomersCount, com.jaltato.customer.databinding.ItemDashboardBinding dashItemPackagesCostSum, com.jaltato.customer.databinding.ItemDashboardBinding dashItemPackagesToDeliverCod, com.jaltato.customer.databinding.ItemDashboardBinding dashItemPackagesToDeliverCount, com.jaltato.customer.databinding.ItemDashboardBinding dashItemPendingPickup, com.jaltato.customer.databinding.ItemDashboardBinding dashItemPostponedPackages, com.jaltato.customer.databinding.ItemDashboardBinding dashItemSwapped, com.jaltato.customer.databinding.ItemDashboardBinding dashItemTotalDriverCarriedCod, com.jaltato.customer.databinding.ItemDashboardBinding dashItemTotalPackagesCod, com.jaltato.customer.databinding.ItemDashboardBinding dashItemUncompletedPackages, android.widget.ProgressBar progressBarServiceLevel, android.widget.TextView textChartTotalShipmentsCount, android.widget.TextView textServiceLevelPercentage, android.widget.TextView textTotalShipmentsCount, com.jaltato.customer.databinding.ToolbarMainBinding toolbarMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDateFilter = buttonDateFilter;
    this.containerBottomCodValues = containerBottomCodValues;
    this.containerCodValues = containerCodValues;
    this.dashItemBrought = dashItemBrought;
    this.dashItemBroughtPackages = dashItemBroughtPackages;
    this.dashItemCancelledPackages = dashItemCancelledPackages;
    this.dashItemCompleted = dashItemCompleted;
    this.dashItemCustomersCount = dashItemCustomersCount;
    this.dashItemCustomersDueCod = dashItemCustomersDueCod;
    this.dashItemDelivered = dashItemDelivered;
    this.dashItemInCarPackages = dashItemInCarPackages;
    this.dashItemInCarReturned = dashItemInCarReturned;
    this.dashItemInHubPackagesCod = dashItemInHubPackagesCod;
    this.dashItemInHubPackagesCount = dashItemInHubPackagesCount;
    this.dashItemNewCustomersCount = dashItemNewCustomersCount;
    this.dashItemPackagesCostSum = dashItemPackagesCostSum;
    this.dashItemPackagesToDeliverCod = dashItemPackagesToDeliverCod;
    this.dashItemPackagesToDeliverCount = dashItemPackagesToDeliverCount;
    this.dashItemPendingPickup = dashItemPendingPickup;
    this.dashItemPostponedPackages = dashItemPostponedPackages;
    this.dashItemSwapped = dashItemSwapped;
    this.dashItemTotalDriverCarriedCod = dashItemTotalDriverCarriedCod;
    this.dashItemTotalPackagesCod = dashItemTotalPackagesCod;
    this.dashItemUncompletedPackages = dashItemUncompletedPackages;
    this.progressBarServiceLevel = progressBarServiceLevel;
    this.textChartTotalShipmentsCount = textChartTotalShipmentsCount;
    this.textServiceLevelPercentage = textServiceLevelPercentage;
    this.textTotalShipmentsCount = textTotalShipmentsCount;
    this.toolbarMain = toolbarMain;
  }

  @NonNull
  public static FragmentAdminSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, the same one that bind below passes.
    return ViewDataBinding.<FragmentAdminSummaryBinding>inflateInternal(inflater, R.layout.fragment_admin_summary, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAdminSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static FragmentAdminSummaryBinding bind(@NonNull View view) {
    // The given view must be the root of fragment_admin_summary.
    return (FragmentAdminSummaryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_admin_summary);
  }
}
