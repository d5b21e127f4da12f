/*
 * Binds one upsell detail row: a single String, itemText, fills the text view, while the icon only
 * receives a fixed content description on a full refresh. setItemText marks bit 0x1 and requests a
 * rebind; executeBindings swaps out the flags and applies them, with bit 0x2 standing for the full
 * refresh set by invalidateAll.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public class LayoutIbeUpsellDetailItemBinding extends ItemTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final CustomTextView mboundView2;

    public LayoutIbeUpsellDetailItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
       // 0 observed slots, since itemText is a plain String; that is why onFieldChange always
       // returns false.
       super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2 (0x2) is the full-refresh bit; alone it sets the content description, and
                // through mask 0x3 it also rewrites the text.
                mDirtyFlags = 2;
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

    // variable id 81: itemText
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (81 == variableId) {
            setItemText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItemText(@Nullable java.lang.String ItemText) {
        this.mItemText = ItemText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setItemText call during this pass marks
        // a new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemText = mItemText;

        if ((dirtyFlags & 0x2L) != 0) {

            // setContentDescription exists on View from API level 4, so the write is skipped on
            // older platform levels.
            if (getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription("TODO");
            }
        }
        // 0x3 = 0x1 | 0x2: the text is written when itemText changed or on full refresh, and a
        // null itemText clears the view.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemText);
        }
    }

    public LayoutIbeUpsellDetailItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 tagged views fill bindings[0] to bindings[2]: the root layout, the icon and the text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
}
