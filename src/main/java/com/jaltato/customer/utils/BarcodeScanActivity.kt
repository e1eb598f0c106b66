// The camera and its barcode decoder are not rebuilt here: this screen is a plain stand-in for the
// scanner, where the code is typed and confirmed, and hands it on as a scan would.
package com.jaltato.customer.utils

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import com.jaltato.customer.R

/** Reads a barcode and tells the listener set before it was started. */
class BarcodeScanActivity : JaltaToActivity() {

    companion object {
        private var listener: BarcodeScanListener? = null

        fun setBarcodeScanListener(barcodeScanListener: BarcodeScanListener?) {
            listener = barcodeScanListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barcode_scan)
        val code = findViewById<EditText>(R.id.et_scanned_code)!!
        findViewById<Button>(R.id.button_confirm_scan)!!.setOnClickListener {
            if (code.text.isNotEmpty()) {
                listener?.onScan(code.text.toString(), 0)
                finish()
            }
        }
    }
}
