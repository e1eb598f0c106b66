/*
 * Inflates bottom_sheet_notifications through its view binding and writes the unread count into
 * the title string. It then either shows the empty-state container or fills the recycler using a
 * private adapter. That adapter puts each notification's title, body and server date, formatted
 * with the default format, into an item_notification row. Both the list and the count arrive
 * through the constructor, and the list is only read.
 */
package com.jaltato.customer.ui.bottomSheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jaltato.customer.R
import com.jaltato.customer.api.responses.Notification
import com.jaltato.customer.databinding.BottomSheetNotificationsBinding
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.Helper

/** The notifications list with the unread count, or the no-notification text when there are none. */
class NotificationsBottomSheet(
    private val notifications: List<Notification> = emptyList(),
    private val unreadCount: Int = 0
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetNotificationsBinding.inflate(inflater, container, false)
        // The count is passed as a format argument to title_unread_notifications and is not
        // derived from the list, so 0 or any other value appears even when the list is empty.
        binding.textUnreadNotificationsCount.text = getString(R.string.title_unread_notifications, unreadCount)
        if (notifications.isEmpty()) {
            binding.containerNoNotification.visibility = View.VISIBLE
            // The recycler is hidden and gets no adapter, while in the other branch visibility is
            // left as the layout sets it.
            binding.rvNotifications.visibility = View.GONE
        } else {
            // RecyclerView lays out no rows without a layout manager.
            binding.rvNotifications.layoutManager = LinearLayoutManager(requireContext())
            binding.rvNotifications.adapter = Adapter(notifications)
        }
        return binding.root
    }

    private class Adapter(private val items: List<Notification>) : RecyclerView.Adapter<Adapter.ViewHolder>() {
        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * The row layout must hold all three ids, or !! throws when a holder is made.
             */
            val title: TextView = view.findViewById(R.id.text_notification_title)!!
            val body: TextView = view.findViewById(R.id.text_notification_body)!!
            val date: TextView = view.findViewById(R.id.text_notification_date)!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.title.text = items[position].title
            holder.body.text = items[position].body
            holder.date.text = Helper.formatServerDate(items[position].createdDate, DateFormats.DEFAULT_FORMAT)
        }

        override fun getItemCount() = items.size
    }
}
