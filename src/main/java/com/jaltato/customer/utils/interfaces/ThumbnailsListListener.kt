package com.jaltato.customer.utils.interfaces

/** Told when an image's delete button is tapped in the thumbnails list. */
interface ThumbnailsListListener {
    fun onDeleteImage(position: Int)
}
