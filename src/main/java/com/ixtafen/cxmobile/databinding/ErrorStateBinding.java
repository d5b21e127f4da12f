/*
 * Abstract binding base holding two bindable booleans for subclasses to set, with a getter only
 * for mIsPreviousErrorShow.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ErrorStateBinding extends ViewDataBinding {

    // variables

    @Bindable
    protected boolean mIsInsideSolleBex;
    @Bindable
    protected boolean mIsPreviousErrorShow;

    public ErrorStateBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public boolean getIsPreviousErrorShow() {
        return mIsPreviousErrorShow;
    }
}
