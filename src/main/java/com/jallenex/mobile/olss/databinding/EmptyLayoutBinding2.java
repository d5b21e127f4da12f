/*
 * Abstract binding with no views or variables, only forwarding its root and field count to
 * ViewDataBinding.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyLayoutBinding2 extends ViewDataBinding {

    public EmptyLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
