/*
 * Ties a MandatoryContactViewModel to a contact info layout made of a radio button image, a
 * booking type tab and two included sections, email and phone. Each section has its own nested
 * binding. A subclass implements setContactInfoViewModel. The radio button label string is a
 * second bindable value with no accessor declared here.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.contactInfo.viewModels.MandatoryContactViewModel;

public abstract class ContactInfoBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView ivRadioButton;

    @NonNull
    public final ContactEmailBinding layoutEmail;

    /**
     * The phone section is typed as LayoutGeneralEmailInputBinding2, so the fields reachable
     * through it are those of that binding type.
     */
    @NonNull
    public final LayoutGeneralEmailInputBinding2 layoutPhone;

    @NonNull
    public final RelativeLayout rlBookingTypeTab;

    @Bindable
    protected MandatoryContactViewModel mContactInfoViewModel;

    @Bindable
    protected String mRadioBtnLabel;

    public ContactInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivRadioButton,
            ContactEmailBinding layoutEmail, LayoutGeneralEmailInputBinding2 layoutPhone,
            RelativeLayout rlBookingTypeTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRadioButton = ivRadioButton;
        this.layoutEmail = layoutEmail;
        this.layoutPhone = layoutPhone;
        this.rlBookingTypeTab = rlBookingTypeTab;
    }

    public abstract void setContactInfoViewModel(MandatoryContactViewModel contactInfoViewModel);

    @androidx.annotation.Nullable
    public MandatoryContactViewModel getContactInfoViewModel() {
        return mContactInfoViewModel;
    }
}
