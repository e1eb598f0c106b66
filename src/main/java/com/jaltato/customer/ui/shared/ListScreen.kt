/*
 * Fills the layout_list screen. showList sets the title and shows the empty text only when the
 * adapter has zero items at that moment. It then attaches the adapter with a vertical
 * LinearLayoutManager. showTwoLineList wraps pairs in an adapter built on the platform
 * simple_list_item_2 row, putting each pair's first string on the top line and its second below.
 */
package com.jaltato.customer.ui.shared

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.R

/** Fills layout_list: its title, and the adapter's rows, or the empty text when it has none. */
fun View.showList(title: String, adapter: RecyclerView.Adapter<*>) {
    findViewById<TextView>(R.id.text_list_title)!!.text = title
    // Item count is checked only at this call, so the empty text does not update if the adapter's
    // items change later.
    findViewById<TextView>(R.id.text_list_empty)!!.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    val list = findViewById<RecyclerView>(R.id.rv_list)!!
    list.layoutManager = LinearLayoutManager(context)
    list.adapter = adapter
}

/** Fills layout_list with rows of two lines each. */
fun View.showTwoLineList(title: String, rows: List<Pair<String, String>>) = showList(title,
    object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(android.R.id.text1)!!.text = rows[position].first
            holder.itemView.findViewById<TextView>(android.R.id.text2)!!.text = rows[position].second
        }

        override fun getItemCount() = rows.size
    })
