/*
 * Binds a card payment form layout to a CardPaymentViewModel, keeping field text, hints, titles,
 * error messages, card images, enabled state and visibility in step with the view model. A long
 * bit mask, mDirtyFlags, records what has changed. setViewModel and the onFieldChange callbacks
 * set bits. executeBindings takes and clears the mask under the lock, reads only the view-model
 * values whose bits are set, and writes them to the views. Five inverse listeners copy typed text
 * back into the view model's observable fields, which gives two-way binding for card number,
 * holder name, expiry month, expiry year and security code. Two small click-listener classes send
 * taps on two icons to the view model's overlay methods.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.payment.viewmodels.CardPaymentViewModel;

/**
 * Holds the five edit fields, titles and layouts in the base class and the remaining bound views
 * in the mboundViewN fields, where N is the view's slot in the bindings array. The base class also
 * holds mViewModel.
 */
public class CardPaymentFormBinding extends CardFormBindingBase {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry no binding expression but still need a field are found by resource id. This
     * map tells mapBindings which slot each of them fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 25 to 30 are used here, after the tagged views in slots 0 to 24, so the 31-slot
        // array passed to mapBindings holds both groups without overlap.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.llSupportedCard, 25);
        sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.llPrefillCardType, 26);
        sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.llCardNumberErrorMsg, 27);
        sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.llCardHolderNameErrorMsg, 28);
        sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.llExpiryDateErrorMsg, 29);
        sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.llSecurityCodeErrorMsg, 30);
    }

    /**
     * Root view of the layout, taken from slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Gets only a content description during a full rebind; no view-model value is bound to it.
     */
    @NonNull
    private final android.widget.ImageView mboundView12;
    /**
     * Shows the card holder name error text from getCardHolderNameErrorMsg.
     */
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView13;
    /**
     * Gets only a content description during a full rebind.
     */
    @NonNull
    private final android.widget.ImageView mboundView18;
    /**
     * Shows the expiry date error text from getExpiryDateErrorMsg.
     */
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView19;
    /**
     * Shows the view model's titleCreditCardType text.
     */
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView2;
    /**
     * Security code icon; its click listener opens the security code overlay through
     * SecurityCodeIconClickListener.
     */
    @NonNull
    private final android.widget.ImageView mboundView22;
    /**
     * Gets only a content description during a full rebind.
     */
    @NonNull
    private final android.widget.ImageView mboundView23;
    /**
     * Shows the image resource returned by getStoredCardTypeImage.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * Shows the image resource returned by getStoredCardTypeDebitImage.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    /**
     * Card number icon. Its click listener opens the card number overlay, and it is hidden
     * together with llSupportedCardType while a stored card is in use.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    /**
     * Gets only a content description during a full rebind.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * Shows the card number error text from getCardNumberErrorMsg.
     */
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView9;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first pass. The
     * constructor's invalidateAll then replaces the value with the single full-refresh bit 0x4000.
     */
    private long mDirtyFlags = -1L;
    /**
     * Created on the first pass that has a view model and reused afterwards. Each pass rebinds it
     * to the current model through setValue.
     */
    private CardNumberIconClickListener cardNumberIconClickListener;
    /**
     * Lazily created and reused the same way as cardNumberIconClickListener.
     */
    private SecurityCodeIconClickListener securityCodeIconClickListener;

    /**
     * mapBindings walks the inflated view tree and fills a 31-element array, one slot for each
     * index from 0 to 30. Tagged views land in their tag's slot, and the views in sViewsWithIds
     * land in slots 25 to 30.
     */
    public CardPaymentFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    public CardPaymentFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 8 is the number of observed slots this binding can register, ids 0 to 7. These are
        // the ids used by updateRegistration and switched on in onFieldChange. The remaining
        // arguments hand slot-indexed views to the base class's fields.
        super(bindingComponent, root, 8
                , (com.jallenex.mobile.ui.CustomEditText) bindings[11]
                , (com.jallenex.mobile.ui.CustomEditText) bindings[4]
                , (com.jallenex.mobile.ui.CustomEditText) bindings[15]
                , (com.jallenex.mobile.ui.CustomEditText) bindings[17]
                , (com.jallenex.mobile.ui.CustomEditText) bindings[21]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[24]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[10]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[14]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[16]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[20]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[30]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[1]
                );
        // The bound views' tags are cleared once the views have been taken from the array, so the
        // lookup tags do not stay on the views.
        this.cetCardHolderName.setTag(null);
        this.cetCardNumber.setTag(null);
        this.cetExpiryMonth.setTag(null);
        this.cetExpiryYear.setTag(null);
        this.cetSecurityCode.setTag(null);
        this.ctvSecurityCodeError.setTag(null);
        this.ctvTitleCardHolderName.setTag(null);
        this.ctvTitleCardNumber.setTag(null);
        this.ctvTitleExpiryMonth.setTag(null);
        this.ctvTitleExpiryYear.setTag(null);
        this.ctvTitleSecurityCode.setTag(null);
        this.llSupportedCardType.setTag(null);
        // The remaining bound views are cast from their slots into this class's own fields. A cast
        // fails here if the layout places a view of a different type in a slot.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView22 = (android.widget.ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so the binding can be found again from the view.
        setRootTag(root);
        // Must be the last step, because it schedules the first executeBindings. That pass needs
        // every field above to be assigned.
        invalidateAll();
    }

    /**
     * Replaces the mask with only 0x4000 instead of OR-ing it in. Every read and write check in
     * executeBindings includes 0x4000 (for example 0x4080, 0x40c0, 0x6080), so this one bit
     * selects every branch, including the 0x4000-only branch that installs the inverse text
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Reads the mask under the same lock the writers use. Any set bit means executeBindings still
     * has work to do. No child bindings are consulted.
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
     * Accepts only variable id 156, which is routed to setViewModel. Other ids return false so the
     * caller knows the variable was not taken. A non-null object of another type for id 156 fails
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (156 == variableId) {
            setViewModel((CardPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the new model in observed slot 7 so its property notifications reach
     * onViewModelFieldChange. It then stores the model and sets bit 0x80. Bit 0x80 appears in
     * every branch that reads from the view model, so a new model, or null, refreshes every bound
     * view. A null model leaves the defaults in executeBindings: null text, 0 resources and 0
     * length.
     */
    public void setViewModel(@Nullable CardPaymentViewModel ViewModel) {
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    /**
     * The local field id is the slot given to updateRegistration: 0 expiry year, 1 holder name, 2
     * expiry month, 3 security code, 4 stored-card flag, 5 CVV max length, 6 card number, 7 the
     * view model itself. A true result means a dirty bit was set and a rebind is needed. Unknown
     * slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onExpiryYearChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onCardHolderNameChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onExpiryMonthChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onSecurityCodeChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onUsingStoredCardChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onCvvMaxLengthChange((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onCardNumberChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onViewModelFieldChange((CardPaymentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the notification that an observable field's whole value changed. It sets bit
     * 0x1, which selects only the expiry-year read and write branches. Other field ids are
     * ignored.
     */
    public final boolean onExpiryYearChange(androidx.databinding.ObservableField<java.lang.String> ViewModelExpiryYear, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onExpiryYearChange with bit 0x2, so only the card holder name text is reread
     * and rewritten.
     */
    public final boolean onCardHolderNameChange(androidx.databinding.ObservableField<java.lang.String> ViewModelCardHolderName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x4, which covers the expiry month text.
     */
    public final boolean onExpiryMonthChange(androidx.databinding.ObservableField<java.lang.String> ViewModelExpiryMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x8, which covers the security code text.
     */
    public final boolean onSecurityCodeChange(androidx.databinding.ObservableField<java.lang.String> ViewModelSecurityCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x10. That bit drives the enabled state of two edit fields and the
     * visibility of llSupportedCardType and mboundView7.
     */
    public final boolean onUsingStoredCardChange(androidx.databinding.ObservableBoolean ViewModelIsUsingStoredCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x20, which covers only the security code field's max length.
     */
    public final boolean onCvvMaxLengthChange(androidx.databinding.ObservableInt ViewModelCvvMaxLength, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x40, which covers the card number text.
     */
    public final boolean onCardNumberChange(androidx.databinding.ObservableField<java.lang.String> ViewModelCardNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 means every property of the model may have changed, so it sets 0x80 and refreshes
     * everything. Each other recognised id sets one bit from 0x100 to 0x2000, and each of those
     * bits is paired with 0x80 in exactly one branch. Example: fieldId 45 sets 0x1000, which
     * matches only mask 0x5080, so only getExpiryDateErrorMsg is called again and only
     * mboundView19 is rewritten.
     */
    public final boolean onViewModelFieldChange(CardPaymentViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the mask inside the lock. A change notified during this pass then sets a
     * fresh bit and schedules another pass instead of being wiped out when the pass ends.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once so the whole pass works against a single model even if
        // setViewModel runs meanwhile.
        CardPaymentViewModel viewModel = mViewModel;
        // These locals start at null, 0 or false. When the view model or one of its observable
        // fields is null, these defaults are what the write branches push to the views.
        java.lang.String ViewModelCardNumberGet = null;
        int ViewModelDebitCardImageResource = 0;
        SecurityCodeIconClickListener androidDatabindingTernaryNullViewModelOpenSecurityCodeOverlayViewViewOpenSecurityCodeOverlayViewForTrue = null;
        java.lang.String ViewModelErrorMessageExpiryDate = null;
        java.lang.String ViewModelErrorMessageCardNumber = null;
        int ViewModelIsUsingStoredCardGetBooleanGetViewGONEViewVISIBLE = 0;
        java.lang.String ViewModelCardExpiryYearGet = null;
        android.view.View.OnFocusChangeListener ViewModelExpiryYearOnFocusChangeListener = null;
        java.lang.String ViewModelTitleCreditCardType = null;
        java.lang.String ViewModelExpiryMonthGet = null;
        android.view.View.OnFocusChangeListener ViewModelSecurityCodeOnFocusChangeListener = null;
        android.text.TextWatcher ViewModelCardNumberTextWatcher = null;
        android.text.TextWatcher ViewModelCardHolderNameTextWatcher = null;
        java.lang.String ViewModelTitleCardNumber = null;
        java.lang.String ViewModelTitleExpiryMonth = null;
        java.lang.String ViewModelCardHolderNameGet = null;
        java.lang.String ViewModelTitleSecurityCode = null;
        java.lang.String ViewModelHintCardHolderName = null;
        java.lang.String ViewModelCardHolderNameErrorMsg = null;
        java.lang.String ViewModelHintCardNumber = null;
        java.lang.String ViewModelTitleExpiryYear = null;
        android.text.TextWatcher ViewModelExpiryYearTextWatcher = null;
        java.lang.String ViewModelHintExpiryMonth = null;
        java.lang.String ViewModelHintExpiryYear = null;
        CardNumberIconClickListener androidDatabindingTernaryNullViewModelOpenCardNumberOverlayViewViewOpenCardNumberOverlayViewForTrue = null;
        java.lang.String ViewModelHintSecurityCode = null;
        java.lang.String ViewModelSecurityCodeGet = null;
        android.view.View.OnFocusChangeListener ViewModelCardNumberOnFocusChangeListener = null;
        android.view.View.OnFocusChangeListener ViewModelExpiryMonthOnFocusChangeListener = null;
        android.text.TextWatcher ViewModelExpiryMonthTextWatcher = null;
        int ViewModelCardImageResource = 0;
        java.lang.String ViewModelSecurityErrorMsg = null;
        java.lang.String ViewModelTitleCardHolderName = null;
        int ViewModelCvvMaxLengthGet = 0;
        android.view.View.OnFocusChangeListener ViewModelCardHolderNameOnFocusChangeListener = null;
        android.text.TextWatcher ViewModelSecurityCodeTextWatcher = null;
        boolean NotViewModelIsUsingStoredCardGet = false;

        // 0x7fff covers bits 0 to 14, which are all the bits that can reach mDirtyFlags. If none
        // of them is set, no values are read.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // These values are read as plain fields, without their own change bits. So they
            // refresh only when the model is replaced (0x80) or on a full refresh (0x4000).
            // Changing one of them on the same model does not reach the views by itself.
            if ((dirtyFlags & 0x4080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.securityCodeTextWatcher
                        ViewModelSecurityCodeTextWatcher = viewModel.securityCodeTextWatcher;
                        // read viewModel.titleCreditCardType
                        ViewModelTitleCreditCardType = viewModel.titleCreditCardType;
                        // read viewModel.hintCardHolderName
                        ViewModelHintCardHolderName = viewModel.hintCardHolderName;
                        // read viewModel.hintExpiryMonth
                        ViewModelHintExpiryMonth = viewModel.hintExpiryMonth;
                        // read viewModel.titleSecurityCode
                        ViewModelTitleSecurityCode = viewModel.titleSecurityCode;
                        // read viewModel.expiryYearOnFocusChangeListener
                        ViewModelExpiryYearOnFocusChangeListener = viewModel.expiryYearOnFocusChangeListener;


                        // When viewModel is null this block is skipped, so the local listener
                        // stays null and the icon's click listener is cleared in the write branch.
                        if (securityCodeIconClickListener == null) {
                            securityCodeIconClickListener = new SecurityCodeIconClickListener();
                        }
                        // setValue returns this listener for a non-null model. The model is stored
                        // in the shared instance, so the latest bound model receives the clicks.
                        androidDatabindingTernaryNullViewModelOpenSecurityCodeOverlayViewViewOpenSecurityCodeOverlayViewForTrue = securityCodeIconClickListener.setValue(viewModel);
                        // read viewModel.hintSecurityCode
                        ViewModelHintSecurityCode = viewModel.hintSecurityCode;
                        // read viewModel.expiryMonthTextWatcher
                        ViewModelExpiryMonthTextWatcher = viewModel.expiryMonthTextWatcher;
                        // read viewModel.cardHolderNameTextWatcher
                        ViewModelCardHolderNameTextWatcher = viewModel.cardHolderNameTextWatcher;
                        // read viewModel.cardNumberTextWatcher
                        ViewModelCardNumberTextWatcher = viewModel.cardNumberTextWatcher;
                        // read viewModel.cardNumberOnFocusChangeListener
                        ViewModelCardNumberOnFocusChangeListener = viewModel.cardNumberOnFocusChangeListener;
                        // read viewModel.titleExpiryYear
                        ViewModelTitleExpiryYear = viewModel.titleExpiryYear;
                        // read viewModel.hintExpiryYear
                        ViewModelHintExpiryYear = viewModel.hintExpiryYear;
                        // read viewModel.expiryYearTextWatcher
                        ViewModelExpiryYearTextWatcher = viewModel.expiryYearTextWatcher;


                        // Same lazy creation as the security code listener. The instance persists
                        // for the life of the binding.
                        if (cardNumberIconClickListener == null) {
                            cardNumberIconClickListener = new CardNumberIconClickListener();
                        }
                        androidDatabindingTernaryNullViewModelOpenCardNumberOverlayViewViewOpenCardNumberOverlayViewForTrue = cardNumberIconClickListener.setValue(viewModel);
                        // read viewModel.expiryMonthOnFocusChangeListener
                        ViewModelExpiryMonthOnFocusChangeListener = viewModel.expiryMonthOnFocusChangeListener;
                        // read viewModel.securityCodeOnFocusChangeListener
                        ViewModelSecurityCodeOnFocusChangeListener = viewModel.securityCodeOnFocusChangeListener;
                        // read viewModel.cardHolderNameOnFocusChangeListener
                        ViewModelCardHolderNameOnFocusChangeListener = viewModel.cardHolderNameOnFocusChangeListener;
                        // read viewModel.titleCardHolderName
                        ViewModelTitleCardHolderName = viewModel.titleCardHolderName;
                        // read viewModel.hintCardNumber
                        ViewModelHintCardNumber = viewModel.hintCardNumber;
                        // read viewModel.titleExpiryMonth
                        ViewModelTitleExpiryMonth = viewModel.titleExpiryMonth;
                        // read viewModel.titleCardNumber
                        ViewModelTitleCardNumber = viewModel.titleCardNumber;
                    }
            }
            // Rereads the expiry date error when its own property bit 0x1000 is set, and also on
            // model replacement or full refresh.
            if ((dirtyFlags & 0x5080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.errorMessageExpiryDate
                        ViewModelErrorMessageExpiryDate = viewModel.getExpiryDateErrorMsg();
                    }
            }
            // Card number error, keyed by property bit 0x400.
            if ((dirtyFlags & 0x4480L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.errorMessageCardNumber
                        ViewModelErrorMessageCardNumber = viewModel.getCardNumberErrorMsg();
                    }
            }
            // Registers the current expiryYear field in slot 0, or unregisters when it is null, so
            // that later set calls on it come back as bit 0x1. When the model or the field is
            // null, the text stays null.
            if ((dirtyFlags & 0x4081L) != 0) {
                        // read viewModel.expiryYear != null
                        boolean viewModelExpiryYearJavaLangObjectNull = false;
                        // read viewModel.expiryYear.get()
                        java.lang.String viewModelExpiryYearGet = null;
                        // read viewModel.expiryYear
                        androidx.databinding.ObservableField<java.lang.String> viewModelExpiryYear = null;

                        if (viewModel != null) {
                            // read viewModel.expiryYear
                            viewModelExpiryYear = viewModel.expiryYear;
                        }
                        updateRegistration(0, viewModelExpiryYear);

                        viewModelExpiryYearJavaLangObjectNull = (viewModelExpiryYear) != (null);
                        if (viewModelExpiryYearJavaLangObjectNull) {


                            viewModelExpiryYearGet = viewModelExpiryYear.get();
                        }
                    ViewModelCardExpiryYearGet = viewModelExpiryYearGet;
            }
            // Same as the expiry-year block, using slot 1 and the cardHolderName field.
            if ((dirtyFlags & 0x4082L) != 0) {
                        // read viewModel.cardHolderName != null
                        boolean viewModelCardHolderNameJavaLangObjectNull = false;
                        // read viewModel.cardHolderName.get()
                        java.lang.String viewModelCardHolderNameGet = null;
                        // read viewModel.cardHolderName
                        androidx.databinding.ObservableField<java.lang.String> viewModelCardHolderName = null;

                        if (viewModel != null) {
                            // read viewModel.cardHolderName
                            viewModelCardHolderName = viewModel.cardHolderName;
                        }
                        updateRegistration(1, viewModelCardHolderName);

                        viewModelCardHolderNameJavaLangObjectNull = (viewModelCardHolderName) != (null);
                        if (viewModelCardHolderNameJavaLangObjectNull) {


                            viewModelCardHolderNameGet = viewModelCardHolderName.get();
                        }
                    ViewModelCardHolderNameGet = viewModelCardHolderNameGet;
            }
            // Card holder name error, keyed by property bit 0x800.
            if ((dirtyFlags & 0x4880L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.errorMessageCardHolderName
                        ViewModelCardHolderNameErrorMsg = viewModel.getCardHolderNameErrorMsg();
                    }
            }
            // Same as the expiry-year block, using slot 2 and the expiryMonth field.
            if ((dirtyFlags & 0x4084L) != 0) {
                        // read viewModel.expiryMonth != null
                        boolean viewModelExpiryMonthJavaLangObjectNull = false;
                        // read viewModel.expiryMonth.get()
                        java.lang.String viewModelExpiryMonthGet = null;
                        // read viewModel.expiryMonth
                        androidx.databinding.ObservableField<java.lang.String> viewModelExpiryMonth = null;

                        if (viewModel != null) {
                            // read viewModel.expiryMonth
                            viewModelExpiryMonth = viewModel.expiryMonth;
                        }
                        updateRegistration(2, viewModelExpiryMonth);

                        viewModelExpiryMonthJavaLangObjectNull = (viewModelExpiryMonth) != (null);
                        if (viewModelExpiryMonthJavaLangObjectNull) {


                            viewModelExpiryMonthGet = viewModelExpiryMonth.get();
                        }
                    ViewModelExpiryMonthGet = viewModelExpiryMonthGet;
            }
            // Same as the expiry-year block, using slot 3 and the securityCode field.
            if ((dirtyFlags & 0x4088L) != 0) {
                        // read viewModel.securityCode != null
                        boolean viewModelSecurityCodeJavaLangObjectNull = false;
                        // read viewModel.securityCode.get()
                        java.lang.String viewModelSecurityCodeGet = null;
                        // read viewModel.securityCode
                        androidx.databinding.ObservableField<java.lang.String> viewModelSecurityCode = null;

                        if (viewModel != null) {
                            // read viewModel.securityCode
                            viewModelSecurityCode = viewModel.securityCode;
                        }
                        updateRegistration(3, viewModelSecurityCode);

                        viewModelSecurityCodeJavaLangObjectNull = (viewModelSecurityCode) != (null);
                        if (viewModelSecurityCodeJavaLangObjectNull) {


                            viewModelSecurityCodeGet = viewModelSecurityCode.get();
                        }
                    ViewModelSecurityCodeGet = viewModelSecurityCodeGet;
            }
            // Stored card image resource, keyed by property bit 0x100. It stays 0 when there is no
            // model.
            if ((dirtyFlags & 0x4180L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cardImageResource
                        ViewModelCardImageResource = viewModel.getStoredCardTypeImage();
                    }
            }
            // One boolean drives three results: the enabled flag, the visibility constant, and the
            // registration of slot 4. A null model or a null field reads as false.
            if ((dirtyFlags & 0x4090L) != 0) {
                        // read viewModel.isUsingStoredCard != null
                        boolean viewModelIsUsingStoredCardJavaLangObjectNull = false;
                        // read viewModel.isUsingStoredCard.get()
                        boolean viewModelIsUsingStoredCardGet = false;
                        // read viewModel.isUsingStoredCard
                        androidx.databinding.ObservableBoolean viewModelIsUsingStoredCard = null;

                        if (viewModel != null) {
                            // read viewModel.isUsingStoredCard
                            viewModelIsUsingStoredCard = viewModel.isUsingStoredCard;
                        }
                        updateRegistration(4, viewModelIsUsingStoredCard);

                        viewModelIsUsingStoredCardJavaLangObjectNull = (viewModelIsUsingStoredCard) != (null);
                        if (viewModelIsUsingStoredCardJavaLangObjectNull) {


                            viewModelIsUsingStoredCardGet = viewModelIsUsingStoredCard.get();
                        }
                        if((dirtyFlags & 0x4090L) != 0) {
                            if(viewModelIsUsingStoredCardGet) {
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                        }
                    // read viewModel.isUsingStoredCard.get() ? View.GONE : View.VISIBLE
                    ViewModelIsUsingStoredCardGetBooleanGetViewGONEViewVISIBLE = (viewModelIsUsingStoredCardGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    NotViewModelIsUsingStoredCardGet = !viewModelIsUsingStoredCardGet;
            }
            // Registers cvvMaxLength in slot 5. A null model or a null field yields a max length
            // of 0.
            if ((dirtyFlags & 0x40a0L) != 0) {
                        // read viewModel.cvvMaxLength != null
                        boolean viewModelCvvMaxLengthJavaLangObjectNull = false;
                        // read viewModel.cvvMaxLength
                        androidx.databinding.ObservableInt viewModelCvvMaxLength = null;
                        // read viewModel.cvvMaxLength.get()
                        int viewModelCvvMaxLengthGet = 0;

                        if (viewModel != null) {
                            // read viewModel.cvvMaxLength
                            viewModelCvvMaxLength = viewModel.cvvMaxLength;
                        }
                        updateRegistration(5, viewModelCvvMaxLength);

                        viewModelCvvMaxLengthJavaLangObjectNull = (viewModelCvvMaxLength) != (null);
                        if (viewModelCvvMaxLengthJavaLangObjectNull) {


                            viewModelCvvMaxLengthGet = viewModelCvvMaxLength.get();
                        }
                    ViewModelCvvMaxLengthGet = viewModelCvvMaxLengthGet;
            }
            // Debit card image resource, keyed by property bit 0x200.
            if ((dirtyFlags & 0x4280L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.debitCardImageResource
                        ViewModelDebitCardImageResource = viewModel.getStoredCardTypeDebitImage();
                    }
            }
            // Same as the expiry-year block, using slot 6 and the cardNumber field.
            if ((dirtyFlags & 0x40c0L) != 0) {
                        // read viewModel.cardNumber != null
                        boolean viewModelCardNumberJavaLangObjectNull = false;
                        // read viewModel.cardNumber.get()
                        java.lang.String viewModelCardNumberGet = null;
                        // read viewModel.cardNumber
                        androidx.databinding.ObservableField<java.lang.String> viewModelCardNumber = null;

                        if (viewModel != null) {
                            // read viewModel.cardNumber
                            viewModelCardNumber = viewModel.cardNumber;
                        }
                        updateRegistration(6, viewModelCardNumber);

                        viewModelCardNumberJavaLangObjectNull = (viewModelCardNumber) != (null);
                        if (viewModelCardNumberJavaLangObjectNull) {


                            viewModelCardNumberGet = viewModelCardNumber.get();
                        }
                    ViewModelCardNumberGet = viewModelCardNumberGet;
            }
            // Security code error, keyed by property bit 0x2000.
            if ((dirtyFlags & 0x6080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.securityErrorMsg
                        ViewModelSecurityErrorMsg = viewModel.getSecurityCodeErrorMsg();
                    }
            }
        }
        // Applies the values read from the model when it is replaced or on a full refresh. This
        // covers the model's text watchers, hints and focus listeners on the five edit fields, the
        // five field titles, the card type title, and the two icon click listeners.
        if ((dirtyFlags & 0x4080L) != 0) {

            this.cetCardHolderName.addTextChangedListener(ViewModelCardHolderNameTextWatcher);
            this.cetCardHolderName.setHint(ViewModelHintCardHolderName);
            com.jallenex.mobile.binder.WidgetBindingAdapters.bindOnFocusChangeListener(this.cetCardHolderName, ViewModelCardHolderNameOnFocusChangeListener);
            this.cetCardNumber.addTextChangedListener(ViewModelCardNumberTextWatcher);
            this.cetCardNumber.setHint(ViewModelHintCardNumber);
            com.jallenex.mobile.binder.WidgetBindingAdapters.bindOnFocusChangeListener(this.cetCardNumber, ViewModelCardNumberOnFocusChangeListener);
            this.cetExpiryMonth.addTextChangedListener(ViewModelExpiryMonthTextWatcher);
            this.cetExpiryMonth.setHint(ViewModelHintExpiryMonth);
            com.jallenex.mobile.binder.WidgetBindingAdapters.bindOnFocusChangeListener(this.cetExpiryMonth, ViewModelExpiryMonthOnFocusChangeListener);
            this.cetExpiryYear.addTextChangedListener(ViewModelExpiryYearTextWatcher);
            this.cetExpiryYear.setHint(ViewModelHintExpiryYear);
            com.jallenex.mobile.binder.WidgetBindingAdapters.bindOnFocusChangeListener(this.cetExpiryYear, ViewModelExpiryYearOnFocusChangeListener);
            this.cetSecurityCode.addTextChangedListener(ViewModelSecurityCodeTextWatcher);
            this.cetSecurityCode.setHint(ViewModelHintSecurityCode);
            com.jallenex.mobile.binder.WidgetBindingAdapters.bindOnFocusChangeListener(this.cetSecurityCode, ViewModelSecurityCodeOnFocusChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvTitleCardHolderName, ViewModelTitleCardHolderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvTitleCardNumber, ViewModelTitleCardNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvTitleExpiryMonth, ViewModelTitleExpiryMonth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvTitleExpiryYear, ViewModelTitleExpiryYear);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvTitleSecurityCode, ViewModelTitleSecurityCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ViewModelTitleCreditCardType);
            this.mboundView22.setOnClickListener(androidDatabindingTernaryNullViewModelOpenSecurityCodeOverlayViewViewOpenSecurityCodeOverlayViewForTrue);
            this.mboundView7.setOnClickListener(androidDatabindingTernaryNullViewModelOpenCardNumberOverlayViewViewOpenCardNumberOverlayViewForTrue);
        }
        // Stored-card mode locks the card number and holder name fields and hides the
        // supported-card layout and the card number icon. Expiry date and security code stay
        // editable.
        if ((dirtyFlags & 0x4090L) != 0) {

            this.cetCardHolderName.setEnabled(NotViewModelIsUsingStoredCardGet);
            this.cetCardNumber.setEnabled(NotViewModelIsUsingStoredCardGet);
            this.llSupportedCardType.setVisibility(ViewModelIsUsingStoredCardGetBooleanGetViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(ViewModelIsUsingStoredCardGetBooleanGetViewGONEViewVISIBLE);
        }
        // The text adapter leaves the view alone when its text already equals the value. This
        // stops a change typed by the user from echoing back through the inverse listener and the
        // observable field.
        if ((dirtyFlags & 0x4082L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cetCardHolderName, ViewModelCardHolderNameGet);
        }
        // Runs only on a full refresh. It installs the inverse listeners that copy typed text into
        // the view model; the adapter keeps one such watcher per view. The image content
        // descriptions are also set here.
        if ((dirtyFlags & 0x4000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cetCardHolderName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cetCardHolderNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cetCardNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cetCardNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cetExpiryMonth, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cetExpiryMonthandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cetExpiryYear, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cetExpiryYearandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cetSecurityCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cetSecurityCodeandroidTextAttrChanged);
            if (getBuildSdkInt() >= 4) {
                this.mboundView12.setContentDescription("TODO");
                this.mboundView18.setContentDescription("TODO");
                this.mboundView22.setContentDescription("TODO");
                this.mboundView23.setContentDescription("TODO");
                this.mboundView5.setContentDescription("TODO");
                this.mboundView6.setContentDescription("TODO");
                this.mboundView7.setContentDescription("TODO");
                this.mboundView8.setContentDescription("TODO");
            }
        }
        // Writes the card number text, or null when the model or the field is null.
        if ((dirtyFlags & 0x40c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cetCardNumber, ViewModelCardNumberGet);
        }
        // Writes the expiry month text.
        if ((dirtyFlags & 0x4084L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cetExpiryMonth, ViewModelExpiryMonthGet);
        }
        // Writes the expiry year text.
        if ((dirtyFlags & 0x4081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cetExpiryYear, ViewModelCardExpiryYearGet);
        }
        // Applies the CVV length limit to the security code field. The value is 0 when the model
        // or cvvMaxLength is null.
        if ((dirtyFlags & 0x40a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.cetSecurityCode, ViewModelCvvMaxLengthGet);
        }
        // Writes the security code text.
        if ((dirtyFlags & 0x4088L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cetSecurityCode, ViewModelSecurityCodeGet);
        }
        // Writes the security code error into the base class's ctvSecurityCodeError, not into an
        // mboundView field.
        if ((dirtyFlags & 0x6080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvSecurityCodeError, ViewModelSecurityErrorMsg);
        }
        // Writes the card holder name error.
        if ((dirtyFlags & 0x4880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, ViewModelCardHolderNameErrorMsg);
        }
        // Writes the expiry date error.
        if ((dirtyFlags & 0x5080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, ViewModelErrorMessageExpiryDate);
        }
        // Passes the stored card image resource id to the shared image adapter.
        if ((dirtyFlags & 0x4180L) != 0) {

            com.jallenex.mobile.dataModel.common.BookingDataModel.setImageResource(this.mboundView5, ViewModelCardImageResource);
        }
        // Passes the debit card image resource id to the same adapter.
        if ((dirtyFlags & 0x4280L) != 0) {

            com.jallenex.mobile.dataModel.common.BookingDataModel.setImageResource(this.mboundView6, ViewModelDebitCardImageResource);
        }
        // Writes the card number error.
        if ((dirtyFlags & 0x4480L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, ViewModelErrorMessageCardNumber);
        }
    }
    /**
     * setValue returns null for a null model so the caller can clear the click listener instead of
     * attaching one with no target. onClick forwards the clicked view to openCardNumberOverlay on
     * whichever model was set last.
     */
    public static class CardNumberIconClickListener   implements android.view.View.OnClickListener{
        private CardPaymentViewModel value;
        public CardNumberIconClickListener setValue(CardPaymentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openCardNumberOverlay(arg0); 
        }
    }
    /**
     * Same design as CardNumberIconClickListener, forwarding clicks to openSecurityCodeOverlay.
     */
    public static class SecurityCodeIconClickListener   implements android.view.View.OnClickListener{
        private CardPaymentViewModel value;
        public SecurityCodeIconClickListener setValue(CardPaymentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openSecurityCodeOverlay(arg0); 
        }
    }
    /**
     * Fired by the text watcher installed in the 0x4000 branch whenever cetExpiryYear's text
     * changes. It reads mViewModel at that moment and sets the typed string into expiryYear. That
     * set call notifies slot 0, which sets bit 0x1 and triggers a rebind; setText then finds the
     * same text and changes nothing. Nothing is written when the model or the field is null.
     */
    private androidx.databinding.InverseBindingListener cetExpiryYearandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.expiryYear.get()
            //         is viewModel.expiryYear.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cetExpiryYear);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.expiryYear != null
            boolean viewModelExpiryYearJavaLangObjectNull = false;
            // viewModel.expiryYear
            androidx.databinding.ObservableField<java.lang.String> viewModelExpiryYear = null;
            // viewModel
            CardPaymentViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelExpiryYear = viewModel.expiryYear;

                viewModelExpiryYearJavaLangObjectNull = (viewModelExpiryYear) != (null);
                if (viewModelExpiryYearJavaLangObjectNull) {
                    viewModelExpiryYear.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path for cetCardHolderName, writing into cardHolderName. The echo comes back
     * through slot 1 and bit 0x2.
     */
    private androidx.databinding.InverseBindingListener cetCardHolderNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardHolderName.get()
            //         is viewModel.cardHolderName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cetCardHolderName);
            // localize variables for thread safety
            // viewModel.cardHolderName
            androidx.databinding.ObservableField<java.lang.String> viewModelCardHolderName = null;
            // viewModel
            CardPaymentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.cardHolderName != null
            boolean viewModelCardHolderNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCardHolderName = viewModel.cardHolderName;

                viewModelCardHolderNameJavaLangObjectNull = (viewModelCardHolderName) != (null);
                if (viewModelCardHolderNameJavaLangObjectNull) {
                    viewModelCardHolderName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path for cetCardNumber, writing into cardNumber. The echo comes back through
     * slot 6 and bit 0x40.
     */
    private androidx.databinding.InverseBindingListener cetCardNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardNumber.get()
            //         is viewModel.cardNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cetCardNumber);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.cardNumber
            androidx.databinding.ObservableField<java.lang.String> viewModelCardNumber = null;
            // viewModel.cardNumber != null
            boolean viewModelCardNumberJavaLangObjectNull = false;
            // viewModel
            CardPaymentViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCardNumber = viewModel.cardNumber;

                viewModelCardNumberJavaLangObjectNull = (viewModelCardNumber) != (null);
                if (viewModelCardNumberJavaLangObjectNull) {
                    viewModelCardNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path for cetExpiryMonth, writing into expiryMonth. The echo comes back through
     * slot 2 and bit 0x4.
     */
    private androidx.databinding.InverseBindingListener cetExpiryMonthandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.expiryMonth.get()
            //         is viewModel.expiryMonth.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cetExpiryMonth);
            // localize variables for thread safety
            // viewModel.expiryMonth != null
            boolean viewModelExpiryMonthJavaLangObjectNull = false;
            // viewModel
            CardPaymentViewModel viewModel = mViewModel;
            // viewModel.expiryMonth
            androidx.databinding.ObservableField<java.lang.String> viewModelExpiryMonth = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelExpiryMonth = viewModel.expiryMonth;

                viewModelExpiryMonthJavaLangObjectNull = (viewModelExpiryMonth) != (null);
                if (viewModelExpiryMonthJavaLangObjectNull) {
                    viewModelExpiryMonth.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path for cetSecurityCode, writing into securityCode. The echo comes back
     * through slot 3 and bit 0x8. The typed length is already capped by the max length set from
     * cvvMaxLength.
     */
    private androidx.databinding.InverseBindingListener cetSecurityCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.securityCode.get()
            //         is viewModel.securityCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cetSecurityCode);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.securityCode != null
            boolean viewModelSecurityCodeJavaLangObjectNull = false;
            // viewModel.securityCode
            androidx.databinding.ObservableField<java.lang.String> viewModelSecurityCode = null;
            // viewModel
            CardPaymentViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSecurityCode = viewModel.securityCode;

                viewModelSecurityCodeJavaLangObjectNull = (viewModelSecurityCode) != (null);
                if (viewModelSecurityCodeJavaLangObjectNull) {
                    viewModelSecurityCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): viewModel.expiryYear
        flag 1 (0x2L): viewModel.cardHolderName
        flag 2 (0x4L): viewModel.expiryMonth
        flag 3 (0x8L): viewModel.securityCode
        flag 4 (0x10L): viewModel.isUsingStoredCard
        flag 5 (0x20L): viewModel.cvvMaxLength
        flag 6 (0x40L): viewModel.cardNumber
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): viewModel.cardImageResource
        flag 9 (0x200L): viewModel.debitCardImageResource
        flag 10 (0x400L): viewModel.errorMessageCardNumber
        flag 11 (0x800L): viewModel.errorMessageCardHolderName
        flag 12 (0x1000L): viewModel.errorMessageExpiryDate
        flag 13 (0x2000L): viewModel.securityErrorMsg
        flag 14 (0x4000L): null
        flag 15 (0x8000L): viewModel.isUsingStoredCard.get() is false
        flag 16 (0x10000L): viewModel.isUsingStoredCard.get() is true
    flag mapping end*/
}
