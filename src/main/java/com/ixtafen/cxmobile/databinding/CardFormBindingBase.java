/*
 * Serves as the abstract base for a card entry form binding. It holds final references, annotated
 * non-null, to five CustomEditText fields, six CustomTextView labels and seven LinearLayout
 * containers, plus a bindable CardPaymentViewModel. A concrete subclass resolves the views from
 * the layout and hands them all to the constructor in one call; the final fields cannot be
 * reassigned afterwards. Nothing here reads or writes the views, and binding work is left to
 * subclasses through ViewDataBinding.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.payment.viewmodels.CardPaymentViewModel;

import com.jallenex.mobile.ui.CustomEditText;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class CardFormBindingBase extends ViewDataBinding {

    @NonNull
    public final CustomEditText cetCardHolderName;

    @NonNull
    public final CustomEditText cetCardNumber;

    @NonNull
    public final CustomEditText cetExpiryMonth;

    @NonNull
    public final CustomEditText cetExpiryYear;

    @NonNull
    public final CustomEditText cetSecurityCode;

    @NonNull
    public final CustomTextView ctvSecurityCodeError;

    @NonNull
    public final CustomTextView ctvTitleCardHolderName;

    @NonNull
    public final CustomTextView ctvTitleCardNumber;

    @NonNull
    public final CustomTextView ctvTitleExpiryMonth;

    @NonNull
    public final CustomTextView ctvTitleExpiryYear;

    @NonNull
    public final CustomTextView ctvTitleSecurityCode;

    @NonNull
    public final LinearLayout llCardHolderNameErrorMsg;

    @NonNull
    public final LinearLayout llCardNumberErrorMsg;

    @NonNull
    public final LinearLayout llExpiryDateErrorMsg;

    @NonNull
    public final LinearLayout llPrefillCardType;

    @NonNull
    public final LinearLayout llSecurityCodeErrorMsg;

    @NonNull
    public final LinearLayout llSupportedCard;

    @NonNull
    public final LinearLayout llSupportedCardType;

    @Bindable
    protected CardPaymentViewModel mViewModel;

    /**
     * Arguments must arrive in this exact order. Edit fields, labels and containers each share a
     * type, so a swap would still compile but would put the wrong view in a field.
     * _localFieldCount is passed straight to ViewDataBinding.
     */
    public CardFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                  CustomEditText cetCardHolderName, CustomEditText cetCardNumber, CustomEditText cetExpiryMonth, CustomEditText cetExpiryYear, CustomEditText cetSecurityCode,
                                  CustomTextView ctvSecurityCodeError, CustomTextView ctvTitleCardHolderName, CustomTextView ctvTitleCardNumber, CustomTextView ctvTitleExpiryMonth,
                                  CustomTextView ctvTitleExpiryYear, CustomTextView ctvTitleSecurityCode, LinearLayout llCardHolderNameErrorMsg, LinearLayout llCardNumberErrorMsg,
                                  LinearLayout llExpiryDateErrorMsg, LinearLayout llPrefillCardType, LinearLayout llSecurityCodeErrorMsg, LinearLayout llSupportedCard,
                                  LinearLayout llSupportedCardType) {
        // ViewDataBinding is set up before any view field is assigned, because Java requires the
        // super call first.
        super(_bindingComponent, _root, _localFieldCount);
        this.cetCardHolderName = cetCardHolderName;
        this.cetCardNumber = cetCardNumber;
        this.cetExpiryMonth = cetExpiryMonth;
        this.cetExpiryYear = cetExpiryYear;
        this.cetSecurityCode = cetSecurityCode;
        this.ctvSecurityCodeError = ctvSecurityCodeError;
        this.ctvTitleCardHolderName = ctvTitleCardHolderName;
        this.ctvTitleCardNumber = ctvTitleCardNumber;
        this.ctvTitleExpiryMonth = ctvTitleExpiryMonth;
        this.ctvTitleExpiryYear = ctvTitleExpiryYear;
        this.ctvTitleSecurityCode = ctvTitleSecurityCode;
        this.llCardHolderNameErrorMsg = llCardHolderNameErrorMsg;
        this.llCardNumberErrorMsg = llCardNumberErrorMsg;
        this.llExpiryDateErrorMsg = llExpiryDateErrorMsg;
        this.llPrefillCardType = llPrefillCardType;
        this.llSecurityCodeErrorMsg = llSecurityCodeErrorMsg;
        this.llSupportedCard = llSupportedCard;
        this.llSupportedCardType = llSupportedCardType;
    }
}
