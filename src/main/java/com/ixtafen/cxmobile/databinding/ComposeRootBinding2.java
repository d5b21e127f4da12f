/*
 * Holds the single ComposeView at the root of a layout, so Compose content can be hosted through a
 * data binding; subclasses supply the field count and the view.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeRootBinding2 extends ViewDataBinding {
    @NonNull
    public final ComposeView rootComposeView;

    public ComposeRootBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ComposeView rootComposeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootComposeView = rootComposeView;
    }
}
