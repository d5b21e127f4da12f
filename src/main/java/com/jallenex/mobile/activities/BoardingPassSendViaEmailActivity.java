/*
 * Collects email addresses and asks the booking service to send the passengers' mobile boarding
 * passes to them. onCreate builds a BoardingPassEmailViewModel from the intent extras, initView
 * binds the email input rows and a done button, and any text typed earlier is restored from the
 * static cachedEmails. Done gathers the non-empty entries and crosses them with every passenger
 * into one request. On success it opens the sent confirmation with the same journey data and the
 * addresses used. Leaving by the header arrow or the registered back handler stores the current
 * texts in cachedEmails before finishing.
 */
package com.jallenex.mobile.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jallenex.mobile.adapters.InputAlertBarAdapter;
import com.jallenex.mobile.basePresentation.BaseActivity;
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.handlers.OlssErrorHandler;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.EmailAddress;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.MbpSendViaEmailRequest;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.uicomponent.StatusBar;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.viewModel.BoardingPassEmailViewModel;
import com.jallenex.mobile.viewModel.BoardingPassPassenger;
import com.ixtafen.cxmobile.databinding.ActivityBoardingPassSendViaEmailBinding;

import app.peltabex.api.OlciBookingApi;
import app.session.PassengerBookingManager;
import model.CtaModel;
import listeners.CtaClickListener;
import app.api3.NetworkCallback;
import app.api3.SimpleErrorResponse;
import app.booking3.PageViewTrackingModel;

import java.util.ArrayList;

import retrofit2.Response;

public class BoardingPassSendViaEmailActivity extends TLPlatformActivity {
    /**
     * Static, so the texts outlive this activity instance and are refilled into the next one
     * created in the same process; written on each back exit and read in onCreate.
     */
    public static ArrayList<String> cachedEmails;
    public String mbpJourneyId;

    ActivityBoardingPassSendViaEmailBinding mBinding;
    private BoardingPassEmailViewModel activityViewModel;
    public CtaModel ctaButtonViewModel;
    /**
     * Refilled on each done tap and read later by startSentConfirmation, so it holds the addresses
     * of the most recent send.
     */
    private ArrayList<String> emails;
    private boolean mIsCarrierConnect;

    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel("MBP", "frmOlciSendMBPviaEmail", "email");
    }

    public void initView() {
        statusBar = new StatusBar(mBinding.header);
        statusBar.setBackVisible(true);


        // A plural header is used when more than one passenger is being sent; one or zero
        // passengers get the singular one.
        if (activityViewModel.getMbpPassengerList().size() > 1) {
            statusBar.setTitle(MessageHandler.getMessage("olci.frmOlciMobileBoardingPass.formHeaderPlural"));
        } else {
            statusBar.setTitle(MessageHandler.getMessage("olci.frmOlciMobileBoardingPass.formHeader"));
        }

        // Header back also caches the typed emails instead of only finishing.
        statusBar.setOnBackListener(this::finishWithCachedEmails);

        InputAlertBarAdapter emailAdapter = new InputAlertBarAdapter(activityViewModel.getEmailItemViewModels());

        mBinding.rvEmailList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvEmailList.setAdapter(emailAdapter);

        ctaButtonViewModel = new CtaModel(new CtaClickListener() {
            @Override
            public void onSecondaryClick(View v, int index) {
                // no implementation
            }

            @Override
            public void onPrimaryClick(View v, int index) {
                // Loading is shown before the request; the callback's hideLoading hook hands back
                // to this activity's own hideLoading.
                showLoading();

                // get email list
                emails = new ArrayList<>();
                // Blank fields are skipped, so three fields with one left empty yield two
                // addresses.
                for (String emailText : activityViewModel.getEmailTexts()) {
                    if (!AppUtils.isEmptyText(emailText)) {
                        emails.add(emailText);
                    }
                }

                MmbBookingModel displayBooking = PassengerBookingManager.getInstance().getDisplayBookingModel();

                // Without a display booking, both token and reference fall back to empty strings
                // and the request is still sent.
                String bookingToken = displayBooking != null ? displayBooking.getBookingToken() : "";
                String bookingRef = displayBooking != null ? displayBooking.getBookingReference() : "";

                // composed params
                ArrayList<EmailAddress> emailAddressList = new ArrayList<>();
                // Builds one entry per passenger per address: 2 passengers and 3 addresses give 6
                // entries. replace removes every "P" from the id, so "P12" becomes "12".
                for (BoardingPassPassenger paxModel : activityViewModel.getMbpPassengerList()) {
                    for (String email : emails) {
                        EmailAddress address = new EmailAddress();
                        address.setPassengerId(paxModel.paxID.get().replace("P", ""));
                        address.setUniqueCustomerId(paxModel.getUniqueCustomerId());
                        address.setEmailAddress(email);
                        emailAddressList.add(address);
                    }
                }

                MbpSendViaEmailRequest params = new MbpSendViaEmailRequest(emailAddressList,
                        activityViewModel.getMbpJourneyId(), bookingRef);

                OlciBookingApi.sendMbpViaEmail(
                        BoardingPassSendViaEmailActivity.this,
                        bookingToken,
                        params,
                        new NetworkCallback.ResultListener<SimpleErrorResponse>() {
                            @Override
                            public void onError(@NonNull ApiServiceFailure apiError) {
                                OlssErrorHandler
                                        .Companion
                                        .getInstance()
                                        .handleApiFailure(BoardingPassSendViaEmailActivity.this,
                                                apiError, null);
                            }

                            @Override
                            public void hideLoading() {
                                BoardingPassSendViaEmailActivity.this.hideLoading();
                            }

                            @Override
                            public void onSuccess(@NonNull Response<SimpleErrorResponse> result) {
                                // Reached only on success, after emails has been filled by this
                                // same tap.
                                startSentConfirmation();
                            }
                        }
                );
            }
        }, MessageHandler.getMessage("common.done"));

        mBinding.setCtaModel(ctaButtonViewModel);
    }

    /**
     * Registered through registerBackHandler in onCreate; rootView is passed only because
     * finishWithCachedEmails takes a View, which it does not use.
     */
    public final void onBackRequested() {
        // save the entered emails into cache
        finishWithCachedEmails(rootView);
    }

    public final void finishWithCachedEmails(View v) {
        // Saves the field texts from the view model before finishing, so a later instance can
        // restore them.
        cachedEmails = activityViewModel.getEmailTexts();
        finish();
    }

    public final void startSentConfirmation() {
        Intent intent = new Intent(this, BoardingPassSentConfirmationActivity.class);
        intent.putExtra("getMbpJourneyId", activityViewModel.getMbpJourneyId());
        intent.putExtra("getMbpFlightSegments", activityViewModel.getFlightSegments());
        intent.putExtra("getMbpPassengerList", activityViewModel.getMbpPassengerList());

        intent.putExtra("getMbpSentEmails", emails);
        // Mobile numbers are not collected here, so an empty list is sent under that key.
        intent.putExtra("getMbpSentMobiles", new ArrayList<String>());
        intent.putExtra("carrierConnectEligible", mIsCarrierConnect);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, cn.ixtafen.cxmobile.R.layout.activity_boardingpass_send_via_email);

        activityViewModel = new BoardingPassEmailViewModel(this,
                getIntent().getStringExtra("getMbpJourneyId"),
                (ArrayList) getIntent().getSerializableExtra("getMbpFlightSegments"),
                (ArrayList) getIntent().getSerializableExtra("getMbpPassengerList"),
                9
        );
        mBinding.setActivityViewModel(activityViewModel);

        mIsCarrierConnect = getIntent().getBooleanExtra("carrierConnectEligible", false);
        initView();

        // Restored only after initView has bound the email rows.
        if (BoardingPassSendViaEmailActivity.cachedEmails != null) {// populate cached emails into view
            activityViewModel.fillEmailTexts(BoardingPassSendViaEmailActivity.cachedEmails);
        }
        addOnNetworkStatusChangedListener(new BaseActivity.OnNetworkStatusChangedListener() {
            @Override
            public void onNetworkStatusChanged(boolean isConnected) {
                // Reconnecting defers to notifyEmailChanged rather than enabling the button
                // directly, while losing the network disables it.
                if (isConnected) {
                    activityViewModel.notifyEmailChanged();
                } else {
                    ctaButtonViewModel.isEnabled.set(false);
                }
            }
        });
        registerBackHandler(this::onBackRequested);
    }
}
