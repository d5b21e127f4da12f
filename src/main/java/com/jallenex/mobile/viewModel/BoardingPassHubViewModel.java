/*
 * Builds the state of the boarding pass hub screen for one journey and starts the download of
 * mobile boarding passes. The constructor copies segments and passengers into observable lists,
 * decides whether the Google Wallet button shows, and either collects passenger ids
 * (carrier-connect mode) or compares passengers' pass codes with those already in FlightStorage to
 * set isAllMBPDownloaded. downloadBoardingPasses picks one of three requests, and every one
 * reports to the listener from createMbpCallback. On success that listener saves the flights,
 * refreshes the booking token and opens MobileBoardingPassesActivity. The loading and callback
 * code casts the activity to BoardingPassHubPageActivity, so the hub must be hosted by that
 * activity.
 */
package com.jallenex.mobile.viewModel;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import retrofit2.Response;

import app.booking2.FlightStorage;

import com.jallenex.mobile.activities.BoardingPassHubPageActivity;
import com.jallenex.mobile.activities.BoardingPassSendViaEmailActivity;
import com.jallenex.mobile.activities.BoardingPassSendViaSmsActivity;
import com.jallenex.mobile.activities.MobileBoardingPassesActivity;
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure;
import com.jallenex.mobile.core.utils.WalletAvailabilityChecker;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.handlers.ServiceErrorHandler;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.GetMbpRequestModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.GooglePayBoardingPassesRequestBodyV3;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.MbpGetDataRequestModelV2;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.MobileBoardingPassRequestModel;
import com.jallenex.mobile.olss.bookingService.dataModel.requestModel.OlssMbpPassengerRequestModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprJourney;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprPassengerSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.helper.MmbHubHelper;
import com.jallenex.mobile.tl.uicomponent.handler.DialogCallbackMarker;
import com.jallenex.mobile.tl.uicomponent.handler.DialogFactory;
import com.jallenex.mobile.utils.TealiumEventTracker;

import app.session.PassengerBookingManager;

import app.api3.ErrorResponse;
import app.api3.NetworkCallback;
import app.api3.ResultCallback;
import app.boardingpass.BoardingPassResponse;
import app.boardingpass.FlightModel2;
import app.boardingpass.MbpPassengerModel;
import app.peltabex.api.OlciBookingApi;

import listeners.CustomErrorDialogCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class BoardingPassHubViewModel {

    /**
     * Filled only in carrier-connect mode, with each passenger's unique customer id in list order;
     * sent as the passenger info in carrier-connect download and Google Pay requests.
     */
    private final ArrayList<String> paxIds = new ArrayList<>();
    public ObservableArrayList<FlightInfoItemViewModel> flightSegments = new ObservableArrayList<>();
    public ObservableArrayList<BoardingPassPassenger> mbpPassengerList = new ObservableArrayList<>();
    /**
     * Starts false. It becomes true only outside carrier-connect mode, when no passenger has a
     * code missing from storage; in carrier-connect mode it is set false.
     */
    public ObservableBoolean isAllMBPDownloaded = new ObservableBoolean();
    public ObservableBoolean isMaskingPassengersString = new ObservableBoolean(true);
    public ObservableBoolean isShowAddToGoogleWallet = new ObservableBoolean(false);

    public String mbpJourneyId;
    private Activity activity;
    /**
     * Boarding pass codes already saved in FlightStorage, collected once in the constructor from
     * every stored flight, whatever its journey. isNewMbp tests against this list, and in
     * carrier-connect mode it stays empty.
     */
    private ArrayList<String> existingMbps = new ArrayList<>();
    /**
     * Codes not yet in storage. Only its size is read, so a code shared by two passengers is
     * counted twice without effect.
     */
    private ArrayList<String> newMbps = new ArrayList<>();
    private final boolean isCarrierConnect;

    /**
     * The observable lists are new lists holding the same passenger and segment objects, so later
     * add or remove calls on the caller's lists do not reach this view model.
     */
    public BoardingPassHubViewModel(Activity activity, String journeyId, ArrayList<FlightInfoItemViewModel> flightSegments, ArrayList<BoardingPassPassenger> mbpPassengerList, boolean isCarrierConnect) {
        this.activity = activity;
        this.mbpJourneyId = journeyId;
        this.isCarrierConnect = isCarrierConnect;
        this.flightSegments.addAll(flightSegments);
        this.mbpPassengerList.addAll(mbpPassengerList);
        // Boolean.TRUE.equals treats a null availability value as unavailable; the button also
        // needs the message for "googleBP.toggle" to be exactly "ON".
        this.isShowAddToGoogleWallet.set(Boolean.TRUE.equals(
                WalletAvailabilityChecker.INSTANCE.isGoogleWalletServiceAvailable().getValue()) &&
                TextUtils.equals(MessageHandler.getString("googleBP.toggle"), "ON"));
        if (isCarrierConnect) {
            // Clearing first keeps each id at most once per construction.
            paxIds.clear();
            for (BoardingPassPassenger mbpPassenger : mbpPassengerList) {
                paxIds.add(mbpPassenger.getUniqueCustomerId());
            }
            this.isAllMBPDownloaded.set(false);
        } else {
            //Get list of saved MBPs
            List<FlightModel2> currentJourney = FlightStorage.Companion
                    .getInstance(this.activity)
                    .getFlights()
                    .getFlights();
            for (FlightModel2 flight : currentJourney) {
                for (MbpPassengerModel item : flight.getPassengers()) {
                    existingMbps.add(item.getBoardingPassCode());
                }
            }

            //Get list of new MBPs that need to be downloaded
            for (BoardingPassPassenger passenger : mbpPassengerList) {
                // A passenger with no code list adds nothing and cannot block isAllMBPDownloaded
                // from becoming true.
                if (passenger.getBoardingPassCodes() == null) {
                    continue;
                }
                for (String mbpBoardingPassCode : passenger.getBoardingPassCodes()) {
                    // Example: stored codes {A, B}, passenger codes [B, C] gives newMbps [C], so
                    // the flag stays false.
                    if (!existingMbps.contains(mbpBoardingPassCode)) {
                        newMbps.add(mbpBoardingPassCode);
                    }
                }
            }

            // Also true when no passenger has any codes, because newMbps is then empty.
            if (newMbps.size() == 0) {
                this.isAllMBPDownloaded.set(true);
            }
        }
    }

    /**
     * Static accessors used by the anonymous callbacks in createMbpCallback to reach the activity,
     * title and error dialog of the enclosing instance.
     */
    public static Activity getActivity(BoardingPassHubViewModel viewModel) {
        return viewModel.activity;
    }

    public static String hubTitleOf(BoardingPassHubViewModel viewModel) {
        return viewModel.getHubTitle();
    }

    public static void showDownloadFailure(BoardingPassHubViewModel viewModel) {
        viewModel.showDownloadErrorDialog();
    }

    /**
     * In carrier-connect mode existingMbps is empty, so every id counts as new.
     */
    public final boolean isNewMbp(String boardingPassId) {
        return !existingMbps.contains(boardingPassId);
    }

    public final GetMbpRequestModel createMbpRequest(
            PassengerBookingManager manager,
            String pnr,
            BoardingPassPassenger passenger,
            String boardingPassId
    ) {
        return manager.createMbpRequest(boardingPassId, mbpJourneyId, pnr, passenger.getUniqueCustomerId());
    }

    public final Stream<GetMbpRequestModel> newMbpRequestStream(
            PassengerBookingManager manager,
            String pnr,
            BoardingPassPassenger passenger
    ) {
        // Skips null or empty codes and codes already stored. The passenger's code list must be
        // non-null; buildMbpGetDataRequest filters null lists out before calling this.
        return passenger.getBoardingPassCodes()
                .stream()
                .filter(mbp -> !TextUtils.isEmpty(mbp))
                .filter(this::isNewMbp)
                .map(boardingPassId -> createMbpRequest(manager, pnr, passenger, boardingPassId));
    }

    public void onDownloadClick(View view) {
        downloadBoardingPasses();
    }

    /**
     * Sends journey id, segments, passengers and the carrier-connect flag as extras under the same
     * keys used for SMS, so both send screens receive the same data.
     */
    public void onSendEmailClick(View view) {
        Intent sendViaEmailIntent = new Intent(activity, BoardingPassSendViaEmailActivity.class);
        sendViaEmailIntent.putExtra("getMbpJourneyId", mbpJourneyId);
        sendViaEmailIntent.putExtra("getMbpFlightSegments", flightSegments);
        sendViaEmailIntent.putExtra("getMbpPassengerList", mbpPassengerList);
        sendViaEmailIntent.putExtra("carrierConnectEligible", isCarrierConnect);
        activity.startActivity(sendViaEmailIntent);
    }

    public void onSendSmsClick(View view) {
        Intent sendViaSmsIntent = new Intent(activity, BoardingPassSendViaSmsActivity.class);
        sendViaSmsIntent.putExtra("getMbpJourneyId", mbpJourneyId);
        sendViaSmsIntent.putExtra("getMbpFlightSegments", flightSegments);
        sendViaSmsIntent.putExtra("getMbpPassengerList", mbpPassengerList);
        sendViaSmsIntent.putExtra("carrierConnectEligible", isCarrierConnect);
        activity.startActivity(sendViaSmsIntent);
    }

    /**
     * Returns the passenger's own DID if set. Otherwise it searches the display booking's CPR
     * journeys for a segment whose unique customer id matches the passenger's and whose DID is
     * non-empty. The first match is stored on the passenger and returned. It returns "" for a null
     * passenger, a missing customer id, a missing booking or journeys, or no match.
     */
    public final String resolveProductIdentifierDID(BoardingPassPassenger passenger) {
        String didValue = "";
        if (passenger == null) {
            return didValue;
        }
        String passengerDid = passenger.getProductIdentifierDID();
        if (!TextUtils.isEmpty(passengerDid)) {
            return passengerDid;
        }
        String passengerCode = passenger.getUniqueCustomerId();
        MmbBookingModel cachedBooking = PassengerBookingManager.getInstance().getDisplayBookingModel();
        if (TextUtils.isEmpty(passengerCode)
                || cachedBooking == null
                || cachedBooking.getCprJourneys() == null) {
            return didValue;
        }
        for (CprJourney cprJourney : cachedBooking.getCprJourneys()) {
            // An empty mbpJourneyId means every journey is searched; otherwise only journeys with
            // the same id are.
            if (!TextUtils.isEmpty(mbpJourneyId)
                    && !TextUtils.equals(mbpJourneyId, cprJourney.getJourneyId())) {
                continue;
            }
            if (cprJourney.getPassengerSegments() == null) {
                continue;
            }
            for (CprPassengerSegment cprPassengerSegment : cprJourney.getPassengerSegments()) {
                if (TextUtils.equals(passengerCode, cprPassengerSegment.getCprUniqueCustomerId())
                        && !TextUtils.isEmpty(cprPassengerSegment.getCprProductIdentifierDID())) {
                    didValue = cprPassengerSegment.getCprProductIdentifierDID();
                    // Stored on the passenger so later calls return at the first check without
                    // scanning the booking again.
                    passenger.setProductIdentifierDID(didValue);
                    return didValue;
                }
            }
        }
        return didValue;
    }

    /**
     * Shows a single OK button; both callback methods do nothing, so the dialog only informs.
     */
    public final void showDownloadErrorDialog() {
        new DialogFactory(activity).newBuilder()
                .setTitle(MessageHandler.getString("olci.frmOlciMobileBoardingPass.boardingPassError"))
                .setMessage(MessageHandler.getString("olci.frmOlciMobileBoardingPass.failedToDownloadBoardingPass"))
                .setPositiveStr(MessageHandler.getString("common.ok"))
                .setCallback(new CustomErrorDialogCallback() {
                    @Override
                    @DialogCallbackMarker
                    public void onPositiveClick(View button) {

                    }

                    @Override
                    public void onNegativeClick(View button) {

                    }
                })
                .show();
    }

    /**
     * Shows the activity's loading indicator before any request; the listener's hideLoading later
     * ends it. The token falls back to "" when no display booking exists.
     */
    public void downloadBoardingPasses() {
        ((BoardingPassHubPageActivity) activity).showLoading2();

        MmbBookingModel currentBooking = PassengerBookingManager.getInstance().getDisplayBookingModel();
        String token = currentBooking != null
                ? currentBooking.getBookingToken()
                : "";

        // Order of choice: carrier-connect sends paxIds. Otherwise, if any passenger has a
        // non-empty code, only the codes not yet stored are requested. With no codes at all,
        // passes are requested by product identifier DIDs. hasBoardingPassCodes ignores storage,
        // so the second branch is taken even when every code is already stored, and its request
        // list can then be empty.
        if (isCarrierConnect) {
            MbpGetDataRequestModelV2 mbpRequest = new MbpGetDataRequestModelV2();
            mbpRequest.setCarrierConnect(true);

            OlssMbpPassengerRequestModel passengerDetail = new OlssMbpPassengerRequestModel();
            passengerDetail.setJourneyId(mbpJourneyId);
            passengerDetail.setPassengersUniqueCustomerId(paxIds);
            mbpRequest.setCarrierConnectPassengerInfo(passengerDetail);

            OlciBookingApi.getMbpData(
                activity,
                token,
                mbpRequest,
                createMbpCallback()
            );
        } else if (hasBoardingPassCodes()) {
            OlciBookingApi.getMbpData(
                activity,
                token,
                buildMbpGetDataRequest(),
                createMbpCallback()
            );
        } else {
            OlciBookingApi.requestMobileBoardingPass(
                activity,
                token,
                buildMobileBoardingPassRequest(),
                createMbpCallback()
            );
        }
    }

    /**
     * Page path used as the hub title in tracking events.
     */
    public final String getHubTitle() {
        return TealiumEventTracker.buildAppPath("MBP", "Hub page");
    }

    /**
     * The caller must pass an ArrayList, because the list is cast to one. In carrier-connect mode
     * only passenger ids are sent. Otherwise, without a display booking, the request carries no
     * pass entries. With a booking it holds one entry per code of every passenger, including codes
     * already stored, unlike buildMbpGetDataRequest.
     */
    public GooglePayBoardingPassesRequestBodyV3 buildGooglePayRequest(List<String> operateFlightNumbers) {
        GooglePayBoardingPassesRequestBodyV3 request = new GooglePayBoardingPassesRequestBodyV3();
        request.setJourneyId(this.mbpJourneyId);
        request.setCarrierConnect(this.isCarrierConnect);
        request.setOperateFlightNumbers((ArrayList<String>) operateFlightNumbers);
        if (isCarrierConnect) {
            OlssMbpPassengerRequestModel passengerDetail = new OlssMbpPassengerRequestModel();
            passengerDetail.setJourneyId(this.mbpJourneyId);
            passengerDetail.setPassengersUniqueCustomerId(paxIds);
            request.setCarrierConnectPassengerInfo(passengerDetail);
            return request;
        }
        PassengerBookingManager passengerBookingManager = PassengerBookingManager.getInstance();
        if (passengerBookingManager.getDisplayBookingModel() == null) {
            return request;
        }
        // Here the PNR comes from the display booking, while buildMbpGetDataRequest prefers the
        // manager's own booking reference.
        String pnr = passengerBookingManager.getDisplayBookingModel().getBookingReference();
        List<GetMbpRequestModel> mbpRequestList = mbpPassengerList.stream()
                .flatMap(item -> mbpRequestStream(passengerBookingManager, pnr, item))
                .collect(Collectors.toList());
        request.setBoardingPassRequests(mbpRequestList);
        return request;
    }

    public final Stream<GetMbpRequestModel> mbpRequestStream(PassengerBookingManager passengerBookingManager,
                                    String pnr,
                                    BoardingPassPassenger item) {
        // Maps every code, empty or already stored, to a request entry; the passenger's code list
        // must be non-null.
        return item.getBoardingPassCodes()
                .stream()
                .map(boardingPassId -> createMbpRequestEntry(passengerBookingManager, pnr, item, boardingPassId));
    }

    public final GetMbpRequestModel createMbpRequestEntry(PassengerBookingManager passengerBookingManager,
                                                     String pnr,
                                                     BoardingPassPassenger item,
                                                     String boardingPassId) {
        String mbpJourneyId = this.mbpJourneyId;
        String pinNumber = pnr;
        String uniqueCustomerId = item.getUniqueCustomerId();
        return passengerBookingManager.createMbpRequest(boardingPassId, mbpJourneyId, pinNumber, uniqueCustomerId);
    }

    /**
     * DIDs are resolved per passenger (which may store a DID on each), then empty values are
     * dropped and duplicates removed. Example: resolved "X", "", "X" gives ["X"]. The customer id
     * is the first non-empty one in list order, or "" if none.
     */
    public final MobileBoardingPassRequestModel buildMobileBoardingPassRequest() {
        MobileBoardingPassRequestModel mobileBoardingPassRequest = new MobileBoardingPassRequestModel();
        List<String> productIds = mbpPassengerList
                .stream()
                .map(this::resolveProductIdentifierDID)
                .filter(item -> !TextUtils.isEmpty(item))
                .distinct()
                .collect(Collectors.toList());
        String cprUniqueCustomerId = mbpPassengerList
                .stream()
                .map(BoardingPassPassenger::getUniqueCustomerId)
                .filter(item -> !TextUtils.isEmpty(item))
                .findFirst()
                .orElse("");
        mobileBoardingPassRequest.setJourneyId(mbpJourneyId);
        mobileBoardingPassRequest.setCprUniqueCustomerId(cprUniqueCustomerId);
        mobileBoardingPassRequest.setProductIdentifierDIDs(productIds);
        return mobileBoardingPassRequest;
    }

    /**
     * onError passes the error model to ServiceErrorHandler with code 0, and tracks a failure with
     * the first error's code and message only when the error list is non-empty.
     */
    public final NetworkCallback.ResultListener<BoardingPassResponse> createMbpCallback() {
        return new NetworkCallback.ResultListener<BoardingPassResponse>() {
            @Override
            public void onError(@NonNull ApiServiceFailure ex) {
                ServiceErrorHandler.handleResponseErrors(0, BoardingPassHubViewModel.getActivity(BoardingPassHubViewModel.this), ex.getCoreRetrofitErrorModel());
                //TEALIUM
                ErrorResponse error = ex.getCoreRetrofitErrorModel();
                if (error != null && error.getErrors() != null && !error.getErrors().isEmpty()) {
                    TealiumEventTracker.trackMbpDownloadFailure(
                            hubTitleOf(BoardingPassHubViewModel.this),
                            true,
                            error.getErrors().get(0).getCode(),
                            error.getErrors().get(0).getMessage()
                    );
                }
            }

            @Override
            public void hideLoading() {
                ((BoardingPassHubPageActivity) BoardingPassHubViewModel.getActivity(BoardingPassHubViewModel.this)).hideLoading3();
            }

            @Override
            public void onSuccess(@NonNull Response<BoardingPassResponse> resultModelResponse) {
                BoardingPassResponse mMbpApiResponseModel = resultModelResponse.body();
                // A response without a body counts as a failed download: the dialog shows and a
                // failure is tracked.
                if (mMbpApiResponseModel == null) {
                    showDownloadFailure(BoardingPassHubViewModel.this);
                    TealiumEventTracker.trackMbpDownloadFailure(hubTitleOf(BoardingPassHubViewModel.this), false, "HttpErrorResponse", MessageHandler.getString("olci.frmOlciMobileBoardingPass.failedToDownloadBoardingPass"));
                    return;
                }
                // An empty flight list ends here with no dialog, no tracking and no navigation.
                if (!mMbpApiResponseModel.getFlights().isEmpty()) {
                    // prepareFlights runs on the response before it is saved and before it is
                    // passed to the next screen, so both use the prepared flights.
                    mMbpApiResponseModel.prepareFlights();
                    // Navigation happens only after storage reports success; a storage failure
                    // shows the same download error dialog.
                    FlightStorage.Companion.getInstance(BoardingPassHubViewModel.getActivity(BoardingPassHubViewModel.this)).saveFlights(mMbpApiResponseModel.getFlights(), new ResultCallback() {
                        @Override
                        public void onError(@NonNull Exception ex) {
                            showDownloadFailure(BoardingPassHubViewModel.this);
                            //TEALIUM
                            TealiumEventTracker.trackMbpDownloadFailure(hubTitleOf(BoardingPassHubViewModel.this), false, "HttpErrorResponse", MessageHandler.getString("olci.frmOlciMobileBoardingPass.failedToDownloadBoardingPass"));
                        }

                        @Override
                        public void onSuccess() {
                            String token = mMbpApiResponseModel.getBookingToken();
                            // The stored token changes only when the response carries a non-empty
                            // one; it is then saved with the manager's booking reference through
                            // MmbHubHelper.
                            if (!TextUtils.isEmpty(token)) {
                                PassengerBookingManager.getInstance().setBookingToken(token);
                                new MmbHubHelper(getActivity(BoardingPassHubViewModel.this)).saveBookingIdentifiers(
                                        PassengerBookingManager.getInstance().getBookingReference(),
                                        token
                                );
                            }

                            Intent mbpPagePager = new Intent(BoardingPassHubViewModel.getActivity(BoardingPassHubViewModel.this), MobileBoardingPassesActivity.class);
                            // The whole response travels to MobileBoardingPassesActivity as the
                            // "downloadedMBP" extra.
                            mbpPagePager.putExtra("downloadedMBP", mMbpApiResponseModel);
                            BoardingPassHubViewModel.getActivity(BoardingPassHubViewModel.this).startActivity(mbpPagePager);
                        }
                    });
                }
            }
        };
    }

    /**
     * Joins passenger names with a newline and no leading separator. Example: "Ann", "Bo" gives
     * "Ann\nBo". Because the separator depends on the text so far being empty, a leading empty
     * name adds no newline before the next name.
     */
    public String getPassengerNames() {
        String multiplePassengersName = "";
        for (BoardingPassPassenger passenger : mbpPassengerList) {
            String separator = multiplePassengersName.equals("") ? "" : "\n";
            multiplePassengersName = multiplePassengersName + separator + passenger.paxName.get();
        }
        return multiplePassengersName;
    }

    /**
     * The PNR is the manager's booking reference, or the display booking's reference when that is
     * empty, or "" when there is no booking. Only passengers with a code list are used, and only
     * their non-empty codes not yet stored.
     */
    public final MbpGetDataRequestModelV2 buildMbpGetDataRequest() {
        MbpGetDataRequestModelV2 mbpGetDataRequestModel = new MbpGetDataRequestModelV2();
        mbpGetDataRequestModel.setCarrierConnect(false);
        PassengerBookingManager passengerBookingManager = PassengerBookingManager.getInstance();
        String pnr = passengerBookingManager.getBookingReference();
        if (TextUtils.isEmpty(pnr)) {
            MmbBookingModel cachedBooking = passengerBookingManager.getDisplayBookingModel();
            pnr = cachedBooking != null
                    ? cachedBooking.getBookingReference()
                    : "";
        }

        // pnr is reassigned above, so the lambda needs this effectively final copy.
        String bookingReference = pnr;
        List<GetMbpRequestModel> mbpRequestList = mbpPassengerList
                .stream()
                .filter(boardingPassPassenger -> boardingPassPassenger.getBoardingPassCodes() != null)
                .flatMap(boardingPassPassenger -> newMbpRequestStream(passengerBookingManager, bookingReference, boardingPassPassenger))
                .collect(Collectors.toList());
        mbpGetDataRequestModel.setBoardingPassRequests(mbpRequestList);
        return mbpGetDataRequestModel;
    }

    /**
     * True if any passenger has at least one non-empty code; passengers with a null list are
     * skipped, and stored codes still count.
     */
    public final boolean hasBoardingPassCodes() {
        return mbpPassengerList
                .stream()
                .filter(item -> item.getBoardingPassCodes() != null)
                .flatMap(item -> item.getBoardingPassCodes().stream())
                .anyMatch(item -> !TextUtils.isEmpty(item));
    }
}
