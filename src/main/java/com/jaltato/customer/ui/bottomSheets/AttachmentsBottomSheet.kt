/*
 * Builds its view in code as a vertical list with one TextView per attachment address, padded by
 * 32 pixels on every side. A null response, a null urls list and an empty one all lead to a single
 * line with the no-attachments message.
 */
package com.jaltato.customer.ui.bottomSheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jaltato.customer.R
import com.jaltato.customer.api.responses.GetPackageAttachmentsResponse

/** Lists a package's attachments, one line an address, or says there are none. */
class AttachmentsBottomSheet(private val attachments: GetPackageAttachmentsResponse? = null) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext())
        list.orientation = LinearLayout.VERTICAL
        list.setPadding(32, 32, 32, 32)
        val urls = attachments?.urls.orEmpty()
        // ifEmpty swaps in a one-item list holding the message, so the same loop body serves both
        // cases.
        for (text in urls.ifEmpty { listOf(getString(R.string.msg_no_attachments)) }) {
            list.addView(TextView(requireContext()).apply { this.text = text })
        }
        return list
    }
}
