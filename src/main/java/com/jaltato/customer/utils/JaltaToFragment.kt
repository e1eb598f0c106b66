package com.jaltato.customer.utils

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaltato.customer.R

/** Base of the app's screens: the host's wait dialog, strings that survive detaching, the profile sheet. */
open class JaltaToFragment : Fragment() {

    fun showWaitDialog() {
        (activity as? JaltaToActivity)?.showWaitDialog()
    }

    fun hideWaitDialog() {
        (activity as? JaltaToActivity)?.hideWaitDialog()
    }

    /** Empty once the fragment is detached, where getString would throw. */
    fun getStringForFragment(resId: Int): String = context?.getString(resId) ?: ""

    /** The stored customer's name, phone and address; for an admin, the logged-in user's name. */
    fun openProfileBottomSheet() {
        val customer = SharedPreferenceWrapper.getCustomerInfo()
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(R.layout.bottom_sheet_profile)
        val name = listOfNotNull(customer.firstName, customer.middleName, customer.lastName).joinToString(" ")
        dialog.findViewById<TextView>(R.id.text_profile_name)?.text =
            name.ifEmpty { SharedPreferenceWrapper.getLoginResponse().user?.name ?: "" }
        dialog.findViewById<TextView>(R.id.text_profile_phone)?.text = customer.phone
        dialog.findViewById<TextView>(R.id.text_profile_address)?.text = customer.address?.toStringAddress()
        dialog.show()
    }
}
