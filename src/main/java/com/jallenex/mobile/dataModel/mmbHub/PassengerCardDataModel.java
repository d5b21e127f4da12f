/*
 * Holds the display state and click handling for one passenger's card on the manage-booking hub.
 * The main constructor works out, once, the seat message status, which meal and infant-meal
 * actions are clickable, and which titles are visible. It does this from the passenger's seat and
 * meal models, the transport model and, when the context is an MmbHubActivity, that activity's hub
 * passengers and current tab. The click handlers later act on that stored state. A seat click
 * opens the seat map, runs OLCI acceptance and then a seat change, opens MibeNiaSelectionActivity,
 * or shows a contact dialog. A meal click opens meal selection.
 */
package com.jallenex.mobile.dataModel.mmbHub;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.booking3.ReferenceDataCache;
import com.jallenex.mobile.activities.MmbHubActivity;
import com.jallenex.mobile.activities.MibeNiaSelectionActivity;
import com.jallenex.mobile.dataModel.api.RetrofitErrorModel;
import com.jallenex.mobile.dataModel.common.SelectSeatTransportModel;
import com.jallenex.mobile.dataModel.mmbHub.meal.InfantMealModel;
import com.jallenex.mobile.dataModel.mmbHub.meal.MmbHubMealListModel;
import com.jallenex.mobile.dataModel.mmbHub.meal.MmbHubPassengerMealModel;
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seat.MmbHubPassengerSeatModel;
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seat.MmbHubSeatListModel;
import com.jallenex.mobile.dataModel.mmbHub.seat.MmbHubSeatMessageStatusModel;
import com.jallenex.mobile.dataModel.olci.acceptance.OlciAcceptanceModel;
import com.jallenex.mobile.dataModel.olci.passenger.Flight;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.HubPassenger;
import com.jallenex.mobile.dataModel.olci.passenger.OlciPassengerModel;
import com.jallenex.mobile.dataModel.viewBooking.BookingModel;
import com.jallenex.mobile.dataModel.viewBooking.PassengersModel;
import com.jallenex.mobile.dataModel.viewBooking.TransportModel;
import com.jallenex.mobile.f.OlciRequestHelper;
import com.jallenex.mobile.f.ErrorHandler;
import com.jallenex.mobile.f.MealAvailabilityChecker;
import com.jallenex.mobile.common.StringResources;
import com.jallenex.mobile.g.ApiCallback3;
import com.jallenex.mobile.n.CacheHelper;
import com.jallenex.mobile.n.AppUtils;
import com.jallenex.mobile.n.ContactDialogHelper;
import com.jallenex.mobile.n.LoadingDialogHelper;
import com.jallenex.mobile.p.LvoViewModel;

import e.l;

import java.util.Iterator;
import java.util.List;

public class PassengerCardDataModel {
    private static final String TAG = "PassengerCardDataModel";
    /**
     * Starts collapsed and is changed only through setExpanded or direct field writes.
     */
    public boolean isExpanded = false;
    public MmbHubSeatMessageStatusModel seatMessageStatusModel;
    public boolean isMealClickable;
    public boolean isInfantMealClickable = false;
    public boolean isSeatTitleVisible = false;
    public boolean isMealTitleVisible = false;
    public boolean isInfantSectionVisible = false;
    public boolean isInfantTitleVisible = false;
    public String seatMessage;
    public String mealMessage;
    public String infantMealMessage;
    private final boolean isDisableSeatChange = true;
    /**
     * Cast to MmbHubActivity where hub data is needed, and to Activity when starting
     * MibeNiaSelectionActivity, so that click path needs an Activity context.
     */
    private Context context;
    private TransportModel transportModel;
    /**
     * This position is passed unchanged to the seat map, meal selection, MibeNia selection and
     * OLCI seat change so they all act on the same passenger.
     */
    private int passengerIndex;
    private PassengersModel passenger;
    private MmbHubPassengerSeatModel seatModel;
    private MmbHubSeatListModel seatListModel;
    private MmbHubPassengerMealModel mealModel;
    private MmbHubMealListModel mealListModel;
    /**
     * Set only when the context is an MmbHubActivity, and otherwise stays null.
     */
    private List<HubPassenger> hubPassengers;
    private LvoViewModel mLvoViewModel;

    /**
     * seatModel, mealModel and transportModel are dereferenced without checks, so all three must
     * be non-null.
     */
    public PassengerCardDataModel(Context context, int passengerIndex,
            TransportModel transportModel, PassengersModel passenger,
            MmbHubPassengerSeatModel seatModel, MmbHubPassengerMealModel mealModel,
            MmbHubMealListModel mealListModel, MmbHubSeatListModel seatListModel) {
        this.context = context;
        this.passengerIndex = passengerIndex;
        this.passenger = passenger;
        this.transportModel = transportModel;
        this.seatModel = seatModel;
        this.seatMessage = seatModel.getMessage();
        this.mealMessage = mealModel.getMessage();
        this.mealListModel = mealListModel;
        this.mealModel = mealModel;

        this.seatListModel = seatListModel;
        if (context instanceof MmbHubActivity) {
            this.hubPassengers = ((MmbHubActivity) context).getHubPassengers();
        }
        // The OLCI-based status is used only when the seat map does not allow selection and the
        // passenger and flight info exist. Otherwise the status comes from the seat model's flags
        // and transportModel.isCanGetSeatAndMeal(), which also runs when passenger or
        // transportModel is null and throws for a null transportModel.
        if (passenger != null && transportModel != null && transportModel.getFlightInfo() != null
                && !seatModel.isSeatMapSelectionAllowed()) {
            this.seatMessageStatusModel = getSeatMessageStatusWithOLCI(context, passenger);
        } else {
            this.seatMessageStatusModel = MealAvailabilityChecker.getSeatMessageStatus(
                    seatModel.isASRAllowed(),
                    seatModel.isMibeNiaSelectionAllowed(),
                    seatModel.isSeatOrMibeNiaSelected(), seatModel.getStatusCode(),
                    transportModel.isCanGetSeatAndMeal());
        }
        // Meal clickability combines the meal model's selection flag and request status with the
        // transport model.
        this.isMealClickable = MealAvailabilityChecker.isMealSelectionClickable(
                mealModel.isAllowSelection(), mealModel.getRequestStatus(), transportModel);
        // visible when the seat location is not empty
        this.isSeatTitleVisible = !AppUtils.isEmpty((CharSequence) seatModel.getSeatLocation());
        this.isMealTitleVisible = mealModel.isTitleDisplay();

        // Only the first infant is read. With two infants, infantMealMessage and
        // isInfantMealClickable both come from index 0, and the second infant is never looked at.
        if (mealModel.getInfants() != null && mealModel.getInfants().size() > 0) {
            this.infantMealMessage = ((InfantMealModel) mealModel.getInfants().get(0)).getMessage();
            this.isInfantMealClickable = MealAvailabilityChecker.isInfantMealSelectionClickable(
                    mealModel.isAllowSelection(),
                    ((InfantMealModel) mealModel.getInfants().get(0)).getMealStatusCode(),
                    transportModel, this.infantMealMessage);
            this.isInfantSectionVisible = true;
            // The "--" placeholder hides the infant title. The infant message must be non-null
            // here, because equals is called on it.
            this.isInfantTitleVisible = !infantMealMessage.equals("--");
        }
    }

    /**
     * Fallback card with no context, transport, seat or meal models. Both meal flags are false, so
     * meal and infant-meal clicks do nothing, and both seat and meal show the same fixed message.
     */
    public PassengerCardDataModel(PassengersModel passenger) {
        this.passenger = passenger;
        this.seatMessageStatusModel = new MmbHubSeatMessageStatusModel();
        // The seat status is built with setData(false, -1) rather than from any seat data, since
        // no seat model exists for this card.
        this.seatMessageStatusModel.setData(false, -1);
        this.isMealClickable = false;
        this.isInfantMealClickable = false;
        this.isSeatTitleVisible = true;
        this.isMealTitleVisible = true;
        this.seatMessage = StringResources.getString(
                "mmb.frmMmbManageFlight.trainBusNonMarketingAirline");
        this.mealMessage = StringResources.getString(
                "mmb.frmMmbManageFlight.trainBusNonMarketingAirline");
        // The placeholder is set only when the passenger has at least one infant. Otherwise
        // infantMealMessage stays null, and the infant section and title flags stay false in both
        // cases.
        if (passenger.getInfantList() != null && passenger.getInfantList().size() > 0) {
            this.infantMealMessage = "--";
        }
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public PassengersModel getPassenger() {
        return passenger;
    }

    public void setPassenger(PassengersModel passenger) {
        this.passenger = passenger;
    }

    public boolean isSeatTitleVisible() {
        return isSeatTitleVisible;
    }

    public boolean isMealTitleVisible() {
        return isMealTitleVisible;
    }

    public boolean isInfantTitleVisible() {
        return isInfantTitleVisible;
    }

    /**
     * Nothing happens unless the status computed in the constructor marks the seat as clickable.
     * The click action then picks action 0 for a seat change, action 1 for MibeNia selection and
     * action 2 for the contact dialog, and any other value does nothing.
     */
    public void onSeatClick(View view) {
        if (seatMessageStatusModel.isSeatClickable()) {
            switch (seatMessageStatusModel.getClickAction()) {
                case 0:
                    // The OLCI route needs the hub to have been opened from OLCI and the seat map
                    // to disallow selection. The same seat-map check also chose the OLCI status in
                    // the constructor.
                    if (context instanceof MmbHubActivity && ((MmbHubActivity) context)
                            .isFromOlci() && !seatModel.isSeatMapSelectionAllowed()) {
                        // Run OLCI acceptance first, then continue with the seat change.
                        OlciPassengerModel olciPassengerModel = ((MmbHubActivity) context)
                                .getOlciPassengerModel();

                        // Also save the booking model
                        BookingModel bookingModel = ((MmbHubActivity) context).getBookingModel();
                        // The booking is saved before acceptance is requested, so it is already
                        // stored when the later seat-change submission runs.
                        OlciRequestHelper olciRequestHelper = new OlciRequestHelper(context);
                        olciRequestHelper.saveBooking(bookingModel);

                        // The hub's selected tab is used as the flight index, matching the tab
                        // that getSeatMessageStatusWithOLCI read canChangeSeat from.
                        int flightPosition = ((MmbHubActivity) context).getCurrentTabPosition();
                        getOlciAcceptanceWithSeatChange(olciPassengerModel, passenger,
                                passengerIndex, flightPosition);
                    } else {
                        // The seat map is opened with the false flag, the same value meal
                        // selection passes.
                        MealAvailabilityChecker.openSeatMap(context, transportModel, passengerIndex,
                                seatListModel, false);
                    }
                    break;
                case 1:
                    goToMibeNiaSelectionActivity();
                    break;
                case 2:
                    showContactusDialog();
                    break;
                default:
                    break;
            }
        }
    }

    public void onMealClick(View view) {
        if (isMealClickable) {
            goToMealSelectionActivity();
        }
    }

    public void onInfantMealClick(View view) {
        if (isInfantMealClickable) {
            goToMealSelectionActivity();
        }
    }

    /**
     * The body joins the cannot-process label, two "<br><br>" breaks and the formatted contact
     * numbers from the transport model, so the dialog receives HTML-style markup. Each label is
     * cast to String from the app config label map.
     */
    private void showContactusDialog() {
        String title = (String) ReferenceDataCache.getAppConfigModel().getLabels()
                .get("mmb.frmMmbManageFlight.seatRequestCannotProcessTitle");
        String content = (String) ReferenceDataCache.getAppConfigModel().getLabels()
                .get("mmb.frmMmbManageFlight.seatRequestCannotProcess") + "<br><br>"
                + ContactDialogHelper.formatContactNumbers(transportModel.getContactNumberModel());
        String cancel = (String) ReferenceDataCache.getAppConfigModel().getLabels().get("common.takeMeBack");
        ContactDialogHelper.showContactDialog(context, title, content, cancel);
    }

    /**
     * Public because both the meal click and the infant meal click route here. Infants use the
     * same meal list and passenger meal model as the adult.
     */
    public void goToMealSelectionActivity() {
        MealAvailabilityChecker.openMealSelection(context, transportModel, mealListModel, mealModel,
                passengerIndex, false);
    }

    /**
     * Flight info and booking detail must be non-null, because they are read without checks. The
     * result comes back to the hub activity's onActivityResult under request code 13.
     */
    private void goToMibeNiaSelectionActivity() {
        SelectSeatTransportModel selectSeatTransportModel = new SelectSeatTransportModel(
                transportModel.getSegmentID(), transportModel.getFlightInfo().getFlightNumber(),
                transportModel.getBookingDetail().getReference(),
                transportModel.getContactNumberModel());
        Intent intent = new Intent(context, MibeNiaSelectionActivity.class);
        intent.putExtra("transport_model", transportModel);
        intent.putExtra("selectSeatTransportModel", selectSeatTransportModel);
        intent.putExtra("passenger_seat_list_model", seatListModel);
        intent.putExtra("passenger_index", passengerIndex);
        ((Activity) context).startActivityForResult(intent, 13);
    }

    public LvoViewModel getLvoViewModel() {
        return mLvoViewModel;
    }

    public void setLvoViewModel(LvoViewModel lvoViewModel) {
        this.mLvoViewModel = lvoViewModel;
    }

    /**
     * Finds the first hub passenger whose unique customer ID matches the passenger ID, ignoring
     * case, and reads its flags. For example, with currentTab 1 and a matching passenger holding
     * one flight, canChangeSeat stays false while the other two flags are still read. With no
     * match, or a non-hub context, all three stay false.
     */
    private MmbHubSeatMessageStatusModel getSeatMessageStatusWithOLCI(Context context,
            PassengersModel passenger) {
        boolean canChangeSeat = false;
        boolean isCheckInAccepted = false;
        boolean isInhibitChangeSeat = false;
        if (context instanceof MmbHubActivity) {
            MmbHubActivity mmbHubActivity = (MmbHubActivity) context;
            this.hubPassengers = mmbHubActivity.getHubPassengers();
            int currentTab = mmbHubActivity.getCurrentTabPosition();
            if (hubPassengers != null) {
                for (HubPassenger hubPassenger : hubPassengers) {
                    if (hubPassenger.getUniqueCustomerId()
                            .equalsIgnoreCase(passenger.getPassengerID())) {
                        if (hubPassenger.getFlights() != null
                                && currentTab < hubPassenger.getFlights().size()) {
                            canChangeSeat = ((Flight) hubPassenger.getFlights().get(currentTab))
                                    .getCanChangeSeat();
                        }
                        isCheckInAccepted = hubPassenger.isCheckInAccepted();
                        isInhibitChangeSeat = hubPassenger.isInhibitChangeSeat();
                        break;
                    }
                }
            }
        }
        // Besides returning the status, this also assigns the field and refreshes hubPassengers,
        // so calling it changes this card's state.
        this.seatMessageStatusModel = MealAvailabilityChecker.getOlciSeatMessageStatus(
                isCheckInAccepted, transportModel.getFlightInfo().getOperatingCarrierCode(),
                canChangeSeat, isInhibitChangeSeat);

        return seatMessageStatusModel;
    }

    /**
     * Returns silently when there is no OLCI passenger, without showing any dialog. Otherwise a
     * loading dialog is shown and then dismissed in onBeforeHandling, before any success or error
     * branch runs.
     */
    public void getOlciAcceptanceWithSeatChange(final OlciPassengerModel olciPassengerModel,
            final PassengersModel passengersModel, final int paxPosition,
            final int flightPosition) {
        if (olciPassengerModel == null) {
            return;
        }

        final Dialog loading = LoadingDialogHelper.createLoadingDialog(context, null);
        loading.show();
        new OlciRequestHelper(context).getOlciAcceptance(olciPassengerModel,
                new ApiCallback3(new ApiCallback3.ApiCallbackListener<OlciAcceptanceModel>() {
                    @Override
                    public void onBeforeHandling() {
                        loading.dismiss();
                    }

                    @Override
                    public void onSuccess(l<OlciAcceptanceModel> response) {
                        // The acceptance model is read from the response and passed together with
                        // the passenger ID, passenger position and flight position to
                        // submitSeatChange.
                        OlciAcceptanceModel olciAcceptanceModel = response.e();

                        // Clear the cached journey
                        CacheHelper.clearCachedJourney(context,
                                olciPassengerModel.getJourneyId());
                        OlciRequestHelper olciRequestHelper = new OlciRequestHelper(context);
                        olciRequestHelper.submitSeatChange(olciPassengerModel,
                                olciAcceptanceModel, passengersModel.getPassengerID(),
                                paxPosition, flightPosition);
                    }

                    @Override
                    public void onSpecialHandleError(l response) {

                    }

                    @Override
                    public void onError(RetrofitErrorModel cause) {
                        // API errors and technical failures are handed to ErrorHandler with this
                        // card's context, and no seat change is submitted on these paths.
                        ErrorHandler.handleError(context, cause);
                    }

                    @Override
                    public void onTechIssueError(Throwable cause) {
                        ErrorHandler.handleTechIssue(context);
                    }

                }));
    }
}
