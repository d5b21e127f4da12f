/*
 * Abstract binding for a username sign-in form: a text field and a call-to-action button, plus a
 * UsernameViewModel. The constructor stores both views, and a subclass implements setViewModel to
 * push view-model values into them.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.viewmodel.UsernameViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;

public abstract class LrpUsernameSignInBinding extends ViewDataBinding {
    @Bindable
    protected UsernameViewModel mViewModel;
    @NonNull
    public final CXCtaButton cxbtnSignIn;
    @NonNull
    public final CXLrpTextField cxtfUsername;
    public LrpUsernameSignInBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CXCtaButton cxbtnSignIn, CXLrpTextField cxtfUsername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cxbtnSignIn = cxbtnSignIn;
        this.cxtfUsername = cxtfUsername;
    }
    /**
     * Implementations store the view model in mViewModel and schedule the rebind that updates both
     * views.
     */
    public abstract void setViewModel(UsernameViewModel viewModel);
}
