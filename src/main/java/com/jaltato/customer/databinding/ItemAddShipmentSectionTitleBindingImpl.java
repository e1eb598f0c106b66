/*
 * Fills the section-heading views from two variables. Each setter stores its value, marks the
 * single dirty bit 0x1 and asks the library for a rebind, and executeBindings later copies both
 * values into the icon and title together. Because one bit covers both variables, changing either
 * one rewrites both views.
 */
package com.jaltato.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public class ItemAddShipmentSectionTitleBindingImpl extends ItemAddShipmentSectionTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_section_icon, 1);
        // Slots 1 and 2 of the mapped array receive the icon and title, found by id; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.text_section_title, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAddShipmentSectionTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAddShipmentSectionTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass; setters called before it runs are folded into that same pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so values can't be set by variable id; only setItemSrc and
        // setTitleText reach the fields.
        return false;
    }

    @Override
    public void setItemSrc(@Nullable android.graphics.drawable.Drawable itemSrc) {
        this.mItemSrc = itemSrc;
        synchronized(this) {
            // Example: setItemSrc then setTitleText before the frame both OR in 0x1, the flag
            // stays 0x1, and one pass updates both views.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setTitleText(@Nullable String titleText) {
        this.mTitleText = titleText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setter racing with this
            // pass either lands in this copy or sets the bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.imageSectionIcon.setImageDrawable(mItemSrc);
            this.textSectionTitle.setText(mTitleText);
        }
    }
    @Nullable
    private android.graphics.drawable.Drawable mItemSrc;
    @Nullable
    private String mTitleText;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
