/*
 * Hub screen for mobile boarding passes. It reads the journey id, flight segments, passenger list
 * and carrier-connect flag from the intent into a view model, and lists the segments in a
 * RecyclerView. It also shows an "add to Google Wallet" button that matches the locale. Tapping
 * the button first runs a ServiceCallHelper call. Its completion callback then requests Google Pay
 * passes for the current segments using the booking token. A returned URI is opened with
 * ACTION_VIEW; otherwise an error dialog or the shared API error handler is shown.
 */
package com.jallenex.mobile.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.ixtafen.cxmobile.R;
import app.api3.NetworkCallback;
import app.booking3.PageViewTrackingModel;
import app.peltabex.api.OlciBookingApi;
import app.session.PassengerBookingManager;
import com.jallenex.mobile.adapters.FlightSegmentAdapter;
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.handlers.OlssErrorHandler;
import com.jallenex.mobile.olss.bookingService.dataModel.GooglePayBoardingPassesResponseBody;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.GooglePayBoardingPassesRequestBodyV3;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.tl.uicomponent.handler.DialogFactory;
import com.jallenex.mobile.tl.uicomponent.utils.ServiceCallHelper;
import com.jallenex.mobile.uicomponent.StatusBar;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.viewModel.BoardingPassHubViewModel;
import com.jallenex.mobile.viewModel.BoardingPassPassenger;
import com.jallenex.mobile.viewModel.FlightInfoItemViewModel;
import com.ixtafen.cxmobile.databinding.BoardingPassBindingBase;
import model.CtaModel;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

public class BoardingPassHubPageActivity extends TLPlatformActivity {
    private static final String LOCALE_LOWER_ZH_HK = "zh_hk";
    private static final String LOCALE_LOWER_ZH_TW = "zh_tw";
    private static final String LOCALE_LOWER_TH_TH = "th_th";
    private static final String LOCALE_LOWER_ID_ID = "id_id";
    /**
     * Matches every non-digit character, so replacing with "" keeps only the digits.
     */
    private static final String NON_DIGIT_REGEX = "[^\\d]";

    BoardingPassBindingBase mBinding;
    private BoardingPassHubViewModel activityViewModel;
    private boolean isCarrierConnect;
    protected CtaModel ctaButtonViewModel;
    private ArrayList<BoardingPassPassenger> passengerList;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_boardingpass_hub_page);
        // Unchecked cast; the list is null if the extra is missing.
        passengerList = (ArrayList<BoardingPassPassenger>) getIntent()
                .getSerializableExtra("getMbpPassengerList");

        isCarrierConnect = getIntent().getBooleanExtra("carrierConnectEligible", false);

        activityViewModel = new BoardingPassHubViewModel(this,
                getIntent().getStringExtra("getMbpJourneyId"),
                (ArrayList) getIntent()
                        .getSerializableExtra("getMbpFlightSegments"),
                passengerList, isCarrierConnect);

        mBinding.setActivityViewModel(activityViewModel);

        // Clears the static caches held by the email and SMS send screens each time the hub is
        // created.
        BoardingPassSendViaEmailActivity.cachedEmails = null;
        BoardingPassSendViaSmsActivity.cachedMobileValues = null;
        initView();
    }

    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel("MBP",
                "frmOlciMobileBoardingPass", "Hub page");
    }

    public void initView() {
        statusBar = new StatusBar(mBinding.header);
        statusBar.setBackVisible(true);
        // More than one passenger gets the plural header; one passenger, or none, gets the
        // singular one.
        if (activityViewModel.mbpPassengerList.size() > 1) {
            statusBar.setTitle(MessageHandler.getString("olci.frmOlciMobileBoardingPass.formHeaderPlural"));
        } else {
            statusBar.setTitle(MessageHandler.getString("olci.frmOlciMobileBoardingPass.formHeader"));
        }
        statusBar.setOnBackListener(this::onBackClick);

        mBinding.rvFlightList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvFlightList.setAdapter(
                new FlightSegmentAdapter(activityViewModel.flightSegments, false, true));

        mBinding.ivAddToGoogleWallet.setImageResource(getWalletButtonResId());
        mBinding.ivAddToGoogleWallet.setOnClickListener(this::onAddToWalletClick);

    }

    /**
     * Google Pay passes are not requested directly. ServiceCallHelper runs first, and
     * SegmentsRefreshCallback.onServiceFinished then calls requestGooglePayPasses.
     */
    private void onAddToWalletClick(View view) {
        ServiceCallHelper.callService(this, new SegmentsRefreshCallback(this));
    }

    /**
     * Order of preference: the display booking's token if it is non-empty, then the manager's own
     * token, then "" if that is null. An empty manager token is returned as it is.
     */
    public final String getBookingToken() {
        PassengerBookingManager passengerBookingManager = PassengerBookingManager.getInstance();
        MmbBookingModel selectedBooking = passengerBookingManager.getDisplayBookingModel();
        if (selectedBooking != null && !TextUtils.isEmpty(selectedBooking.getBookingToken())) {
            return selectedBooking.getBookingToken();
        } else if (passengerBookingManager.getBookingToken() == null) {
            return "";
        } else {
            return passengerBookingManager.getBookingToken();
        }
    }

    public final GooglePayBoardingPassesRequestBodyV3 buildFlightNumbers(
            ObservableArrayList<FlightInfoItemViewModel> flightSegments) {
        List<String> flightNumbers = new ArrayList<>();
        // Null flight numbers are skipped and every non-digit is removed. For example "CX 123"
        // becomes "123", so any letter prefix is dropped.
        for (FlightInfoItemViewModel segment : flightSegments) {
            Optional.ofNullable(segment.flightNumber.get())
                    .ifPresent(flight -> flightNumbers.add(flight.replaceAll(NON_DIGIT_REGEX, "")));
        }
        return activityViewModel.buildGooglePayRequest(flightNumbers);
    }

    public final void requestGooglePayPasses(ObservableArrayList<FlightInfoItemViewModel> flightSegments) {
        // Loading is shown here and hidden through hideLoading3 in both onSuccess and onError. The
        // listener's own hideLoading override does nothing.
        showLoading2();
        OlciBookingApi.getGooglePayBoardingPasses(this, getBookingToken(),
                buildFlightNumbers(flightSegments),
                new NetworkCallback.ResultListener<GooglePayBoardingPassesResponseBody>() {
                    @Override
                    public void hideLoading() {
                    }

                    @Override
                    public void onSuccess(@NonNull Response<GooglePayBoardingPassesResponseBody> result) {
                        hideLoading3();
                        GooglePayBoardingPassesResponseBody data = result.body();
                        // A pass is opened only when the body is non-null and carries a non-empty
                        // URI. A null body or blank URI falls through to the error dialog.
                        if (data != null && !TextUtils.isEmpty(data.getAndroidPayUri())) {
                            Uri androidPayUri = Uri.parse(data.getAndroidPayUri());
                            Intent intent = new Intent(Intent.ACTION_VIEW, androidPayUri);
                            startActivity(intent);
                        } else {
                            showGooglePayErrorDialog();
                        }
                    }

                    @Override
                    public void onError(@NonNull ApiServiceFailure e) {
                        hideLoading3();
                        // Any API failure goes to the shared error handler, with null as its third
                        // argument.
                        OlssErrorHandler.Companion.getInstance().handleApiFailure(
                                BoardingPassHubPageActivity.this, e, null);
                    }
                });
    }

    public final int getWalletButtonResId() {
        // The locale code is lowercased with Locale.ROOT, so "zh_HK" matches "zh_hk". Any unlisted
        // code, such as "zh_cn", gets the English button.
        String selectedLocale = AppUtils.getLocaleCode().toLowerCase(Locale.ROOT);
        switch (selectedLocale) {
            case LOCALE_LOWER_ZH_HK:
                return R.drawable.zh_hk_add_to_google_wallet_button;
            case LOCALE_LOWER_ZH_TW:
                return R.drawable.zh_tw_add_to_google_wallet_button;
            case LOCALE_LOWER_TH_TH:
                return R.drawable.th_add_to_google_wallet_button;
            case LOCALE_LOWER_ID_ID:
                return R.drawable.id_add_to_google_wallet_button;
            default:
                return R.drawable.en_add_to_google_wallet_button;
        }
    }

    public final void onBackClick(View view) {
        // Back is routed through the dispatcher so that any registered back callbacks run, the
        // same as the system back button.
        getOnBackPressedDispatcher().onBackPressed();
    }

    public final void showGooglePayErrorDialog() {
        // No callback is set, so Retry and OK have no extra action here beyond what the dialog
        // does itself.
        new DialogFactory(this).newBuilder()
                .setTitle(MessageHandler.getString("olci.common.genericOlciErrorTitle"))
                .setNegativeStr(MessageHandler.getString("olci.frmOlciSavedMBP.googlePayErrorRetry"))
                .setPositiveStr(MessageHandler.getString("common.ok"))
                .setHasCloseButton(true)
                .show();
    }

    /**
     * Shows the loading view
     */
    public void showLoading2() {
        showLoading();
    }

    /**
     * Hide the loading view
     */
    public void hideLoading3() {
        hideLoading();
    }

    /**
     * Keeps an explicit reference to the hub and calls it when the service call finishes.
     */
    public class SegmentsRefreshCallback implements ServiceCallHelper.ServiceCallbacks {
        final BoardingPassHubPageActivity hubActivity;

        public SegmentsRefreshCallback(BoardingPassHubPageActivity hubActivity) {
            this.hubActivity = hubActivity;
        }

        @Override
        public void onServiceFinished() {
            // flightSegments is read when the call finishes, not when the button was tapped.
            hubActivity.requestGooglePayPasses(hubActivity.activityViewModel.flightSegments);
        }
    }

}
