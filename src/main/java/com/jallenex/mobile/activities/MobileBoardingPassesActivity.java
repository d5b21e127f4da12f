/*
 * Shows the user's mobile boarding passes, taken either from a BoardingPassResponse passed in the
 * "downloadedMBP" extra or loaded from FlightStorage, and builds the list adapter from that
 * response. Row actions from MbpListAdapter lead to downloading a flight's passes, opening the
 * detail screen, or querying whether the flight has flown. A download goes through the view model,
 * saves the returned flights to FlightStorage, then either updates the existing adapter in place
 * or, when no adapter exists yet, reloads everything from storage. mMbpApiResponseModel and
 * mAdapter are shared across these paths, so each load or download replaces the response the list
 * is built from.
 */
package com.jallenex.mobile.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jallenex.mobile.adapters.MbpListAdapter;
import com.jallenex.mobile.basePresentation.BaseActivity;
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.handlers.ServiceErrorHandler;
import com.jallenex.mobile.module.home.activity.MainActivity;
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.helper.MmbHubHelper;
import com.jallenex.mobile.olss.interfaces.ApiCallback;
import com.jallenex.mobile.olss.olci.mbp.BoardingPassesDetailsActivity;
import com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog;
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils;
import com.jallenex.mobile.utils.TealiumEventTracker;
import com.jallenex.mobile.viewModel.BoardingPassViewModel;
import com.ixtafen.cxmobile.databinding.ActivityMobileBoardingPassesBinding;

import app.booking2.FlightStorage;
import cn.ixtafen.cxmobile.R;
import app.session.PassengerBookingManager;
import app.boardingpass.BoardingPassResponse;
import app.boardingpass.FlightModel2;
import app.boardingpass.MbpPassengerModel;
import model.CtaModel;
import app.booking3.PageViewTrackingModel;
import retrofit2.Response;
import app.api3.NetworkCallback;
import app.api3.ResultCallback;
import app.booking4.BookingRefreshManager;
import listeners.CtaClickListener;
import callback.CxMobileCallback;

import java.util.List;
import java.util.Map;

public class MobileBoardingPassesActivity extends TLPlatformActivity {

    private static final String TAG = "MobileBoardingPassesActivity";
    private static final int MAX_BRIGHTNESS = 255;
    private ActivityMobileBoardingPassesBinding mBinding;
    private BoardingPassViewModel mViewModel;
    /**
     * Null until setupAdapter runs; downloadFlightBoardingPass checks this to choose between
     * updating the list in place and reloading from storage.
     */
    private MbpListAdapter mAdapter;
    /**
     * Response the list is built from, overwritten by each storage load and each successful
     * download.
     */
    private BoardingPassResponse mMbpApiResponseModel;
    private CtaModel ctaButtonViewModel;

    private void initHeader() {
        setupHeader(MessageHandler.getMessage("olci.frmOlciSavedMBP.mobileBoardingPasses"));
        if (statusBar != null) statusBar.setBackVisible(true);
    }

    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel("MBP",
                "frmOlciMobileBoardingPassDetail",
                "Mobile Boarding Pass Detail");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already false while the base class's onCreate
        // runs.
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_boarding_passes);
        mViewModel = ViewModelProviders.of(this).get(BoardingPassViewModel.class);
        mBinding.setViewModel(mViewModel);
        mBinding.setLifecycleOwner(this);

        initHeader();

        // The downloaded path sets isMBPDownloaded before setupCtaButton reads it, so the Done
        // button is shown only on this path.
        if (getIntent().hasExtra("downloadedMBP")) {
            mViewModel.isMBPDownloaded.setValue(true);
            mMbpApiResponseModel = (BoardingPassResponse) getIntent().getSerializableExtra("downloadedMBP");
            setupAdapter();
            trackDownloadSuccess();
        } else {
            // Only the synchronous start of the load is covered here; failures reported later
            // arrive through FlightCallback.onError and show the empty view without a dialog.
            try {
                fetchBoardingPasses();
            } catch (Exception e) {
                e.getMessage();
                showFetchError();
                mViewModel.setShowEmptyView(true);
            }
        }

        setupCtaButton();

        // Registered after setupCtaButton, so ctaButtonViewModel already exists when the first
        // status change arrives; the button is enabled only while connected.
        addOnNetworkStatusChangedListener(new BaseActivity.OnNetworkStatusChangedListener() {
            @Override
            public void onNetworkStatusChanged(boolean connected) {
                ctaButtonViewModel.isEnabled.set(connected);
            }
        });
    }

    public final void fetchBoardingPasses() {
        FlightStorage flightStorage = FlightStorage.Companion.getInstance(this);
        flightStorage.loadFlights(new FlightStorage.FlightCallback() {
            @Override
            public void onLoaded(@NonNull BoardingPassResponse response) {
                // handleResponse touches the view model and the RecyclerView, so the work is
                // posted to the UI thread.
                runOnUiThread(() -> handleResponse(response));
            }

            @Override
            public void onError(@NonNull Throwable error) {
                runOnUiThread(this::onEmpty);
            }

            public final void onEmpty() {
                mViewModel.setShowEmptyView(true);
            }

            // A null flight list is treated as a failure and shows the error dialog plus the empty
            // view, while an empty list shows only the empty view.
            public final void handleResponse(BoardingPassResponse response) {
                mMbpApiResponseModel = response;
                List<FlightModel2> flights = mMbpApiResponseModel.getFlights();
                if (flights == null) {
                    showFetchError();
                    mViewModel.setShowEmptyView(true);
                } else if (flights.isEmpty()) {
                    mViewModel.setShowEmptyView(true);
                } else {
                    setupAdapter();
                }
            }
        });
    }

    public final void setupAdapter() {
        // The callback routes row actions by id: 4 downloads that flight's passes, 6 opens its
        // detail screen when the flight is non-null, and 5 queries its flown status.
        mAdapter = new MbpListAdapter(new CxMobileCallback() {
            @Override
            public void onAction(int actionId, Object sender, String data, int position, boolean bool) {
                switch (actionId) {
                    case 4:
                        downloadFlightBoardingPass((FlightModel2) sender);
                        break;
                    case 6:
                        FlightModel2 flight = (FlightModel2) sender;

                        if (flight != null) {
                            BoardingPassesDetailsActivity.Companion.start(MobileBoardingPassesActivity.this, flight);
                        }
                        break;
                    case 5:
                        boolean isDownloaded = mViewModel.isMBPDownloaded
                                .getValue();

                        // Flown status is queried only when the passes did not come from the
                        // "downloadedMBP" extra.
                        if (!isDownloaded) {
                            queryFlightFlownStatus((FlightModel2) sender, position);
                        }
                        break;
                }
            }
        }, mViewModel, this);

        mAdapter.loadFlights(mMbpApiResponseModel);
        mBinding.rvContentList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvContentList.setAdapter(mAdapter);
    }

    /**
     * Does nothing when offline or when the flight has no passengers. Otherwise it fetches the
     * booking without cache, using the record locator and the first passenger's formatted names,
     * then expands or collapses the row at position from the booking's isFlown value.
     */
    public final void queryFlightFlownStatus(FlightModel2 flight, int position) {
        if (LrpNetworkUtils.INSTANCE.isNetworkConnected(mViewModel.getApplication())) {
            MbpPassengerModel mostRecentPassenger = null;
            List<MbpPassengerModel> passengerList = flight.getPassengers();

            if (passengerList != null && !passengerList.isEmpty()) {
                // Only the first passenger's names are needed to identify the booking.
                mostRecentPassenger = passengerList.get(0);
            }

            if (mostRecentPassenger != null) {
                showLoading();
                Map<String, Object> requestParam = new MmbHubHelper(this).buildParamsWithoutCache(flight.getRloc(), "",
                        mostRecentPassenger.getFormattedFamilyName(), mostRecentPassenger.getFormattedGivenName());
                BookingRefreshManager bookingRefreshManager = BookingRefreshManager.getInstance();
                bookingRefreshManager.fetchBooking(this, "", requestParam, false, new ApiCallback<>(new ApiCallback.Listener<MmbBookingModel>() {
                    @Override
                    public void onSuccess(Response<MmbBookingModel> mmbBookingModelResponse) {
                        MmbBookingModel mmbBookingModel = mmbBookingModelResponse.body();

                        if (mmbBookingModel != null) {
                            mAdapter.setFlightExpanded(mmbBookingModel.getIsFlown(), position);
                        }
                    }

                    @Override
                    public void onError(RetrofitErrorModel model) {

                    }

                    @Override
                    public void onFailure(Throwable model) {

                    }

                    @Override
                    public void onResponse(Response mmbBookingModelResponse) {

                    }

                    @Override
                    public void onComplete() {
                        // The loading indicator is hidden in onComplete, whether or not a body
                        // arrived.
                        hideLoading();
                    }
                }));
                MessageHandler.getMessage("common.ok");
            }
        }
    }

    public final void downloadFlightBoardingPass(FlightModel2 flight) {
        showLoading();
        NetworkCallback.ResultListener<BoardingPassResponse> saveFlightListener = new NetworkCallback.ResultListener<BoardingPassResponse>() {
            @Override
            public void onSuccess(@NonNull Response<BoardingPassResponse> response) {
                // The shared response is replaced before validation, so a null or empty body still
                // overwrites it even though nothing is saved.
                mMbpApiResponseModel = response.body();
                if (mMbpApiResponseModel != null && mMbpApiResponseModel.getFlights() != null
                        && mMbpApiResponseModel.getFlights().size() != 0) {
                    // Flights are prepared before saving, so storage and the adapter both receive
                    // the prepared list.
                    mMbpApiResponseModel.prepareFlights();
                    FlightStorage flightStorage = FlightStorage.Companion.getInstance(MobileBoardingPassesActivity.this);

                    flightStorage.saveFlights(mMbpApiResponseModel.getFlights(), new ResultCallback() {
                        @Override
                        public void onSuccess() {
                            // With no adapter, the list was never built (for example, it was
                            // showing the empty view), so a reload from storage builds it through
                            // handleResponse.
                            if (mAdapter == null) {
                                fetchBoardingPasses();
                                mViewModel.setShowEmptyView(false);
                            }
                            // The booking token is stored only when the flight has passengers and
                            // the token is non-empty.
                            if (BoardingPassViewModel.hasPassengers(flight.getPassengers())) {
                                String bookingToken = mMbpApiResponseModel.getBookingToken();

                                if (!TextUtils.isEmpty(bookingToken)) {
                                    PassengerBookingManager.getInstance().setBookingToken(bookingToken);

                                    new MmbHubHelper(MobileBoardingPassesActivity.this).saveBookingIdentifiers(flight.getRloc(), bookingToken);
                                }
                            }
                        }

                        @Override
                        public void onError(@NonNull Exception e) {
                            runOnUiThread(() -> showFetchError());
                        }
                    });
                    // Runs right after saveFlights is called, without waiting for its callback, so
                    // an existing list shows the new flight immediately.
                    if (mAdapter != null) {
                        mAdapter.replaceFlight(mMbpApiResponseModel);
                        mViewModel.setShowEmptyView(false);
                    }
                }
            }

            @Override
            public void hideLoading() {
                // Forwards the listener's hide request to the activity's own loading indicator.
                MobileBoardingPassesActivity.this.hideLoading();
            }

            @Override
            public void onError(@NonNull ApiServiceFailure error) {
                // The service error handler runs first, and the generic fetch-error dialog is
                // shown after it.
                ServiceErrorHandler.handleResponseErrors(0, MobileBoardingPassesActivity.this,
                        error.getCoreRetrofitErrorModel());
                showFetchError();
            }
        };
        // The view model performs the request for this flight and reports back through
        // saveFlightListener.
        mViewModel.loadBoardingPasses(flight, saveFlightListener);
    }

    public final void setupCtaButton() {
        ctaButtonViewModel = new CtaModel(new CtaClickListener() {
            @Override
            public void onSecondaryClick(View view, int actionId) {
            }

            @Override
            public void onPrimaryClick(View view, int actionId) {
                Intent intent = new Intent(MobileBoardingPassesActivity.this, MainActivity.class);
                startActivity(intent);
            }
        }, MessageHandler.getMessage("olci.frmOlciMobileBoardingPass.done"));
        // Starts enabled; the network listener registered in onCreate toggles it afterwards.
        ctaButtonViewModel.isEnabled.set(true);
        // Visibility is fixed here from the downloaded flag and is not updated later in this
        // class.
        ctaButtonViewModel.isVisible.set(mViewModel.isMBPDownloaded
                .getValue());
        // Pressing Done opens MainActivity.
        mBinding.setCtaModel(ctaButtonViewModel);
    }

    public final void showFetchError() {
        new CustomErrorDialog(this)
                .createBuilder()
                .setPositiveText(MessageHandler.getMessage("common.ok"))
                .setContent(MessageHandler.getMessage("olci.frmOlciSavedMBP.getAllMbpFailed"), this)
                .show();
    }

    /**
     * Called only on the "downloadedMBP" path in onCreate.
     */
    public final void trackDownloadSuccess() {
        TealiumEventTracker.trackConversionEvent(
                TealiumEventTracker.buildAppPath("MBP", "Mobile Boarding Pass Detail"),
                "APP::MBP_DOWNLOAD::SUCCESS"
        );
    }

}
