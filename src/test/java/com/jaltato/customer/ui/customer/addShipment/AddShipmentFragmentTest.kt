/*
 * Exercises the add-shipment form through its view binding. Every test calls openAddShipment from
 * AddShipmentTest, some with a block that sets company flags such as
 * isPricingPerServiceTypeEnabled first. The tests then type, pick from dropdowns with the
 * inherited type and pick helpers, and wait with idleUntil for server lookups. They cover the
 * defaults, service and vehicle types, receiver lookup by name, village and phone with the cost
 * and fees that follow, hidden cost for members, each shipment type's layout, item counts and
 * rows, and the receiver phone helpers.
 */
package com.jaltato.customer.ui.customer.addShipment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.R
import com.jaltato.customer.utils.customViews.OutlinedFormEditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The add-shipment screen (jobs 9 to 19). */
@RunWith(RobolectricTestRunner::class)
class AddShipmentFragmentTest : AddShipmentTest() {

    @Test
    fun screenOpensWithTheStandInsListsAndDefaultSender() {
        // The screen opens with a selection already made in each list and the default sender
        // shown, with no input from the test.
        val (activity, fragment) = openAddShipment()
        val b = fragment.binding
        assertEquals("Lina Haddad - Lina Crafts", b.textSelectedSenderAddressName.text.toString())
        assertEquals("Cash on delivery", b.etShipmentTypes.text)
        assertEquals("Cash", b.etCodMethods.text)
        assertEquals("Standard", b.etServiceTypes.text)
        assertEquals(activity.getString(R.string.title_create_new_shipment), b.toolbarAddShipment.textHeader.text.toString())
    }

    @Test
    fun pricingPerServiceTypeLoadsTheServersServiceTypesAndTheirVehicles() {
        // With pricing per service type on, service and vehicle types are loaded and the vehicle
        // container shows.
        val (_, fragment) = openAddShipment { isPricingPerServiceTypeEnabled = true }
        val b = fragment.binding
        idleUntil("the vehicle types") { b.etVehicleTypes.text == "Motorbike" }
        assertEquals("Standard", b.etServiceTypes.text)
        assertEquals(4, b.dropdownServiceType.rvDropdownList.adapter!!.itemCount)
        assertEquals(View.VISIBLE, b.containerVehicleType.visibility)

        // Picking another service type reloads the vehicle list, which then has two entries with
        // Car selected.
        b.buttonServiceTypesDropdown.performClick()
        b.dropdownServiceType.rvDropdownList.pick("3 to 5 days")
        idleUntil("the vehicle types of the picked service") {
            b.dropdownVehicleType.rvDropdownList.adapter!!.itemCount == 2 && b.etVehicleTypes.text == "Car"
        }

        b.dropdownServiceType.rvDropdownList.pick("Same day")
        idleUntil("the vehicle types error") { latestAlertMessage() != null }
        assertEquals("Index 0 out of bounds for length 0", latestAlertMessage())
    }

    @Test
    fun receiverPickedByNameFillsTheFormAndShowsTheStandInsCostAndFees() {
        val (_, fragment) = openAddShipment()
        val b = fragment.binding
        // COD is set before the receiver, so the fees lookup that follows the pick has a value to
        // price.
        b.etCodValue.setText("400")
        b.etReceiverName.type("Omar")
        idleUntil("the receivers found") { b.dropdownAddressBooks.rvDropdownList.visibility == View.VISIBLE }
        // Picking a row copies the receiver's phone and address into the form, after which the
        // cost and fees appear.
        b.dropdownAddressBooks.rvDropdownList.pick("Omar Saleh - 0599123456")
        assertEquals("0599123456", b.etReceiverPhone1.text)
        assertEquals("Hill St 2", b.etReceiverAddressDescription.text)
        idleUntil("the cost") { b.containerPackageCost.visibility == View.VISIBLE }
        assertEquals("Delivery cost: 25.0", b.tvPackageCost.text.toString())
        idleUntil("the fees") { b.containerAdditionalFees.visibility == View.VISIBLE }
        assertEquals("8.0", b.tvAdditionalCodFeesValue.text.toString())

        // The parcel type list is measured and laid out so its rows exist. Row 2 is the large box,
        // which raises the cost from 25.0 to 33.0.
        b.rvParcelTypes.measure(0, 0)
        b.rvParcelTypes.layout(0, 0, 1000, 200)
        b.rvParcelTypes.getChildAt(2).performClick()
        idleUntil("the cost of a large box") { b.tvPackageCost.text.toString() == "Delivery cost: 33.0" }

        // With the server stopped, changing COD makes the fees request fail. The fees container is
        // then hidden rather than left showing the old 8.0.
        server.stop()
        b.etCodValue.setText("500")
        idleUntil("the failed fees hidden") { b.containerAdditionalFees.visibility == View.GONE }
    }

    @Test
    fun receiverPickedByAddressAndPhone() {
        val (_, fragment) = openAddShipment()
        val b = fragment.binding
        // Typing part of a village name lists villages, and picking one prices the delivery at
        // 30.0. Picking a receiver by phone afterwards changes the address and the cost to 15.0.
        b.etReceiverAddress.type("Hal")
        idleUntil("the villages found") { b.dropdownReceiverAddress.rvDropdownList.visibility == View.VISIBLE }
        b.dropdownReceiverAddress.rvDropdownList.pick("Halhul, Hebron")
        idleUntil("the cost to the south") { b.tvPackageCost.text.toString() == "Delivery cost: 30.0" }

        b.etReceiverPhone1.type("0598")
        idleUntil("the receivers found by phone") { b.dropdownPhoneAddressBooks.rvDropdownList.visibility == View.VISIBLE }
        b.dropdownPhoneAddressBooks.rvDropdownList.pick("Sara Nasser - 0598765432")
        assertEquals("Sara Nasser", b.etReceiverName.text)
        idleUntil("the cost within the region") { b.tvPackageCost.text.toString() == "Delivery cost: 15.0" }
        // blacklisting is on, so the picked receiver's rating can be opened
        assertEquals(View.VISIBLE, b.etReceiverName.formButton.visibility)
        // The form button on the receiver name opens the receiver's rating, which here is the
        // blacklist message.
        b.etReceiverName.formButton.performClick()
        assertEquals(fragment.getString(R.string.msg_receiver_black_listed), latestAlertMessage())
    }

    @Test
    fun membersWhoseCostIsHiddenGetNoCost() {
        // A member of a company that hides cost from members. After the pick, the test sleeps so
        // requests can finish and then drains the main looper once, so a cost container that stays
        // hidden is a real result and not a race.
        val (_, fragment) = openAddShipment { role = "MEMBER"; isHideCostForMembers = true }
        val b = fragment.binding
        b.etReceiverName.type("Omar")
        idleUntil("the receivers found") { b.dropdownAddressBooks.rvDropdownList.visibility == View.VISIBLE }
        b.dropdownAddressBooks.rvDropdownList.pick("Omar Saleh - 0599123456")
        Thread.sleep(300)
        idleUntil("the requests") { true }
        assertEquals(View.GONE, b.containerPackageCost.visibility)
    }

    @Test
    fun shipmentTypeChangesTheLayout() {
        val (_, fragment) = openAddShipment()
        val b = fragment.binding
        // Swap shows the swap amounts instead of the COD field, with collecting from the receiver
        // checked by default. Switching to paying the receiver disables the amount to collect.
        b.dropdownShipmentType.rvDropdownList.pick("Swap")
        assertEquals(View.VISIBLE, b.containerSwapValues.visibility)
        assertEquals(View.GONE, b.containerCodEditText.visibility)
        assertEquals(true, b.radioCollectFromReceiver.isChecked)
        b.radioPayReceiver.performClick()
        assertEquals(false, b.etAmountToCollectFromReceiver.editText.isEnabled)

        // Bring swaps the sections: the sender block is titled as receiver info and the receiver
        // name field asks for the sender's name. The always-true wait drains the main looper once
        // so posted title changes are applied.
        b.dropdownShipmentType.rvDropdownList.pick("Bring")
        idleUntil("the swapped titles") { true }
        assertEquals(fragment.getString(R.string.title_receiver_Info), b.senderInfo.root.findViewById<TextView>(R.id.text_section_title)!!.text.toString())
        assertEquals(fragment.getString(R.string.hint_sender_name), b.etReceiverName.editText.hint.toString())

        // Regular offers the receiver-pays switch, hides COD and restores the original titles.
        b.dropdownShipmentType.rvDropdownList.pick("Regular")
        idleUntil("the titles back") { true }
        assertEquals(View.VISIBLE, b.containerReceiverPaysCostSwitch.visibility)
        assertEquals(View.GONE, b.etCodValue.visibility)
        assertEquals(fragment.getString(R.string.title_sender_info), b.senderInfo.root.findViewById<TextView>(R.id.text_section_title)!!.text.toString())
    }

    @Test
    fun itemsCountNeverGoesBelowOneAndItemRowsComeAndGo() {
        val (_, fragment) = openAddShipment { isSupportDeliveringPackageItemsPartially = true }
        val b = fragment.binding
        // Worked count: a decrease at 1 stays at 1, then two increases and one decrease go 1 to 2
        // to 3 to 2.
        b.buttonDecreaseShipmentItems.performClick()
        assertEquals("1", b.textShipmentItemsCount.text.toString())
        b.buttonIncreaseShipmentItems.performClick()
        b.buttonIncreaseShipmentItems.performClick()
        b.buttonDecreaseShipmentItems.performClick()
        assertEquals("2", b.textShipmentItemsCount.text.toString())

        // Two added item rows hide the items title. Removing index 0 twice works because the list
        // shifts, and the title returns once no rows are left.
        b.buttonAddItem.performClick()
        b.buttonAddItem.performClick()
        assertEquals(2, fragment.newItemViews.size)
        assertEquals(View.GONE, b.itemsTitle.visibility)
        fragment.newItemViews[0].findViewById<View>(R.id.button_remove_item)!!.performClick()
        fragment.newItemViews[0].findViewById<View>(R.id.button_remove_item)!!.performClick()
        assertEquals(0, fragment.newItemViews.size)
        assertEquals(View.VISIBLE, b.itemsTitle.visibility)
    }

    @Test
    fun receiverHelpersPhoneTypeBackupMobileCompanyAndCountryCode() {
        // With international numbers on, the country code picker shows and starts at +970.
        val (_, fragment) = openAddShipment { isSupportInternationalPhoneNumbers = true }
        val b = fragment.binding
        assertEquals(View.VISIBLE, b.countyCodePicker.visibility)
        assertEquals("+970", b.countyCodePicker.selectedCountryCodeWithPlus)

        // The phone field's button opens a type dialog. Picking telephone and then done swaps the
        // field's icon to the telephone drawable.
        b.etReceiverPhone1.formButton.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<View>(R.id.container_telephone)!!.performClick()
        dialog.findViewById<View>(R.id.button_done)!!.performClick()
        assertEquals(R.drawable.ic_telephone, shadowOf(b.etReceiverPhone1.iconImageView.drawable).createdFromResId)
        // A four-digit telephone number is rejected on create with a message asking for 9 digits.
        b.etReceiverPhone1.setText("0599")
        b.buttonCreateShipment.performClick()
        assertEquals(fragment.getString(R.string.telephone_number_must_consist_of) + " 9 " + fragment.getString(R.string.numbers), latestAlertMessage())

        // Hiding the backup mobile also clears what was typed in it.
        b.buttonShowBackupMobile.performClick()
        assertEquals(View.VISIBLE, b.linearLayoutBackupMobileContainer.visibility)
        b.etBackupMobile.setText("0599111222")
        b.buttonHideBackupMobile.performClick()
        assertEquals(View.GONE, b.linearLayoutBackupMobileContainer.visibility)
        assertEquals("", b.etBackupMobile.text)

        // The company selector reveals the company fields and the user selector hides them again.
        b.selectorCompany.performClick()
        assertEquals(View.VISIBLE, b.linearLayoutContainerCompanyInformation.visibility)
        b.selectorUser.performClick()
        assertEquals(View.GONE, b.linearLayoutContainerCompanyInformation.visibility)
    }
}
