/*
 * Wraps a layout whose only bound view is remarkPanelText. It declares no bindable variables, so
 * any text must be set on the view itself.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class RemarkPanelBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView remarkPanelText;

    public RemarkPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomTextView remarkPanelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.remarkPanelText = remarkPanelText;
    }
}
