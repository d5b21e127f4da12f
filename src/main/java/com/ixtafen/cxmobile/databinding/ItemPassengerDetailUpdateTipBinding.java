/*
 * Shows a single tip string in a layout whose root is the text view itself. setTip stores the
 * string, sets dirty bit 0x1, notifies property 142 and requests a rebind; invalidateAll sets bit
 * 0x2. executeBindings writes the tip into the root whenever either bit is set.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.uicomponent.CustomTextView;

public class ItemPassengerDetailUpdateTipBinding extends TipBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the only bound view is the root in slot 0, which needs no id mapping.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CustomTextView mboundView0;

        public ItemPassengerDetailUpdateTipBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
        }
        public ItemPassengerDetailUpdateTipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // TipBinding takes no views, so the root text view is kept here as mboundView0.
            super(bindingComponent, root, 0
                );
            this.mboundView0 = (CustomTextView) bindings[0];
            this.mboundView0.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 instead of 0x1 so a full refresh is told apart from a new tip, though
                // both fall inside the 0x3 mask.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 142 is the id paired with setTip; other ids return false. A non-String value for 142
        // makes the cast throw ClassCastException.
        if (142 == variableId) {
            setTip((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTip(@Nullable java.lang.String Tip) {
        this.mTip = Tip;
        // ORs its bit in, so a setTip arriving before a pending full refresh keeps both bits.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tip = mTip;

        // 0x3 covers a new tip (0x1) and a full refresh (0x2). For example, right after
        // construction the flags are 0x2, so the current tip is written once.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, tip);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
