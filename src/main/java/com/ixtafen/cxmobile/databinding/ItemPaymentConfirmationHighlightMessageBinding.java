/*
 * Binds a confirmation text line and a tick icon inside a linear layout to two variables: a
 * message string, shown as hyperlinked HTML, and an observable boolean that masks the text. Each
 * setter records its input as a bit in mDirtyFlags and asks for a rebind. executeBindings then
 * clears the bits and updates just the views whose masks match. The masking boolean is watched
 * through local field 0, so flipping its value re-enters onFieldChange and sets bit 0x1 without a
 * new setter call.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemPaymentConfirmationHighlightMessageBinding extends BookingConfirmPaymentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Receives the views that mapBindings found: index 0 is the root layout, 1 the tick and 2 the
     * text.
     */
    public ItemPaymentConfirmationHighlightMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
                , (ImageView) bindings[1]
        );
        // Clears the binding tags that mapBindings used to locate these views.
        this.ctvItemBookingConfirmationPaymentConfirmLine1.setTag(null);
        this.ivItemBookingConfirmationPaymentConfirmTick1.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x4, which falls inside every mask executeBindings tests (0x5, 0x6,
            // 0x4), so the next pass rebinds all three views.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell that the variable does not belong to
        // this layout.
        if (67 == variableId) {
            setIsMaskingMessage((androidx.databinding.ObservableBoolean) variable);
        } else if (89 == variableId) {
            setMessage((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIsMaskingMessageChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    public final boolean onIsMaskingMessageChanged(androidx.databinding.ObservableBoolean IsMaskingMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setIsMaskingMessage(@Nullable androidx.databinding.ObservableBoolean IsMaskingMessage) {
        // Registering before storing moves the change listener from any earlier boolean to the new
        // one; passing null drops it.
        updateRegistration(0, IsMaskingMessage);
        this.mIsMaskingMessage = IsMaskingMessage;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    public void setMessage(@Nullable java.lang.String Message) {
        this.mMessage = Message;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean isMasking = mIsMaskingMessage;
        java.lang.String message = mMessage;
        boolean isMaskingMessageGet = false;

        // 0x5 covers a masking change or a full invalidation; a null boolean leaves masking off.
        if ((dirtyFlags & 0x5L) != 0) {



                if (isMasking != null) {
                    // read isMaskingMessage.get()
                    isMaskingMessageGet = isMasking.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: after setMessage alone, dirtyFlags is 0x2, so 0x2 & 0x6 rebinds the text
            // while both 0x5 checks skip masking.
            com.jallenex.mobile.olss.bindingAdapters.TextViewBindings.bindHyperlinkHtml(this.ctvItemBookingConfirmationPaymentConfirmLine1, message);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.jallenex.mobile.uicomponent.binder.ViewBinder.maskControl(this.ctvItemBookingConfirmationPaymentConfirmLine1, isMaskingMessageGet);
        }
        // Runs only on full invalidation, because no setter raises 0x4.
        if ((dirtyFlags & 0x4L) != 0) {

            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.ivItemBookingConfirmationPaymentConfirmTick1.setContentDescription("TODO");
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isMaskingMessage
        flag 1 (0x2L): message
        flag 2 (0x4L): null
    flag mapping end*/

    public ItemPaymentConfirmationHighlightMessageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
}
