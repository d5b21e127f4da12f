/*
 * Shows the payment summary for a chosen option, collects the payment form and submits the payment
 * through PaymentSessionManager, then reacts to the result events that come back over EventBus.
 * onCreate must keep its order. readIntentExtras sets the session's payment provider,
 * initPaymentForm picks the form type from that provider, setupRecyclerView builds the CTA button,
 * footer and adapter with that form, and setupFareRules attaches a link listener to the adapter.
 * The CTA, and the retry choices in the failure dialogs, call submitPayment, which builds a
 * provider-specific request and passes it to the session manager with the shared loading dialog.
 * Success, refusal, redirect, webview result and error-page events then navigate away or show
 * dialogs. The CTA stays disabled until the form validates.
 */
package com.jallenex.mobile.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.adyen.checkout.cse.UnencryptedCard;

import cn.ixtafen.cxmobile.R;

import com.ixtafen.cxmobile.databinding.ActivityPaymentSummaryBinding;
import com.jallenex.mobile.adapters.PaymentSummaryAdapter;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.dataModel.flightBooking.FlightBookingSummaryResponse;
import com.jallenex.mobile.dataModel.payment.PaymentOption;
import com.jallenex.mobile.dataModel.payment.PaymentOptionsGroup;
import com.jallenex.mobile.dataModel.payment.PaymentOptionsResponse;
import com.jallenex.mobile.dataModel.payment.UsableAccount;
import com.jallenex.mobile.dataModel.payment.order.Order;
import com.jallenex.mobile.dataModel.payment.paymentRequest.Authorise;
import com.jallenex.mobile.dataModel.payment.paymentRequest.PaymentInput;
import com.jallenex.mobile.dataModel.payment.response.FailureMessage;
import com.jallenex.mobile.dataModel.payment.response.PaymentResponse;
import com.jallenex.mobile.dataModel.payment.summary.AdyenPaymentFormInput;
import com.jallenex.mobile.dataModel.payment.summary.AlipayPaymentFormInput;
import com.jallenex.mobile.dataModel.payment.summary.PaymentFormInput;
import com.jallenex.mobile.uicomponent.CxWebViewActivity;
import events.PaymentAuthorisedEvent;
import com.jallenex.mobile.events.PaymentErrorRetryEvent;
import com.jallenex.mobile.events.PaymentFareExpandEvent;
import com.jallenex.mobile.events.PaymentOptionEvent;
import com.jallenex.mobile.events.PaymentResponseEvent;
import com.jallenex.mobile.events.PaymentRetryEvent;
import com.jallenex.mobile.helpers.ActionLink;
import com.jallenex.mobile.helpers.ActivityTransitions;
import com.jallenex.mobile.tl.uicomponent.handler.DialogFactory;
import com.jallenex.mobile.helpers.LoadingUtils;
import com.jallenex.mobile.common.StringResources;
import listeners.CustomErrorDialogCallback;
import listeners.CtaClickListener;
import com.jallenex.mobile.listeners.payment.ConsentCallback;
import com.jallenex.mobile.manager.PaymentSessionManager;
import com.jallenex.mobile.api.FareRulesApi;
import com.jallenex.mobile.utils.AppUtils;
import com.adyen.checkout.cse.CardEncrypter;
import com.jallenex.mobile.payment.service.dataModel.PaymentServiceAppConfigModel;
import com.jallenex.mobile.uicomponent.utility.CXLoadingDialogHelper;
import app.log2.RequestHeaderFactory;
import com.jallenex.mobile.utils.ServiceLocator;
import com.jallenex.mobile.utils.StatusBarColorHelper;
import com.jallenex.mobile.viewModel.ETicketViewModel;
import model.CtaModel;
import com.jallenex.mobile.viewmodels.payment.error.ErrorPageViewModel;
import com.orhanobut.logger.Logger;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentSummaryActivity extends BasePaymentActivity {

    public static final String TAG = "PaymentSummaryActivity";

    // region presenter properties

    private Order order;
    /**
     * Read from the intent here, but not used elsewhere in this class.
     */
    private PaymentOptionsResponse paymentOptionsResponse;
    private FlightBookingSummaryResponse flightBookingSummary;
    /**
     * Looked up in onCreate after setupFareRules, and only used later when the user taps the
     * fare-rules link.
     */
    private FareRulesApi fareRulesApi;
    /**
     * Set by PaymentOptionEvent and matched case-insensitively by findSelectedPaymentOption. It
     * starts empty, so before any event only an option with an empty method can match.
     */
    private String selectedPaymentMethod = "";

    // endregion

    // region data binding

    private ActivityPaymentSummaryBinding binding;

    // endregion

    // region UI properties

    private RecyclerView recyclerView;
    /**
     * Created in setupRecyclerView. setupFareRules and the fare-expand handler rely on it being
     * non-null, so they must run later.
     */
    private PaymentSummaryAdapter summaryAdapter;

    /**
     * The "book and pay" button. Its enabled state is switched by validatePaymentForm.
     */
    private CtaModel ctaButtonModel;
    /**
     * Footer banner for form errors. It starts hidden, is shown by showErrorRetry and hidden again
     * on each submitPayment.
     */
    private ETicketViewModel footerViewModel;

    /**
     * The non-cancelable loading dialog built at the end of onCreate. It is passed to every
     * PaymentSessionManager.submit call.
     */
    private Dialog loadingDialog;

    /**
     * Reusable error dialog shown whenever fare rules cannot be loaded. It is built once in
     * setupFareRules.
     */
    private DialogFactory.DialogBuilder fareRulesDialog;

    // endregion

    // region booking data and operation properties

    private PaymentFormInput paymentFormInput;
    /**
     * A stored card chosen on the hub. When null, the payment is treated as a new card.
     */
    private UsableAccount storedAccount;
    /**
     * Re-runs validation each time the form reports a consent change.
     */
    private ConsentCallback paymentFormCallback;
    /**
     * Read from the intent and handed to PaymentSessionManager.
     */
    private String storeCardCount;

    /**
     * The selected option group. Its name decides the provider, and findSelectedPaymentOption
     * searches its options.
     */
    private PaymentOptionsGroup paymentOptionsGroup;

    /**
     * True when this screen was opened from the payment hub. readIntentExtras then calls
     * onFromPaymentHub.
     */
    private boolean isFromPaymentHub = false;
    /**
     * Also copied into PaymentSessionManager so other payment code can read it.
     */
    private boolean isUpgradeShown = false;

    // endregion

    @Override
    public PageViewTrackingModel getPageInfo() {
        // Page-view tracking values reported for this screen.
        return new PageViewTrackingModel("Booking","frmPaymentOption","Payment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Status bar
        StatusBarColorHelper.setStatusBarColor(this, getResources().getColor(R.color.primary));

        // Create UI binding
        bindLayout();

        // Toolar title
        setupHeader(StringResources.get("payment.frmPaymentOption.formHeader"));

        // Read intent extras
        readIntentExtras();

        // Must follow readIntentExtras, because the form type depends on the provider set there.
        // It must also precede setupRecyclerView, which passes paymentFormInput to the adapter.
        initPaymentForm();

        // Construct recycler view
        setupRecyclerView();

        // Fare rules support
        setupFareRules();

        // Obtained after setupFareRules. This is fine because the API is only used when a link is
        // clicked.
        fareRulesApi = ServiceLocator.getInstance().get(FareRulesApi.class);

        // Prepare loading dialog
        CXLoadingDialogHelper loadingDialogHelper = new CXLoadingDialogHelper(this).initLoadingDialog(null, false);
        // The loading text comes from the terms-of-use strings. Cancel is disabled so the user
        // cannot dismiss the dialog while a request runs.
        loadingDialogHelper.setContent(StringResources.get("payment.frmPaymentTermsOfUse.loading"));
        loadingDialog = loadingDialogHelper.getLoadingDialog();
        loadingDialog.setCancelable(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Matches the request code against Activity.RESULT_FIRST_USER. A successful result marks
        // the external redirect as completed in the session manager. Other results change nothing.
        if (requestCode == Activity.RESULT_FIRST_USER) {

            if (resultCode == Activity.RESULT_OK) {
                PaymentSessionManager.getInstance().setRedirectCompleted(true);
            }
        }
    }

    private void readIntentExtras() {

        Intent intent = getIntent();
        isFromPaymentHub = intent.getBooleanExtra("isFromPaymentHub", false);
        storeCardCount = intent.getStringExtra("StoreCardCount");
        // Uses the same "isUpdradeShown" key spelling as the hub.
        isUpgradeShown = getIntent().getBooleanExtra("isUpdradeShown", false);
        PaymentSessionManager.getInstance().setUpgradeShown(isUpgradeShown);

        flightBookingSummary = (FlightBookingSummaryResponse) getIntent().getSerializableExtra("flightBookingSummaryResponse");
        order = (Order) getIntent().getSerializableExtra("bookingOrder");
        paymentOptionsGroup = (PaymentOptionsGroup) getIntent().getSerializableExtra("PaymentOptionsGroups");
        paymentOptionsResponse = (PaymentOptionsResponse) getIntent().getSerializableExtra("paymentOptionsResponse");
        storedAccount = (UsableAccount) getIntent().getSerializableExtra("StoreCard");

        // newCard is true exactly when no stored card was passed. The store-card-selected flag
        // below is only ever set to true here, never cleared.
        PaymentSessionManager.getInstance().setNewCard(storedAccount == null);

        if (storedAccount != null) {
            PaymentSessionManager.getInstance().setStoreCardSelected(true);
        }

        PaymentSessionManager.getInstance().setStoreCardCount(storeCardCount);

        if (isFromPaymentHub) {
            onFromPaymentHub();
        }

        if (paymentOptionsGroup != null) {
            // The group name is compared ignoring case: "adyenCard" selects ADYEN and "alipay"
            // selects ALIPAY. Any other name, or a null group, leaves the provider already held by
            // the session manager unchanged.
            if (paymentOptionsGroup.getName().equalsIgnoreCase("adyenCard")) {
                PaymentSessionManager.getInstance().setPaymentProvider(PaymentSessionManager.PaymentProvider.ADYEN);
            } else if (paymentOptionsGroup.getName().equalsIgnoreCase("alipay")) {
                PaymentSessionManager.getInstance().setPaymentProvider(PaymentSessionManager.PaymentProvider.ALIPAY);
            }
        }
    }

    private void bindLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_summary);
    }

    private void setupRecyclerView() {

        // The CTA and footer are set up first because they bind to the layout and use the order
        // read from the intent.
        setupCtaButton();
        setupFooter();

        recyclerView = (RecyclerView) findViewById(R.id.rvPaymentSummary);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(mLayoutManager);

        // The adapter gets the form input, so the rows it shows can report consent changes to
        // paymentFormCallback.
        summaryAdapter = new PaymentSummaryAdapter(this, isUpgradeShown, flightBookingSummary, order, paymentOptionsGroup, paymentFormInput, storedAccount);


        recyclerView.setAdapter(summaryAdapter);

    }

    private void setupFareRules() {
        // Built once and shown again for each fare-rules failure. Its only button dismisses the
        // current dialog.
        fareRulesDialog = new DialogFactory(this).newBuilder();
        fareRulesDialog
                .setMessage(StringResources.get("payment.frmPaymentFareRules.fareRulesErrorMsg"))
                .setPositiveStr(StringResources.get("common.takeMeBack"))
                .setCancelable(true)
                .setCallback(new CustomErrorDialogCallback() {
                    @Override
                    public void onPositiveClick(View view) {
                        fareRulesDialog.dismissCurrent();
                    }

                    @Override
                    public void onNegativeClick(View view) {

                    }
                });
        summaryAdapter.setLinkClickListener(new ActionLink.LinkClickListener() {
            @Override
            public void onLinkClick(String label, String url, String title) {

                // This custom in-app link loads fare rules through the API. Every other link opens
                // in CxWebViewActivity with its title and URL, with web controls and native back
                // enabled.
                if (url.equals("frm://frmPaymentFareRules")) {
                    showFareRules();
                } else {

                    Intent intent = new Intent(PaymentSummaryActivity.this, CxWebViewActivity.class);
                    intent.putExtra(CxWebViewActivity.ARGUMENT_WEB_VIEW_TITLE, title);
                    intent.putExtra(CxWebViewActivity.ARGUMENT_WEB_VIEW_URL, url);
                    intent.putExtra(CxWebViewActivity.ARGUMENT_WEB_VIEW_IS_CONTROLLER_VISIBLE, true);
                    intent.putExtra(CxWebViewActivity.ARGUMENT_WEB_VIEW_ENABLE_NATIVE_BACK, true);
                    startActivity(intent);
                }

            }
        });
    }

    private void setupCtaButton() {

        CtaClickListener ctaButtonListener = new CtaClickListener() {
            @Override
            public void onPrimaryClick(View view, int position) {

                // ALIPAY first shows an information popup, whose OK button submits. ADYEN and any
                // other provider submit directly.
                switch (PaymentSessionManager.getInstance().getPaymentProvider()) {
                    case ALIPAY:
                        showAlipayPopup();
                        break;
                    case ADYEN:
                    default:

                        submitPayment();
                        break;
                }
            }

            @Override
            public void onSecondaryClick(View view, int position) {
            }

        };

        // defaultValue("") makes missing template variables render as empty text. For example, a
        // template "Pay {{currency}} {{amount}}" with currency HKD and amount 100 gives "Pay HKD
        // 100".
        Template tmpl = Mustache.compiler().defaultValue("").compile(
                StringResources.get("payment.frmPaymentTermsOfUse.bookAndPay"));

        Map<String, Object> ctx = new HashMap<>();
        ctx.put("currency", order.getCurrency());
        ctx.put("amount", order.getAmount());

        String bnpText = tmpl.execute(ctx);
        // The button label is fixed here. Only the enabled state changes later.
        ctaButtonModel = new CtaModel(ctaButtonListener, bnpText);
        binding.setCtaButtonModel(ctaButtonModel);

    }

    private void showAlipayPopup() {

        String title = StringResources.get("payment.frmPaymentTermsOfUse.alipayPopupTitle");
        String message = StringResources.get("payment.frmPaymentTermsOfUse.alipayPopupMessage");

        String dismiss = StringResources.get("common.ok");

        // The dialog has only a positive button. Pressing it continues straight to submitPayment.
        new DialogFactory(this)
                .newBuilder()
                .setTitle(title)
                .setMessage(message)
                .setPositiveStr(dismiss)
                .setCallback(new CustomErrorDialogCallback() {
                    @Override
                    public void onPositiveClick(View view) {
                        submitPayment();
                    }

                    @Override
                    public void onNegativeClick(View view) {
                    }
                })
                .show();

    }

    private void setupFooter() {

        footerViewModel = new ETicketViewModel();
        // The footer starts hidden and is shown only after a refused card is acknowledged.
        footerViewModel.visible.set(false);
        footerViewModel.backgroundColor.set(getResources().getColor(R.color.cx_special_red));
        footerViewModel.icon.set(R.drawable.error_icon);

        footerViewModel.message.set(StringResources.get("payment.frmPaymentOption.errorsOnPage"));

        binding.setFooterViewModel(footerViewModel);
    }

    /**
     * call rest api and display fare rule message
     */
    public void showFareRules() {
        // Does nothing if the API could not be looked up.
        if (fareRulesApi != null) {

            showLoading();

            // Fetches fare rules with the current locale code.
            Call<ResponseBody> call = fareRulesApi.getFareRules("","v1", LoadingUtils.MOCK_RESPONSE ,AppUtils.getLocaleCode() );

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> apiResponse) {


                    // The loading dialog is hidden on every outcome before the result is handled.
                    hideLoading();

                    try {
                        // A non-2xx response or a missing body shows the error dialog instead of
                        // opening the fare-rules page.
                        if (!apiResponse.isSuccessful() || apiResponse.body() == null) {
                            fareRulesDialog.show();
                            return;
                        }
                        // body().string() reads the whole body and can throw IOException, which
                        // falls through to the same error dialog.
                        String mFareRules = apiResponse.body().string();
                        Intent intent = new Intent(PaymentSummaryActivity.this, PaymentFareRulesActivity.class);
                        intent.putExtra("FareRules", mFareRules );
                        startActivity(intent);
                    } catch (IOException e) {
                        Logger.t(TAG).w("Unable to get fare rules", e);
                        fareRulesDialog.show();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                    hideLoading();
                    fareRulesDialog.show();
                }
            });
        }
    }

    /**
     * Set up payment form for the selected payment provider
     */
    private void initPaymentForm() {

        // Any consent checkbox change re-checks the whole form, so the CTA enables or disables
        // right away.
        paymentFormCallback = new ConsentCallback() {
            @Override public void onConsentChanged() {
                Logger.t(TAG).d("checkbox: %s", paymentFormInput.isConsentChecked());
                validatePaymentForm();
            }
        };

        // Only ALIPAY and ADYEN create a form input. Any other provider leaves paymentFormInput as
        // it was.
        switch (PaymentSessionManager.getInstance().getPaymentProvider()) {

            case ALIPAY:
                paymentFormInput = new AlipayPaymentFormInput(paymentFormCallback);

                break;

            case ADYEN:
                paymentFormInput = new AdyenPaymentFormInput

                        (paymentFormCallback);
                break;
        }
    }

    /**
     * Submit payment request based on selected payment method
     */
    private void submitPayment() {

        // Any earlier error footer is hidden at the start of every attempt.
        footerViewModel.visible.set(false);

        // Without a network, this goes straight to the generic failure dialog, which offers retry.
        if (AppUtils.isNetworkAvailable(this)) {

            String storedAccountId;
            try {

                PaymentInput request;

                // storedAccountId is null for a new card. For a stored card it carries that card's
                // account id.
                if (storedAccount != null) {
                    storedAccountId = storedAccount.getAccountId();
                } else {
                    storedAccountId = null;
                }
                switch (PaymentSessionManager.getInstance().getPaymentProvider()) {


                    case ALIPAY:

                        // Alipay sends only a fixed request type and no card data.
                        request = new PaymentInput("alipayRequest");
                        break;

                    case ADYEN: {

                        // The cast assumes ADYEN was paired with AdyenPaymentFormInput in
                        // initPaymentForm. Any exception in this block leads to the generic
                        // failure dialog.
                        AdyenPaymentFormInput input = (AdyenPaymentFormInput) paymentFormInput;

                        UnencryptedCard.Builder c = new UnencryptedCard.Builder();
                        c.setHolderName(input.getCardHolderName());
                        c.setCvc(input.getCardSecurityCode());
                        c.setExpiryMonth(input.getCardExpiryMonth());
                        c.setExpiryYear(input.getCardExpiryYear());
                        // Stamps the card data with the current time before encryption.
                        c.setGenerationTime(new Date());
                        c.setNumber(input.getCardNumber());

                        // The card fields are encrypted on the device with the public key from the
                        // payment service config, and only the encrypted string goes into the
                        // request.
                        String cardDetails = CardEncrypter.encrypt(c.build(), PaymentServiceAppConfigModel.INSTANCE.getCppPublicKey());

                        // The request carries the encrypted card, the stored account id, a null
                        // third argument, the default WebView user-agent string and whether to
                        // store the card. Creating the WebView requires the main thread, which the
                        // click handlers provide.
                        request = new Authorise(cardDetails, storedAccountId, null, new WebView(this).getSettings().getUserAgentString(), input.isStoreAccountDetail());

                        break;
                    }
                    default:

                        // A provider other than ADYEN or ALIPAY submits a null request.
                        request = null;
                        break;

                }

                // The option is found from the last PaymentOptionEvent. The empty string is passed
                // in the slot where the webview path passes its response data.
                PaymentSessionManager.getInstance().submit(findSelectedPaymentOption(), request, "", loadingDialog);

            } catch (Exception e) {

                e.printStackTrace();
                // Reuses the null-event branch of the error handler, so every submission exception
                // shows the generic technical error with retry.
                onPaymentErrorRetryEvent(null);

            }

        } else {
            Logger.t(TAG).e("Network not available");
            onPaymentErrorRetryEvent(null);

        }

    }

    /**
     * Finds the payment option whose payment method matches the card type selected from the list (via EventBus)
     */
    private PaymentOption findSelectedPaymentOption() {

        // Linear scan. The first option whose method matches, ignoring case, wins, and null is
        // returned when nothing matches.
        for (int i = 0; i < paymentOptionsGroup.getPaymentOptions().size(); i++) {

            PaymentOption mPaymentOption = paymentOptionsGroup.getPaymentOptions().get(i);

            if (selectedPaymentMethod.equalsIgnoreCase(mPaymentOption.getPaymentMethod())) {
                return (mPaymentOption);
            }
        }

        return null;
    }

    /**
     * Handle failure event in submission such as card refusal
     */
    private void showErrorRetry() {
        // Shows the error footer and posts a PaymentRetryEvent for subscribers elsewhere.
        footerViewModel.visible.set(true);
        EventBus.getDefault().post(new PaymentRetryEvent());
    }

    /**
     * Check the details of the input in respect to the rules set out by the selected payment method
     */
    private void validatePaymentForm() {

        Logger.t(TAG).d("validatePaymentForm, mPaymentFormInputInput: " + paymentFormInput.toString());

        // paymentFormInput.validate() alone decides whether the CTA is enabled.
        if (paymentFormInput.validate()) {
            binding.getCtaButtonModel().isEnabled.set(true);
            Logger.t(TAG).d("validatePaymentForm, enabling the cta button");
        } else {
            binding.getCtaButtonModel().isEnabled.set(false);
            Logger.t(TAG).d("validatePaymentForm, disabling the cta button");
        }
    }

    // region Dialogs

    private void showFailureDialog(FailureMessage failureMessage) {

        String title;

        // Title and message come from the server's FailureMessage when there is one, otherwise
        // from the generic technical-error strings.
        if (failureMessage != null) {
            title = failureMessage.getTitle();
        } else {
            title = StringResources.get("payment.frmPaymentTermsOfUse.technicalErrorTitle");
        }

        String message;
        if (failureMessage != null) {
            message = failureMessage.getMessage();
        } else {
            message = StringResources.get("payment.frmPaymentTermsOfUse.technicalErrorMessage");
        }

        // Each {{uuid}} placeholder is replaced with a freshly generated UUID, so every dialog
        // shows a new one.
        message = message.replace("{{uuid}}", RequestHeaderFactory.INSTANCE.generateUuid());

        DialogFactory.DialogBuilder alertDialogBuilder = new DialogFactory(this).newBuilder();
        alertDialogBuilder
                .setTitle(title)
                .setMessage(message)
                .setNegativeStr(StringResources.get("general.common.cancel"))
                .setPositiveStr(StringResources.get("common.retry"))
                .setCancelable(true)
                .setCallback(new CustomErrorDialogCallback() {
                    @Override
                    public void onPositiveClick(View view) {
                        // Retry repeats the full submission with the current form data. Cancel
                        // only closes the dialog.
                        submitPayment();
                    }

                    @Override
                    public void onNegativeClick(View view) {
                    }
                })
                .show();
    }

    // endregion

    // region EventBus handlers

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentSummaryFareExpandEvent(final PaymentFareExpandEvent event) {

        boolean expanded = event.expanded;

        int position = event.position;

        // Type 0 calls setFareExpanded and type 1 calls setFareCollapsed, both with the event's
        // flag and position. Other types are ignored.
        switch (event.type) {

            case 0:

                summaryAdapter.setFareExpanded(position, expanded);

                break;

            case 1:

                summaryAdapter.setFareCollapsed(position, expanded);

                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentAuthorisedConfirmedEvent(final PaymentAuthorisedEvent event) {

        Intent intent = new Intent(PaymentSummaryActivity.this, BookingConfirmationActivity.class);
        // Passes the order, tracking data, payment response and booking summary to the
        // confirmation screen.
        intent.putExtra("order", order);
        intent.putExtra("searchedItinerary", itineraryTrackingData);
        intent.putExtra("paymentResponse", event.getPaymentResponse());
        intent.putExtra("flightBookingSummaryResponse", flightBookingSummary);
        ActivityTransitions.getInstance().apply(getIntent(), intent);

        startActivity(intent);
        // finish() removes this screen, so the user cannot return to it after payment is
        // authorised.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentErrorRetryEvent(final PaymentErrorRetryEvent event) {

        // A null event means an error raised locally, from submitPayment, and shows the generic
        // failure dialog.
        if (event != null) {

            final String type = event.type;
            final FailureMessage failureMessage = event.failureMessage;

            // Type "refused" shows the card-problem dialog, whose button reveals the footer and
            // posts the retry event. Type "error_retry" shows the failure dialog with retry. Any
            // other type, compared ignoring case, is ignored.
            if (type.equalsIgnoreCase("refused")) {

                runPendingAction(new PendingAction() {
                    @Override
                    public void run() {

                        String title;
                        String message;

                        if (failureMessage != null) {
                            title = failureMessage.getTitle();
                        } else {
                            title = StringResources.get("payment.popPaymentCardProblem.title");
                        }


                        if (failureMessage != null) {
                            message = failureMessage.getMessage();
                        } else {
                            message = StringResources.get("payment.popPaymentCardProblem.message");
                        }

                        // The same UUID substitution as in showFailureDialog.
                        message = message.replace("{{uuid}}", RequestHeaderFactory.INSTANCE.generateUuid());

                        DialogFactory.DialogBuilder alertDialogBuilder = new DialogFactory(PaymentSummaryActivity.this).newBuilder();
                        alertDialogBuilder
                                .setTitle(title)
                                .setMessage(message)
                                .setPositiveStr(StringResources.get("payment.popPaymentCardProblem.returnPayment"))
                                .setCancelable(true)
                                .setCallback(new CustomErrorDialogCallback() {
                                    @Override
                                    public void onPositiveClick(View view) {
                                        showErrorRetry();
                                    }

                                    @Override
                                    public void onNegativeClick(View view) {
                                    }
                                })
                                .show();
                    }
                });

            } else if (type.equalsIgnoreCase("error_retry")) {

                runPendingAction(new PendingAction() {
                    @Override
                    public void run() {
                        showFailureDialog(failureMessage);
                    }
                });

            }

        } else {

            runPendingAction(new PendingAction() {
                @Override
                public void run() {
                    showFailureDialog((FailureMessage) null);
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentResponseRedirectShopper(final PaymentResponse response) {

        // A redirect happens only when the response has continuation HTML. The page opens in the
        // payment web view, together with the result URL and whether the provider is ALIPAY.
        if (!TextUtils.isEmpty(response.continuePaymentHtml)) {
            String continuePaymentContent = response.continuePaymentHtml;
            String paymentResultUrl = response.paymentResultUrl;
            PaymentSessionManager.PaymentProvider provider = response.getPaymentProvider();
            boolean isAlipay = PaymentSessionManager.PaymentProvider.ALIPAY.equals(provider);

            String title = StringResources.get("payment.frmPaymentBrowser.formHeader");

            AppUtils.openPaymentWebView(continuePaymentContent, title, PaymentSummaryActivity.this, paymentResultUrl, isAlipay);
        }
    }

    /**
     * Sticky, so a webview result posted while this screen was not subscribed is delivered once it
     * registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true )
    public void onPaymentWebviewGetResponseEvent( PaymentResponseEvent responseEvent) {

        PaymentResponseEvent stickyEvent = EventBus.getDefault().getStickyEvent(PaymentResponseEvent.class);
        if (stickyEvent != null) {

            // Continues the payment with a null request and the data returned from the web view,
            // for the same selected option.
            PaymentSessionManager.getInstance().submit(findSelectedPaymentOption(), null, responseEvent.data, loadingDialog);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void navigationToErrorPage(ErrorPageViewModel viewModel) {

        ErrorPageViewModel stickyEvent = EventBus.getDefault().getStickyEvent(ErrorPageViewModel.class);

        if (viewModel != null) {

            Intent intent = new Intent(PaymentSummaryActivity.this, PaymentErrorPageActivity.class);
            intent.putExtra("INTENT_ERROR_PAGE_VIEW_MODEL", viewModel);
            startActivity(intent);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentSummaryPaymentOptionEvent(final PaymentOptionEvent event) {

        String cardType = event.paymentMethod;

        Logger.t(TAG).d("card type: " + cardType);

        // Remembers the chosen card type for findSelectedPaymentOption at submit time.
        selectedPaymentMethod = cardType;
    }

    // endregion

    @Override
    public void onBackPressed() {
    }
}
