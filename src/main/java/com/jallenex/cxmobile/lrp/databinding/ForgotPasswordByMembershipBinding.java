/*
 * Declares the sign-in button, the membership text field and the bindable view model of a
 * membership-number layout binding; the concrete subclass supplies setViewModel.
 */
package com.jallenex.cxmobile.lrp.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ForgotPasswordByMembershipBinding extends ViewDataBinding {


    @Bindable
    protected com.jallenex.cxmobile.lrp.viewmodel.MembershipNumberViewModel mViewModel;

    /**
     * Stores both views after the superclass has set up the root and the local field slots.
     */
    public ForgotPasswordByMembershipBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        ,com.jallenex.mobile.uicomponent.CXCtaButton cxbtnSignIn,com.jallenex.mobile.uicomponent.lrp.CXLrpTextField cxtfMembership) {
        super(_bindingComponent, _root, _localFieldCount);

        this.cxbtnSignIn = cxbtnSignIn;
        this.cxtfMembership = cxtfMembership;
    }

    // views
    @NonNull
    public final com.jallenex.mobile.uicomponent.CXCtaButton cxbtnSignIn;
    @NonNull
    public final com.jallenex.mobile.uicomponent.lrp.CXLrpTextField cxtfMembership;

    public abstract void setViewModel(@Nullable com.jallenex.cxmobile.lrp.viewmodel.MembershipNumberViewModel ViewModel);
}
