/*
 * Holds the shared parts of the residence selection binding: the selection field view passed in by
 * a subclass constructor, and a bindable PersonalInfoViewModel that each subclass stores through
 * setViewModel.
 */
package com.ixtafen.cxmobile.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ResidenceSelectionBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.jallenex.mobile.uicomponent.CXSelectionField cxResidenceSelector;
    // variables
    @Bindable
    protected com.jallenex.mobile.module.olci.viewModel.PersonalInfoViewModel mViewModel;

    public ResidenceSelectionBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.jallenex.mobile.uicomponent.CXSelectionField cxResidenceSelector
    ) {
        // The local field count goes straight to ViewDataBinding, which sizes the observer slots
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.cxResidenceSelector = cxResidenceSelector;
    }

    public abstract void setViewModel(@Nullable com.jallenex.mobile.module.olci.viewModel.PersonalInfoViewModel ViewModel);
}
