package com.jaltato.customer.utils

import android.Manifest
import android.content.pm.PackageManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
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

    fun showToast(resId: Int) {
        context?.let { Toast.makeText(it, resId, Toast.LENGTH_LONG).show() }
    }

    /**
     * True when the permissions are granted; otherwise asks for them, and the answer comes to
     * onRequestPermissionsResult with the request code.
     */
    private fun hasPermissions(requestCode: Int, vararg permissions: String): Boolean? {
        val missing = permissions.filter { ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) return true
        requestPermissions(missing.toTypedArray(), requestCode)
        return false
    }

    fun getCameraPermission(requestCode: Int): Boolean? = hasPermissions(requestCode, Manifest.permission.CAMERA)

    fun getStoragePermission(requestCode: Int): Boolean? = hasPermissions(requestCode, Manifest.permission.READ_EXTERNAL_STORAGE)

    fun getCameraAndStoragePermissions(requestCode: Int): Boolean? =
        hasPermissions(requestCode, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)

    /** Asked with request code 3, which the add-shipment screen answers by opening the map. */
    fun getLocationPermission(): Boolean? = hasPermissions(3, Manifest.permission.ACCESS_FINE_LOCATION)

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
