/*
 * Gives typed access to the views and nested bindings of the fragment_admin_add_shipment layout,
 * and creates or attaches that binding. A caller gets an instance from one of the static inflate
 * or bind methods, all of which pass the layout id R.layout.fragment_admin_add_shipment to
 * ViewDataBinding. The instance that ViewDataBinding produces receives the found views through the
 * protected constructor, which stores each one in a final field. After that the fields never
 * change, so all code reading them shares one set of view references for the life of the binding.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads that take the component explicitly.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltato.customer.R;
import com.jaltato.customer.utils.customViews.OutlinedFormEditText;

/**
 * Abstract, so instances come from the static factories below rather than from new. Each final
 * field holds one view or nested binding from the layout and is set once, by the constructor.
 */
public abstract class FragmentAdminAddShipmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addButton;

  @NonNull
  public final LinearLayout borderPackageWeight;

  /**
   * Typed only as View, so callers get just the View API here, such as click listeners and
   * visibility. Anything more specific needs a cast.
   */
  @NonNull
  public final View buttonAddItem;

  @NonNull
  public final View buttonCodMethodsDropdown;

  @NonNull
  public final Button buttonCreateShipment;

  @NonNull
  public final ImageView buttonDecreaseShipmentItems;

  @NonNull
  public final View buttonHideBackupMobile;

  @NonNull
  public final ImageView buttonIncreaseShipmentItems;

  @NonNull
  public final LinearLayout buttonSelectLocationOnMap;

  @NonNull
  public final View buttonServiceTypesDropdown;

  @NonNull
  public final View buttonShipmentTypesDropdown;

  @NonNull
  public final View buttonShowBackupMobile;

  @NonNull
  public final LinearLayout containerAddMoreShipments;

  @NonNull
  public final LinearLayout containerAdditionalFees;

  @NonNull
  public final FrameLayout containerCodEditText;

  @NonNull
  public final RelativeLayout containerPackageContent;

  @NonNull
  public final LinearLayout containerPackageCost;

  @NonNull
  public final RelativeLayout containerPackageWeight;

  @NonNull
  public final LinearLayout containerReceiverPaysCostSwitch;

  @NonNull
  public final LinearLayout containerSwapValues;

  @NonNull
  public final View deliveryCost;

  /**
   * These dropdown fields hold DropdownListComponentBinding objects, not views. Their inner views
   * are reached through the fields of those bindings.
   */
  @NonNull
  public final DropdownListComponentBinding dropdownCodMethods;

  @NonNull
  public final DropdownListComponentBinding dropdownCustomers;

  @NonNull
  public final DropdownListComponentBinding dropdownReceiverAddress;

  @NonNull
  public final DropdownListComponentBinding dropdownServiceType;

  @NonNull
  public final DropdownListComponentBinding dropdownShipmentType;

  /**
   * Most text inputs use OutlinedFormEditText, while etNotes, etPackageContent, etPackageWeight
   * and etPrivateNotes are plain EditText. Code that handles all inputs alike can rely only on
   * what both types share.
   */
  @NonNull
  public final OutlinedFormEditText etAmountToCollectFromReceiver;

  @NonNull
  public final OutlinedFormEditText etAmountToPayToReceiver;

  @NonNull
  public final OutlinedFormEditText etBackupMobile;

  @NonNull
  public final OutlinedFormEditText etCodMethods;

  @NonNull
  public final OutlinedFormEditText etCodValue;

  @NonNull
  public final OutlinedFormEditText etCustomer;

  @NonNull
  public final OutlinedFormEditText etExpectedDeliveryDate;

  @NonNull
  public final OutlinedFormEditText etInvoiceNumber;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final EditText etPackageContent;

  @NonNull
  public final OutlinedFormEditText etPackageCost;

  @NonNull
  public final EditText etPackageWeight;

  @NonNull
  public final EditText etPrivateNotes;

  @NonNull
  public final OutlinedFormEditText etReceiverAddress;

  @NonNull
  public final OutlinedFormEditText etReceiverAddressDescription;

  @NonNull
  public final OutlinedFormEditText etReceiverBusinessName;

  @NonNull
  public final OutlinedFormEditText etReceiverName;

  @NonNull
  public final OutlinedFormEditText etReceiverPhone1;

  @NonNull
  public final OutlinedFormEditText etServiceTypes;

  @NonNull
  public final OutlinedFormEditText etShipmentTypes;

  @NonNull
  public final View expectedDeliveryDateOverlay;

  @NonNull
  public final LinearLayout iconAddItem;

  @NonNull
  public final ImageView imageViewMarker;

  @NonNull
  public final LinearLayout itemsTitle;

  @NonNull
  public final LinearLayout linearLayoutBackupMobileContainer;

  @NonNull
  public final LinearLayout linearLayoutContainer;

  @NonNull
  public final LinearLayout linearLayoutContainerCompanyInformation;

  /**
   * The two radio buttons are held as independent references, so finding out which one is checked
   * means querying each.
   */
  @NonNull
  public final RadioButton radioCollectFromReceiver;

  @NonNull
  public final RadioButton radioPayReceiver;

  /**
   * This class sets neither an adapter nor a layout manager on the RecyclerView. It only hands
   * over the reference.
   */
  @NonNull
  public final RecyclerView rvParcelTypes;

  @NonNull
  public final View selectorCompany;

  @NonNull
  public final View selectorUser;

  @NonNull
  public final View stretcherShipmentTypesDropdown;

  /**
   * Each switch is a separate SwitchCompat, and nothing in this class links their checked states.
   */
  @NonNull
  public final SwitchCompat switchAddOtherPackage;

  @NonNull
  public final SwitchCompat switchContainsHazardousMaterials;

  @NonNull
  public final SwitchCompat switchIsFragile;

  @NonNull
  public final SwitchCompat switchIsInsurence;

  @NonNull
  public final SwitchCompat switchNeedsWrapping;

  @NonNull
  public final SwitchCompat switchReceiverPaysCost;

  @NonNull
  public final TextView textPackageWeightText;

  @NonNull
  public final TextView textShipmentItemsCount;

  @NonNull
  public final TextView textView;

  /**
   * Like the dropdowns, the toolbar is a nested binding object rather than a view.
   */
  @NonNull
  public final ToolbarAddShipmentBinding toolbarAddShipment;

  @NonNull
  public final TextView tvAdditionalCodFees;

  @NonNull
  public final TextView tvAdditionalCodFeesValue;

  @NonNull
  public final TextView tvInsurence;

  @NonNull
  public final TextView tvInsurenceValue;

  @NonNull
  public final TextView tvPackageCost;

  @NonNull
  public final TextView tvRemainingCharactersForPackageContent;

  /**
   * Protected, so only subclasses call it. The parameters come in the same order as the fields.
   * Swapping two arguments of the same type, such as two of the many View or OutlinedFormEditText
   * ones, would still compile but bind the wrong view to a field.
   */
  protected FragmentAdminAddShipmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addButton, LinearLayout borderPackageWeight,
      View buttonAddItem, View buttonCodMethodsDropdown, Button buttonCreateShipment,
      ImageView buttonDecreaseShipmentItems, View buttonHideBackupMobile,
      ImageView buttonIncreaseShipmentItems, LinearLayout buttonSelectLocationOnMap,
      View buttonServiceTypesDropdown, View buttonShipmentTypesDropdown,
      View buttonShowBackupMobile, LinearLayout containerAddMoreShipments,
      LinearLayout containerAdditionalFees, FrameLayout containerCodEditText,
      RelativeLayout containerPackageContent, LinearLayout containerPackageCost,
      RelativeLayout containerPackageWeight, LinearLayout containerReceiverPaysCostSwitch,
      LinearLayout containerSwapValues, View deliveryCost,
      DropdownListComponentBinding dropdownCodMethods,
      DropdownListComponentBinding dropdownCustomers,
      DropdownListComponentBinding dropdownReceiverAddress,
      DropdownListComponentBinding dropdownServiceType,
      DropdownListComponentBinding dropdownShipmentType,
      OutlinedFormEditText etAmountToCollectFromReceiver,
      OutlinedFormEditText etAmountToPayToReceiver, OutlinedFormEditText etBackupMobile,
      OutlinedFormEditText etCodMethods, OutlinedFormEditText etCodValue,
      OutlinedFormEditText etCustomer, OutlinedFormEditText etExpectedDeliveryDate,
      OutlinedFormEditText etInvoiceNumber, EditText etNotes, EditText etPackageContent,
      OutlinedFormEditText etPackageCost, EditText etPackageWeight, EditText etPrivateNotes,
      OutlinedFormEditText etReceiverAddress, OutlinedFormEditText etReceiverAddressDescription,
      OutlinedFormEditText etReceiverBusinessName, OutlinedFormEditText etReceiverName,
      OutlinedFormEditText etReceiverPhone1, OutlinedFormEditText etServiceTypes,
      OutlinedFormEditText etShipmentTypes, View expectedDeliveryDateOverlay,
      LinearLayout iconAddItem, ImageView imageViewMarker, LinearLayout itemsTitle,
      LinearLayout linearLayoutBackupMobileContainer, LinearLayout linearLayoutContainer,
      LinearLayout linearLayoutContainerCompanyInformation,
      RadioButton radioCollectFromReceiver, RadioButton radioPayReceiver,
      RecyclerView rvParcelTypes, View selectorCompany, View selectorUser,
      View stretcherShipmentTypesDropdown, SwitchCompat switchAddOtherPackage,
      SwitchCompat switchContainsHazardousMaterials, SwitchCompat switchIsFragile,
      SwitchCompat switchIsInsurence, SwitchCompat switchNeedsWrapping,
      SwitchCompat switchReceiverPaysCost, TextView textPackageWeightText,
      TextView textShipmentItemsCount, TextView textView,
      ToolbarAddShipmentBinding toolbarAddShipment, TextView tvAdditionalCodFees,
      TextView tvAdditionalCodFeesValue, TextView tvInsurence, TextView tvInsurenceValue,
      TextView tvPackageCost, TextView tvRemainingCharactersForPackageContent) {
    // ViewDataBinding is initialised first with the binding component, the root view and
    // _localFieldCount, which it receives unchanged. The assignments after it only copy
    // references.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter is stored as is, with no copying, so the fields refer to the very views in
    // the inflated hierarchy.
    this.addButton = addButton;
    this.borderPackageWeight = borderPackageWeight;
    this.buttonAddItem = buttonAddItem;
    this.buttonCodMethodsDropdown = buttonCodMethodsDropdown;
    this.buttonCreateShipment = buttonCreateShipment;
    this.buttonDecreaseShipmentItems = buttonDecreaseShipmentItems;
    this.buttonHideBackupMobile = buttonHideBackupMobile;
    this.buttonIncreaseShipmentItems = buttonIncreaseShipmentItems;
    this.buttonSelectLocationOnMap = buttonSelectLocationOnMap;
    this.buttonServiceTypesDropdown = buttonServiceTypesDropdown;
    this.buttonShipmentTypesDropdown = buttonShipmentTypesDropdown;
    this.buttonShowBackupMobile = buttonShowBackupMobile;
    this.containerAddMoreShipments = containerAddMoreShipments;
    this.containerAdditionalFees = containerAdditionalFees;
    this.containerCodEditText = containerCodEditText;
    this.containerPackageContent = containerPackageContent;
    this.containerPackageCost = containerPackageCost;
    this.containerPackageWeight = containerPackageWeight;
    this.containerReceiverPaysCostSwitch = containerReceiverPaysCostSwitch;
    this.containerSwapValues = containerSwapValues;
    this.deliveryCost = deliveryCost;
    this.dropdownCodMethods = dropdownCodMethods;
    this.dropdownCustomers = dropdownCustomers;
    this.dropdownReceiverAddress = dropdownReceiverAddress;
    this.dropdownServiceType = dropdownServiceType;
    this.dropdownShipmentType = dropdownShipmentType;
    this.etAmountToCollectFromReceiver = etAmountToCollectFromReceiver;
    this.etAmountToPayToReceiver = etAmountToPayToReceiver;
    this.etBackupMobile = etBackupMobile;
    this.etCodMethods = etCodMethods;
    this.etCodValue = etCodValue;
    this.etCustomer = etCustomer;
    this.etExpectedDeliveryDate = etExpectedDeliveryDate;
    this.etInvoiceNumber = etInvoiceNumber;
    this.etNotes = etNotes;
    this.etPackageContent = etPackageContent;
    this.etPackageCost = etPackageCost;
    this.etPackageWeight = etPackageWeight;
    this.etPrivateNotes = etPrivateNotes;
    this.etReceiverAddress = etReceiverAddress;
    this.etReceiverAddressDescription = etReceiverAddressDescription;
    this.etReceiverBusinessName = etReceiverBusinessName;
    this.etReceiverName = etReceiverName;
    this.etReceiverPhone1 = etReceiverPhone1;
    this.etServiceTypes = etServiceTypes;
    this.etShipmentTypes = etShipmentTypes;
    this.expectedDeliveryDateOverlay = expectedDeliveryDateOverlay;
    this.iconAddItem = iconAddItem;
    this.imageViewMarker = imageViewMarker;
    this.itemsTitle = itemsTitle;
    this.linearLayoutBackupMobileContainer = linearLayoutBackupMobileContainer;
    this.linearLayoutContainer = linearLayoutContainer;
    this.linearLayoutContainerCompanyInformation = linearLayoutContainerCompanyInformation;
    this.radioCollectFromReceiver = radioCollectFromReceiver;
    this.radioPayReceiver = radioPayReceiver;
    this.rvParcelTypes = rvParcelTypes;
    this.selectorCompany = selectorCompany;
    this.selectorUser = selectorUser;
    this.stretcherShipmentTypesDropdown = stretcherShipmentTypesDropdown;
    this.switchAddOtherPackage = switchAddOtherPackage;
    this.switchContainsHazardousMaterials = switchContainsHazardousMaterials;
    this.switchIsFragile = switchIsFragile;
    this.switchIsInsurence = switchIsInsurence;
    this.switchNeedsWrapping = switchNeedsWrapping;
    this.switchReceiverPaysCost = switchReceiverPaysCost;
    this.textPackageWeightText = textPackageWeightText;
    this.textShipmentItemsCount = textShipmentItemsCount;
    this.textView = textView;
    this.toolbarAddShipment = toolbarAddShipment;
    this.tvAdditionalCodFees = tvAdditionalCodFees;
    this.tvAdditionalCodFeesValue = tvAdditionalCodFeesValue;
    this.tvInsurence = tvInsurence;
    this.tvInsurenceValue = tvInsurenceValue;
    this.tvPackageCost = tvPackageCost;
    this.tvRemainingCharactersForPackageContent = tvRemainingCharactersForPackageContent;
  }

  /**
   * Inflates the layout under root using whatever default component DataBindingUtil holds. With
   * attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters, as in LayoutInflater.
   */
  @NonNull
  public static FragmentAdminAddShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, so both paths share one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller pass its own binding component, which may be null. This is the one place where
   * the parent-aware inflate reaches ViewDataBinding.
   */
  @Deprecated
  @NonNull
  public static FragmentAdminAddShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_admin_add_shipment and returns its binding, typed
    // by the explicit generic argument.
    return ViewDataBinding.<FragmentAdminAddShipmentBinding>inflateInternal(inflater, R.layout.fragment_admin_add_shipment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and has no parent layout parameters. The
   * caller must add the root view wherever it is needed.
   */
  @NonNull
  public static FragmentAdminAddShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, keeping the no-parent case in a single method.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit-component form of the no-parent inflate. A null component is accepted, as the
   * annotation allows.
   */
  @Deprecated
  @NonNull
  public static FragmentAdminAddShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false is the no-parent case: the view is created but not attached to
    // anything.
    return ViewDataBinding.<FragmentAdminAddShipmentBinding>inflateInternal(inflater, R.layout.fragment_admin_add_shipment, null, false, component);
  }

  public static FragmentAdminAddShipmentBinding bind(@NonNull View view) {
    // Supplies the default component, in the same way the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form of bind. The component may be null, and it is passed through
   * unchanged.
   */
  @Deprecated
  public static FragmentAdminAddShipmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for the view against the layout id and returns it
    // as a ViewDataBinding. The cast narrows that result to this type.
    return (FragmentAdminAddShipmentBinding)bind(component, view, R.layout.fragment_admin_add_shipment);
  }
}
