/*
 * Declares the typed binding for the cx_swipe_menu_delete layout and exposes its delete image
 * button and the enclosing RelativeLayout. It has no bindable variables. Its static methods
 * inflate that layout resource or bind to an existing view, and the shorter overloads pass
 * DataBindingUtil's default component to the deprecated variants that take one explicitly.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CxSwipeMenuDeleteBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton CXSwipeMenuDeleteLayoutItem;
    @NonNull
    public final RelativeLayout cXSwipeMenuDeleteLayout;

    /**
     * The subclass passes 0 for _localFieldCount because this layout observes nothing.
     */
    public CxSwipeMenuDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton CXSwipeMenuDeleteLayoutItem, RelativeLayout cXSwipeMenuDeleteLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.CXSwipeMenuDeleteLayoutItem = CXSwipeMenuDeleteLayoutItem;
        this.cXSwipeMenuDeleteLayout = cXSwipeMenuDeleteLayout;
    }

    @NonNull
    public static CxSwipeMenuDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CxSwipeMenuDeleteBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CxSwipeMenuDeleteBinding inflate(@NonNull LayoutInflater inflater, 
                                                   ViewGroup root, boolean attachToRoot, 
                                                   Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding. When attachToRoot is false,
        // root only supplies layout parameters.
        return ViewDataBinding.<CxSwipeMenuDeleteBinding>inflateInternal(inflater, com.jallenex.mobile.uicomponent.R.layout.cx_swipe_menu_delete, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static CxSwipeMenuDeleteBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        // With a null root and attachToRoot false, the new view hierarchy is returned unattached,
        // and the caller must add it to a parent.
        return ViewDataBinding.<CxSwipeMenuDeleteBinding>inflateInternal(inflater, com.jallenex.mobile.uicomponent.R.layout.cx_swipe_menu_delete, null, false, bindingComponent);
    }
    public static CxSwipeMenuDeleteBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CxSwipeMenuDeleteBinding bind(@NonNull View view, Object bindingComponent) {
        // Binds to an existing view, and the cast expects that view to come from the
        // cx_swipe_menu_delete layout.
        return (CxSwipeMenuDeleteBinding)bind(bindingComponent, view, com.jallenex.mobile.uicomponent.R.layout.cx_swipe_menu_delete);
    }
}
