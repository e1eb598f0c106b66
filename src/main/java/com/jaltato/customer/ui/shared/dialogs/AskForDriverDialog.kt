/*
 * Builds a two-field form in code and shows it in an AlertDialog. Send reads both fields, sends a
 * driver request through the host's request method and shows a toast on success. The context must
 * be a JaltaToActivity, or the cast made when Send is pressed throws.
 */
package com.jaltato.customer.ui.shared.dialogs

import android.app.AlertDialog
import android.content.Context
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.RequestDriverRequestBody
import com.jaltato.customer.utils.JaltaToActivity

/** Asks the company for a driver to pick up: how many packages, and a note. */
class AskForDriverDialog(private val context: Context) {

    fun showDialog() {
        val count = EditText(context).apply {
            hint = context.getString(R.string.hint_pickups_count)
            // The keyboard is numeric, but the text is parsed with toIntOrNull. An empty field, or
            // a number too big for Int, sends a null count; "3" sends 3.
            inputType = InputType.TYPE_CLASS_NUMBER
            id = R.id.et_pickups_count
        }
        val notes = EditText(context).apply {
            hint = context.getString(R.string.hint_notes)
            id = R.id.et_driver_notes
        }
        val form = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Padding is given in pixels, not dp, so the side inset looks different on screens of
            // different density.
            setPadding(48, 16, 48, 0)
            addView(count)
            addView(notes)
        }
        AlertDialog.Builder(context)
            .setTitle(R.string.menu_ask_for_driver)
            .setView(form)
            .setPositiveButton(R.string.button_send) { _, _ ->
                val body = RequestDriverRequestBody(count.text.toString().toIntOrNull(), notes.text.toString())
                (context as JaltaToActivity).request({ ApiAdapter.getApiClient().requestDriver(body) }) {
                    Toast.makeText(context, R.string.msg_driver_requested, Toast.LENGTH_LONG).show()
                }
            }
            .setNegativeButton(R.string.button_cancel, null)
            .show()
    }
}
