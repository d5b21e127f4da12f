/*
 * Shows the baggage-rules notice in the check-in flow and submits check-in acceptance when the
 * user confirms. onCreate reads the passenger model and eligibility flags from the intent and
 * derives the operating-carrier flags from the booking session through checkOperatingCarriers. It
 * then builds the header and button and fills the notice texts, whose links open a web view or the
 * message screen. The primary button calls submitAcceptance, which sends the request and, on
 * success, updates the PassengerBookingManager session and local booking stores and opens the
 * confirmation screen. The button's enabled state follows network connectivity.
 */
package com.jallenex.mobile.olss.olci.baggageNotice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.peltabex.api.OlciBookingApi;

import app.booking3.AppUtils;
import app.booking3.PageViewTrackingModel;

import com.jallenex.mobile.basePresentation.BaseActivity;
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.activities.OLSSBaseActivity;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.OlciPassengerModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.OlssAcceptanceRequestModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.OlssAcceptanceResponseModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssPassengerInfo;
import com.jallenex.mobile.olss.bookingService.dataProvider.BookingRemover;
import com.jallenex.mobile.olss.bookingService.dataProvider.MmbBookingDataProvider;
import com.jallenex.mobile.olss.databinding.BaggageSummaryBaseBinding;
import com.jallenex.mobile.olss.helper.MmbHubHelper;
import com.jallenex.mobile.olss.olci.confirmation.OlciConfirmationActivity;
import com.jallenex.mobile.olss.utils.AppSectionHelper;
import com.jallenex.mobile.olss.utils.BookingUtils;
import com.jallenex.mobile.uicomponent.StatusBar;

import model.CtaModel;

import app.error2.OlssErrorHandler;
import app.error2.OlssHtmlLinkHandler;

import java.util.List;

import listeners.CtaClickListener;

import localization.LocalizedStrings;

import app.api3.NetworkCallback;

import app.valviza.OlciRequestHelper;

import retrofit2.Response;

import app.session.PassengerBookingManager;

import app.boh.BookingSource;
import com.jallenex.mobile.tl.uicomponent.utils.HtmlHyperlinkHandler;

public class OlciBaggageNoticeActivity extends OLSSBaseActivity {

    private OlciPassengerModel olciPassengerModel;

    private BaggageSummaryBaseBinding mBinding;

    private StatusBar mStatusBar;

    private CtaModel ctaButtonViewModel;

    /**
     * Read from the intent; it switches the tracking page name and is forwarded to the
     * confirmation screen.
     */
    private boolean mIsOcci;

    /**
     * Read from the intent; it shows the extra notice block, fills it from the first journey
     * segment, and replaces generic error handling with the carrier-connect dialog.
     */
    private boolean mIsCarrierConnect;

    /**
     * Set by checkOperatingCarriers when a segment inspected before any UO segment has an operator
     * other than CX or KA.
     */
    private boolean mIsOtherCarrierflight;

    /**
     * Set by checkOperatingCarriers when any segment of the journey is operated by UO.
     */
    private boolean mIsUOFlight;

    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Assigned before super.onCreate so the value is already in place while the base class
        // runs its own setup.
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_olci_baggage_notice);
        context = this;

        olciPassengerModel = (OlciPassengerModel) getIntent().getSerializableExtra("olciPassengerModel");

        // Both flags default to false when the caller did not put them in the intent.
        mIsOcci = getIntent().getBooleanExtra("occiEligible", false);
        mIsCarrierConnect = getIntent().getBooleanExtra("carrierConnectEligible", false);
        // Must run before initView and setupNoticeDetails, because both read the carrier flags it
        // sets to choose visibility and texts.
        checkOperatingCarriers();

        initView();
        setupNoticeDetails();

        // Registered after initView because the callback dereferences ctaButtonViewModel, which
        // initView creates; going offline disables the check-in button and coming back online
        // re-enables it.
        addOnNetworkStatusChangedListener(new BaseActivity.OnNetworkStatusChangedListener() {
            @Override
            public void onNetworkStatusChanged(boolean isOnline) {
                ctaButtonViewModel.isEnabled.set(isOnline);
            }
        });
    }

    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel("Check in", mIsOcci ? "frmOlciBaggageSummaryForOcci" : "frmOlciBaggageSummary",
                mIsOcci ? "OCCI Baggage Notice hub page" : "OLCI Baggage Notice hub page");
    }

    public final void setupNoticeDetails() {
        // Each handler renders a localized HTML string into its view and routes link taps to the
        // matching show method; the contact-us text gets only the default callback.
        new OlssHtmlLinkHandler(mBinding.tvPowerBank, LocalizedStrings.getLocalizedString("olci.frmOlciBaggageSummary.batteryReminderDescription"), (url, label, text) -> showBatteryReminder(url, label, text)).attachDefaultCallback();

        new OlssHtmlLinkHandler(mBinding.llDangerousGoods.tvDetail, LocalizedStrings.getLocalizedString("olci.frmOlciBaggageSummary.dangerousGoodsDetail"), (url, label, text) -> showDangerousGoodsDetail(url, label, text)).attachDefaultCallback();

        new OlssHtmlLinkHandler(mBinding.llLithium.tvDetail, LocalizedStrings.getLocalizedString("olci.frmOlciBaggageSummary.lithiumBatteriesDetail"), (url, label, text) -> showLithiumDetail(url, label, text)).attachDefaultCallback();

        new OlssHtmlLinkHandler(mBinding.llSecurity.tvDetail, LocalizedStrings.getLocalizedString("olci.frmOlciBaggageSummary.securityNoticeDetail"), (url, label, text) -> showSecurityDetail(url, label, text)).attachDefaultCallback();

        new OlssHtmlLinkHandler(mBinding.tvContactUs, LocalizedStrings.getLocalizedString("olci.frmOlciBaggageSummary.contactUs")).attachDefaultCallback();

        // The carrier-connect notice comes from the first segment of the passenger's journey; with
        // no segments the method returns here, which also skips the UO and other-carrier blocks
        // below.
        if (mIsCarrierConnect) {
            List<BookingSegment> segmentList = PassengerBookingManager.getInstance().getSegmentsByJourney(olciPassengerModel.getJourneyId());
            if (segmentList == null || segmentList.isEmpty()) {
                return;
            }

            BookingSegment segment = segmentList.get(0);
            if (segment.getCarrierConnectInfo() != null) {
                if (segment.getCarrierConnectInfo().getBaggageSecNotice() != null) {
                    new OlssHtmlLinkHandler(mBinding.tvCcBaggageSecNotice, segment.getCarrierConnectInfo().getBaggageSecNotice()).attachDefaultCallback();
                }

                if (segment.getCarrierConnectInfo().getCarrierFullName() != null) {
                    new OlssHtmlLinkHandler(mBinding.tvCcBaggageTitle, segment.getCarrierConnectInfo().getCarrierFullName()).attachDefaultCallback();
                }
            }
        }

        // These blocks write into the same two views as the carrier-connect block and open links
        // in an external browser; if both flags are set, the other-carrier text is rendered last
        // and is the one that remains.
        if (mIsUOFlight) {
            new OlssHtmlLinkHandler(mBinding.tvCcBaggageSecNotice, LocalizedStrings.getLocalizedString("olci.frmOlciBaggageSummary.noticeForHkExpress"))
                    .setOpenUrlWithOption(HtmlHyperlinkHandler.EXTERNAL_BROWSER_ACTION).render(context);

            new OlssHtmlLinkHandler(mBinding.tvCcBaggageTitle, LocalizedStrings.getLocalizedString("olci.frmOlciBaggageSummary.noticeForHkExpressTitle"))
                    .setOpenUrlWithOption(HtmlHyperlinkHandler.EXTERNAL_BROWSER_ACTION).render(context);
        }

        if (mIsOtherCarrierflight) {
            new OlssHtmlLinkHandler(mBinding.tvCcBaggageSecNotice, LocalizedStrings.getLocalizedString("olci.frmOlciBaggageSummary.noticeForOtherAirlines"))
                    .setOpenUrlWithOption(HtmlHyperlinkHandler.EXTERNAL_BROWSER_ACTION).render(context);

            new OlssHtmlLinkHandler(mBinding.tvCcBaggageTitle, LocalizedStrings.getLocalizedString("olci.frmOlciBaggageSummary.noticeForOtherAirlinesTitle"))
                    .setOpenUrlWithOption(HtmlHyperlinkHandler.EXTERNAL_BROWSER_ACTION).render(context);
        }
    }

    /**
     * Opens the link's resolved URL in a web view, passing the link text as the second argument.
     */
    public final void showBatteryReminder(String url, String label, String text) {
        AppSectionHelper.openWebView(AppUtils.resolveDefaultUrl(url), text, this, true);
    }

    /**
     * The three detail links open the message screen with an index: 0 for dangerous goods, 1 for
     * lithium batteries and 2 for security.
     */
    public final void showDangerousGoodsDetail(String url, String label, String text) {
        OlciBaggageNoticeMsgActivity.Companion.start(context, 0);
    }

    public final void showLithiumDetail(String url, String label, String text) {
        OlciBaggageNoticeMsgActivity.Companion.start(context, 1);
    }

    public final void showSecurityDetail(String url, String label, String text) {
        OlciBaggageNoticeMsgActivity.Companion.start(context, 2);
    }

    private void initView() {
        View headerView = findViewById(R.id.baggageNoticeHeader);
        LinearLayout llCcBaggageNotice = findViewById(R.id.llCcBaggageNotice);
        llCcBaggageNotice.setVisibility(mIsCarrierConnect ? View.VISIBLE : View.GONE);

        // The block is shown for carrier-connect eligibility or for either operating-carrier flag,
        // so checkOperatingCarriers must already have run.
        llCcBaggageNotice.setVisibility((mIsCarrierConnect || mIsUOFlight || mIsOtherCarrierflight) ? View.VISIBLE : View.GONE);

        if (headerView != null) {
            mStatusBar = new StatusBar(headerView);
        }
        mStatusBar.setBackVisible(true);
        mStatusBar.setRlNotificationVisible(false);

        mStatusBar.setOnBackListener(this::onBackClicked);
        mStatusBar.setTitle(LocalizedStrings.getLocalizedString("olci.frmOlciBaggageSummary.formHeader"));

        ctaButtonViewModel = new CtaModel(new CtaClickListener() {
            @Override
            public void onPrimaryClick(View view, int btnType) {
                submitAcceptance();
            }

            @Override
            public void onSecondaryClick(View view, int btnType) {
            }
        }, LocalizedStrings.getLocalizedString("olci.frmOlciBaggageSummary.cta.checkIn"));
        // Starts enabled; afterwards the network listener registered in onCreate toggles it.
        ctaButtonViewModel.isEnabled.set(true);
        mBinding.setCtaModel(ctaButtonViewModel);
    }

    public final void submitAcceptance() {
        // The loader is cleared through the callback's hideLoading override.
        showLoadingIf(true);

        MmbBookingModel mmbBookingModel = PassengerBookingManager.getInstance().getDisplayBookingModel();
        final OlssAcceptanceRequestModel requestBody = OlciRequestHelper.buildAcceptanceRequest();
        // Without a display booking the request goes out with an empty token;
        // buildAcceptanceRequest takes no input from this screen.
        OlciBookingApi.submitOlssAcceptance(context, mmbBookingModel != null ? mmbBookingModel.getBookingToken() : "", "v4", requestBody,
                new NetworkCallback.ResultListener<OlssAcceptanceResponseModel>() {
                    @Override
                    public void hideLoading() {
                        OlciBaggageNoticeActivity.this.hideLoading();
                    }

                    @Override
                    public void onError(@NonNull ApiServiceFailure failure) {
                        // Carrier-connect bookings get the carrier-connect dialog instead of the
                        // generic API error handling.
                        if (mIsCarrierConnect) {
                            BookingUtils.showCarrierConnectDialog(OlciBaggageNoticeActivity.this, mBinding.getRoot(),
                                    PassengerBookingManager.getInstance().getDisplayBookingModel(), OlciBaggageNoticeActivity.this);
                            return;
                        }

                        OlssErrorHandler helper = OlssErrorHandler.Companion.createInstance();
                        helper.handleApiFailedErrors(context, failure, null);
                    }

                    @Override
                    public void onSuccess(@NonNull Response<OlssAcceptanceResponseModel> result) {
                        OlssAcceptanceResponseModel responseModel = result.body();
                        // An empty body is reported through the generic handler with no failure
                        // object.
                        if (responseModel == null) {
                            OlssErrorHandler helper = OlssErrorHandler.Companion.createInstance();
                            helper.handleApiFailedErrors(context, null, null);
                            return;
                        }

                        // The request body is kept final so it can be applied together with the
                        // response; the response's booking token then replaces the stored one for
                        // later calls.
                        PassengerBookingManager.getInstance().applyAcceptanceResponse(requestBody, responseModel);
                        PassengerBookingManager.getInstance().setBookingToken(responseModel.getBookingToken());

                        MmbHubHelper helper = new MmbHubHelper(OlciBaggageNoticeActivity.this);
                        // The key combines the booking reference with an empty second part; the
                        // same key drives the forced refresh and the removal from both local
                        // stores.
                        final String bookingKey = helper.buildCompoundKey(PassengerBookingManager.getInstance().getBookingReference(), "");
                        helper.forceRefreshBooking(bookingKey);

                        new MmbBookingDataProvider(OlciBaggageNoticeActivity.this).removeBooking(bookingKey);
                        BookingRemover.Companion.getInstance(OlciBaggageNoticeActivity.this).removeBooking(bookingKey);

                        // Passengers are reset for the session's journey id before the
                        // confirmation screen opens.
                        OlciRequestHelper.resetPassengers(OlciBaggageNoticeActivity.this, PassengerBookingManager.getInstance().getJourneyId3());

                        // The eligibility flags are forwarded and the entry source marks this
                        // screen; this activity does not call finish here.
                        Intent intent = new Intent(context, OlciConfirmationActivity.class);
                        intent.putExtra("occiEligible", mIsOcci);
                        intent.putExtra("carrierConnectEligible", mIsCarrierConnect);
                        intent.putExtra("olciConfirmationEntrySource", "baggageNotice");
                        startActivity(intent);
                    }
                });
    }

    /**
     * Reads the display passenger's journey, not olciPassengerModel's, and walks its segments in
     * order. The first UO segment sets mIsUOFlight and stops the loop; each earlier segment whose
     * operator is neither CX nor KA, including a null operator, sets mIsOtherCarrierflight.
     * Example: operators CX, XX, UO set both flags, while UO, XX sets only the UO flag. A missing
     * passenger, an empty journey id or no segments leaves both flags false.
     */
    public final void checkOperatingCarriers() {
        OlssPassengerInfo passengerInfo = PassengerBookingManager.getInstance().getDisplayPassengerModel();
        if (passengerInfo == null || TextUtils.isEmpty(passengerInfo.getJourneyId())) {
            return;
        }

        List<BookingSegment> segmentList = PassengerBookingManager.getInstance().getSegmentsByJourney(passengerInfo.getJourneyId());
        if (segmentList == null || segmentList.isEmpty()) {
            return;
        }

        for (BookingSegment segment : segmentList) {
            String operatingCompany = segment.getOperateCompany();
            if ("UO".equals(operatingCompany)) {
                mIsUOFlight = true;
                break;
            }

            if (!"CX".equals(operatingCompany) && !"KA".equals(operatingCompany)) {
                mIsOtherCarrierflight = true;
            }
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    @NonNull
    @Override
    public BookingSource getPageConfig() {
        return BookingSource.OLCI;
    }

}
