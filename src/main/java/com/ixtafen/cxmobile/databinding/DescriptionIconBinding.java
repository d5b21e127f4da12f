/*
 * Declares a bindable description string and a bindable icon drawable for a layout. Only the icon
 * has a getter here, and it returns null until mIcon is assigned.
 */
package com.ixtafen.cxmobile.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DescriptionIconBinding extends ViewDataBinding {
    @Bindable
    protected String mDescription;
    @Bindable
    protected Drawable mIcon;

    public DescriptionIconBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public Drawable getIcon() {
        return mIcon;
    }
}
