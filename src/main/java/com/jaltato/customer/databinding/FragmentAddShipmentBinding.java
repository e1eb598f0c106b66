/*
 * Gives fragment code typed, final references to the views of the fragment_add_shipment layout, so
 * form fields, switches, dropdowns, lists and buttons are reached without repeated lookups. The
 * static inflate overloads build a new view tree from R.layout.fragment_add_shipment, while the
 * bind overloads wrap a tree that already exists. Every path goes through ViewDataBinding with a
 * binding component, and when the caller gives none it uses the default from DataBindingUtil.
 * Because the class is abstract and its constructor protected, a subclass supplies the views, and
 * each one is stored once, after the base ViewDataBinding state is set up. Fields typed as other
 * binding classes are nested bindings, and their inner views are reached through those objects.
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

import com.hbb20.CountryCodePicker;
import com.jaltato.customer.R;
import com.jaltato.customer.utils.customViews.OutlinedFormEditText;

/**
 * Abstract subclass of ViewDataBinding. Instances are obtained from the static inflate and bind
 * factories at the end of the class, never with new, since the class itself cannot be
 * instantiated.
 */
public abstract class FragmentAddShipmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addButton;

  @NonNull
  public final LinearLayout borderPackageWeight;

  /**
   * Declared as a plain View rather than a widget subclass, so only View-level calls such as click
   * listeners and visibility are available without a cast. The same holds for the other View-typed
   * fields such as the dropdown buttons and the two selectors.
   */
  @NonNull
  public final View buttonAddItem;

  @NonNull
  public final LinearLayout buttonCaptureImage;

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
  public final LinearLayout buttonLoadImage;

  @NonNull
  public final LinearLayout buttonSelectLocationOnMap;

  @NonNull
  public final View buttonServiceTypesDropdown;

  @NonNull
  public final View buttonShipmentTypesDropdown;

  @NonNull
  public final View buttonShowBackupMobile;

  @NonNull
  public final ImageView buttonSwitchSender;

  @NonNull
  public final View buttonVehicleTypesDropdown;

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
  public final LinearLayout containerThumbnails;

  @NonNull
  public final LinearLayout containerVehicleType;

  @NonNull
  public final LinearLayout containerVehicleTypeDropdown;

  /**
   * Picker widget from the com.hbb20 library. The field is spelled countyCodePicker, and code that
   * refers to it must use that exact name.
   */
  @NonNull
  public final CountryCodePicker countyCodePicker;

  /**
   * Typed as DropdownListComponentBinding rather than a View. This field and the other seven
   * dropdown fields are nested binding objects, so their inner views are reached through each
   * object's own fields.
   */
  @NonNull
  public final DropdownListComponentBinding dropdownAddressBooks;

  @NonNull
  public final DropdownListComponentBinding dropdownCodMethods;

  @NonNull
  public final DropdownListComponentBinding dropdownCountries;

  @NonNull
  public final DropdownListComponentBinding dropdownPhoneAddressBooks;

  @NonNull
  public final DropdownListComponentBinding dropdownReceiverAddress;

  @NonNull
  public final DropdownListComponentBinding dropdownServiceType;

  @NonNull
  public final DropdownListComponentBinding dropdownShipmentType;

  @NonNull
  public final DropdownListComponentBinding dropdownVehicleType;

  /**
   * Text inputs are split between OutlinedFormEditText and the framework EditText. A field's
   * declared type here must match the constructor parameter of the same name, so changing one
   * means changing both.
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
  public final OutlinedFormEditText etInvoiceNumber;

  /**
   * etNotes, etPackageContent, etPackageWeight and etPrivateNotes are the only four text inputs
   * typed as plain EditText. Every other et field is an OutlinedFormEditText.
   */
  @NonNull
  public final EditText etNotes;

  @NonNull
  public final EditText etPackageContent;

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
  public final OutlinedFormEditText etVehicleTypes;

  @NonNull
  public final LinearLayout iconAddItem;

  @NonNull
  public final ImageView imageViewCustomerLogo;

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

  @NonNull
  public final RadioButton radioCollectFromReceiver;

  @NonNull
  public final RadioButton radioPayReceiver;

  /**
   * receiverInfo and senderInfo share the type ItemAddShipmentSectionTitleBinding, so both expose
   * the same inner field names. Code must pick the right one of the pair, because the compiler
   * cannot tell them apart.
   */
  @NonNull
  public final ItemAddShipmentSectionTitleBinding receiverInfo;

  /**
   * This class never sets an adapter or layout manager on rvParcelTypes or rvThumbnails. Whatever
   * uses the binding must attach them before any items can appear.
   */
  @NonNull
  public final RecyclerView rvParcelTypes;

  @NonNull
  public final RecyclerView rvThumbnails;

  @NonNull
  public final View selectorCompany;

  @NonNull
  public final View selectorUser;

  @NonNull
  public final ItemAddShipmentSectionTitleBinding senderInfo;

  @NonNull
  public final View stretcherShipmentTypesDropdown;

  /**
   * Six SwitchCompat fields follow. Their checked state is neither set nor read here, so initial
   * values and listeners are the caller's job.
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
  public final TextView textPackageContentHint;

  @NonNull
  public final TextView textPackageWeightText;

  @NonNull
  public final TextView textSelectedSenderAddressAddress;

  @NonNull
  public final TextView textSelectedSenderAddressName;

  @NonNull
  public final TextView textShipmentItemsCount;

  @NonNull
  public final TextView textView;

  /**
   * Nested binding, like the dropdown fields, so the toolbar's own views are reached through
   * toolbarAddShipment and not directly on this class.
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

  /**
   * Last field. The constructor parameter list ends with the same name, because parameters follow
   * field declaration order.
   */
  @NonNull
  public final TextView tvRemainingCharactersForPackageContent;

  /**
   * Parameters come in the same order as the fields are declared, and each is stored under the
   * matching name. Adding, removing or retyping a view means changing the field, this parameter
   * and its assignment together, or the subclass that calls this constructor stops matching.
   */
  protected FragmentAddShipmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addButton, LinearLayout borderPackageWeight, View buttonAddItem,
      LinearLayout buttonCaptureImage, View buttonCodMethodsDropdown, Button buttonCreateShipment,
      ImageView buttonDecreaseShipmentItems, View buttonHideBackupMobile,
      ImageView buttonIncreaseShipmentItems, LinearLayout buttonLoadImage,
      LinearLayout buttonSelectLocationOnMap, View buttonServiceTypesDropdown,
      View buttonShipmentTypesDropdown, View buttonShowBackupMobile, ImageView buttonSwitchSender,
      View buttonVehicleTypesDropdown, LinearLayout containerAddMoreShipments,
      LinearLayout containerAdditionalFees, FrameLayout containerCodEditText,
      RelativeLayout containerPackageContent, LinearLayout containerPackageCost,
      RelativeLayout containerPackageWeight, LinearLayout containerReceiverPaysCostSwitch,
      LinearLayout containerSwapValues, LinearLayout containerThumbnails,
      LinearLayout containerVehicleType, LinearLayout containerVehicleTypeDropdown,
      CountryCodePicker countyCodePicker, DropdownListComponentBinding dropdownAddressBooks,
      DropdownListComponentBinding dropdownCodMethods, DropdownListComponentBinding dropdownCountries,
      DropdownListComponentBinding dropdownPhoneAddressBooks,
      DropdownListComponentBinding dropdownReceiverAddress,
      DropdownListComponentBinding dropdownServiceType,
      DropdownListComponentBinding dropdownShipmentType,
      DropdownListComponentBinding dropdownVehicleType,
      OutlinedFormEditText etAmountToCollectFromReceiver,
      OutlinedFormEditText etAmountToPayToReceiver, OutlinedFormEditText etBackupMobile,
      OutlinedFormEditText etCodMethods, OutlinedFormEditText etCodValue,
      OutlinedFormEditText etInvoiceNumber, EditText etNotes, EditText etPackageContent,
      EditText etPackageWeight, EditText etPrivateNotes, OutlinedFormEditText etReceiverAddress,
      OutlinedFormEditText etReceiverAddressDescription,
      OutlinedFormEditText etReceiverBusinessName, OutlinedFormEditText etReceiverName,
      OutlinedFormEditText etReceiverPhone1, OutlinedFormEditText etServiceTypes,
      OutlinedFormEditText etShipmentTypes, OutlinedFormEditText etVehicleTypes,
      LinearLayout iconAddItem, ImageView imageViewCustomerLogo, ImageView imageViewMarker,
      LinearLayout itemsTitle, LinearLayout linearLayoutBackupMobileContainer,
      LinearLayout linearLayoutContainer, LinearLayout linearLayoutContainerCompanyInformation,
      RadioButton radioCollectFromReceiver, RadioButton radioPayReceiver,
      ItemAddShipmentSectionTitleBinding receiverInfo, RecyclerView rvParcelTypes,
      RecyclerView rvThumbnails, View selectorCompany, View selectorUser,
      ItemAddShipmentSectionTitleBinding senderInfo, View stretcherShipmentTypesDropdown,
      SwitchCompat switchAddOtherPackage, SwitchCompat switchContainsHazardousMaterials,
      SwitchCompat switchIsFragile, SwitchCompat switchIsInsurence, SwitchCompat switchNeedsWrapping,
      SwitchCompat switchReceiverPaysCost, TextView textPackageContentHint,
      TextView textPackageWeightText, TextView textSelectedSenderAddressAddress,
      TextView textSelectedSenderAddressName, TextView textShipmentItemsCount, TextView textView,
      ToolbarAddShipmentBinding toolbarAddShipment, TextView tvAdditionalCodFees,
      TextView tvAdditionalCodFeesValue, TextView tvInsurence, TextView tvInsurenceValue,
      TextView tvPackageCost, TextView tvRemainingCharactersForPackageContent) {
    // Java requires the base constructor to run first. It receives the binding component, the root
    // view and the count of local observable fields the base class tracks, and the view fields are
    // filled in only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies a reference with no null check. The @NonNull promise on a field holds
    // only if the caller passed a non-null view for that parameter.
    this.addButton = addButton;
    this.borderPackageWeight = borderPackageWeight;
    this.buttonAddItem = buttonAddItem;
    this.buttonCaptureImage = buttonCaptureImage;
    this.buttonCodMethodsDropdown = buttonCodMethodsDropdown;
    this.buttonCreateShipment = buttonCreateShipment;
    this.buttonDecreaseShipmentItems = buttonDecreaseShipmentItems;
    this.buttonHideBackupMobile = buttonHideBackupMobile;
    this.buttonIncreaseShipmentItems = buttonIncreaseShipmentItems;
    this.buttonLoadImage = buttonLoadImage;
    this.buttonSelectLocationOnMap = buttonSelectLocationOnMap;
    this.buttonServiceTypesDropdown = buttonServiceTypesDropdown;
    this.buttonShipmentTypesDropdown = buttonShipmentTypesDropdown;
    this.buttonShowBackupMobile = buttonShowBackupMobile;
    this.buttonSwitchSender = buttonSwitchSender;
    this.buttonVehicleTypesDropdown = buttonVehicleTypesDropdown;
    this.containerAddMoreShipments = containerAddMoreShipments;
    this.containerAdditionalFees = containerAdditionalFees;
    this.containerCodEditText = containerCodEditText;
    this.containerPackageContent = containerPackageContent;
    this.containerPackageCost = containerPackageCost;
    this.containerPackageWeight = containerPackageWeight;
    this.containerReceiverPaysCostSwitch = containerReceiverPaysCostSwitch;
    this.containerSwapValues = containerSwapValues;
    this.containerThumbnails = containerThumbnails;
    this.containerVehicleType = containerVehicleType;
    this.containerVehicleTypeDropdown = containerVehicleTypeDropdown;
    this.countyCodePicker = countyCodePicker;
    this.dropdownAddressBooks = dropdownAddressBooks;
    this.dropdownCodMethods = dropdownCodMethods;
    this.dropdownCountries = dropdownCountries;
    this.dropdownPhoneAddressBooks = dropdownPhoneAddressBooks;
    this.dropdownReceiverAddress = dropdownReceiverAddress;
    this.dropdownServiceType = dropdownServiceType;
    this.dropdownShipmentType = dropdownShipmentType;
    this.dropdownVehicleType = dropdownVehicleType;
    this.etAmountToCollectFromReceiver = etAmountToCollectFromReceiver;
    this.etAmountToPayToReceiver = etAmountToPayToReceiver;
    this.etBackupMobile = etBackupMobile;
    this.etCodMethods = etCodMethods;
    this.etCodValue = etCodValue;
    this.etInvoiceNumber = etInvoiceNumber;
    this.etNotes = etNotes;
    this.etPackageContent = etPackageContent;
    this.etPackageWeight = etPackageWeight;
    this.etPrivateNotes = etPrivateNotes;
    this.etReceiverAddress = etReceiverAddress;
    this.etReceiverAddressDescription = etReceiverAddressDescription;
    this.etReceiverBusinessName = etReceiverBusinessName;
    this.etReceiverName = etReceiverName;
    this.etReceiverPhone1 = etReceiverPhone1;
    this.etServiceTypes = etServiceTypes;
    this.etShipmentTypes = etShipmentTypes;
    this.etVehicleTypes = etVehicleTypes;
    this.iconAddItem = iconAddItem;
    this.imageViewCustomerLogo = imageViewCustomerLogo;
    this.imageViewMarker = imageViewMarker;
    this.itemsTitle = itemsTitle;
    this.linearLayoutBackupMobileContainer = linearLayoutBackupMobileContainer;
    this.linearLayoutContainer = linearLayoutContainer;
    this.linearLayoutContainerCompanyInformation = linearLayoutContainerCompanyInformation;
    this.radioCollectFromReceiver = radioCollectFromReceiver;
    this.radioPayReceiver = radioPayReceiver;
    this.receiverInfo = receiverInfo;
    this.rvParcelTypes = rvParcelTypes;
    this.rvThumbnails = rvThumbnails;
    this.selectorCompany = selectorCompany;
    this.selectorUser = selectorUser;
    this.senderInfo = senderInfo;
    this.stretcherShipmentTypesDropdown = stretcherShipmentTypesDropdown;
    this.switchAddOtherPackage = switchAddOtherPackage;
    this.switchContainsHazardousMaterials = switchContainsHazardousMaterials;
    this.switchIsFragile = switchIsFragile;
    this.switchIsInsurence = switchIsInsurence;
    this.switchNeedsWrapping = switchNeedsWrapping;
    this.switchReceiverPaysCost = switchReceiverPaysCost;
    this.textPackageContentHint = textPackageContentHint;
    this.textPackageWeightText = textPackageWeightText;
    this.textSelectedSenderAddressAddress = textSelectedSenderAddressAddress;
    this.textSelectedSenderAddressName = textSelectedSenderAddressName;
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
   * Simplest entry point. It hands off to the two-argument overload with DataBindingUtil's default
   * component, which inflates with no parent and does not attach the result anywhere.
   */
  @NonNull
  public static FragmentAddShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this overload when inflating for a container. root lets LayoutInflater build layout
   * parameters for the layout's root view, and attachToRoot decides whether the new tree is added
   * to root immediately. With false, the caller adds the root view itself later, as a fragment
   * does when it returns it from view creation.
   */
  @NonNull
  public static FragmentAddShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddShipmentBinding>inflateInternal(inflater, R.layout.fragment_add_shipment, root, attachToRoot, component);
  }

  /**
   * Passes a null root and false. The inflated tree stays detached, and LayoutInflater has no
   * parent from which to derive layout parameters for the root view. Callers who need those
   * parameters should use the overload that takes a root.
   */
  @NonNull
  @Deprecated
  public static FragmentAddShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddShipmentBinding>inflateInternal(inflater, R.layout.fragment_add_shipment, null, false, component);
  }

  /**
   * Wraps an already inflated view tree instead of creating one, using DataBindingUtil's default
   * component.
   */
  @NonNull
  public static FragmentAddShipmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddShipmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddShipmentBinding)bind(component, view, R.layout.fragment_add_shipment);
  }
}
