/*
 * Binds each track node's name, formatted server date and notes into an item_track_node row, in
 * the order of the given list. Notes are shown only when they contain text.
 */
package com.jaltato.customer.ui.bottomSheets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.R
import com.jaltato.customer.data.model.TrackNode
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.Helper

/** A package's history, one row a step: what happened, when, and its notes. */
class TrackNodesListAdapter(private val nodes: List<TrackNode>) : RecyclerView.Adapter<TrackNodesListAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The row must hold all three ids, or holder creation throws.
         */
        val name: TextView = view.findViewById(R.id.text_node_name)!!
        val date: TextView = view.findViewById(R.id.text_node_date)!!
        val notes: TextView = view.findViewById(R.id.text_node_notes)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_track_node, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val node = nodes[position]
        holder.name.text = node.name
        holder.date.text = Helper.formatServerDate(node.createdDate, DateFormats.DEFAULT_FORMAT)
        holder.notes.text = node.notes
        // Visibility is set in both branches because holders are reused, and a row hidden for an
        // earlier node without notes would otherwise stay hidden.
        holder.notes.visibility = if (node.notes.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun getItemCount() = nodes.size
}
