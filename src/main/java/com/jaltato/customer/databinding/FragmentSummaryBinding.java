/*
 * Exposes as public final fields the views of the fragment_summary layout that code needs to
 * reach: plain widgets, a hellocharts pie chart, and the bindings of included card and toolbar
 * layouts. The class is abstract. A concrete subclass looks the views up and hands them to the
 * protected constructor, which only stores them. Callers get an instance from one of the two
 * inflate methods, which build the view tree from the layout, or from bind, which wraps a view
 * tree that already exists. All three use the default binding component from DataBindingUtil.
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
 * Typed handle to the views of fragment_summary, the customer dashboard.
 */
public abstract class FragmentSummaryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button buttonDateFilter;

  /**
   * Typed as the hellocharts pie chart class, so callers can reach that library's chart methods
   * without a cast.
   */
  @NonNull
  public final lecho.lib.hellocharts.view.PieChartView chart;

  @NonNull
  public final android.widget.LinearLayout containerAds;

  @NonNull
  public final android.widget.LinearLayout containerCodValues;

  /**
   * Unlike the two containers above, this one is a FrameLayout. The subclass casts the looked-up
   * view to this type, so the layout element and the field type must agree.
   */
  @NonNull
  public final android.widget.FrameLayout containerFutureCod;

  /**
   * Each ItemDashboardBinding field is not a view but the binding of one included dashboard card,
   * so the card's own views and its title are reached through it.
   */
  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemBrought;

  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemCancelledShipments;

  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemCodAtHand;

  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemCodWithCustomer;

  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemCompletedPackages;

  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemDeliveredShipments;

  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemFailedShipments;

  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemFutureCod;

  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemInProgressShipments;

  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemPartiallyDelivered;

  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemPendingShipments;

  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemPostponedShipments;

  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemProcessedShipments;

  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemReadyCodToDeliver;

  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemReturnedShipments;

  @NonNull
  public final com.jaltato.customer.databinding.ItemDashboardBinding dashItemSwapped;

  @NonNull
  public final android.widget.ProgressBar progressBarServiceLevel;

  @NonNull
  public final android.widget.TextView textAd;

  @NonNull
  public final android.widget.TextView textChartTotalShipmentsCount;

  @NonNull
  public final android.widget.TextView textServiceLevelPercentage;

  @NonNull
  public final android.widget.TextView textTotalShipmentsCount;

  /**
   * Binding of the included toolbar layout, nested in this binding in the same way as the card
   * bindings.
   */
  @NonNull
  public final com.jaltato.customer.databinding.ToolbarMainBinding toolbarMain;

  /**
   * Arguments are positional and follow the field order here, so the subclass's call must pass
   * each looked-up view in exactly this order. _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected FragmentSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button buttonDateFilter, lecho.lib.hellocharts.view.PieChartView chart, android.widget.LinearLayout containerAds, android.widget.LinearLayout containerCodValues, android.widget.FrameLayout containerFutureCod, com.jaltato.customer.databinding.ItemDashboardBinding dashItemBrought, com.jaltato.customer.databinding.ItemDashboardBinding dashItemCancelledShipments, com.jaltato.customer.databinding.ItemDashboardBinding dashItemCodAtHand, com.jaltato.customer.databinding.ItemDashboardBinding dashItemCodWithCustomer, com.jaltato.customer.databinding.ItemDashboardBinding dashItemCompletedPackages, com.jaltato.customer.databinding.ItemDashboardBinding dashItemDeliveredShipments, com.jaltato.customer.databinding.ItemDashboardBinding dashItemFailedShipments, com.jaltato.customer.databinding.ItemDashboardBinding dashItemFutureCod, com.jaltato.customer.databinding.ItemDashboardBinding dashItemInProgressShipments, com.jaltato.customer.databinding.ItemDashboardBinding dashItemPartiallyDelivered, com.jaltato.customer.databinding.ItemDashboardBinding dashItemPendingShipments, com.jaltato.customer.databinding.ItemDashboardBinding dashItemPostponedShipments, com.jaltato.customer.databinding.ItemDashboardBinding dashItemProcessedShipments, com.jaltato.customer.databinding.ItemDashboardBinding dashItemReadyCodToDeliver, com.jaltato.customer.databinding.ItemDashboardBinding dashItemReturnedShipments, com.jaltato.customer.databinding.ItemDashboardBinding dashItemSwapped, android.widget.ProgressBar progressBarServiceLevel, android.widget.TextView textAd, android.widget.TextView textChartTotalShipmentsCount, android.widget.TextView textServiceLevelPercentage, android.widget.TextView textTotalShipmentsCount, com.jaltato.customer.databinding.ToolbarMainBinding toolbarMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDateFilter = buttonDateFilter;
    this.chart = chart;
    this.containerAds = containerAds;
    this.containerCodValues = containerCodValues;
    this.containerFutureCod = containerFutureCod;
    this.dashItemBrought = dashItemBrought;
    this.dashItemCancelledShipments = dashItemCancelledShipments;
    this.dashItemCodAtHand = dashItemCodAtHand;
    this.dashItemCodWithCustomer = dashItemCodWithCustomer;
    this.dashItemCompletedPackages = dashItemCompletedPackages;
    this.dashItemDeliveredShipments = dashItemDeliveredShipments;
    this.dashItemFailedShipments = dashItemFailedShipments;
    this.dashItemFutureCod = dashItemFutureCod;
    this.dashItemInProgressShipments = dashItemInProgressShipments;
    this.dashItemPartiallyDelivered = dashItemPartiallyDelivered;
    this.dashItemPendingShipments = dashItemPendingShipments;
    this.dashItemPostponedShipments = dashItemPostponedShipments;
    this.dashItemProcessedShipments = dashItemProcessedShipments;
    this.dashItemReadyCodToDeliver = dashItemReadyCodToDeliver;
    this.dashItemReturnedShipments = dashItemReturnedShipments;
    this.dashItemSwapped = dashItemSwapped;
    this.progressBarServiceLevel = progressBarServiceLevel;
    this.textAd = textAd;
    this.textChartTotalShipmentsCount = textChartTotalShipmentsCount;
    this.textServiceLevelPercentage = textServiceLevelPercentage;
    this.textTotalShipmentsCount = textTotalShipmentsCount;
    this.toolbarMain = toolbarMain;
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.fragment_summary through the data binding base class, which returns the
    // binding tied to that layout. root supplies layout parameters and, when attachToRoot is true,
    // also becomes the parent of the inflated tree.
    return ViewDataBinding.<FragmentSummaryBinding>inflateInternal(inflater, R.layout.fragment_summary, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null root and false, so the tree is built with no parent and no parent layout
    // parameters. Adding getRoot() to a parent is left to the caller.
    return inflate(inflater, null, false);
  }

  public static FragmentSummaryBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from fragment_summary instead of inflating again. The
    // result is cast, so the view must come from that layout.
    return (FragmentSummaryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_summary);
  }
}
