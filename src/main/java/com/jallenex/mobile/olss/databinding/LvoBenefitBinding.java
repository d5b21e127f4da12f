/*
 * Holds a layout's FrameLayout content area and its CXNavigationBar header as final fields. It
 * declares no bindable variable, so it only gives typed access to those two views.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LvoBenefitBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout flContent;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CXNavigationBar header;

    public LvoBenefitBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flContent, com.jallenex.mobile.uicomponent.CXNavigationBar header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContent = flContent;
        this.header = header;
    }
}
