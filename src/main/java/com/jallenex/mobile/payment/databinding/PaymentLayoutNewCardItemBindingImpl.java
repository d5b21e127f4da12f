/*
 * Binds a NewCardViewModel to a new-payment-card form made of card number, holder name, expiry
 * date and security code fields, an optional mobile phone row, a security-provider icon and a
 * save-card checkbox. The view model exposes 32 observed LiveData sources, each registered under a
 * local field id from 0 to 31. When one of them emits, onFieldChange sets bit 1<<id in
 * mDirtyFlags. executeBindings then takes and clears those flags and pushes only the affected
 * values to the views. Bit 32 marks a replaced view model and bit 33 a full refresh, and either
 * one re-reads every source. Four text fields and the checkbox also write user input back into the
 * view model.
 */
package com.jallenex.mobile.payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.events.ExpiryDateEventListener;
import app.ui.events.SecurityCodeEventListener;

import com.jallenex.mobile.payment.BR;
import com.jallenex.mobile.payment.R;
import com.jallenex.mobile.payment.service.dataModel.AdyenInputDetails;
import com.jallenex.mobile.payment.viewModel.NewCardViewModel;
import com.jallenex.mobile.uicomponent.CXTextField;

import app.payment.card.CardPaymentViewModel;
import localization.LocalizedStrings;

/**
 * Holds five views that the superclass does not expose (the mboundView fields), one cached click
 * listener, five inverse-binding listeners and the dirty-flag word. The superclass supplies the
 * other view fields, such as cbStoreCard and ctfCardNumber, and the mViewModel reference. Each of
 * these is read directly in this class.
 */
public class PaymentLayoutNewCardItemBindingImpl extends PaymentLayoutNewCardItemBinding  {

    /**
     * There are no included layouts, so mapBindings gets null here and the binding array holds
     * only this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to binding-array slots 24 to 29. mapBindings uses these ids to find views
     * that are located by id. Those six slots are cast and handed to the superclass constructor,
     * but executeBindings never touches them.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each slot number here must match the index cast in the three-argument constructor. For
        // example, slot 26 is cast to CardIconGridView there, so moving either side alone throws
        // ClassCastException when the binding is built.
        sViewsWithIds.put(R.id.ivNewCardTitleIcon, 24);
        sViewsWithIds.put(R.id.llCardDetails, 25);
        sViewsWithIds.put(R.id.gvCardBrandIcon, 26);
        sViewsWithIds.put(R.id.rlCode, 27);
        sViewsWithIds.put(R.id.ivShowMore, 28);
        sViewsWithIds.put(R.id.llStoreCardInfo, 29);
    }
    // views
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView10;
    /**
     * Slots 10, 11 and 16, and slot 23 below, are text views whose text is set only once per full
     * refresh (bit 33), from localized strings. No view-model value feeds them.
     */
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView11;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView16;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView23;
    @NonNull
    private final android.view.View mboundView7;
    // OnClickListener
    private com.jallenex.mobile.payment.databinding.PaymentLayoutNewCardItemBindingImpl.OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    // androidChecked = cbStoreCard.isChecked();
    private androidx.databinding.InverseBindingListener cbStoreCardandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user toggles cbStoreCard. It copies the checkbox state into the view
        // model's isCheckedSaveNewCard LiveData. If the view model or that LiveData is null, the
        // toggle is dropped and nothing is stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.checkedSaveNewCard.getValue()
            //         is viewModel.isCheckedSaveNewCard().setValue(callbackArg_0)
            boolean callbackArg_0 = cbStoreCard.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // androidChecked
            boolean androidChecked = false;
            // viewModel
            com.jallenex.mobile.payment.viewModel.NewCardViewModel viewModel = mViewModel;
            // viewModel.isCheckedSaveNewCard()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> checkedSaveNewCard = null;
            // viewModel.isCheckedSaveNewCard() != null
            boolean viewModelGetCheckedSaveNewCardJavaLangObjectNull = false;


            // androidChecked only relays the value read from the checkbox at the top of the
            // callback. No conversion or validation happens on the way to the LiveData.
            androidChecked = callbackArg_0;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // The null test is made on the local copy of mViewModel taken above. A setViewModel
            // call made between the test and the use therefore cannot swap in a different or null
            // model halfway through.
            if (viewModelJavaLangObjectNull) {


                // The LiveData is fetched fresh on every toggle rather than cached, so it always
                // goes to whatever LiveData the current model returns.
                checkedSaveNewCard = viewModel.isCheckedSaveNewCard();

                viewModelGetCheckedSaveNewCardJavaLangObjectNull = (checkedSaveNewCard) != (null);
                if (viewModelGetCheckedSaveNewCardJavaLangObjectNull) {




                    // The ternary yields the same boolean, which is autoboxed into the
                    // MutableLiveData<Boolean>. LiveData.setValue is meant for the main thread,
                    // where view callbacks like this one run. Once the binding observes this
                    // LiveData, the change returns as local field 18 and triggers a
                    // CompoundButtonBindingAdapter.setChecked call with the same value. That
                    // adapter skips the call when the box already matches, which stops the loop.
                    checkedSaveNewCard.setValue((((androidChecked) ? (true) : (false))));
                }
            }
        }
    };
    // viewModel.inputCard.cardHolderName
    private androidx.databinding.InverseBindingListener ctfCardHolderNametextFieldInputTextChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputCard.cardHolderName
            //         is adyenInputDetails.setCardHolderName(callbackArg_0)
            java.lang.String callbackArg_0 = com.jallenex.mobile.uicomponent.CXTextField.CxTextFieldBinder.getTextFieldInputText(ctfCardHolderName);
            // viewModel
            CardPaymentViewModel viewModel = mViewModel;
            // viewModel.inputCard
            com.jallenex.mobile.payment.service.dataModel.AdyenInputDetails viewModelInputCard = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model bound, the typed name is discarded and is not kept anywhere for
            // later.
            if (viewModelJavaLangObjectNull) {


                // The call is made through the CardPaymentViewModel type of the local above.
                // mViewModel is assigned to that type here and to NewCardViewModel elsewhere, so
                // any bound NewCardViewModel is also a CardPaymentViewModel.
                viewModelInputCard = viewModel.getInputCard();

                // A null input card silently drops the text, in the same way as a null view model.
                if (viewModelInputCard != null) {
                    // write viewModel.inputCard.cardHolderName
                    viewModelInputCard.setCardHolderName(callbackArg_0);
                }
            }
        }
    };
    // viewModel.displayExpiryDate
    private androidx.databinding.InverseBindingListener ctfExpiryDatetextFieldInputTextChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.displayExpiryDate
            //         is viewModel.getDisplayExpiryDate().setValue(callbackArg_0)
            java.lang.String callbackArg_0 = com.jallenex.mobile.uicomponent.CXTextField.CxTextFieldBinder.getTextFieldInputText(ctfExpiryDate);
            // viewModel.displayExpiryDate
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDisplayExpiryDate = null;
            // viewModel
            com.jallenex.mobile.payment.viewModel.NewCardViewModel viewModel = mViewModel;
            // viewModel.displayExpiryDate != null
            boolean viewModelDisplayExpiryDateJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Either a null model or a null LiveData makes the edit a no-op.
            if (viewModelJavaLangObjectNull) {


                // The LiveData is looked up again on every keystroke, so a model that returns a
                // new instance still receives the text.
                viewModelDisplayExpiryDate = viewModel.getDisplayExpiryDate();

                viewModelDisplayExpiryDateJavaLangObjectNull = (viewModelDisplayExpiryDate) != (null);
                if (viewModelDisplayExpiryDateJavaLangObjectNull) {




                    // The cast has no effect, because the value is already a String. A null from
                    // the text field binder would be stored as null.
                    viewModelDisplayExpiryDate.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // viewModel.phoneNumberValue
    private androidx.databinding.InverseBindingListener ctfPhoneNumbertextFieldInputTextChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumberValue
            //         is viewModel.getPhoneNumberValue().setValue(callbackArg_0)
            java.lang.String callbackArg_0 = com.jallenex.mobile.uicomponent.CXTextField.CxTextFieldBinder.getTextFieldInputText(ctfPhoneNumber);
            // viewModel.phoneNumberValue
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumberValue = null;
            // viewModel
            com.jallenex.mobile.payment.viewModel.NewCardViewModel viewModel = mViewModel;
            // viewModel.phoneNumberValue != null
            boolean viewModelPhoneNumberValueJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Edits made while no view model is bound are lost. They are not replayed when a model
            // is set later.
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneNumberValue = viewModel.getPhoneNumberValue();

                viewModelPhoneNumberValueJavaLangObjectNull = (viewModelPhoneNumberValue) != (null);
                // If getPhoneNumberValue returns null, the phone text is not stored. At the same
                // time, executeBindings registers null for field 16 and so clears the phone field
                // on a refresh.
                if (viewModelPhoneNumberValueJavaLangObjectNull) {




                    // The String cast has no effect, because callbackArg_0 is already a String.
                    viewModelPhoneNumberValue.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // viewModel.displaySecurityCode
    private androidx.databinding.InverseBindingListener ctfSecurityCodetextFieldInputTextChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.displaySecurityCode
            //         is viewModel.getDisplaySecurityCode().setValue(callbackArg_0)
            java.lang.String callbackArg_0 = com.jallenex.mobile.uicomponent.CXTextField.CxTextFieldBinder.getTextFieldInputText(ctfSecurityCode);
            // viewModel.displaySecurityCode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDisplaySecurityCode = null;
            // viewModel
            com.jallenex.mobile.payment.viewModel.NewCardViewModel viewModel = mViewModel;
            // viewModel.displaySecurityCode != null
            boolean viewModelDisplaySecurityCodeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // The update is skipped when no view model is bound, leaving the view model unchanged.
            if (viewModelJavaLangObjectNull) {


                viewModelDisplaySecurityCode = viewModel.getDisplaySecurityCode();

                viewModelDisplaySecurityCodeJavaLangObjectNull = (viewModelDisplaySecurityCode) != (null);
                // A null LiveData from getDisplaySecurityCode means the typed code is dropped
                // rather than stored.
                if (viewModelDisplaySecurityCodeJavaLangObjectNull) {




                    // The String cast has no effect, because callbackArg_0 is already a String.
                    viewModelDisplaySecurityCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Inflation entry point. mapBindings walks the view tree under root and fills an array of 30
     * slots, indices 0 to 29. It finds views by their binding tags and by the ids in
     * sViewsWithIds.
     */
    public PaymentLayoutNewCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 32 to the superclass as the count of observed local fields. That count matches cases
     * 0 to 31 in onFieldChange and the ids given to updateLiveDataRegistration. Each array slot is
     * then cast to the view type the layout puts there.
     */
    public PaymentLayoutNewCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 32
            , (com.jallenex.mobile.uicomponent.CXCheckBox) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.jallenex.mobile.uicomponent.CXRemarkPanel) bindings[18]
            , (com.jallenex.mobile.uicomponent.CXTextField) bindings[5]
            , (com.jallenex.mobile.uicomponent.CXTextField) bindings[4]
            , (com.jallenex.mobile.uicomponent.CXTextField) bindings[6]
            , (com.jallenex.mobile.uicomponent.CXTextField) bindings[14]
            , (com.jallenex.mobile.uicomponent.CXTextField) bindings[8]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[13]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[12]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[21]
            , (com.jallenex.mobile.payment.widget.CardIconGridView) bindings[26]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            );
        // Every bound view's tag is reset to null once mapBindings has found it. The slot index no
        // longer depends on the tag after this point, and the view's tag is left empty.
        this.cbStoreCard.setTag(null);
        this.clStoreCardCheckbox.setTag(null);
        this.crpReachTheLimitMsg.setTag(null);
        this.ctfCardHolderName.setTag(null);
        this.ctfCardNumber.setTag(null);
        this.ctfExpiryDate.setTag(null);
        this.ctfPhoneNumber.setTag(null);
        this.ctfSecurityCode.setTag(null);
        this.ctvCardTitle.setTag(null);
        this.ctvCode.setTag(null);
        this.ctvCodeTitle.setTag(null);
        this.ctvStoreCardTitle.setTag(null);
        this.ivSecurityProvider.setTag(null);
        this.ivStoreCardInfo.setTag(null);
        this.llMobilePhoneNumber.setTag(null);
        this.llNewCardContainer.setTag(null);
        this.llNewCardTitle.setTag(null);
        this.llSecurityProvider.setTag(null);
        // These five views are not superclass fields, so they are taken from slots 10, 11, 16, 23
        // and 7 here. They must be assigned before the first executeBindings uses them.
        this.mboundView10 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView16 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView23 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.tvNewCardTitleText.setTag(null);
        // Ties the root view to this binding object, so the binding can later be looked up from
        // the view itself.
        setRootTag(root);
        // Must come last, because the first pass dereferences every view field set above. It
        // replaces the all-ones starting value of mDirtyFlags with bit 33 alone and asks for the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag word is shared with the LiveData callbacks and with executeBindings, so every
        // read or write of it happens under this object's lock.
        synchronized(this) {
                mDirtyFlags = 0x200000000L;
        }
        // This only schedules a pass; the views change later, when executeBindings runs.
        requestRebind();
    }

    /**
     * Returns true whenever any dirty bit is waiting, including the full-refresh bit that the
     * constructor sets.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and changes nothing. Passing that
     * id with an object that is not a NewCardViewModel throws ClassCastException from the cast,
     * before any state changes.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.payment.viewModel.NewCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model before raising bit 32, so the pass that bit triggers reads the new
     * reference. A null model is allowed. In that case every LiveData slot is re-registered as
     * null, text values become null, states become 0, and every boolean-driven row turns GONE,
     * because safeUnbox turns a null Boolean into false.
     */
    @Override
    public void setViewModel(com.jallenex.mobile.payment.viewModel.NewCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 32 (0x100000000) is in every refresh mask but not in the bit-33-only block.
            // Replacing the model therefore re-reads all values and listeners, but does not reload
            // the localized strings or re-attach the inverse listeners.
            mDirtyFlags |= 0x100000000l;
        }
        // Lets observers of this binding's own viewModel property hear about the swap before the
        // rebind happens.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called by the base class when a LiveData registered under localFieldId emits. Each case
     * casts the source to the type used at registration and delegates to a handler that sets bit
     * 1<<localFieldId. For example, case 25 (displayExpiryDate) sets 0x2000000. Unknown ids return
     * false, so no rebind is requested for them.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelListenerForCardNumber((androidx.lifecycle.MutableLiveData<com.jallenex.mobile.uicomponent.CXTextField.TextFieldEventListener>) object, fieldId);
            case 1 :
                return onChangeViewModelIsDisplayPhoneNumberField((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDisplaySecurityCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTextWatcherForPhoneNumber((androidx.lifecycle.MutableLiveData<com.jallenex.mobile.uicomponent.CXTextField.TextWatchBeforeAndOnTextChanged>) object, fieldId);
            case 4 :
                return onChangeViewModelExpiryDateLayoutStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelHasStoredCard((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelExpiryDateNotifyMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelProviderIconDisplay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelCardNumberLayoutStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelSecurityCodeLayoutStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelSecurityProviderIconUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelListenerForCardHolderName((androidx.lifecycle.MutableLiveData<com.jallenex.mobile.uicomponent.CXTextField.TextFieldEventListener>) object, fieldId);
            case 12 :
                return onChangeViewModelInputFieldCardTypeIconUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelIsDisplaySecurityCodeField((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelDisplaySaveCardLimitMsg((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelDisplaySaveCardCheckBox((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelPhoneNumberValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelCardHolderNameNotifyMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelCheckedSaveNewCard((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelNewCardVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeViewModelPhoneCountryCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewModelCardHolderNameLayoutStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 22 :
                return onChangeViewModelPhoneNumberTextFieldListener((androidx.lifecycle.MutableLiveData<com.jallenex.mobile.uicomponent.CXTextField.TextFieldEventListener>) object, fieldId);
            case 23 :
                return onChangeViewModelPhoneNumberStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 24 :
                return onChangeViewModelCardNumberNotifyMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 25 :
                return onChangeViewModelDisplayExpiryDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 26 :
                return onChangeViewModelSecurityCodeNotifyMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 27 :
                return onChangeViewModelTextWatcherForCardNumber((androidx.lifecycle.MutableLiveData<com.jallenex.mobile.uicomponent.CXTextField.TextWatchBeforeAndOnTextChanged>) object, fieldId);
            case 28 :
                return onChangeViewModelCardTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 29 :
                return onChangeViewModelTextWatcherForSecurityCode((androidx.lifecycle.MutableLiveData<com.jallenex.mobile.uicomponent.CXTextField.TextWatchBeforeAndOnTextChanged>) object, fieldId);
            case 30 :
                return onChangeViewModelFieldCardTypeIconDisplay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 31 :
                return onChangeViewModelPhoneNumberErrorMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler follows this pattern. Only a BR._all notification counts, because a LiveData
     * reports whole-value changes. Returning true is what makes the base class schedule a rebind;
     * false leaves the views alone.
     */
    public final boolean onChangeViewModelListenerForCardNumber(androidx.lifecycle.MutableLiveData<com.jallenex.mobile.uicomponent.CXTextField.TextFieldEventListener> ViewModelListenerForCardNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsDisplayPhoneNumberField(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDisplayPhoneNumberField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 refreshes the security code text. This is the channel through which the inverse
     * listener's writes return to ctfSecurityCode.
     */
    public final boolean onChangeViewModelDisplaySecurityCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDisplaySecurityCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 re-applies the phone text watcher when the view model swaps the watcher object it
     * exposes.
     */
    public final boolean onChangeViewModelTextWatcherForPhoneNumber(androidx.lifecycle.MutableLiveData<com.jallenex.mobile.uicomponent.CXTextField.TextWatchBeforeAndOnTextChanged> ViewModelTextWatcherForPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 carries a new integer state for the expiry field. A null value reaches the view as 0
     * through safeUnbox.
     */
    public final boolean onChangeViewModelExpiryDateLayoutStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelExpiryDateLayoutStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHasStoredCard(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasStoredCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 updates the message shown under the expiry field. A null message is passed through
     * unchanged.
     */
    public final boolean onChangeViewModelExpiryDateNotifyMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelExpiryDateNotifyMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 switches the security-provider icon between visible and gone.
     */
    public final boolean onChangeViewModelProviderIconDisplay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProviderIconDisplay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 carries the card number field's integer state. That state goes unchanged to
     * setTextFieldState.
     */
    public final boolean onChangeViewModelCardNumberLayoutStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCardNumberLayoutStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 carries the security code field's integer state. A null value becomes 0.
     */
    public final boolean onChangeViewModelSecurityCodeLayoutStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSecurityCodeLayoutStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 reloads the provider icon through PaymentBindingAdapters.loadSecurityProviderIcon
     * with the new URL string.
     */
    public final boolean onChangeViewModelSecurityProviderIconUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecurityProviderIconUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400l;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelListenerForCardHolderName(androidx.lifecycle.MutableLiveData<com.jallenex.mobile.uicomponent.CXTextField.TextFieldEventListener> ViewModelListenerForCardHolderName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 reloads the card-type icon shown inside the card number field.
     */
    public final boolean onChangeViewModelInputFieldCardTypeIconUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInputFieldCardTypeIconUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 toggles three views together: the security code field, the provider row and
     * mboundView7.
     */
    public final boolean onChangeViewModelIsDisplaySecurityCodeField(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDisplaySecurityCodeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 toggles the reach-limit remark panel. The panel's text itself is set only on a full
     * refresh.
     */
    public final boolean onChangeViewModelDisplaySaveCardLimitMsg(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDisplaySaveCardLimitMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 toggles the save-card checkbox container. It does not change the box's checked state.
     */
    public final boolean onChangeViewModelDisplaySaveCardCheckBox(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDisplaySaveCardCheckBox, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 pushes phone text into ctfPhoneNumber. This includes text that just came from that
     * field's own inverse listener.
     */
    public final boolean onChangeViewModelPhoneNumberValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumberValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 refreshes the cardholder field's message.
     */
    public final boolean onChangeViewModelCardHolderNameNotifyMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCardHolderNameNotifyMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 reapplies the checked state of cbStoreCard, which is the return path of the checkbox
     * inverse listener.
     */
    public final boolean onChangeViewModelCheckedSaveNewCard(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCheckedSaveNewCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 (0x80000) belongs to isItemVisible. It shares the 0x300080020 block with bit 5,
     * because the title's visibility depends on both values.
     */
    private boolean onChangeViewModelNewCardVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNewCardVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 refreshes the country-code text in ctvCode.
     */
    public final boolean onChangeViewModelPhoneCountryCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneCountryCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21 carries the cardholder field's integer state.
     */
    public final boolean onChangeViewModelCardHolderNameLayoutStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCardHolderNameLayoutStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 replaces the phone field's event listener.
     */
    public final boolean onChangeViewModelPhoneNumberTextFieldListener(androidx.lifecycle.MutableLiveData<com.jallenex.mobile.uicomponent.CXTextField.TextFieldEventListener> ViewModelPhoneNumberTextFieldListener, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23 carries the phone field's integer state.
     */
    public final boolean onChangeViewModelPhoneNumberStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPhoneNumberStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24 refreshes the card number field's message.
     */
    public final boolean onChangeViewModelCardNumberNotifyMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCardNumberNotifyMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 25 is the return path of the expiry inverse listener into ctfExpiryDate.
     */
    public final boolean onChangeViewModelDisplayExpiryDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDisplayExpiryDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 26 refreshes the security code field's message.
     */
    public final boolean onChangeViewModelSecurityCodeNotifyMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecurityCodeNotifyMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 27 re-applies the card number text watcher through PaymentBindingAdapters.
     */
    public final boolean onChangeViewModelTextWatcherForCardNumber(androidx.lifecycle.MutableLiveData<com.jallenex.mobile.uicomponent.CXTextField.TextWatchBeforeAndOnTextChanged> ViewModelTextWatcherForCardNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 28 pushes the card title string into ctvCardTitle.
     */
    public final boolean onChangeViewModelCardTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCardTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 29 re-applies the security code text watcher.
     */
    public final boolean onChangeViewModelTextWatcherForSecurityCode(androidx.lifecycle.MutableLiveData<com.jallenex.mobile.uicomponent.CXTextField.TextWatchBeforeAndOnTextChanged> ViewModelTextWatcherForSecurityCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 30 shows or hides the card-type icon inside the card number field.
     */
    public final boolean onChangeViewModelFieldCardTypeIconDisplay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFieldCardTypeIconDisplay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 31 is the highest observed field. It refreshes the phone field's error message.
     */
    public final boolean onChangeViewModelPhoneNumberErrorMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumberErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000l;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes every value from the dirty bits first, then applies only the view setters whose
     * masks match. Each setter's mask is the same mask used by the block that computed its value.
     * A local left at its default (null, 0 or false) is therefore never written, because its
     * setter is skipped by the same test.
     */
    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so the rest of the pass works on a
        // private snapshot. Changes that arrive mid-pass set fresh bits and get a pass of their
        // own.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses a single model even if setViewModel runs while the
        // pass is in progress.
        NewCardViewModel viewModel = mViewModel;
        int newCardContainerVisibility;
        int providerIconVisibility;
        int phoneNumberVisibility;
        String displaySecurityCode;
        CXTextField.TextWatchBeforeAndOnTextChanged textWatcherForPhoneNumber;
        int expiryDateLayoutStatus;
        String expiryDateNotifyMessage;
        int securityCodeLayoutStatus;
        String securityProviderIconUrl;
        CXTextField.TextFieldEventListener listenerForCardHolderName;
        int saveCardCheckBoxVisibility;
        int noSecurityCodeVisibility;
        int saveCardLimitMsgVisibility;
        String phoneNumberValue;
        boolean checkedSaveNewCard;
        String phoneCountryCode;
        CXTextField.TextFieldEventListener phoneNumberTextFieldListener;
        int phoneNumberStatus;
        String displayExpiryDate;
        String securityCodeNotifyMessage;
        CXTextField.TextWatchBeforeAndOnTextChanged textWatcherForCardNumber;
        String cardTitle;
        CXTextField.TextWatchBeforeAndOnTextChanged textWatcherForSecurityCode;
        SecurityCodeEventListener securityCodeEventListener;
        int cardNumberLayoutStatus;
        String cardHolderName;
        OnClickListenerImpl onClickListener;
        CXTextField.TextFieldEventListener listenerForCardNumber;
        ExpiryDateEventListener expiryDateEventListener;
        boolean newCardVisible;
        int cardHolderNameLayoutStatus;
        String cardNumberNotifyMessage;
        String phoneNumberErrorMessage;
        String cardHolderNameNotifyMessage;
        String inputFieldCardTypeIconUrl;
        boolean fieldCardTypeIconDisplay;
        int securityCodeVisibility;
        if ((0x3ffffffffL & dirtyFlags) != 0L) {
            // Bits 32 and 33 cover members that are not LiveData: two event listeners, the input
            // card and the click listener. A change inside the model to any of these goes unseen
            // until the model is replaced or invalidateAll runs.
            if ((dirtyFlags & 0x300000000L) != 0L) {
                AdyenInputDetails inputCard;
                if (viewModel != null) {
                    securityCodeEventListener = viewModel.getSecurityCodeEventListener();
                    inputCard = viewModel.getInputCard();
                    expiryDateEventListener = viewModel.getExpiryDateEventListener();
                    // The one OnClickListenerImpl is reused across passes, and setValue points it
                    // at the current model. Views that already hold it therefore forward clicks to
                    // the new model without being re-bound.
                    OnClickListenerImpl viewModelOnClickListener = this.mViewModelOnClickAndroidViewViewOnClickListener;
                    if (viewModelOnClickListener == null) {
                        viewModelOnClickListener = new OnClickListenerImpl();
                        this.mViewModelOnClickAndroidViewViewOnClickListener = viewModelOnClickListener;
                    }
                    // viewModel is non-null on this path, so setValue returns the listener itself
                    // rather than null.
                    onClickListener = viewModelOnClickListener.setValue(viewModel);
                } else {
                    securityCodeEventListener = null;
                    inputCard = null;
                    onClickListener = null;
                    expiryDateEventListener = null;
                }
                if (inputCard != null) {
                    cardHolderName = inputCard.getCardHolderName();
                } else {
                    cardHolderName = null;
                }
            } else {
                securityCodeEventListener = null;
                cardHolderName = null;
                onClickListener = null;
                expiryDateEventListener = null;
            }
            // Every block from here on has the same shape. The mask is bits 32 and 33 plus the
            // field's own bit. The block fetches the LiveData again, re-registers it under the
            // same local id so that a new instance replaces the observed one, and then reads its
            // current value.
            if ((dirtyFlags & 0x300000001L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getListenerForCardNumber();
                } else {
                    liveData = null;
                }
                // Registering under id 0 links this LiveData to case 0 of onFieldChange, which
                // sets bit 0 on the next emission. Passing null drops any earlier registration for
                // that id.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    listenerForCardNumber = (CXTextField.TextFieldEventListener) liveData.getValue();
                } else {
                    listenerForCardNumber = null;
                }
            } else {
                listenerForCardNumber = null;
            }
            long phoneNumberFieldDirty = dirtyFlags & 0x300000002L;
            if (phoneNumberFieldDirty != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isDisplayPhoneNumberField();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                // safeUnbox turns a missing LiveData or a null value into false. The phone row
                // therefore starts hidden until the model posts true.
                boolean isDisplayPhoneNumberField = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (phoneNumberFieldDirty != 0L) {
                    dirtyFlags |= isDisplayPhoneNumberField ? 140737488355328L : 70368744177664L;
                }
                if (!isDisplayPhoneNumberField) {
                    phoneNumberVisibility = 8;
                } else {
                    phoneNumberVisibility = 0;
                }
            } else {
                phoneNumberVisibility = 0;
            }
            if ((dirtyFlags & 0x300000004L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getDisplaySecurityCode();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    displaySecurityCode = (String) liveData.getValue();
                } else {
                    displaySecurityCode = null;
                }
            } else {
                displaySecurityCode = null;
            }
            if ((dirtyFlags & 0x300000008L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPhoneNumberTextTextWatch();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    textWatcherForPhoneNumber = (CXTextField.TextWatchBeforeAndOnTextChanged) liveData.getValue();
                } else {
                    textWatcherForPhoneNumber = null;
                }
            } else {
                textWatcherForPhoneNumber = null;
            }
            if ((dirtyFlags & 0x300000010L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getExpiryDateLayoutStatus();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                // A null Integer becomes 0 here, so the expiry field receives state 0 whenever its
                // status is unset.
                expiryDateLayoutStatus = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                expiryDateLayoutStatus = 0;
            }
            if ((dirtyFlags & 0x300000040L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getExpiryDateNotifyMessage();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    expiryDateNotifyMessage = (String) liveData.getValue();
                } else {
                    expiryDateNotifyMessage = null;
                }
            } else {
                expiryDateNotifyMessage = null;
            }
            long providerIconDirty = dirtyFlags & 0x300000080L;
            if (providerIconDirty != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isProviderIconDisplay();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                // Same null-to-false rule as above: the provider icon stays GONE until
                // isProviderIconDisplay holds true.
                boolean providerIconDisplay = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (providerIconDirty != 0L) {
                    dirtyFlags |= providerIconDisplay ? 549755813888L : 274877906944L;
                }
                if (!providerIconDisplay) {
                    providerIconVisibility = 8;
                } else {
                    providerIconVisibility = 0;
                }
            } else {
                providerIconVisibility = 0;
            }
            if ((dirtyFlags & 0x300000100L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getCardNumberLayoutStatus();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                cardNumberLayoutStatus = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                cardNumberLayoutStatus = 0;
            }
            if ((dirtyFlags & 0x300000200L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSecurityCodeLayoutStatus();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                securityCodeLayoutStatus = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                securityCodeLayoutStatus = 0;
            }
            if ((dirtyFlags & 0x300000400L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSecurityProviderIconUrl();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                if (liveData != null) {
                    securityProviderIconUrl = (String) liveData.getValue();
                } else {
                    securityProviderIconUrl = null;
                }
            } else {
                securityProviderIconUrl = null;
            }
            if ((dirtyFlags & 0x300000800L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getListenerForCardHolderName();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                if (liveData != null) {
                    listenerForCardHolderName = (CXTextField.TextFieldEventListener) liveData.getValue();
                } else {
                    listenerForCardHolderName = null;
                }
            } else {
                listenerForCardHolderName = null;
            }
            if ((dirtyFlags & 0x300001000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getInputFieldCardTypeIconUrl();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(12, liveData);
                if (liveData != null) {
                    inputFieldCardTypeIconUrl = (String) liveData.getValue();
                } else {
                    inputFieldCardTypeIconUrl = null;
                }
            } else {
                inputFieldCardTypeIconUrl = null;
            }
            long securityCodeFieldDirty = dirtyFlags & 0x300002000L;
            if (securityCodeFieldDirty != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isDisplaySecurityCodeField();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(13, liveData);
                // One boolean drives two opposite values. When it is true, the field and provider
                // row get 0 and mboundView7 gets 8. When it is false, the field and provider row
                // get 8 and mboundView7 gets 0. When it is null, the false case applies.
                boolean isDisplaySecurityCodeField = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (securityCodeFieldDirty != 0L) {
                    dirtyFlags |= isDisplaySecurityCodeField ? 2260595906707456L : 1130297953353728L;
                }
                if (isDisplaySecurityCodeField) {
                    securityCodeVisibility = 0;
                } else {
                    securityCodeVisibility = 8;
                }
                if (isDisplaySecurityCodeField) {
                    noSecurityCodeVisibility = 8;
                } else {
                    noSecurityCodeVisibility = 0;
                }
            } else {
                noSecurityCodeVisibility = 0;
                securityCodeVisibility = 0;
            }
            long saveCardLimitMsgDirty = dirtyFlags & 0x300004000L;
            if (saveCardLimitMsgDirty != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isDisplaySaveCardLimitMsg();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(14, liveData);
                // A null or false value keeps the reach-limit remark panel GONE.
                boolean displaySaveCardLimitMsg = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (saveCardLimitMsgDirty != 0L) {
                    dirtyFlags |= displaySaveCardLimitMsg ? 2199023255552L : 1099511627776L;
                }
                if (!displaySaveCardLimitMsg) {
                    saveCardLimitMsgVisibility = 8;
                } else {
                    saveCardLimitMsgVisibility = 0;
                }
            } else {
                saveCardLimitMsgVisibility = 0;
            }
            long saveCardCheckBoxDirty = dirtyFlags & 0x300008000L;
            if (saveCardCheckBoxDirty != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isDisplaySaveCardCheckBox();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(15, liveData);
                // A null or false value hides the save-card container. The box's checked state is
                // handled separately through bit 18.
                boolean displaySaveCardCheckBox = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (saveCardCheckBoxDirty != 0L) {
                    dirtyFlags |= displaySaveCardCheckBox ? 562949953421312L : 281474976710656L;
                }
                if (!displaySaveCardCheckBox) {
                    saveCardCheckBoxVisibility = 8;
                } else {
                    saveCardCheckBoxVisibility = 0;
                }
            } else {
                saveCardCheckBoxVisibility = 0;
            }
            if ((dirtyFlags & 0x300010000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPhoneNumberValue();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(16, liveData);
                if (liveData != null) {
                    phoneNumberValue = (String) liveData.getValue();
                } else {
                    phoneNumberValue = null;
                }
            } else {
                phoneNumberValue = null;
            }
            if ((dirtyFlags & 0x300020000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getCardHolderNameNotifyMessage();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(17, liveData);
                if (liveData != null) {
                    cardHolderNameNotifyMessage = (String) liveData.getValue();
                } else {
                    cardHolderNameNotifyMessage = null;
                }
            } else {
                cardHolderNameNotifyMessage = null;
            }
            if ((dirtyFlags & 0x300040000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isCheckedSaveNewCard();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(18, liveData);
                // A null LiveData value unboxes to false, so the checkbox is cleared on the next
                // setChecked.
                checkedSaveNewCard = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                checkedSaveNewCard = false;
            }
            if ((dirtyFlags & 0x300080020L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    // isItemVisible is registered under id 19, whose handler is
                    // onChangeViewModelNewCardVisible.
                    liveData = viewModel.isItemVisible();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(19, liveData);
                newCardVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if ((dirtyFlags & 0x300080000L) != 0L) {
                    dirtyFlags |= newCardVisible ? 34359738368L : 17179869184L;
                }
                if ((dirtyFlags & 0x300080020L) != 0L) {
                    dirtyFlags |= newCardVisible ? 35184372088832L : 17592186044416L;
                }
                if ((dirtyFlags & 0x300080000L) != 0L && !newCardVisible) {
                    newCardContainerVisibility = 8;
                } else {
                    newCardContainerVisibility = 0;
                }
            } else {
                newCardVisible = false;
                newCardContainerVisibility = 0;
            }
            if ((dirtyFlags & 0x300100000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPhoneCountryCode();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(20, liveData);
                if (liveData != null) {
                    phoneCountryCode = (String) liveData.getValue();
                } else {
                    phoneCountryCode = null;
                }
            } else {
                phoneCountryCode = null;
            }
            if ((dirtyFlags & 0x300200000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getCardHolderNameLayoutStatus();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(21, liveData);
                cardHolderNameLayoutStatus = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                cardHolderNameLayoutStatus = 0;
            }
            if ((dirtyFlags & 0x300400000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPhoneNumberTextFieldListener();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(22, liveData);
                if (liveData != null) {
                    phoneNumberTextFieldListener = (CXTextField.TextFieldEventListener) liveData.getValue();
                } else {
                    phoneNumberTextFieldListener = null;
                }
            } else {
                phoneNumberTextFieldListener = null;
            }
            if ((dirtyFlags & 0x300800000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPhoneNumberStatus();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(23, liveData);
                phoneNumberStatus = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                phoneNumberStatus = 0;
            }
            if ((dirtyFlags & 0x301000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getCardNumberNotifyMessage();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(24, liveData);
                if (liveData != null) {
                    cardNumberNotifyMessage = (String) liveData.getValue();
                } else {
                    cardNumberNotifyMessage = null;
                }
            } else {
                cardNumberNotifyMessage = null;
            }
            if ((dirtyFlags & 0x302000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getDisplayExpiryDate();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(25, liveData);
                if (liveData != null) {
                    displayExpiryDate = (String) liveData.getValue();
                } else {
                    displayExpiryDate = null;
                }
            } else {
                displayExpiryDate = null;
            }
            if ((dirtyFlags & 0x304000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSecurityCodeNotifyMessage();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(26, liveData);
                if (liveData != null) {
                    securityCodeNotifyMessage = (String) liveData.getValue();
                } else {
                    securityCodeNotifyMessage = null;
                }
            } else {
                securityCodeNotifyMessage = null;
            }
            if ((dirtyFlags & 0x308000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getTextWatcherForCardNumber();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(27, liveData);
                if (liveData != null) {
                    textWatcherForCardNumber = (CXTextField.TextWatchBeforeAndOnTextChanged) liveData.getValue();
                } else {
                    textWatcherForCardNumber = null;
                }
            } else {
                textWatcherForCardNumber = null;
            }
            if ((dirtyFlags & 0x310000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getCardTitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(28, liveData);
                if (liveData != null) {
                    cardTitle = (String) liveData.getValue();
                } else {
                    cardTitle = null;
                }
            } else {
                cardTitle = null;
            }
            if ((dirtyFlags & 0x320000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getTextWatcherForSecurityCode();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(29, liveData);
                if (liveData != null) {
                    textWatcherForSecurityCode = (CXTextField.TextWatchBeforeAndOnTextChanged) liveData.getValue();
                } else {
                    textWatcherForSecurityCode = null;
                }
            } else {
                textWatcherForSecurityCode = null;
            }
            if ((dirtyFlags & 0x340000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isFieldCardTypeIconDisplay();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(30, liveData);
                fieldCardTypeIconDisplay = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                fieldCardTypeIconDisplay = false;
            }
            if ((dirtyFlags & 0x380000000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPhoneNumberErrorMessage();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(31, liveData);
                if (liveData != null) {
                    phoneNumberErrorMessage = (String) liveData.getValue();
                } else {
                    phoneNumberErrorMessage = null;
                }
            } else {
                phoneNumberErrorMessage = null;
            }
        } else {
            cardHolderNameNotifyMessage = null;
            listenerForCardHolderName = null;
            saveCardLimitMsgVisibility = 0;
            checkedSaveNewCard = false;
            saveCardCheckBoxVisibility = 0;
            cardHolderNameLayoutStatus = 0;
            cardNumberNotifyMessage = null;
            fieldCardTypeIconDisplay = false;
            inputFieldCardTypeIconUrl = null;
            expiryDateEventListener = null;
            listenerForCardNumber = null;
            onClickListener = null;
            cardHolderName = null;
            cardNumberLayoutStatus = 0;
            securityCodeEventListener = null;
            newCardVisible = false;
            noSecurityCodeVisibility = 0;
            phoneNumberTextFieldListener = null;
            phoneNumberStatus = 0;
            phoneNumberErrorMessage = null;
            phoneNumberValue = null;
            displayExpiryDate = null;
            textWatcherForCardNumber = null;
            securityCodeNotifyMessage = null;
            securityCodeLayoutStatus = 0;
            textWatcherForSecurityCode = null;
            cardTitle = null;
            phoneCountryCode = null;
            securityProviderIconUrl = null;
            newCardContainerVisibility = 0;
            providerIconVisibility = 0;
            phoneNumberVisibility = 0;
            displaySecurityCode = null;
            textWatcherForPhoneNumber = null;
            expiryDateLayoutStatus = 0;
            expiryDateNotifyMessage = null;
            securityCodeVisibility = 0;
        }
        // hasStoredCard is only read while the new card is visible
        boolean hasStoredCard;
        // hasStoredCard is fetched and re-registered only when bit 45 is set in the local copy.
        // While the new card is hidden, this pass neither re-registers its LiveData nor reads its
        // value.
        if ((dirtyFlags & 0x200000000000L) != 0L) {
            LiveData liveData;
            if (viewModel != null) {
                liveData = viewModel.getHasStoredCard();
            } else {
                liveData = null;
            }
            updateLiveDataRegistration(5, liveData);
            hasStoredCard = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        } else {
            hasStoredCard = false;
        }
        // Same mask as the visibility block, so the title is recomputed whenever isItemVisible or
        // hasStoredCard changes, and on a model swap or full refresh.
        long newCardTitleDirty = dirtyFlags & 0x300080020L;
        int newCardTitleVisibility;
        if (newCardTitleDirty != 0L) {
            // A hidden new card forces the title off, whatever hasStoredCard holds.
            if (!newCardVisible) {
                hasStoredCard = false;
            }
            if (newCardTitleDirty != 0L) {
                dirtyFlags |= hasStoredCard ? 137438953472L : 68719476736L;
            }
            // Worked cases: visible with a stored card gives 0 (title shown). Visible with no
            // stored card gives 8. Not visible gives 8 through the override above.
            newCardTitleVisibility = hasStoredCard ? 0 : 8;
        } else {
            newCardTitleVisibility = 0;
        }
        // The adapter leaves the checkbox untouched when it already shows this value. The
        // write-back from the inverse listener therefore does not fire that listener again.
        if ((dirtyFlags & 0x300040000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.cbStoreCard, checkedSaveNewCard);
        }
        // Runs only on a full refresh, which includes the first pass. It attaches the inverse
        // listeners and sets hints, titles and fixed texts from LocalizedStrings. A model swap
        // alone does not redo it, so a locale change needs invalidateAll.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            // No ordinary OnCheckedChangeListener is set; only the inverse listener that writes to
            // isCheckedSaveNewCard is attached.
            CompoundButtonBindingAdapter.setListeners(this.cbStoreCard, null, cbStoreCardandroidCheckedAttrChanged);
            this.crpReachTheLimitMsg.setRemarkPanelContent(LocalizedStrings.getString("payment.frmPaymentOption.saveCardRemarkReachLimit"));
            this.ctfCardHolderName.setTextFieldHint(LocalizedStrings.getString("payment.frmPaymentOption.cardholderNameDefault"));
            // This is the hook that sends cardholder edits into the input card object through the
            // listener defined above.
            CXTextField.CxTextFieldBinder.setListener(this.ctfCardHolderName, ctfCardHolderNametextFieldInputTextChanged);
            this.ctfCardHolderName.setTextFieldTitle(LocalizedStrings.getString("payment.frmPaymentOption.cardholderNameFilled"));
            this.ctfCardNumber.setTextFieldHint(LocalizedStrings.getString("payment.frmPaymentOption.cardNumberDefault"));
            this.ctfCardNumber.setTextFieldTitle(LocalizedStrings.getString("payment.frmPaymentOption.cardNumberFilled"));
            this.ctfExpiryDate.setTextFieldHint(LocalizedStrings.getString("payment.frmPaymentOption.expiryDateDefault"));
            // Attaches the expiry inverse listener. From here on, every edit lands in
            // getDisplayExpiryDate.
            CXTextField.CxTextFieldBinder.setListener(this.ctfExpiryDate, ctfExpiryDatetextFieldInputTextChanged);
            this.ctfExpiryDate.setTextFieldTitle(LocalizedStrings.getString("payment.frmPaymentOption.expiryDateFilled"));
            CXTextField.CxTextFieldBinder.setListener(this.ctfPhoneNumber, ctfPhoneNumbertextFieldInputTextChanged);
            this.ctfPhoneNumber.setTextFieldHint(LocalizedStrings.getString("payment.frmPaymentOption.unionpayPhoneNumberDefault"));
            this.ctfPhoneNumber.setTextFieldTitle(LocalizedStrings.getString("payment.frmPaymentOption.unionpayPhoneNumberDefault"));
            this.ctfSecurityCode.setTextFieldHint(LocalizedStrings.getString("payment.frmPaymentOption.securityCodeDefault"));
            // Attaches the security code inverse listener, which writes into
            // getDisplaySecurityCode.
            CXTextField.CxTextFieldBinder.setListener(this.ctfSecurityCode, ctfSecurityCodetextFieldInputTextChanged);
            this.ctfSecurityCode.setTextFieldTitle(LocalizedStrings.getString("payment.frmPaymentOption.securityCodeFilled"));
            TextViewBindingAdapter.setText(this.ctvCodeTitle, LocalizedStrings.getString("ibe.frmIbePassengerDetails.countryCodeFilled"));
            TextViewBindingAdapter.setText(this.ctvStoreCardTitle, LocalizedStrings.getString("payment.frmPaymentOption.saveCardRemark"));
            TextViewBindingAdapter.setText(this.mboundView10, LocalizedStrings.getString("payment.frmPaymentOption.unionpayPhoneNumberFilled"));
            TextViewBindingAdapter.setText(this.mboundView11, LocalizedStrings.getString("payment.frmPaymentOption.unionpayPhoneNumberDescription"));
            TextViewBindingAdapter.setText(this.mboundView16, LocalizedStrings.getString("payment.frmPaymentOption.paymentSecurityTitle"));
            TextViewBindingAdapter.setText(this.mboundView23, LocalizedStrings.getString("payment.frmPaymentOption.saveCardRemarkDetails"));
            TextViewBindingAdapter.setText(this.tvNewCardTitleText, LocalizedStrings.getString("payment.frmPaymentHub.useNewPaymentCard"));
        }
        if ((dirtyFlags & 0x300008000L) != 0L) {
            this.clStoreCardCheckbox.setVisibility(saveCardCheckBoxVisibility);
        }
        if ((dirtyFlags & 0x300004000L) != 0L) {
            this.crpReachTheLimitMsg.setVisibility(saveCardLimitMsgVisibility);
        }
        if ((dirtyFlags & 0x300000800L) != 0L) {
            this.ctfCardHolderName.setTextFieldEventListener(listenerForCardHolderName);
        }
        // Only a model swap or full refresh gets here. Because these values are not LiveData, the
        // cardholder text, the expiry and security code event listeners and both click targets are
        // refreshed only then.
        if ((dirtyFlags & 0x300000000L) != 0L) {
            CXTextField.CxTextFieldBinder.setTextFieldInputText(this.ctfCardHolderName, cardHolderName);
            this.ctfExpiryDate.setTextFieldEventListener(expiryDateEventListener);
            this.ctfSecurityCode.setTextFieldEventListener(securityCodeEventListener);
            // The same listener instance goes to both the info icon and the title row. The model's
            // onClick receives whichever view was tapped as its argument.
            this.ivStoreCardInfo.setOnClickListener(onClickListener);
            this.llNewCardTitle.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x300020000L) != 0L) {
            this.ctfCardHolderName.setTextFieldNotifyMessage(cardHolderNameNotifyMessage);
        }
        if ((dirtyFlags & 0x300200000L) != 0L) {
            this.ctfCardHolderName.setTextFieldState(cardHolderNameLayoutStatus);
        }
        if ((dirtyFlags & 0x300000001L) != 0L) {
            this.ctfCardNumber.setTextFieldEventListener(listenerForCardNumber);
        }
        if ((dirtyFlags & 0x301000000L) != 0L) {
            this.ctfCardNumber.setTextFieldNotifyMessage(cardNumberNotifyMessage);
        }
        if ((dirtyFlags & 0x300000100L) != 0L) {
            this.ctfCardNumber.setTextFieldState(cardNumberLayoutStatus);
        }
        // Icon visibility and icon URL come from separate fields, bits 30 and 12. Either one can
        // change without the other being re-applied.
        if ((dirtyFlags & 0x340000000L) != 0L) {
            com.jallenex.mobile.payment.adapter.PaymentBindingAdapters.setCreditCardTypeIconVisible(this.ctfCardNumber, fieldCardTypeIconDisplay);
        }
        if ((dirtyFlags & 0x300001000L) != 0L) {
            com.jallenex.mobile.payment.adapter.PaymentBindingAdapters.loadCreditCardTypeIcon(this.ctfCardNumber, inputFieldCardTypeIconUrl);
        }
        // The watcher is set again on every bit-27 change. What happens to a previously attached
        // watcher depends on PaymentBindingAdapters.
        if ((dirtyFlags & 0x308000000L) != 0L) {
            com.jallenex.mobile.payment.adapter.PaymentBindingAdapters.setTextWatcherForEditText(this.ctfCardNumber, textWatcherForCardNumber);
        }
        if ((dirtyFlags & 0x302000000L) != 0L) {
            // This is where text typed into the expiry field, after the round trip through bit 25,
            // is written back into the same field.
            CXTextField.CxTextFieldBinder.setTextFieldInputText(this.ctfExpiryDate, displayExpiryDate);
        }
        if ((dirtyFlags & 0x300000040L) != 0L) {
            this.ctfExpiryDate.setTextFieldNotifyMessage(expiryDateNotifyMessage);
        }
        if ((dirtyFlags & 0x300000010L) != 0L) {
            this.ctfExpiryDate.setTextFieldState(expiryDateLayoutStatus);
        }
        if ((dirtyFlags & 0x300010000L) != 0L) {
            // Phone text returns here after the round trip through bit 16. A null value is also
            // passed on when the LiveData is missing.
            CXTextField.CxTextFieldBinder.setTextFieldInputText(this.ctfPhoneNumber, phoneNumberValue);
        }
        if ((dirtyFlags & 0x380000000L) != 0L) {
            this.ctfPhoneNumber.setTextFieldNotifyMessage(phoneNumberErrorMessage);
        }
        if ((dirtyFlags & 0x300800000L) != 0L) {
            this.ctfPhoneNumber.setTextFieldState(phoneNumberStatus);
        }
        if ((dirtyFlags & 0x300000008L) != 0L) {
            com.jallenex.mobile.payment.adapter.PaymentBindingAdapters.setTextWatcherForEditText(this.ctfPhoneNumber, textWatcherForPhoneNumber);
        }
        if ((dirtyFlags & 0x300400000L) != 0L) {
            this.ctfPhoneNumber.setTextFieldEventListener(phoneNumberTextFieldListener);
        }
        // All three views share bit 13, so they always switch in the same pass.
        if ((dirtyFlags & 0x300002000L) != 0L) {
            this.ctfSecurityCode.setVisibility(securityCodeVisibility);
            this.llSecurityProvider.setVisibility(securityCodeVisibility);
            this.mboundView7.setVisibility(noSecurityCodeVisibility);
        }
        if ((dirtyFlags & 0x300000004L) != 0L) {
            // Completes the round trip for the security code through bit 2.
            CXTextField.CxTextFieldBinder.setTextFieldInputText(this.ctfSecurityCode, displaySecurityCode);
        }
        if ((dirtyFlags & 0x304000000L) != 0L) {
            this.ctfSecurityCode.setTextFieldNotifyMessage(securityCodeNotifyMessage);
        }
        if ((dirtyFlags & 0x300000200L) != 0L) {
            this.ctfSecurityCode.setTextFieldState(securityCodeLayoutStatus);
        }
        if ((dirtyFlags & 0x320000000L) != 0L) {
            com.jallenex.mobile.payment.adapter.PaymentBindingAdapters.setTextWatcherForEditText(this.ctfSecurityCode, textWatcherForSecurityCode);
        }
        if ((dirtyFlags & 0x310000000L) != 0L) {
            TextViewBindingAdapter.setText(this.ctvCardTitle, cardTitle);
        }
        if ((dirtyFlags & 0x300100000L) != 0L) {
            TextViewBindingAdapter.setText(this.ctvCode, phoneCountryCode);
        }
        // Visibility (bit 7) and image URL (bit 10) are independent. The icon can be hidden while
        // a URL is still loaded into it.
        if ((dirtyFlags & 0x300000080L) != 0L) {
            this.ivSecurityProvider.setVisibility(providerIconVisibility);
        }
        if ((dirtyFlags & 0x300000400L) != 0L) {
            com.jallenex.mobile.payment.adapter.PaymentBindingAdapters.loadSecurityProviderIcon(this.ivSecurityProvider, securityProviderIconUrl);
        }
        if ((dirtyFlags & 0x300000002L) != 0L) {
            this.llMobilePhoneNumber.setVisibility(phoneNumberVisibility);
        }
        // Applies the container visibility. This runs only when bit 19 or a model or refresh bit
        // is set, not on a bit-5-only change.
        if ((dirtyFlags & 0x300080000L) != 0L) {
            this.llNewCardContainer.setVisibility(newCardContainerVisibility);
        }
        // Uses the broader mask, so a change in hasStoredCard alone still updates the title row.
        if ((dirtyFlags & 0x300080020L) != 0L) {
            this.llNewCardTitle.setVisibility(newCardTitleVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to. Each pass that has a non-null model overwrites
         * it, so every holder of this instance follows the latest model.
         */
        private com.jallenex.mobile.payment.viewModel.NewCardViewModel value;
        /**
         * Returns null for a null model, so the views get no click listener at all. In this class
         * it is only called with a non-null model.
         */
        public OnClickListenerImpl setValue(com.jallenex.mobile.payment.viewModel.NewCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the model's onClick. Both the title row and the info
            // icon end up here.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
}
