package com.jaltato.customer.data.model

import android.graphics.Bitmap
import android.net.Uri

/** An image picked for a shipment: where it is, its thumbnail, and its address once uploaded. */
data class LoadedImage(var imageUri: Uri? = null, var bitmap: Bitmap? = null, var imageUrl: String? = null)
