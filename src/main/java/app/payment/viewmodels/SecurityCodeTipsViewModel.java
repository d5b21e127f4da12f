/*
 * Backs a security-code tips popup. The constructor loads its texts from StringLookup,
 * updateCardLogos switches on the logo flag for each matching payment method, and onCloseClicked
 * closes the screen through the HandlerProvider.
 */
package app.payment.viewmodels;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

import com.jallenex.mobile.dataModel.payment.PaymentOption;
import com.jallenex.mobile.interfaces.HandlerProvider;

import localization.StringLookup;

import java.util.List;

public class SecurityCodeTipsViewModel extends BaseObservable {
    public String mTitle;
    public String mDescription;
    public String mCardFrontTitle;
    public String mCardFrontDescription;
    public String mCardBackTitle;
    public String mCardBackDescription;
    public String mClose;

    public ObservableBoolean isVisaShown = new ObservableBoolean();
    public ObservableBoolean isMCShown= new ObservableBoolean();
    public ObservableBoolean isAEShown= new ObservableBoolean();
    public ObservableBoolean isAlipayShown= new ObservableBoolean();

    public HandlerProvider mActivityHelper;

    public SecurityCodeTipsViewModel(StringLookup stringLookup, HandlerProvider activityHelper) {
        mActivityHelper = activityHelper;
        mTitle = stringLookup.getString("payment.popSecurityCodeTips.title");
        mDescription = stringLookup.getString("payment.popSecurityCodeTips.forYourSafety");
        // The back-of-card texts come from the non-Amex keys and the front-of-card texts from the
        // Amex keys.
        mCardBackTitle = stringLookup.getString("payment.popSecurityCodeTips.nonAmexTitle");
        mCardBackDescription = stringLookup.getString("payment.popSecurityCodeTips.nonAmexMessage");
        mCardFrontTitle = stringLookup.getString("payment.popSecurityCodeTips.amexTitle");
        mCardFrontDescription = stringLookup.getString("payment.popSecurityCodeTips.amexMessage");
        // The close label reuses the key from the credit-card tips popup.
        mClose = stringLookup.getString("payment.popCreditCardTips.close");
    }

    /**
     * When no helper was given, the click has no effect.
     */
    public void onCloseClicked(View view) {
        if (mActivityHelper != null) {
            mActivityHelper.finish();
        }
    }

    /**
     * The list and each option's method must be non-null. Flags are only set to true, so earlier
     * calls add up.
     */
    public void updateCardLogos(List<PaymentOption> paymentOptionList) {
        for(PaymentOption option: paymentOptionList) {
            // Matching ignores case, so [vi, CU] turns on isVisaShown and isAlipayShown. Other
            // codes are skipped.
            if (option.getPaymentMethod().equalsIgnoreCase("VI"))
                isVisaShown.set(true);
            else if (option.getPaymentMethod().equalsIgnoreCase("MC"))
                isMCShown.set(true);
            else if (option.getPaymentMethod().equalsIgnoreCase("AX"))
                isAEShown.set(true);
            else if (option.getPaymentMethod().equalsIgnoreCase("CU"))
                isAlipayShown.set(true);
        }
    }

}
