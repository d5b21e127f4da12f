/*
 * Declares a binding base with no view fields and no bindable variables; it only forwards the
 * binding component, root view and local field count to ViewDataBinding.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewOnlyBinding extends ViewDataBinding {

    public ViewOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
