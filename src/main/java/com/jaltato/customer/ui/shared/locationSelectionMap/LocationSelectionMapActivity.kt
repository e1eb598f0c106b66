// The map renderer is not rebuilt here: this screen is a plain stand-in for the map, where the
// point is typed as latitude and longitude and confirmed, and returned as a pick on the map would.
package com.jaltato.customer.ui.shared.locationSelectionMap

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import com.google.android.gms.maps.model.LatLng
import com.jaltato.customer.R
import com.jaltato.customer.utils.JaltaToActivity

/**
 * Picks the destination point. It opens on the point passed under "1" (a bundle holding the LatLng
 * under "1") and returns the picked one the same way.
 */
class LocationSelectionMapActivity : JaltaToActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_selection_map)
        val latitude = findViewById<EditText>(R.id.et_latitude)!!
        val longitude = findViewById<EditText>(R.id.et_longitude)!!
        intent.getBundleExtra("1")?.getParcelable<LatLng>("1")?.let {
            latitude.setText(it.latitude.toString())
            longitude.setText(it.longitude.toString())
        }
        findViewById<Button>(R.id.button_confirm_location)!!.setOnClickListener {
            val lat = latitude.text.toString().toDoubleOrNull()
            val lng = longitude.text.toString().toDoubleOrNull()
            if (lat != null && lng != null) {
                val point = Bundle()
                point.putParcelable("1", LatLng(lat, lng))
                setResult(RESULT_OK, Intent().putExtra("1", point))
                finish()
            }
        }
    }
}
