/*
 * Abstract binding driven by one bindable boolean for a segment's on-hold state. Subclasses
 * implement setIsOnHold to store and apply it, and getIsOnHold returns false until then.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BookingSegmentOnHoldStatusBinding extends ViewDataBinding {

    @Bindable
    protected boolean mIsOnHold;

    public BookingSegmentOnHoldStatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIsOnHold(boolean isOnHold);

    @androidx.annotation.Nullable
    public boolean getIsOnHold() {
        return mIsOnHold;
    }

}
