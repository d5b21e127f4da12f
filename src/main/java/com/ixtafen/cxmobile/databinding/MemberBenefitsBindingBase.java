/*
 * Abstract binding base that only carries a bindable MemberViewModel for subclasses and declares
 * no views.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MemberBenefitsBindingBase extends ViewDataBinding {

    // variables
    @Bindable
    protected com.jallenex.mobile.viewModel.MemberViewModel mViewModel;

    public MemberBenefitsBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
