/*
 * Collects mobile numbers for sending boarding passes by SMS, sends one request that covers every
 * passenger and number, and opens the confirmation screen when the request succeeds. onCreate
 * builds the view model from the intent extras and prefills entries from the static
 * cachedMobileValues list. It also registers a back handler that stores the current entries in
 * that list before finishing, so a later instance of this screen starts with them. The primary
 * button reads the entries, builds the request and, on success, passes sentPhoneNumbers to
 * BoardingPassSentConfirmationActivity. onActivityResult feeds a chosen country code back into the
 * list adapter.
 */
package com.jallenex.mobile.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jallenex.mobile.adapters.CountryCodeAdapter;
import com.jallenex.mobile.basePresentation.BaseActivity;
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure;
import com.jallenex.mobile.handlers.LocalizedStrings;
import com.jallenex.mobile.handlers.OlssErrorHandler;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.MbpSendViaSmsRequest;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.PhoneNumber;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.PhoneNumberDetail;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.SendMbpViaSMSResponseModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.helper.MmbHubHelper;
import com.jallenex.mobile.uicomponent.StatusBar;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.viewModel.BoardingPassPassenger;
import com.jallenex.mobile.viewModel.BoardingPassSmsViewModel;
import com.ixtafen.cxmobile.databinding.BoardingPassSendViaSmsBinding;

import app.peltabex.api.OlciBookingApi;
import cn.ixtafen.cxmobile.R;
import model.CtaModel;
import listeners.CtaClickListener;
import app.api3.NetworkCallback;
import app.session.PassengerBookingManager;

import java.util.ArrayList;

import app.booking3.PageViewTrackingModel;

import retrofit2.Response;

public class BoardingPassSendViaSmsActivity extends TLPlatformActivity {

    BoardingPassSendViaSmsBinding mBinding;

    private BoardingPassSmsViewModel activityViewModel;

    public CtaModel ctaButtonViewModel;

    private CountryCodeAdapter getMBPViaEmailItemAdapter;

    /**
     * Read once from the intent and forwarded unchanged to the confirmation screen.
     */
    private boolean mIsCarrierConnect;

    /**
     * Rebuilt on each send from the country code joined to the number as entered, e.g. "+852" and
     * "12345678" give "+85212345678"; handed to the confirmation screen.
     */
    private ArrayList<String> sentPhoneNumbers;

    /**
     * Shared by every instance of this screen. It is written by saveCachedValuesAndFinish and read
     * in onCreate to prefill entries. In each array, index 0 has '+' stripped before sending and
     * index 1 must be non-empty to be sent.
     */
    public static ArrayList<String[]> cachedMobileValues;

    public String mbpJourneyId;

    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel("MBP", "frmOlciSendMBPviaSMS", "SMS");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_boardingpass_send_via_sms);

        // acvitity view model set up
        activityViewModel = new BoardingPassSmsViewModel(this,
                getIntent().getStringExtra("getMbpJourneyId"),
                (ArrayList) getIntent().getSerializableExtra("getMbpFlightSegments"),
                (ArrayList) getIntent().getSerializableExtra("getMbpPassengerList"),
                9);

        mBinding.setActivityViewModel(activityViewModel);
        mIsCarrierConnect = getIntent().getBooleanExtra("carrierConnectEligible", false);
        initView();

        // saveCachedValuesAndFinish is registered for back navigation; handleBackClick forwards
        // the header arrow to the same dispatcher, so both exits store the entries before
        // finishing.
        registerBackHandler(this::saveCachedValuesAndFinish);


        // Within this file only saveCachedValuesAndFinish assigns the static list, so it stays
        // null until a screen has been left by back during this process.
        if (cachedMobileValues != null) {
            activityViewModel.fillMobileEntries(cachedMobileValues);
        }

        // Losing the network disables the button directly, but regaining it does not enable it
        // here. It only asks the view model to re-evaluate the entries through
        // notifyMobileChanged.
        addOnNetworkStatusChangedListener(new BaseActivity.OnNetworkStatusChangedListener() {
            @Override
            public void onNetworkStatusChanged(boolean networkAvailable) {
                // When network is back, refresh the mobile entries; otherwise disable the button
                if (networkAvailable) {
                    activityViewModel.notifyMobileChanged();
                } else {
                    ctaButtonViewModel.isEnabled.set(false);
                }
            }
        });
    }

    public void initView() {

        statusBar = new StatusBar(mBinding.header);
        statusBar.setBackVisible(true);

        // More than one passenger selects the plural header text; one or none gives the singular.
        if (activityViewModel.getMbpPassengerList().size() > 1) {
            statusBar.setTitle(LocalizedStrings.getText("olci.frmOlciMobileBoardingPass.formHeaderPlural"));

        } else {
            statusBar.setTitle(LocalizedStrings.getText("olci.frmOlciMobileBoardingPass.formHeader"));
        }

        statusBar.setOnBackListener(this::handleBackClick);

        // The adapter works on the view model's own item list, so edits in rows land in the
        // entries read on send.
        getMBPViaEmailItemAdapter = new CountryCodeAdapter(this, activityViewModel.getMobileItemViewModels());

        mBinding.rvMobileList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvMobileList.setAdapter(getMBPViaEmailItemAdapter);

        ctaButtonViewModel = new CtaModel(new CtaClickListener() {

            @Override
            public void onSecondaryClick(View v, int id) {
            }

            @Override
            public void onPrimaryClick(View v, int id) {

                showLoading();

                // This local list of PhoneNumberDetail shadows the static cachedMobileValues; it
                // holds request details only and leaves the static cache untouched.
                ArrayList<PhoneNumberDetail> cachedMobileValues = new ArrayList<>();

                // Recreated on every tap, so after a retry only the numbers of that attempt are
                // reported.
                sentPhoneNumbers = new ArrayList<>();

                for (String[] mobileEntry : activityViewModel.getMobileEntries()) {
                    // Entries with an empty number are skipped. '+' is removed from the code only
                    // for the request, e.g. {"+852", "12345678"} becomes code "852" and number
                    // "12345678".
                    if (!AppUtils.isEmptyText(mobileEntry[1])) {
                        cachedMobileValues.add(new PhoneNumberDetail(
                                mobileEntry[0].replace("+", ""),
                                mobileEntry[1]));
                        sentPhoneNumbers.add(mobileEntry[0] + mobileEntry[1]);
                    }
                }

                MmbBookingModel displayBookingModel = PassengerBookingManager.getInstance().getDisplayBookingModel();
                // Empty strings are sent as token and reference when no display booking model
                // exists.
                String bookingToken = "";
                String pnr = "";
                if (displayBookingModel != null) {
                    bookingToken = displayBookingModel.getBookingToken();
                    pnr = displayBookingModel.getBookingReference();
                }

                ArrayList<PhoneNumber> phoneList = new ArrayList<>();
                // One PhoneNumber is built per passenger and number pair, so 2 passengers and 3
                // numbers give 6 entries. With no non-empty number the list is empty and the
                // request is still sent.
                for (BoardingPassPassenger passenger : activityViewModel.getMbpPassengerList()) {
                    for (PhoneNumberDetail detail : cachedMobileValues) {
                        PhoneNumber phoneRequest = new PhoneNumber();
                        // replace removes every 'P', so "P1" becomes "1".
                        phoneRequest.setPassengerId(passenger.paxID.get().replace("P", ""));
                        phoneRequest.setUniqueCustomerId(passenger.getUniqueCustomerId());
                        phoneRequest.setPhoneNumber(detail);
                        phoneList.add(phoneRequest);
                    }
                }

                // Final copy of pnr so that the anonymous callback can save it with a new token.
                final String bookingReference = pnr;
                OlciBookingApi.sendMbpViaSms(BoardingPassSendViaSmsActivity.this, bookingToken,
                        new MbpSendViaSmsRequest(phoneList, activityViewModel.getMbpJourneyId(), pnr),
                        new NetworkCallback.ResultListener<SendMbpViaSMSResponseModel>() {
                            // Lets the network callback close the spinner opened at the start of
                            // onPrimaryClick.
                            @Override
                            public void hideLoading() {
                                BoardingPassSendViaSmsActivity.this.hideLoading();
                            }

                            @Override
                            public void onSuccess(@NonNull Response<SendMbpViaSMSResponseModel> model) {
                                // A non-empty token in the response replaces the stored token and
                                // is saved with the booking reference; otherwise the old token
                                // stays.
                                if (model.body() != null) {
                                    String bookingToken = model.body().getBookingToken();
                                    if (!TextUtils.isEmpty(bookingToken)) {
                                        PassengerBookingManager.getInstance().setBookingToken(bookingToken);
                                        new MmbHubHelper(BoardingPassSendViaSmsActivity.this).saveBookingIdentifiers(bookingReference, bookingToken);
                                    }
                                }
                                // The confirmation screen opens after any successful response,
                                // even one with an empty body, and this screen is not finished.
                                goToConfirmationScreen();
                            }

                            @Override
                            public void onError(@NonNull ApiServiceFailure failure) {
                                // On failure the screen stays open with its entries, so the user
                                // can tap again.
                                OlssErrorHandler.Companion.getInstance().handleApiFailure(BoardingPassSendViaSmsActivity.this, failure, null);
                            }
                        }
                );

            }
        }, LocalizedStrings.getText("common.done"));

        mBinding.setCtaModel(ctaButtonViewModel);
    }

    public void saveCachedValuesAndFinish() {
        // Stores the view model's current entry list so that onCreate of the next instance can
        // refill it.
        cachedMobileValues = activityViewModel.getMobileEntries();
        finish();
    }

    private void handleBackClick(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void goToConfirmationScreen() {
        Intent intent = new Intent(BoardingPassSendViaSmsActivity.this, BoardingPassSentConfirmationActivity.class);
        // Forwards the journey, segments and passengers received from the intent, plus an empty
        // email list because only SMS is sent here, under the keys the confirmation screen reads.
        intent.putExtra("getMbpJourneyId", activityViewModel.getMbpJourneyId());
        intent.putExtra("getMbpFlightSegments", activityViewModel.getFlightSegments());
        intent.putExtra("getMbpPassengerList", activityViewModel.getMbpPassengerList());
        intent.putExtra("getMbpSentEmails", new ArrayList());
        intent.putExtra("getMbpSentMobiles", sentPhoneNumbers);
        intent.putExtra("carrierConnectEligible", mIsCarrierConnect);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 101 that carries selection_value is used. The
        // value is mapped through the localized country code list before the adapter applies it.
        if (requestCode == 101 &&
                resultCode == RESULT_OK &&
                data != null &&
                data.hasExtra("selection_value")) {
            String newCode = LocalizedStrings.getListItemText("ibe.frmIbePassengerDetails.countryCode", data.getStringExtra("selection_value"));
            getMBPViaEmailItemAdapter.selectCountryCode(newCode);
        }
    }
}
