/*
 * Abstract binding base with no views of its own; it only holds a bindable item text string for a
 * subclass to set and bind.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBinding extends ViewDataBinding {
    @Bindable
    protected String mItemText;

    public ItemTextBinding(final Object bindingStatement, View view, int i) {
        super(bindingStatement, view, i);
    }
}
