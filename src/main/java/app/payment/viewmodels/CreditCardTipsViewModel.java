/*
 * Backs a credit-card tips popup. The constructor loads the popup texts from StringLookup and sets
 * all five card-support flags to false. updateSupportedCards turns on the flag for each known
 * payment method code it finds, and onCloseClicked closes the screen through the HandlerProvider.
 */
package app.payment.viewmodels;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

import com.jallenex.mobile.dataModel.payment.PaymentOption;
import com.jallenex.mobile.interfaces.HandlerProvider;

import localization.StringLookup;

import java.util.List;

public class CreditCardTipsViewModel extends BaseObservable {

    public String mTitle;
    public String mSubTitle;
    public String mEnterPassword;
    public String mIfPaymentSuccessful;
    public String mClose;
    /**
     * These flags are created where they are declared, so they already exist when the constructor
     * sets them.
     */
    public ObservableBoolean isSupportVisa = new ObservableBoolean();
    public ObservableBoolean isSupportVisaDebit = new ObservableBoolean();
    public ObservableBoolean isSupportAX = new ObservableBoolean();
    public ObservableBoolean isSupportMaster = new ObservableBoolean();
    public ObservableBoolean isSupportMasterDebit = new ObservableBoolean();
    private HandlerProvider mActivityHelper;

    public CreditCardTipsViewModel(StringLookup stringLookup, HandlerProvider activityHelper) {
        isSupportVisa.set(false);
        isSupportVisaDebit.set(false);
        isSupportAX.set(false);
        isSupportMaster.set(false);
        isSupportMasterDebit.set(false);
        mActivityHelper = activityHelper;
        // Each text is read once, here; later changes to the lookup do not reach this object.
        mTitle = stringLookup.getString("payment.popCreditCardTips.title");
        mSubTitle = stringLookup.getString("payment.popCreditCardTips.whenYouChoose");
        mEnterPassword = stringLookup.getString("payment.popCreditCardTips.enterPersonalPassword");
        mIfPaymentSuccessful = stringLookup.getString("payment.popCreditCardTips.ifPaymentSuccessful");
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
     * Flags are only ever set to true, never back to false, so a second call with fewer options
     * keeps the flags from the first call. A null or empty list changes nothing. Each option's
     * method must be non-null.
     */
    public void updateSupportedCards(List<PaymentOption> paymentOptions) {
        if (paymentOptions != null && paymentOptions.size() > 0) {
            for (int i = 0; i < paymentOptions.size(); i++) {
                // Codes must match exactly, including case, and unknown codes are ignored. For
                // example, [VI, MC_DEBIT, XX] turns on isSupportVisa and isSupportMasterDebit and
                // leaves the rest unchanged.
                if (paymentOptions.get(i).getPaymentMethod().equals("VI")) {
                    isSupportVisa.set(true);
                } else if (paymentOptions.get(i).getPaymentMethod().equals("MC")) {
                    isSupportMaster.set(true);
                } else if (paymentOptions.get(i).getPaymentMethod().equals("AX")) {
                    isSupportAX.set(true);
                } else if (paymentOptions.get(i).getPaymentMethod().equals("VI_DEBIT")) {
                    isSupportVisaDebit.set(true);
                } else if (paymentOptions.get(i).getPaymentMethod().equals("MC_DEBIT")) {
                    isSupportMasterDebit.set(true);
                }
            }
        }
    }
}
