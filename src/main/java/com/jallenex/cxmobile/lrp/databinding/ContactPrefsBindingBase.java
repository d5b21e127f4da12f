/*
 * Abstract base holding final references to a contact-preferences layout: email and SMS toggles,
 * fields, info rows and height placeholders, a container and a continue button. It also holds the
 * bindable CommunicationPreferenceViewModel. A subclass passes the views in through the
 * constructor and implements setViewModel.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.viewmodel.CommunicationPreferenceViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXToggleButton;

public abstract class ContactPrefsBindingBase extends ViewDataBinding {

    @NonNull
    public final CXCtaButton cxbtnContinue;
    @NonNull
    public final TextView emailField;
    @NonNull
    public final View emailHeightPlaceholder;
    @NonNull
    public final LinearLayout emailInfo;
    @NonNull
    public final CXToggleButton emailToggle;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final TextView smsField;
    @NonNull
    public final View smsHeightPlaceholder;
    @NonNull
    public final LinearLayout smsInfo;
    @NonNull
    public final CXToggleButton smsToggle;
    @Bindable
    protected CommunicationPreferenceViewModel mViewModel;

    /**
     * localFieldCount sizes the observer slots in ViewDataBinding. The views are matched by
     * position, so callers must follow this parameter order; the parameter llContrainer is stored
     * as llContainer.
     */
    public ContactPrefsBindingBase(Object _bindingComponent, View root,
                                   int localFieldCount, CXCtaButton cxbtnContinue, TextView emailField,
                                   View emailHeightPlaceholder, LinearLayout emailInfo, CXToggleButton emailToggle,
                                   LinearLayout llContrainer, TextView smsField, View smsHeightPlaceHolder,
                                   LinearLayout smsInfo, CXToggleButton smsToggle) {
        super(_bindingComponent, root, localFieldCount);
        this.cxbtnContinue = cxbtnContinue;
        this.emailField = emailField;
        this.emailHeightPlaceholder = emailHeightPlaceholder;
        this.emailInfo = emailInfo;
        this.emailToggle = emailToggle;
        this.llContainer = llContrainer;
        this.smsField = smsField;
        this.smsHeightPlaceholder = smsHeightPlaceHolder;
        this.smsInfo = smsInfo;
        this.smsToggle = smsToggle;
    }

    /**
     * Abstract because the subclass decides which dirty bits and views a new model refreshes.
     */
    public abstract void setViewModel(@Nullable CommunicationPreferenceViewModel viewModel);
}
