/*
 * Loads the customer's payments with an empty search and no archive filter, and shows each payment
 * as a two-line row. The first line holds the barcode, the formatted total COD and the app
 * currency; the second holds the created date.
 */
package com.jaltato.customer.ui.customer.payments

import android.os.Bundle
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.ui.shared.showTwoLineList
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity

/** The customer's payments (mass COD reports), newest as the server orders them. */
class CustomerPaymentsActivity : JaltaToActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_list)
        // A null data list gives no rows, so the empty text shows; a null totalCod shows as "0".
        request({ ApiAdapter.getApiClient().getCustomerPayments(search = "", isArchived = null) }) { payments ->
            window.decorView.showTwoLineList(getString(R.string.menu_payments), payments.data.orEmpty().map {
                "${it.barcode}  ${Helper.format(it.totalCod ?: 0.0)} ${Helper.getAppCurrency()}" to
                    Helper.formatServerDate(it.createdDate, DateFormats.DEFAULT_FORMAT)
            })
        }
    }
}
