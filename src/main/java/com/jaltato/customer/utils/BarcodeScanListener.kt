package com.jaltato.customer.utils

/** Told the value BarcodeScanActivity read. */
interface BarcodeScanListener {
    fun onScan(scannedValue: String, viewTag: Int)
}
