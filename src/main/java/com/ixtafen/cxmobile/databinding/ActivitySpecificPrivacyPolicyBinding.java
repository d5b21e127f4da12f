/*
 * Holds typed references to the views of a privacy policy screen, together with the
 * TermsPolicyViewModel they are bound to. The views are a RelativeLayout, an included
 * StatusBarBinding and a TextView for the policy details. The constructor receives each view
 * already resolved. It passes the binding component, root and observable slot count up to
 * ViewDataBinding.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;
import com.jallenex.mobile.viewModel.TermsPolicyViewModel;

public abstract class ActivitySpecificPrivacyPolicyBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlSpecificPrivacyPolicy;
    @NonNull
    public final StatusBarBinding statusBar;
    @NonNull
    public final TextView tvPolicyDetails;
    @Bindable
    protected TermsPolicyViewModel mViewModel;

    public ActivitySpecificPrivacyPolicyBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout rlSpecificPrivacyPolicy, StatusBarBinding statusBar,
        TextView tvPolicyDetails) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlSpecificPrivacyPolicy = rlSpecificPrivacyPolicy;
        this.statusBar = statusBar;
        this.tvPolicyDetails = tvPolicyDetails;
    }

    public abstract void setViewModel(
        TermsPolicyViewModel viewModel);

    /**
     * Returns whatever a setViewModel implementation last stored in mViewModel, or null if nothing
     * has been stored yet.
     */
    public TermsPolicyViewModel getViewModel() {
        return mViewModel;
    }

}
