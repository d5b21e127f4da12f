/*
 * Abstract binding for a layout whose only referenced view is a ComposeView, exposed as
 * rootComposeView; it declares no variables or binding logic.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeRootBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView rootComposeView;

    public ComposeRootBinding(Object obj, View view, int i, ComposeView composeView) {
        super(obj, view, i);
        this.rootComposeView = composeView;
    }
}
