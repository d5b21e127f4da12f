/*
 * Declares the binding for the forgot-membership-info form: a continue button, family name and
 * email text fields, the cxtvDobTitle and cxtvDobSubTitle text views, and the container layout. A
 * concrete subclass passes these views to the constructor. The constructor forwards the binding
 * component, root and observable-field count to ViewDataBinding, then keeps each view in a final
 * field. Applying the FamilyNameEmailViewModel is left to the subclass.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.viewmodel.FamilyNameEmailViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;

public abstract class FragmentForgotMembershipInfoBinding extends ViewDataBinding {

    @NonNull
    public final CXCtaButton cxbtnContinue;

    @NonNull
    public final CXLrpTextField cxtfEmailAddress;

    @NonNull
    public final CXLrpTextField cxtfFamilyName;

    @NonNull
    public final CustomTextView cxtvDobSubTitle;

    @NonNull
    public final CustomTextView cxtvDobTitle;

    @NonNull
    public final LinearLayout llContainer;

    @Bindable
    protected FamilyNameEmailViewModel mViewModel;

    public FragmentForgotMembershipInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CXCtaButton cxbtnContinue
        , CXLrpTextField cxtfEmailAddress
        , CXLrpTextField cxtfFamilyName
        , CustomTextView cxtvDobSubTitle
        , CustomTextView cxtvDobTitle
        , LinearLayout llContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cxbtnContinue = cxbtnContinue;
        this.cxtfEmailAddress = cxtfEmailAddress;
        this.cxtfFamilyName = cxtfFamilyName;
        this.cxtvDobSubTitle = cxtvDobSubTitle;
        this.cxtvDobTitle = cxtvDobTitle;
        this.llContainer = llContainer;
    }

    /**
     * Abstract so that each concrete binding decides how a new or null FamilyNameEmailViewModel
     * updates its views.
     */
    public abstract void setViewModel(@Nullable com.jallenex.cxmobile.lrp.viewmodel.FamilyNameEmailViewModel viewModel);

}
