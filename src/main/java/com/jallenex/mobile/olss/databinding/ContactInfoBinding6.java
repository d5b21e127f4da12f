/*
 * Holds the views of a mandatory-contact screen and four bindable model slots. The views are
 * booking reference and passenger name text views, a button binding, a dashed-line image, a root
 * RelativeLayout, and three ContactInfoBinding2 child bindings for the current booking contact,
 * other booking contact and non-contact layouts. The slots keep one ContactInfoViewModel3 and
 * three MandatoryContactViewModel instances. A subclass passes every view in through the
 * constructor and implements the four setters.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.contactInfo.viewModels.ContactInfoViewModel3;
import com.jallenex.mobile.olss.mmb.contactInfo.viewModels.MandatoryContactViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class ContactInfoBinding6
        extends ViewDataBinding {

    @NonNull
    public final CustomTextView ctvBookingReference;

    @NonNull
    public final ButtonBinding cxButton;

    @NonNull
    public final ImageView ivDashedLineRemark;

    @NonNull
    public final ContactInfoBinding2
            layoutCurrentBookingContact;

    @NonNull
    public final ContactInfoBinding2
            layoutNonContact;

    @NonNull
    public final ContactInfoBinding2
            layoutOtherBookingContact;

    @NonNull
    public final CustomTextView paxName;

    @NonNull
    public final RelativeLayout rlMandatoryContactRootLayout;

    /**
     * The page-level model. The three fields below share the MandatoryContactViewModel type but
     * each has its own setter, so each can hold a different instance.
     */
    @Bindable
    protected ContactInfoViewModel3 mViewModel;

    @Bindable
    protected MandatoryContactViewModel mContactInfoViewModel;

    @Bindable
    protected MandatoryContactViewModel mOtherBookingContactInfoViewModel;

    @Bindable
    protected MandatoryContactViewModel mCurrentBookingContactInfoViewModel;

    public ContactInfoBinding6(Object obj, View view, int localFieldCount, CustomTextView ctvBookingReference,
                                  ButtonBinding cxButton, ImageView ivDashedLineRemark, ContactInfoBinding2 layoutCurrentBookingContact,
                                  ContactInfoBinding2 layoutNonContact, ContactInfoBinding2 layoutOtherBookingContact,
                                  CustomTextView paxName, RelativeLayout rlMandatoryContactRootLayout) {
        // localFieldCount is handed to ViewDataBinding as the number of observable slots. Each
        // view argument is stored as passed in a final field.
        super(obj, view, localFieldCount);
        this.ctvBookingReference = ctvBookingReference;
        this.cxButton = cxButton;
        this.ivDashedLineRemark = ivDashedLineRemark;
        this.layoutCurrentBookingContact = layoutCurrentBookingContact;
        this.layoutNonContact = layoutNonContact;
        this.layoutOtherBookingContact = layoutOtherBookingContact;
        this.paxName = paxName;
        this.rlMandatoryContactRootLayout = rlMandatoryContactRootLayout;
    }

    /**
     * All four setters are abstract and no getters are declared, so only subclasses can reach the
     * bound models.
     */
    public abstract void setContactInfoViewModel(MandatoryContactViewModel contactInfoViewModel);

    public abstract void setCurrentBookingContactInfoViewModel(MandatoryContactViewModel currentBookingContactInfoViewModel);

    public abstract void setOtherBookingContactInfoViewModel(MandatoryContactViewModel otherBookingContactInfoViewModel);

    public abstract void setViewModel(ContactInfoViewModel3 viewModel);
}
