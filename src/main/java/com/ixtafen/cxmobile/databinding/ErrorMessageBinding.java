/*
 * Holds the two views of an error message layout, the parent LinearLayout and the message text
 * view, as public final fields set once by the constructor. The binding component, root and local
 * field count pass straight to ViewDataBinding.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class ErrorMessageBinding extends ViewDataBinding {


    // views
    @NonNull
    public final LinearLayout errorMessageParent;
    @NonNull
    public final CustomTextView errorMsg;

    public ErrorMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout errorMessageParent
        , CustomTextView errorMsg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorMessageParent = errorMessageParent;
        this.errorMsg = errorMsg;

    }

}
