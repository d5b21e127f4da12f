/*
 * Holds the state of a payment options screen. This covers the helper provider, the payment hub
 * response and its adapter, the selected stored card and option group, and a stored-card handler.
 * The public strings carry header, message and button texts for confirm, retry and success
 * dialogs; the success dialog has only one button text.
 */
package com.jallenex.mobile.viewModel;

import com.jallenex.mobile.adapters.PaymentHubAdapter;
import com.jallenex.mobile.dataModel.payment.PaymentOptionsGroup;
import com.jallenex.mobile.dataModel.payment.PaymentOptionsResponse;
import com.jallenex.mobile.dataModel.payment.UsableAccount;
import com.jallenex.mobile.handlers.StoredCardHandler;
import com.jallenex.mobile.interfaces.HandlerProvider;
import com.jallenex.mobile.tl.uicomponent.handler.DialogFactory;

import model.CtaModel;

public class PaymentOptionsViewModel {


    private HandlerProvider mActivityHelper;
    private PaymentOptionsResponse mPaymentHubData;
    private PaymentHubAdapter mPaymentHubRecyclerAdapter;
    private UsableAccount mSelectedStoreCard;
    private PaymentOptionsGroup mSelectedPaymentOptionsGroup;
    private StoredCardHandler storedCardHandler;
    public String mConfirmDialogHeader;
    public String mConfirmDialogMessage;
    public String mConfirmDialogYesBtn;
    public String mConfirmDialogNoBtn;
    public String mRetryDialogHeader;
    public String mRetryDialogMessage;
    public String mRetryDialogYesBtn;
    public String mRetryDialogNoBtn;
    public String mSuccessDialogHeader;
    public String mSuccessDialogMessage;
    public String mSuccessDialogYesBtn;
    public String mContinueToPay;
    public CtaModel mCTAButtonViewModel;
    private DialogFactory mConfirmDialogHandler;
    private PaymentMethodSelectedListener mPaymentMethodSelectedListener;

    /**
     * The listener declares no methods, so implementing it requires no code.
     */
    public interface PaymentMethodSelectedListener {

    }
}
