/*
 * Declares the abstract binding base for the date-of-birth screen. It holds the five views found
 * in the layout and the bindable DateOfBirthViewModel2 that a subclass observes. The constructor
 * passes the binding component, root view and observed-field count to ViewDataBinding and then
 * stores the view references. The views are fixed for the binding's life, while the view model is
 * replaced through setViewModel.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.viewmodel.DateOfBirthViewModel2;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown;

public abstract class FragmentDateOfBirthBinding extends ViewDataBinding
{
    @NonNull
    public final CXCtaButton cxbtnContinue;
    @NonNull
    public final CustomTextView cxtvDobSubTitle;
    @NonNull
    public final CustomTextView cxtvDobTitle;
    @NonNull
    public final CxLrpDropDown dropdownBirthday;
    @Bindable
    protected DateOfBirthViewModel2 mViewModel;
    @NonNull
    public final LinearLayout llContainer;

    public FragmentDateOfBirthBinding(final Object o, final View view, final int n, final CXCtaButton cxbtnContinue, final CustomTextView cxtvDobSubTitle, final CustomTextView cxtvDobTitle, final CxLrpDropDown dropdownBirthday, final LinearLayout llContainer) {
        super(o, view, n);
        this.cxbtnContinue = cxbtnContinue;
        this.cxtvDobSubTitle = cxtvDobSubTitle;
        this.cxtvDobTitle = cxtvDobTitle;
        this.dropdownBirthday = dropdownBirthday;
        this.llContainer = llContainer;
    }

    public abstract void setViewModel(final DateOfBirthViewModel2 viewModel);
}
