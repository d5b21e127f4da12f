/*
 * Lets the user cancel check-in for passengers on one journey through the online check-in API.
 * onCreate reads the booking, cookies and journey id from the intent, then narrows the booking in
 * place before any views are built. Passengers are cut down to the cached selection and segments
 * on other journeys are dropped, so the passenger adapter only sees the narrowed model. The
 * adapter's events and the connection callback both change the shared footer model. The footer's
 * confirm button opens a dialog whose positive button sends the cancel request; on success the
 * selection is cached and the confirmation page replaces this screen.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.ixtafen.cxmobile.R;

import com.app.generated.databinding.OlciCancelCheckInBinding;
import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.utils.AppCacheUtils;
import com.jallenex.mobile.adapter.PassengerSelectionAdapter;
import com.jallenex.mobile.dataModel.api.RetrofitErrorModel;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.dataModel.olci.checkInResponse.CancelCheckInResponse;
import com.jallenex.mobile.dataModel.viewBooking.BookingModel;
import com.jallenex.mobile.dataModel.viewBooking.PassengersModel;
import com.jallenex.mobile.dataModel.viewBooking.SegmentModel;
import com.jallenex.mobile.helper.AlertDialogBuilder;
import com.jallenex.mobile.helper.ErrorHandler;
import com.jallenex.mobile.helper.StringResources;
import com.jallenex.mobile.listener.ApiCallback3;
import com.jallenex.mobile.listener.DialogButtonListener;
import com.jallenex.mobile.listener.ItemClickListener;
import com.jallenex.mobile.api.OlciApiService;
import com.jallenex.mobile.util.AppUtils;
import com.jallenex.mobile.util.CacheHelper;
import com.jallenex.mobile.util.RequestBodyFactory;
import com.jallenex.mobile.util.ServiceLocator;
import com.jallenex.mobile.viewmodel.ActionButtonModel;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;
import com.orhanobut.logger.Logger;

import network.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OlciCancelCheckInActivity extends BaseActivity {

    private OlciCancelCheckInBinding binding;
    /**
     * Footer state written by three sources: setupFooter, the passenger adapter events and the
     * connectivity callback. Whichever writes last decides the button's state.
     */
    ActionButtonModel footerButtons;
    /**
     * Cookie string read from the intent and passed unchanged to cancelCheckIn.
     */
    private String olciCookies;
    /**
     * Journey to keep: segments with any other journey id are removed, and this id goes into the
     * request body.
     */
    private String journeyId;
    /**
     * Booking from the intent. filterPassengers and removeUnselectedSegments change its segments
     * and passenger lists in place before the adapter is given it.
     */
    private BookingModel bookingModel;

    private PassengerSelectionAdapter passengerAdapter;

    private static final String TAG = OlciCancelCheckInActivity.class.getSimpleName();

    @Override
    protected PageViewTrackingModel getPageViewTrackingModel() {
        return new PageViewTrackingModel("Check in", "frmOlciSelectPassengers", "Select passenger");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_olci_cancel_check_in);
        // Must run before setupViews, because setupPassengerList hands the already filtered
        // bookingModel to the adapter.
        readIntentExtras();
        setupViews();
        // Registered after setupViews, so footerButtons already exists when this callback writes
        // to it.
        setBaseActivityCallback(new BaseActivity.BaseActivityCallback() {
            @Override
            public void onConnectionChanged(boolean isConnected) {
                // Going offline disables the confirm button. Coming back online enables it,
                // whatever state the adapter's events last set.
                if (isConnected) {
                    footerButtons.buttonEnabled.set(true);
                } else {
                    footerButtons.buttonEnabled.set(false);
                }
            }
        });
    }

    private void setupViews() {
        setupHeader();
        setupBaseViews();
        // The footer is built before the passenger list because the adapter's listener writes to
        // footerButtons.
        setupFooter();
        setupPassengerList();
    }

    private void setupPassengerList() {
        binding.passengerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Maps adapter events onto the footer: 1 disables and 2 enables the confirm button, 3
        // shows it and 4 hides it; other codes change nothing. Only the event type is read here;
        // the id and data-model arguments are ignored.
        passengerAdapter = new PassengerSelectionAdapter(bookingModel, this, (eventType, passengerId, segmentId, bridgingId, bookingEventTypeDataModel) -> {
            switch (eventType) {
                case 1:
                    footerButtons.buttonEnabled.set(false);
                    break;
                case 2:
                    footerButtons.buttonEnabled.set(true);
                    break;
                case 3:
                    footerButtons.buttonVisible.set(true);
                    break;
                case 4:
                    footerButtons.buttonVisible.set(false);
                    break;
                default:
                    break;
            }
        });
        binding.passengerRecyclerView.setAdapter(passengerAdapter);
    }


    private void setupFooter() {
        //Set footer button event
        footerButtons = new ActionButtonModel(new ItemClickListener() {

            @Override
            public void onPrimaryClick(View view, int position) {

                // The title and message use their Standby keys when the stored profile
                // isStaffBooking. The cancel request is sent only from the dialog's positive
                // button, so dismissing with the negative button sends nothing.
                new AlertDialogBuilder(OlciCancelCheckInActivity.this)
                        .create()
                        .setTitle(StringResources.getString(AppCacheUtils.getStoredUserProfile().isStaffBooking()?"olci.frmOlciSelectPassengers.popUpMsgTitleStandby":"olci.frmOlciSelectPassengers.popUpMsgTitle"))
                        .setMessage(StringResources.getString(AppCacheUtils.getStoredUserProfile().isStaffBooking()?"olci.frmOlciSelectPassengers.popUpMsgDetailsStandby":"olci.frmOlciSelectPassengers.popUpMsgDetails"))
                        .setPositiveButtonText(StringResources.getString("olci.frmOlciSelectPassengers.confirm"))
                        .setNegativeButtonText(StringResources.getString("olci.frmOlciSelectPassengers.takeMeBack"))
                        .setButtonListener(new DialogButtonListener() {
                            @Override
                            public void onNegativeClick(View v) {
                                //do nothing
                            }

                            @Override
                            public void onPositiveClick(View v) {
                                submitCancelCheckIn();
                            }
                        })
                        .show();
            }

            @Override
            public void onSecondaryClick(View view, int position) {
                // no use
            }
        }, StringResources.getString("olci.common.confirm"));


        // Only the primary button is shown, and it starts out enabled.
        footerButtons.secondaryButtonVisible.set(false);
        footerButtons.buttonVisible.set(true);
        footerButtons.buttonEnabled.set(true);

        binding.setActionButtonModel(footerButtons);
    }

    private void submitCancelCheckIn() {
        // The network is checked before showLoading, so going offline here returns without leaving
        // a loader on screen.
        if (!AppUtils.isNetworkAvailable((Context) this)) {
            AppUtils.showNoNetworkMessage(this, "");
            return;
        }

        showLoading();

        OlciApiService service = ServiceLocator.getInstance().create(OlciApiService.class);

        ApiCallback3<CancelCheckInResponse> apiCallback = new ApiCallback3<CancelCheckInResponse>(new ApiCallback3.ApiCallbackListener<CancelCheckInResponse>() {
            @Override
            public void onBeforeHandling() {
                // Hides the loader that was shown before the request was queued.
                hideLoading();
            }

            @Override
            public void onSuccess(ApiResponse<CancelCheckInResponse> response) {
                CancelCheckInResponse cancelCheckInResponse = response.body();
                // Saves the adapter's current selection to CacheHelper before the activity
                // finishes and its adapter goes away.
                CacheHelper.saveCancelledPassengers(OlciCancelCheckInActivity.this, passengerAdapter.getSelectedPassengers());
                Intent intent = new Intent(OlciCancelCheckInActivity.this, OlciCancelCheckInConfirmationPageActivity.class);
                intent.putExtra("journeyResponseModel", cancelCheckInResponse.getJourney());
                // Finishing first takes this screen off the back stack, so back from the
                // confirmation page does not return here. The confirmation page gets the journey
                // from the response under the journeyResponseModel key.
                finish();
                startActivity(intent);
            }

            @Override
            public void onSpecialHandleError(ApiResponse response) {

            }


            @Override
            public void onError(RetrofitErrorModel errorModel) {
                ErrorHandler.showApiError(OlciCancelCheckInActivity.this, errorModel);
            }

            @Override
            public void onTechIssueError(Throwable throwable) {
               ErrorHandler.showTechIssueError(OlciCancelCheckInActivity.this);
            }
        });

        // The body has two keys, for example {journeyId: J1, passengerIds: [P1, P2]}.
        // RequestBodyFactory turns this map into the request body.
        Map<String, Object> body = new HashMap<>();
        body.put("journeyId", journeyId);
        body.put("passengerIds", passengerAdapter.getSelectedPassengerIds());

        // Positional arguments to cancelCheckIn, in order: an empty string, the version "v3", the
        // app language, the cookies from the intent, then the body.
        service.cancelCheckIn("",
                "v3",
                AppUtils.getLanguage(),
                olciCookies,
                RequestBodyFactory.create(body)
        ).enqueue(apiCallback);
    }

    private void setupHeader() {
        View headerView = findViewById(R.id.header);
        if (headerView != null) {
            headerModel = new HeaderViewModel(headerView);
        }
        headerModel.setBackButtonVisible(true);
        // For staff bookings the home button is hidden and the title switches to the standby
        // cancel key.
        headerModel.setHomeButtonVisible(!AppCacheUtils.getStoredUserProfile().isStaffBooking());
        headerModel.setTitle(StringResources.getString(AppCacheUtils.getStoredUserProfile().isStaffBooking()?"olci.frmOlciSelectPassengers.formHeaderCancelStandby":"olci.frmOlciCancelCheckInConfirm.formHeader"));
        headerModel.setHomeClickListener(view -> goHome());
        headerModel.setBackClickListener((view) -> finish());
    }

    private void readIntentExtras() {
        // All three extras are read before filtering, because removeUnselectedSegments compares
        // segments against journeyId.
        bookingModel = (BookingModel) getIntent().getSerializableExtra("booking_model");
        olciCookies = getIntent().getStringExtra("olciCookies");
        journeyId = getIntent().getStringExtra("journeyId");
        // Passenger filtering runs first, then segment removal; both change bookingModel in place.
        filterPassengers();
        removeUnselectedSegments();
    }


    /**
     * Replaces each segment's passenger list with the passengers whose bridging id is in the
     * cached selection, in the cached list's order. For example, cached ids [B, A] over segment
     * passengers [A, C, B] give [B, A]. Each id adds at most its first match, and ids with no
     * match are skipped. A null cache leaves every segment unchanged.
     */
    private void filterPassengers() {
        List<String> passengerIds = CacheHelper.getSelectedPassengerIds(this);
        if(passengerIds != null) {
            for(SegmentModel segment : bookingModel.getSegments()) {
                List<PassengersModel> filteredPassengers = segment.getTransport().getPassengers();
                List<PassengersModel> tmpList = new ArrayList<>();
                for(String passengerId : passengerIds) {
                    for (PassengersModel passenger : filteredPassengers) {
                        if (passenger.getBridgingID().equals(passengerId)) {
                            tmpList.add(passenger);
                            break;
                        }

                    }
                }
                segment.getTransport().setPassengers(tmpList);
            }
        }
    }

    /**
     * Keeps only segments whose transport journey id equals journeyId. For example, with journeyId
     * J1, segments with ids J1, J2 and an empty id leave just J1. Segments to drop are gathered
     * first and removed after the loop, so the list is not changed while it is being iterated.
     */
    private void removeUnselectedSegments() {
        List<SegmentModel> tmpList = new ArrayList<>();
        for (SegmentModel segment : bookingModel.getSegments()) {
            if (TextUtils.isEmpty(segment.getTransport().getJourneyID()) || !segment.getTransport().getJourneyID().equals(journeyId)) {
                tmpList.add(segment);
            }
        }
        bookingModel.getSegments().removeAll(tmpList);
        Logger.t(TAG).d("segment length: " + bookingModel.getSegments().size());
    }
}
