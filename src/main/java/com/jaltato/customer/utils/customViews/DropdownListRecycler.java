package com.jaltato.customer.utils.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltato.customer.data.model.DropdownItem;

/** The list under a dropdown field: shown while it has entries to offer, and the entry picked. */
public class DropdownListRecycler extends RecyclerView {

    @Nullable
    private DropdownItem selectedItem;

    public DropdownListRecycler(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Nullable
    public DropdownItem getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(@Nullable DropdownItem selectedItem) {
        this.selectedItem = selectedItem;
    }

    public boolean isThereSelectedItem() {
        return selectedItem != null;
    }

    /** Opens the list when it has entries. */
    public void expand(int itemsCount) {
        setVisibility(itemsCount > 0 ? VISIBLE : GONE);
    }

    public void collapse() {
        setVisibility(GONE);
    }
}
