package com.jaltato.customer.ui.shared

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.R

/** Fills layout_list: its title, and rows of two lines each, or the empty text. */
fun View.showTwoLineList(title: String, rows: List<Pair<String, String>>) {
    findViewById<TextView>(R.id.text_list_title)!!.text = title
    findViewById<TextView>(R.id.text_list_empty)!!.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
    val list = findViewById<RecyclerView>(R.id.rv_list)!!
    list.layoutManager = LinearLayoutManager(context)
    list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(android.R.id.text1)!!.text = rows[position].first
            holder.itemView.findViewById<TextView>(android.R.id.text2)!!.text = rows[position].second
        }

        override fun getItemCount() = rows.size
    }
}
