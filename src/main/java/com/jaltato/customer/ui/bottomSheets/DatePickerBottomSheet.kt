/*
 * Opens with two date pickers set from the constructor's dates, and each one falls back on its own
 * to the stored start or end when its date is null. Apply reads both pickers and turns them back
 * into LocalDate values. It stores them only for a non-admin, passes them to the listener if there
 * is one, and closes the sheet.
 */
package com.jaltato.customer.ui.bottomSheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jaltato.customer.R
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.interfaces.DatePickerListener
import java.time.LocalDate

/**
 * Picks a date range, opening on the given one (or the stored pick). The customer's pick is stored
 * for every screen that reads it; an admin's is only handed to the listener.
 */
class DatePickerBottomSheet(
    private val listener: DatePickerListener? = null,
    private val startDate: LocalDate? = null,
    private val endDate: LocalDate? = null,
    private val isAdmin: Boolean = false
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_date_picker, container, false)
        val startPicker = view.findViewById<DatePicker>(R.id.date_picker_start)!!
        val endPicker = view.findViewById<DatePicker>(R.id.date_picker_end)!!
        val start = startDate ?: SharedPreferenceWrapper.getPickedStartDate()
        val end = endDate ?: SharedPreferenceWrapper.getPickedEndDate()
        // DatePicker months count from 0 and LocalDate months from 1. March is monthValue 3 here
        // and picker month 2, and apply adds the 1 back.
        startPicker.updateDate(start.year, start.monthValue - 1, start.dayOfMonth)
        endPicker.updateDate(end.year, end.monthValue - 1, end.dayOfMonth)
        view.findViewById<Button>(R.id.button_apply_date)!!.setOnClickListener {
            val pickedStart = LocalDate.of(startPicker.year, startPicker.month + 1, startPicker.dayOfMonth)
            val pickedEnd = LocalDate.of(endPicker.year, endPicker.month + 1, endPicker.dayOfMonth)
            // The pick is stored before the listener is called, so a listener that reads the
            // stored dates already sees the new pick.
            if (!isAdmin) SharedPreferenceWrapper.savePickedDate(pickedStart, pickedEnd)
            // With no listener the pick only reaches storage, and an admin's pick then goes
            // nowhere.
            listener?.onDateSelected(pickedStart, pickedEnd)
            dismiss()
        }
        return view
    }
}
