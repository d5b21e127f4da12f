/*
 * Abstract data-binding base for a personal-information form: title and birthday dropdowns, given
 * and family name fields with a tooltip, an email field, an optional consent checkbox, a tips
 * message and a continue button, all inside a container. It holds the view references as final
 * fields plus a bindable PersonalInfoViewModel, and leaves to concrete subclasses how that model
 * is set and applied.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.view.TipsMessage;
import com.jallenex.cxmobile.lrp.viewmodel.PersonalInfoViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXCtaCheckBox;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTooltip;
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown;

public abstract class PersonalInfoBaseBinding extends ViewDataBinding {
    @NonNull
    public final CXCtaButton btContinue;
    @NonNull
    public final CXCtaCheckBox cxcbConsentOptional;
    @NonNull
    public final CXLrpTextField cxtfEmailAddress;
    @NonNull
    public final CxLrpDropDown dropDownTitle;
    @NonNull
    public final CxLrpDropDown dropdownBirthday;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final CXLrpTextField tfFamilyName;
    @NonNull
    public final CXLrpTextField tfGivenName;
    @NonNull
    public final TipsMessage tmMessage;
    @NonNull
    public final CXLrpTooltip ttGivenName;

    /**
     * Bindable field read by the generated subclass; it is set only through setViewModel.
     */
    @Bindable
    protected PersonalInfoViewModel mViewModel;


    /**
     * Argument order is positional and must match the subclass call: button, checkbox, email
     * field, title dropdown, birthday dropdown, container, then family name, given name, tips
     * message and tooltip. The parameter names editText5 and editText2 go to tfFamilyName and
     * tfGivenName in that order.
     */
    public PersonalInfoBaseBinding(Object obj, View root, int i, CXCtaButton cXCtaButton, CXCtaCheckBox checkBox, CXLrpTextField editText, CxLrpDropDown dropDown, CxLrpDropDown dropDown2, LinearLayout linearLayout, CXLrpTextField editText5, CXLrpTextField editText2, TipsMessage personalInfoTipsMessage, CXLrpTooltip lRPTooltip) {
        super(obj, root, i);
        this.btContinue = cXCtaButton;
        this.cxcbConsentOptional = checkBox;
        this.cxtfEmailAddress = editText;
        this.dropDownTitle = dropDown;
        this.dropdownBirthday = dropDown2;
        this.llContainer = linearLayout;
        this.tfFamilyName = editText5;
        this.tfGivenName = editText2;
        this.tmMessage = personalInfoTipsMessage;
        this.ttGivenName = lRPTooltip;
    }

    /**
     * Subclasses store the model in mViewModel and decide how views refresh from it.
     */
    public abstract void setViewModel(PersonalInfoViewModel viewModel);
}
