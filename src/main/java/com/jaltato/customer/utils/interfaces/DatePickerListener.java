package com.jaltato.customer.utils.interfaces;

import java.time.LocalDate;

/** Told the range picked in DatePickerBottomSheet; the end may be null for a single day. */
public interface DatePickerListener {
    void onDateSelected(LocalDate startDate, LocalDate endDate);
}
