/*
 * Lets the user pick the passengers whose check-in on one journey should be cancelled, and sends
 * the cancellation. onCreate first loads the display booking from PassengerBookingManager, works
 * out its carrier-connect status and trims it to the journey id from the intent. It then builds
 * the header, the confirm button and the selection list on that trimmed model. Adapter events
 * toggle the button, the button opens a confirmation dialog, and confirming calls the journey
 * endpoint with the selected passenger ids. On success the new token and the passengers' segment
 * indexes are stored, the booking is expired, and the confirmation page opens with the response as
 * JSON.
 */
package com.jallenex.mobile.olss.olci.cancelCheckIn;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.peltabex.api.OlciBookingApi;

import app.booking3.PageViewTrackingModel;

import com.jallenex.mobile.basePresentation.BaseActivity;
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.activities.OLSSBaseActivity;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprJourney;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.databinding.CtaContentBinding;
import com.jallenex.mobile.olss.helper.MmbHubHelper;
import com.jallenex.mobile.olss.helper.TealiumTracker;
import com.jallenex.mobile.olss.utils.BookingUtils;
import com.jallenex.mobile.olss.utils.OlciPreferenceUtils;
import com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog;
import com.jallenex.mobile.tl.uicomponent.utils.ServiceCallHelper;
import com.jallenex.mobile.uicomponent.StatusBar;
import com.google.gson.Gson;

import model.CtaModel;

import app.error2.OlssErrorHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listeners.CtaClickListener;
import listeners.CustomErrorDialogCallback;

import localization.LocalizedStrings;

import app.log2.LoggerKt;

import app.api3.NetworkCallback;

import retrofit2.Response;

import app.session.PassengerBookingManager;

public class OlciCancelCheckInActivity extends OLSSBaseActivity {

    private static final String TAG = "OlciCancelCheckInActivity";

    /**
     * The session's display booking; its segment list is trimmed to the selected journey and feeds
     * the adapter.
     */
    private MmbBookingModel mOlciBookingData;
    /**
     * True only when every segment of the untrimmed booking carries carrier-connect info.
     */
    private boolean mIsCarrierConnect;
    private String mJourneyId;

    private CancelCheckInSelectionAdapter mAdapter;

    private CtaContentBinding binding;
    private CtaModel ctaButtonViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is in place while the base class sets itself
        // up.
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_olci_cancel_check_in);
        // Must precede initView, because the adapter is built from the trimmed booking and the
        // carrier-connect flag.
        loadBookingData();
        initView();

        // Registered after initView creates ctaButtonViewModel; connectivity changes set the
        // enabled state directly, independent of the selection events.
        addOnNetworkStatusChangedListener(new BaseActivity.OnNetworkStatusChangedListener() {
            @Override
            public void onNetworkStatusChanged(boolean isOnline) {
                ctaButtonViewModel.isEnabled.set(isOnline);
            }
        });
    }

    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel("Check in", "frmOlciSelectPassengers", "Select passenger");
    }

    private void initView() {
        setupStatusBar();
        setupCtaButton();
        setupRecyclerView();
    }

    private void setupCtaButton() {
        ctaButtonViewModel = new CtaModel(new CtaClickListener() {
            @Override
            public void onPrimaryClick(View view, int btnType) {
                String popUpTitle;
                String popUpContent;

                // Staff bookings get the standby wording in the dialog; setupStatusBar makes the
                // same check to pick the standby page title.
                if (PassengerBookingManager.getInstance().isStaffBooking()) {
                    popUpTitle = LocalizedStrings.getLocalizedString("olci.frmOlciSelectPassengers.popUpMsgTitleStandby");
                    popUpContent = LocalizedStrings.getLocalizedString("olci.frmOlciSelectPassengers.popUpMsgDetailsStandby");
                } else {
                    popUpTitle = LocalizedStrings.getLocalizedString("olci.frmOlciSelectPassengers.popUpMsgTitle");
                    popUpContent = LocalizedStrings.getLocalizedString("olci.frmOlciSelectPassengers.popUpMsgDetails");
                }

                new CustomErrorDialog(OlciCancelCheckInActivity.this).createBuilder()
                        .setTitle(popUpTitle)
                        .setContent(popUpContent, OlciCancelCheckInActivity.this)
                        .setPositiveText(LocalizedStrings.getLocalizedString("olci.frmOlciSelectPassengers.confirm"))
                        .setNegativeText(LocalizedStrings.getLocalizedString("olci.frmOlciSelectPassengers.takeMeBack"))
                        .setCallback(new CustomErrorDialogCallback() {
                            // Only the positive button proceeds to the cancellation; the negative
                            // callback takes no action.
                            @Override
                            public void onPositiveClick(View view) {
                                confirmAndCancel();
                            }

                            @Override
                            public void onNegativeClick(View view) {

                            }
                        }).show();
            }

            @Override
            public void onSecondaryClick(View view, int btnType) {
            }
        }, LocalizedStrings.getLocalizedString("olci.common.confirm"));
        // The extra button is turned off, and the primary button starts visible and enabled until
        // the adapter's selection events change it.
        ctaButtonViewModel.isMoreBtnEnable.set(false);
        ctaButtonViewModel.isVisible.set(true);
        ctaButtonViewModel.isEnabled.set(true);
        binding.setCtaModel(ctaButtonViewModel);
    }

    private void setupStatusBar() {
        View headerView = findViewById(R.id.header);
        if (headerView != null) {
            statusBar = new StatusBar(headerView);
        }
        statusBar.setBackVisible(true);

        String pageTitle;
        if (PassengerBookingManager.getInstance().isStaffBooking()) {
            pageTitle = LocalizedStrings.getLocalizedString("olci.frmOlciSelectPassengers.formHeaderCancelStandby");
        } else {
            pageTitle = LocalizedStrings.getLocalizedString("olci.frmOlciCancelCheckInConfirm.formHeader");
        }

        statusBar.setTitle(pageTitle);

        statusBar.setOnBackListener(this::onBackClicked);
    }

    public final void onBackClicked(View view) {
        finish();
    }

    private void loadBookingData() {
        mOlciBookingData = PassengerBookingManager.getInstance().getDisplayBookingModel();
        // A missing extra yields null, and removeOtherJourneySegments then drops every segment.
        mJourneyId = getIntent().getStringExtra("journeyId");

        // The loop stops at the first segment without carrier-connect info, so the flag is true
        // only if all segments have it. For example, info, none, info gives false, and an empty
        // list leaves the default false. It runs before the journey trim, so segments of other
        // journeys also count.
        for (int i = 0; i < mOlciBookingData.getSegments().size(); i++) {
            BookingSegment segment = mOlciBookingData.getSegments().get(i);
            if (segment.getCarrierConnectInfo() == null) {
                mIsCarrierConnect = false;
                break;
            } else {
                mIsCarrierConnect = true;
            }
        }

        removeOtherJourneySegments();
    }

    public final void removeOtherJourneySegments() {
        // Segments are collected first and removed afterwards, so the list is not changed while it
        // is being iterated.
        final List<BookingSegment> segmentsToBeRemoved = new ArrayList<>();
        for (BookingSegment segment : mOlciBookingData.getSegments()) {
            // Segments with an empty journey id are always dropped; for example, journey ids J1,
            // J2 and empty, with mJourneyId J1, leave only the J1 segment.
            if (TextUtils.isEmpty(segment.getJourneyId()) || !segment.getJourneyId().equals(mJourneyId)) {
                segmentsToBeRemoved.add(segment);
            }
        }

        // Removal goes through the list returned by getSegments on mOlciBookingData.
        mOlciBookingData.getSegments().removeAll(segmentsToBeRemoved);
        // The count is logged only when debug logging is enabled for this tag.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            LoggerKt.logDebug(TAG, "segment length: " + mOlciBookingData.getSegments().size());
        }
    }

    public final void confirmAndCancel() {
        // The request is sent from onServiceFinished, once the helper's callService reports it has
        // finished.
        ServiceCallHelper.callService(OlciCancelCheckInActivity.this, new ServiceCallHelper.ServiceCallbacks() {
            @Override
            public void onServiceFinished() {
                showLoadingIf(true);

                // The token is read from the session's current display booking; without one, an
                // empty token is sent.
                MmbBookingModel bookingModel = PassengerBookingManager.getInstance().getDisplayBookingModel();
                final Map<String, Object> params = new HashMap<>();
                params.put("journeyId", mJourneyId);
                params.put("passengerIds", mAdapter.getSelectedPassengerIds());

                OlciBookingApi.getCprJourney(OlciCancelCheckInActivity.this, bookingModel != null ? bookingModel.getBookingToken() : "", params, new NetworkCallback.ResultListener<CprJourney>() {
                    @Override
                    public void hideLoading() {
                        OlciCancelCheckInActivity.this.hideLoading();
                    }

                    @Override
                    public void onError(@NonNull ApiServiceFailure failure) {
                        // The failure is tracked before either error path is taken.
                        trackCancelFailure();

                        if (mIsCarrierConnect) {
                            BookingUtils.showCarrierConnectDialog(OlciCancelCheckInActivity.this, binding.getRoot(), mOlciBookingData, OlciCancelCheckInActivity.this);
                            return;
                        }

                        OlssErrorHandler.Companion.createInstance().handleApiFailedErrors(OlciCancelCheckInActivity.this, failure, null);
                    }

                    @Override
                    public void onSuccess(@NonNull Response<CprJourney> result) {
                        CprJourney journeyResponseModel = result.body();
                        // An empty body closes the screen without an error message.
                        if (journeyResponseModel == null) {
                            finish();
                            return;
                        }

                        PassengerBookingManager.getInstance().setBookingToken(journeyResponseModel.getBookingToken());

                        // The adapter's passenger-to-segment indexes are saved before the booking
                        // is expired.
                        OlciPreferenceUtils.saveCancelCheckInIndexMap(
                                OlciCancelCheckInActivity.this, mAdapter.getPassengerSegmentIndexes());

                        MmbHubHelper helper = new MmbHubHelper(OlciCancelCheckInActivity.this);
                        helper.expireBooking(PassengerBookingManager.getInstance().getDisplayBookingModel());

                        Intent intent = new Intent(OlciCancelCheckInActivity.this, OlciCancelCheckInConfirmationPageActivity.class);
                        // The response is passed as a Gson JSON string, and this screen then
                        // finishes, so it is gone once the confirmation page is open.
                        intent.putExtra("journeyResponseModel", new Gson().toJson(journeyResponseModel));
                        startActivity(intent);

                        finish();
                    }
                });
            }
        });
    }

    public final void setupRecyclerView() {
        binding.rvContentList.setLayoutManager(new LinearLayoutManager(this));

        // The adapter gets the trimmed booking and the carrier-connect flag, and forwards its
        // selection events to onPassengerSelectionChanged.
        mAdapter = new CancelCheckInSelectionAdapter(mOlciBookingData,
                OlciCancelCheckInActivity.this, (selectionState, data, tag, selectionNumber, isSubSelected) -> {
            onPassengerSelectionChanged(selectionState, data, tag, selectionNumber, isSubSelected);
        }, mIsCarrierConnect);
        binding.rvContentList.setAdapter(mAdapter);
    }

    public final void onPassengerSelectionChanged(int selectionState, Object clickData, String reservationStatus,
                                             int updateTargetBookingNum, boolean saveTargetNum) {
        // Event codes from the adapter: 1 and 2 switch the button's enabled state, 3 and 4 its visibility
        switch (selectionState) {
            // Values other than 1 to 4 match no case and leave the button as it is.
            case 4:
                ctaButtonViewModel.isVisible.set(false);
                break;

            case 1:
                ctaButtonViewModel.isEnabled.set(false);
                break;

            case 3:
                ctaButtonViewModel.isVisible.set(true);
                break;

            case 2:
                ctaButtonViewModel.isEnabled.set(true);
                break;
        }
    }

    /**
     * Records a failed-cancellation conversion under the key built for the select-passenger page.
     */
    public final void trackCancelFailure() {
        TealiumTracker.trackConversion(TealiumTracker.buildAppKey("Check in", "Select passenger"), "APP::OLCI_CANCELLATION::FAIL");
    }
}
