/*
 * Data-binding state for a card payment form. Titles and hints are plain strings, and card inputs
 * are observable fields. Error texts and stored-card images are exposed through @Bindable getters,
 * and views attach the focus listeners and text watchers held here. Two click handlers open
 * overlay screens and pass the payment options to them; only the security-code overlay gets the
 * list filtered by cardTypes. Once the object is registered with an EventBus, each
 * PaymentAuthorisedEvent clears the typed security code, and the card number too when no stored
 * card is in use. The values are cleared both in the bound fields and in the Adyen form input.
 */
package app.payment.viewmodels;

import android.content.Context;
import android.content.Intent;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.jallenex.mobile.activities.PaymentSummaryCardNumberOverlayActivity;
import com.jallenex.mobile.activities.PaymentSummarySecurityCodeOverlayActivity;
import com.jallenex.mobile.dataModel.payment.PaymentOption;
import com.jallenex.mobile.dataModel.payment.UsableAccount;
import com.jallenex.mobile.dataModel.payment.summary.AdyenPaymentFormInput;
import com.jallenex.mobile.utils.CreditCardConfig;
import com.jallenex.mobile.utils.ViewBindingHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import events.PaymentAuthorisedEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardPaymentViewModel extends BaseObservable {

    private static final String TAG = "f";
    //Title
    public String titleCreditCardType;
    public String titleCardNumber;
    public String titleCardHolderName;
    public String titleExpiryMonth;
    public String titleExpiryYear;
    public String titleSecurityCode;

    //Hint
    public String hintCardNumber;
    public String hintCardHolderName;
    public String hintExpiryMonth;
    public String hintExpiryYear;
    public String hintSecurityCode;

    public ObservableBoolean isSecurityCodePreFilled;
    public ObservableBoolean isUsingStoredCard;

    //Model
    public ObservableField<String> cardNumber;
    public ObservableField<String> securityCode;
    public ObservableField<String> cardHolderName;
    public ObservableField<String> expiryMonth;
    public ObservableField<String> expiryYear;

    public ObservableInt cvvMaxLength;
    public ObservableInt visaIconsVisibility;
    public ObservableInt masterIconsVisibility;
    public ObservableInt aeIconsVisibility;
    private String cardNumberErrorMsg;
    private String securityCodeErrorMsg;
    private String cardHolderNameErrorMsg;
    private String expiryDateErrorMsg;
    private int storedCardTypeImage;
    private int storedCardTypeDebitImage;

    private Context mContext;
    private AdyenPaymentFormInput adyenPaymentFormInput;

    private ViewBindingHolder validationUIHelper;

    /**
     * The full list goes to the card-number overlay, and a copy filtered by cardTypes goes to the
     * security-code overlay.
     */
    private List<PaymentOption> paymentOptions;

    /**
     * When this is non-null, the authorised event keeps the card number and clears only the
     * security code.
     */
    private UsableAccount storedCard;

    private List<SupportedPaymentCardViewModel> supportedPaymentCardViewModels;

    private CreditCardConfig paymentCardDetector;

    /**
     * Payment method codes used by filterByCardTypes. A null or empty list turns filtering off.
     */
    private List<String> cardTypes;

    public View.OnFocusChangeListener cardNumberOnFocusChangeListener;

    public View.OnFocusChangeListener securityCodeOnFocusChangeListener;

    public View.OnFocusChangeListener cardHolderNameOnFocusChangeListener;

    public View.OnFocusChangeListener expiryMonthOnFocusChangeListener;

    public View.OnFocusChangeListener expiryYearOnFocusChangeListener;

    public TextWatcher cardNumberTextWatcher;

    public TextWatcher securityCodeTextWatcher;

    public TextWatcher cardHolderNameTextWatcher;

    public TextWatcher expiryMonthTextWatcher;

    public TextWatcher expiryYearTextWatcher;

    /**
     * Keeps only the options whose payment method is in cardTypes;
     * returns the given list unchanged when no card types are set.
     */
    public final List<PaymentOption> filterByCardTypes(List<PaymentOption> paymentOptions) {
        // With no filter, the caller's own list is returned rather than a copy, so later changes
        // to the result also change the original.
        List<PaymentOption> tmpPaymentOptions = paymentOptions;

        if (cardTypes == null || cardTypes.size() == 0) {
            return tmpPaymentOptions;
        }

        // Once cardTypes has entries, paymentOptions must be non-null. The new list keeps input
        // order and duplicates: with cardTypes ["VI"], options VI, MC, VI give VI, VI.
        tmpPaymentOptions = new ArrayList<>();
        for (final PaymentOption paymentOption : paymentOptions) {
            if (cardTypes.contains(paymentOption.getPaymentMethod())) {
                tmpPaymentOptions.add(paymentOption);
            }
        }

        return tmpPaymentOptions;
    }

    @Bindable
    public String getCardHolderNameErrorMsg() {
        return cardHolderNameErrorMsg;
    }

    @Bindable
    public String getCardNumberErrorMsg() {
        return cardNumberErrorMsg;
    }

    @Bindable
    public String getExpiryDateErrorMsg() {
        return expiryDateErrorMsg;
    }

    @Bindable
    public String getSecurityCodeErrorMsg() {
        return securityCodeErrorMsg;
    }

    @Bindable
    public int getStoredCardTypeImage() {
        return storedCardTypeImage;
    }

    @Bindable
    public int getStoredCardTypeDebitImage() {
        return storedCardTypeDebitImage;
    }

    /**
     * The View parameter lets layouts bind this as a click handler. mContext must be set. The list
     * must be a Serializable type such as ArrayList, or the cast throws.
     */
    public void openCardNumberOverlay(View view) {
        Intent intent = new Intent(mContext, PaymentSummaryCardNumberOverlayActivity.class);
        intent.putExtra("paymentOptions", (Serializable) paymentOptions);
        mContext.startActivity(intent);
    }

    public void openSecurityCodeOverlay(View view) {
        Intent intent = new Intent(mContext, PaymentSummarySecurityCodeOverlayActivity.class);
        // Unlike the card-number overlay, this one receives only the options allowed by cardTypes.
        intent.putExtra("paymentOptions", (Serializable) filterByCardTypes(paymentOptions));
        mContext.startActivity(intent);
    }


    /**
     * Runs on the main thread because it writes observable fields that are bound to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentAuthorisedRefusedEvent(PaymentAuthorisedEvent paymentAuthorisedEvent) {
        // The card number is cleared only when there is no stored card. It is cleared in both the
        // bound field and the form input, so the two stay in step.
        if (storedCard == null) {
            cardNumber.set("");
            adyenPaymentFormInput.setCardNumber("");
        }
        // The security code is cleared in both places on every event, stored card or not.
        securityCode.set("");
        adyenPaymentFormInput.setCardSecurityCode("");
    }
}
