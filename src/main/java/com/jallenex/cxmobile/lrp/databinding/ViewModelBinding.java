package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.viewmodel.PasswordRequirementViewModel;

/**
 * Binding with no view fields of its own; only the PasswordRequirementViewModel variable is exposed.
 */
public abstract class ViewModelBinding extends ViewDataBinding
{
    @Bindable
    protected PasswordRequirementViewModel mViewModel;

    public ViewModelBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }

    public abstract void setViewModel(final PasswordRequirementViewModel viewModel);
}
