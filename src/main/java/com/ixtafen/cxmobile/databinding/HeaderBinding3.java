/*
 * Abstract binding base for a layout with one header text view: it holds that view in a final
 * field and declares a bindable TermsOfUseViewModel slot for subclasses to fill.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.TermsOfUseViewModel;

public abstract class HeaderBinding3 extends ViewDataBinding {

    @NonNull
    public final CustomTextView ctvHeader;
    @Bindable
    protected TermsOfUseViewModel mViewModel;

    public HeaderBinding3(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView ctvHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvHeader = ctvHeader;
    }
}
