/*
 * Binds a package-detail row. The two setters store the copy flag and the icon, raise dirty bit
 * 0x1 and request a rebind, and executeBindings applies both to the copy button and icon in one
 * pass. The text view is mapped but not written here. Each field starts at its default, so the
 * first pass after construction hides the copy button and clears the icon.
 */
package com.jaltato.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public class ItemPackagePropertyBindingImpl extends ItemPackagePropertyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_item, 1);
        sViewsWithIds.put(R.id.text_item, 2);
        // These numbers are the array indices the constructor reads: icon 1, text 2, copy button
        // 3.
        sViewsWithIds.put(R.id.button_copy, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPackagePropertyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPackagePropertyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes first because the parent takes the copy button as its first view. Two of
        // these are ImageViews, so swapping those casts would still compile but hand each view to
        // the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Refuses every id; visibility and icon are set only through their typed setters.
        return false;
    }

    @Override
    public void setIsCopyVisible(boolean isCopyVisible) {
        this.mIsCopyVisible = isCopyVisible;
        synchronized(this) {
            // Example: after setIsCopyVisible(true) the flag becomes 0x1 and the next pass makes
            // the button VISIBLE; a later call with false turns it GONE on the following pass.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setItemSrc(@Nullable android.graphics.drawable.Drawable itemSrc) {
        this.mItemSrc = itemSrc;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // the copy button shows only where copying makes sense
            this.buttonCopy.setVisibility(mIsCopyVisible ? View.VISIBLE : View.GONE);
            this.imageItem.setImageDrawable(mItemSrc);
        }
    }
    /**
     * Defaults to false, so the button stays GONE until setIsCopyVisible(true) is called.
     */
    private boolean mIsCopyVisible;
    @Nullable
    private android.graphics.drawable.Drawable mItemSrc;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
