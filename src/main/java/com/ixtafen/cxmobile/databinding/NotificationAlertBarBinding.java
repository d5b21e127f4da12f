/*
 * Binds an alert bar whose background color, icon and message text follow two variables: a
 * nullable Boolean success flag and a message String. setIsSuccessful and setMessage store their
 * value, set bit 0x1 or 0x2 and schedule a rebind. executeBindings shows a green background with a
 * tick icon for success and a red background with an error icon otherwise. Bit 0x4 is the
 * full-refresh bit set by invalidateAll.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

import resources.ResourceDrawables;

public class NotificationAlertBarBinding extends AlertMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    // bit 0: isSuccessful, bit 1: message, bit 2: static content
    private long mDirtyFlags = -1L;

    public NotificationAlertBarBinding(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Slot 1 is the icon and slot 2 the message view, both held by the superclass; slot 0 is
        // the root layout that receives the colored background.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
        );
        this.ivIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAlertContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public NotificationAlertBarBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set, but it lies inside both masks 0x5 and 0x6, so the first pass binds
            // the color, the icon and the text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 78 and 89 are the ones the two setters notify with; a value of the wrong type fails
        // the cast, and any other id returns false.
        if (78 == variableId) {
            setIsSuccessful((Boolean) variable);
        }
        else if (89 == variableId) {
            setMessage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsSuccessful(@Nullable Boolean IsSuccessful) {
        this.mIsSuccessful = IsSuccessful;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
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
        // Both variables are read once, so the whole pass works from one snapshot even if a setter
        // runs in the meantime.
        java.lang.Boolean isSuccessful = mIsSuccessful;
        java.lang.String message = mMessage;
        int androidxDatabindingViewDataBindingSafeUnboxIsSuccessfulInt0ContextColorCxGreenSecondaryContextColorCxAlertRed = 0;
        boolean isSuccessfulInt0 = false;
        android.graphics.drawable.Drawable isSuccessfulInt0IvIconContextDrawableIcnNotificationTickIvIconContextDrawableErrorIcon = null;

        if ((dirtyFlags & 0x5L) != 0) {
                    // safeUnbox turns a null Boolean into false, so an unset flag is shown as a
                    // failure, with a red background and the error icon.
                    isSuccessfulInt0 = androidx.databinding.ViewDataBinding.safeUnbox(isSuccessful);
                if((dirtyFlags & 0x5L) != 0) {
                    if(isSuccessfulInt0) {
                            dirtyFlags |= 0x50L;
                    }
                    else {
                            dirtyFlags |= 0x28L;
                    }
                }
                    // The color is resolved through mboundView0's context and the drawable through
                    // ivIcon's; both depend on the same boolean.
                    androidxDatabindingViewDataBindingSafeUnboxIsSuccessfulInt0ContextColorCxGreenSecondaryContextColorCxAlertRed = ((isSuccessfulInt0) ? (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView0, R.color.cx_green_secondary)) : (androidx.databinding.ViewDataBinding.getColorFromResource(mboundView0, R.color.cx_alert_red)));
                    isSuccessfulInt0IvIconContextDrawableIcnNotificationTickIvIconContextDrawableErrorIcon = ((isSuccessfulInt0) ? (ResourceDrawables.getDrawable(ivIcon.getContext(), R.drawable.icn_notification_tick)) : (ResourceDrawables.getDrawable(ivIcon.getContext(), R.drawable.error_icon)));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivIcon, isSuccessfulInt0IvIconContextDrawableIcnNotificationTickIvIconContextDrawableErrorIcon);
            // The color int is wrapped in a drawable because setBackground takes a Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxIsSuccessfulInt0ContextColorCxGreenSecondaryContextColorCxAlertRed));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            if(getBuildSdkInt() >= 4) {
                    ivIcon.setContentDescription("TODO");
            }
        }
        // The text is rewritten on a message change or a full refresh, but not when only the flag
        // changes: setIsSuccessful sets 0x1, and 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlertContent, message);
        }
    }
}
