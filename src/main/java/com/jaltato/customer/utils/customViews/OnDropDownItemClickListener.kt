package com.jaltato.customer.utils.customViews

import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.utils.DropdownTag

/** Told which item was picked in the dropdown with the given tag. */
interface OnDropDownItemClickListener {
    fun onItemClick(item: DropdownItem, tag: DropdownTag)
}
