package com.jaltato.customer.utils.customViews

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.R
import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.utils.DropdownTag
import java.lang.ref.WeakReference

/** Rows of a dropdown list, each its item's text; a tap tells the listener the item and this list's tag. */
class DropdownListAdapter(
    items: List<DropdownItem>?,
    private val listener: OnDropDownItemClickListener,
    val tag: DropdownTag
) : RecyclerView.Adapter<DropdownListAdapter.ViewHolder>() {

    val items: ArrayList<DropdownItem> = ArrayList(items.orEmpty())

    /** The list this adapter fills, once it is attached to one. */
    var recyclerView: DropdownListRecycler? = null
        private set

    init {
        latest[tag] = WeakReference(this)
    }

    companion object {
        private val latest = HashMap<DropdownTag, WeakReference<DropdownListAdapter>>()

        /** The adapter made last for the tag: each dropdown makes a new one when it is set up. */
        fun forTag(tag: DropdownTag): DropdownListAdapter? = latest[tag]?.get()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView as? DropdownListRecycler
    }

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_dropdown, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.text.text = item.toString()
        holder.text.setOnClickListener { listener.onItemClick(item, tag) }
    }

    override fun getItemCount() = items.size
}
