/*
 * Shows parcel types as tappable text rows and keeps one pick, matched by id rather than by
 * object. A tap stores the type, rebinds every row so that only rows with the same id are coloured
 * as picked, and then calls the listener. setSelectedItem sets the pick without calling the
 * listener, and updateList swaps the rows while the pick stays the same. Because matching is by
 * id, the highlight can carry across a refreshed list.
 */
package com.jaltato.customer.ui.customer.addShipment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.R
import com.jaltato.customer.data.model.ParcelType
import com.jaltato.customer.utils.AppLanguages
import com.yariksoffice.lingver.Lingver

/** The parcel types as chips; the picked one is highlighted and told to the listener. */
class ParcelTypeListAdapter(
    parcelTypes: List<ParcelType>,
    private val listener: ParcelTypeListListener
) : RecyclerView.Adapter<ParcelTypeListAdapter.ViewHolder>() {

    /**
     * A copy, so later changes to the caller's list do not change the rows; updateList refills
     * this same list.
     */
    private val parcelTypes = ArrayList(parcelTypes)
    private var selected: ParcelType? = null

    val selectedItem: ParcelType? get() = selected

    /** Marks a type as picked without telling the listener (a package being edited). */
    fun setSelectedItem(parcelType: ParcelType?) {
        // This does not notify, so rows already bound keep their colours until they are next
        // rebound, for example by updateList.
        selected = parcelType
    }

    fun updateList(parcelTypes: List<ParcelType>) {
        this.parcelTypes.clear()
        this.parcelTypes.addAll(parcelTypes)
        notifyDataSetChanged()
    }

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_parcel_type, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val parcelType = parcelTypes[position]
        /**
         * The check uses the locale's toString(), so a locale that carries a region, such as
         * "ar_JO", does not match "ar", and the English name shows.
         */
        val arabic = Lingver.getInstance().getLocale().toString() == AppLanguages.ARABIC.value
        holder.text.text = if (arabic && parcelType.arabicName != null) parcelType.arabicName else parcelType.name
        val picked = parcelType.id == selected?.id
        holder.text.setBackgroundColor(ContextCompat.getColor(holder.text.context, if (picked) R.color.colorPrimary else R.color.screenBackground))
        holder.text.setTextColor(ContextCompat.getColor(holder.text.context, if (picked) R.color.white else R.color.fontDashboardBlack))
        holder.text.setOnClickListener {
            selected = parcelType
            notifyDataSetChanged()
            listener.onParcelTypeSelect(parcelType)
        }
    }

    override fun getItemCount() = parcelTypes.size
}
