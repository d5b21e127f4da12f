/*
 * Binds an alert bar layout to two variables, a success flag and a message. The setters record
 * which variable changed as a bit in a dirty mask and request a rebind. executeBindings later
 * consumes that mask and updates only the affected views. A true flag gives a green background
 * with a tick icon, while a false or null flag gives a red background with an error icon, and the
 * message goes into the text view. The mask is read and cleared under the object lock, so a change
 * made while a bind is running is kept for the next pass.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.uicomponent.CustomTextView;
import androidx.appcompat.content.res.AppCompatResources;

public class LayoutNotificationAlertBarOlssBinding extends AlertMessageBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Dirty mask: bit 1 means isSuccessful changed, bit 2 means message changed and bit 4 means
     * full invalidation. It starts with all bits set, and the constructor then replaces it with 4
     * through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LayoutNotificationAlertBarOlssBinding(DataBindingComponent bindingComponent, View root, Object[] boundVariables) {
        // The slots of boundVariables follow the mapBindings call with three entries: 0 is the
        // root LinearLayout, 1 is the icon and 2 is the text view. The 0 passed here means no
        // observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (ImageView) boundVariables[1], (CustomTextView) boundVariables[2]);
        // The tags served only to let mapBindings locate these views, so they are cleared once the
        // views are held in fields.
        this.ivIcon.setTag(null);
        this.mboundView0 = (LinearLayout) boundVariables[0];
        this.mboundView0.setTag(null);
        this.tvAlertContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIsSuccessful(Boolean var) {
        this.mIsSuccessful = var;
        // The lock pairs with the read-and-clear in executeBindings, so a bit set during a bind is
        // not lost.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.isSuccessful);
        super.requestRebind();
    }

    @Override
    public void setMessage(String var) {
        this.mMessage = var;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set counts as pending, including the bit 4 left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because bit 4 is matched by every mask that
            // executeBindings tests (0x5, 0x4 and 0x6), so every view is refreshed anyway.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object var) {
        boolean variableSet = true;
        // An unknown id returns false without touching state. A known id with a value of the wrong
        // type throws ClassCastException from the cast.
        if (BR.isSuccessful == variableId) {
            setIsSuccessful((Boolean) var);
        } else if (BR.message == variableId) {
            setMessage((String) var);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isSuccessful = mIsSuccessful;
        String message = mMessage;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSuccessful = false;
        android.graphics.drawable.Drawable ivIconAndroidDrawableTickIcJavaLangObjectNullIvIconAndroidDrawableErrorIcon = null;
        int mboundView0AndroidColorCxAlertRedMboundView0AndroidColorCxGreenSecondary = 0;

        // Mask 0x5 means the flag changed or everything was invalidated. For example, after only
        // setIsSuccessful the mask is 1: 1 & 0x5 is not 0, so the icon and background are
        // recomputed, while 1 & 0x6 is 0, so the text is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag shows the red background
            // and the error icon.
            androidxDatabindingViewDataBindingSafeUnboxIsSuccessful = ViewDataBinding.safeUnbox(isSuccessful);
            if ((dirtyFlags & 0x5L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsSuccessful) {
                    dirtyFlags |= 0x50L;
                } else {
                    dirtyFlags |= 0x28L;
                }
            }
            mboundView0AndroidColorCxAlertRedMboundView0AndroidColorCxGreenSecondary = androidxDatabindingViewDataBindingSafeUnboxIsSuccessful
                    ? ViewDataBinding.getColorFromResource(mboundView0, R.color.cx_green_secondary)
                    : ViewDataBinding.getColorFromResource(mboundView0, R.color.cx_alert_red);
            ivIconAndroidDrawableTickIcJavaLangObjectNullIvIconAndroidDrawableErrorIcon = androidxDatabindingViewDataBindingSafeUnboxIsSuccessful
                    ? AppCompatResources.getDrawable(ivIcon.getContext(), R.drawable.icn_notification_tick)
                    : AppCompatResources.getDrawable(ivIcon.getContext(), R.drawable.error_icon);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivIcon, ivIconAndroidDrawableTickIcJavaLangObjectNullIvIconAndroidDrawableErrorIcon);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(mboundView0AndroidColorCxAlertRedMboundView0AndroidColorCxGreenSecondary));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.ivIcon.setContentDescription("TODO");
            }
        }
        // Mask 0x6 means the message changed or everything was invalidated; a null message is
        // passed straight to setText.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvAlertContent, message);
        }
    }

    public LayoutNotificationAlertBarOlssBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

}
