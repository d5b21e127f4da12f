/*
 * Prepares and sends boarding pass requests for one flight, and holds the UI state for the saved
 * boarding pass screen. loadBoardingPasses reads the booking token from the shared
 * PassengerBookingManager and then picks one of two calls. If any passenger already carries a
 * boarding pass code, it posts the data request built by buildBoardingPassDataRequest; otherwise
 * it posts the product identifier request built by buildProductIdentifierRequest. Both calls go
 * through OlciBookingApi with the application context and hand the response to the caller's
 * listener; this class keeps none of the result.
 */
package com.jallenex.mobile.viewModel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.GetMbpRequestModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.MbpGetDataRequestModelV2;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.MobileBoardingPassRequestModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.utils.AppUtils;
import com.orhanobut.logger.Logger;

import app.api3.NetworkCallback;
import app.boardingpass.BoardingPassResponse;
import app.boardingpass.FlightModel2;
import app.boardingpass.MbpPassengerModel;
import app.peltabex.api.OlciBookingApi;
import app.session.PassengerBookingManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class BoardingPassViewModel extends AndroidViewModel {
    public ObservableField<String> viewEmptyMsg = new ObservableField<>();
    public MutableLiveData<Boolean> isShowEmptyView = new MutableLiveData<>();
    public MutableLiveData<Boolean> isMBPDownloaded = new MutableLiveData<>();
    public static final String TAG = "s0";
    /**
     * Held weakly. Each request method checks it and returns when it has been cleared, without
     * calling the API and so without calling the listener.
     */
    private final WeakReference<Context> contextRef;

    public BoardingPassViewModel(@NonNull Application application) {
        super(application);
        contextRef = new WeakReference<>(application);
        // Both flags start false so observers see a value before any request is made.
        isShowEmptyView.setValue(false);
        isMBPDownloaded.setValue(false);
        loadEmptyMessage();
    }

    /**
     * Builds one request entry per passenger whose boarding pass code is non-empty, so three
     * passengers with one code give a list of one. Each entry carries the code, the manager's
     * journey id, the flight's rloc and a customer id. The customer id is the passenger's unique
     * id, or, when that is empty, the id the manager finds for the passenger's product identifier.
     */
    public static MbpGetDataRequestModelV2 buildBoardingPassDataRequest(FlightModel2 flightModel) {
        MbpGetDataRequestModelV2 requestModel = new MbpGetDataRequestModelV2();
        requestModel.setCarrierConnect(false);
        ArrayList<GetMbpRequestModel> boardingPassRequests = new ArrayList<>();
        List<MbpPassengerModel> passengers = flightModel.getPassengers();
        for (MbpPassengerModel passenger : passengers) {
            if (!AppUtils.isEmptyText(passenger.getBoardingPassCode())) {
                GetMbpRequestModel boardingPassRequest = PassengerBookingManager.getInstance()
                        .createMbpRequest(passenger.getBoardingPassCode(),
                                PassengerBookingManager.getInstance().getJourneyId3(),
                                flightModel.getRloc(),
                                TextUtils.isEmpty(passenger.getUniqueCustomerId()) ? PassengerBookingManager.getInstance().findCustomerIdByProductId(passenger.getProductIdentifierDid()) : passenger.getUniqueCustomerId());
                boardingPassRequests.add(boardingPassRequest);
            }
        }
        requestModel.setBoardingPassRequests(boardingPassRequests);

        return requestModel;
    }

    /**
     * Unlike the data request, this takes every passenger's product identifier in list order with
     * no filtering, so two passengers always give two entries.
     */
    public static MobileBoardingPassRequestModel buildProductIdentifierRequest(FlightModel2 flightModel) {
        MobileBoardingPassRequestModel requestModel = new MobileBoardingPassRequestModel();
        List<String> requestProductIdentifiers = new ArrayList<>();
        for (MbpPassengerModel passenger : flightModel.getPassengers())
            requestProductIdentifiers.add(passenger.getProductIdentifierDid());
        requestModel.setProductIdentifierDIDs(requestProductIdentifiers);
        return requestModel;
    }

    /** Whether a downloaded flight lists any passenger. */
    public static boolean hasPassengers(List<MbpPassengerModel> passengers) {
        // A null list gives false without throwing.
        return passengers != null && !passengers.isEmpty();
    }

    /**
     * Returns true at the first passenger with a non-empty code. A null list throws inside the
     * loop; the exception is logged and the result is false, the same as for an empty list.
     */
    public static boolean hasAnyBoardingPassCode(List<MbpPassengerModel> passengers) {
        try {
            for (MbpPassengerModel passenger : passengers) {
                if (!AppUtils.isEmptyText(passenger.getBoardingPassCode())) {
                    return true;
                }
            }
        } catch (NullPointerException ex) {
            Logger.t(TAG).e(ex, ex.getMessage());
        }
        return false;
    }

    public final void requestProductIdentifiers(NetworkCallback.ResultListener<BoardingPassResponse> listener, FlightModel2 flightModel, String bookingToken) {
        if (contextRef.get() == null) return;
        OlciBookingApi.requestMobileBoardingPass(
                contextRef.get(),
                bookingToken,
                buildProductIdentifierRequest(flightModel),
                listener);
    }

    /**
     * A missing display booking model yields an empty token rather than null, so both request
     * paths still run. One coded passenger is enough to take the data path, and that path then
     * requests only the coded passengers.
     */
    public void loadBoardingPasses(FlightModel2 flightModel, NetworkCallback.ResultListener<BoardingPassResponse> listener) {
        final MmbBookingModel model = PassengerBookingManager.getInstance().getDisplayBookingModel();
        String bookingToken = Optional.ofNullable(model)
                .map(MmbBookingModel::getBookingToken)
                .orElse("");
        if (hasAnyBoardingPassCode(flightModel.getPassengers())) {
            requestBoardingPassData(listener, flightModel, bookingToken);
        } else {
            requestProductIdentifiers(listener, flightModel, bookingToken);
        }
    }

    public final void requestBoardingPassData(NetworkCallback.ResultListener<BoardingPassResponse> listener, FlightModel2 flightModel, String bookingToken) {
        if (contextRef.get() == null) return;
        OlciBookingApi.getMbpData(
                contextRef.get(),
                bookingToken,
                buildBoardingPassDataRequest(flightModel),
                listener);
    }

    public final void loadEmptyMessage() {
        viewEmptyMsg.set(MessageHandler.getMessage("olci.frmOlciSavedMBP.upcomingEmptyMsg"));
    }

    /**
     * Uses postValue, so it may be called off the main thread; observers receive the value later
     * on the main thread.
     */
    public void setShowEmptyView(boolean isShowEmptyView) {
        this.isShowEmptyView.postValue(isShowEmptyView);
    }
}
