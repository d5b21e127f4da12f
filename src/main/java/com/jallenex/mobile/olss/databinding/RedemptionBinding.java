/*
 * Declares a binding base that holds no view fields and only one bindable boolean, mIsRedemption.
 * Subclasses implement setIsRedemption, and getIsRedemption reads the stored value back.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RedemptionBinding extends ViewDataBinding {

    /**
     * A Java boolean field, so it reads false until setIsRedemption stores a value.
     */
    @Bindable
    protected boolean mIsRedemption;

    public RedemptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIsRedemption(boolean isRedemption);

    @androidx.annotation.Nullable
    public boolean getIsRedemption() {
        return mIsRedemption;
    }
}
