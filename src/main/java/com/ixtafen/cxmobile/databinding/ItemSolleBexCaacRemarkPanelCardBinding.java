/*
 * Binds a remark panel card held in a FrameLayout; it has no variables and observes nothing, so
 * its only work is one content fill. The constructor collects the two tagged views, hands the
 * CXRemarkPanel to the superclass as remarkPanelBottom and calls invalidateAll, which sets bit
 * 0x1. The next executeBindings then sets the panel content from a message looked up through
 * MessageHandler and clears the flag.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.handlers.MessageHandler;

public class ItemSolleBexCaacRemarkPanelCardBinding extends com.ixtafen.cxmobile.databinding.RemarkPanelBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemSolleBexCaacRemarkPanelCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemSolleBexCaacRemarkPanelCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing on this layout is observed, which is also why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.jallenex.mobile.uicomponent.CXRemarkPanel) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.remarkPanelBottom.setTag(null);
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

    /**
     * With no variables declared, every id is reported as set and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so the message is fetched again on each full
        // refresh and at no other time.
        if ((dirtyFlags & 0x1L) != 0) {

            this.remarkPanelBottom.setRemarkPanelContent(MessageHandler.getMessage("olci.frmOlciSolleBex.bottomblock"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
