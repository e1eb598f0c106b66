/*
 * Shows each image's bitmap in an item_thumbnail row and reports delete taps to the listener by
 * row index, leaving the removal to the listener. The adapter reads the given list on every bind,
 * so whoever owns that list must notify the adapter after changing it.
 */
package com.jaltato.customer.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.R
import com.jaltato.customer.data.model.LoadedImage
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener

/** The shipment's images, each with a delete button that tells the listener its position. */
class ThumbnailsAdapter(
    private val images: List<LoadedImage>,
    private val listener: ThumbnailsListListener
) : RecyclerView.Adapter<ThumbnailsAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The row layout must contain both ids, or !! throws when the holder is created.
         */
        val image: ImageView = view.findViewById(R.id.image_thumbnail)!!
        val delete: View = view.findViewById(R.id.button_delete_thumbnail)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_thumbnail, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.image.setImageBitmap(images[position].bitmap)
        // The index is read at tap time rather than captured at bind time, so it stays right after
        // earlier rows are removed. It is RecyclerView.NO_POSITION (-1) while the row is being
        // removed.
        holder.delete.setOnClickListener { listener.onDeleteImage(holder.adapterPosition) }
    }

    override fun getItemCount() = images.size
}
