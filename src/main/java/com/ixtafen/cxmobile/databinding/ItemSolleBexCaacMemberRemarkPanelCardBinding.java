/*
 * Binds a remark panel card that shows one fixed message, looked up through MessageHandler, in its
 * single text view. It declares no variables and observes nothing, so the text is set only when
 * invalidateAll marks bit 0x1, which the constructor does once.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.handlers.MessageHandler;

public class ItemSolleBexCaacMemberRemarkPanelCardBinding extends RemarkPanelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ItemSolleBexCaacMemberRemarkPanelCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two tagged views: index 0 is the root frame layout and index 1 the
        // remark text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemSolleBexCaacMemberRemarkPanelCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since no field is observed.
        super(bindingComponent, root, 0
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.remarkPanelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // remarkPanel.text

        if ((dirtyFlags & 0x1L) != 0) {

            // The message is looked up again on each full invalidation rather than kept from an
            // earlier pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkPanelText,
                    MessageHandler.getMessage("common.ibeOlciManageAccountMsg"));
        }
    }

    /**
     * This is used from the data binding generated base class to see if there are any pending
     * bindings.
     *
     * @return True if this Binding has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses, and executeBindings tests just that bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * This layout observes no fields, so no change needs a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }
}
