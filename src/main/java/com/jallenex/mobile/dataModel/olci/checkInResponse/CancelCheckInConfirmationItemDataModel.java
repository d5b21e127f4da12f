/*
 * One row of a cancel-check-in confirmation list, holding either a flight or a passenger model and
 * exposing display strings for data binding. The segment getters read cancelCheckInFlightDataModel
 * and reformat its "yyyy-MM-dd HH:mm" times into localized patterns fetched from MessageHandler.
 * The passenger name getters delegate to cancelCheckInPassengerDataModel. Neither model is
 * null-checked, so a getter for the side that was never set throws a NullPointerException.
 */
package com.jallenex.mobile.dataModel.olci.checkInResponse;

import androidx.databinding.ObservableBoolean;

import com.jallenex.mobile.handlers.DateFormatHandler;

public class CancelCheckInConfirmationItemDataModel {
    private int layoutType;
    private String title;
    private CancelCheckInFlightDataModel cancelCheckInFlightDataModel;
    private CancelCheckInPassengerDataModel cancelCheckInPassengerDataModel;
    private int passengersModelIndex;

    /**
     * Public final observables that a bound layout can watch; this class never sets them, so
     * whatever builds the rows must call set() on them.
     */
    public final ObservableBoolean isSegmentListLastItem = new ObservableBoolean(false);
    public final ObservableBoolean isShowInfantName = new ObservableBoolean(false);
    public final ObservableBoolean isPassengerListLastItem = new ObservableBoolean(false);

    public int getLayoutType() {

        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public CancelCheckInFlightDataModel getCancelCheckInFlightDataModel() {
        return cancelCheckInFlightDataModel;
    }

    public void setCancelCheckInFlightDataModel(CancelCheckInFlightDataModel cancelCheckInFlightDataModel) {
        this.cancelCheckInFlightDataModel = cancelCheckInFlightDataModel;
    }

    public CancelCheckInPassengerDataModel getCancelCheckInPassengerDataModel() {
        return this.cancelCheckInPassengerDataModel;
    }

    public void setCancelCheckInPassengerDataModel(CancelCheckInPassengerDataModel cancelCheckInPassengerDataModel) {
        this.cancelCheckInPassengerDataModel = cancelCheckInPassengerDataModel;
    }

    public int getPassengersModelIndex() {
        return passengersModelIndex;
    }

    public void setPassengersModelIndex(int passengersModelIndex) {
        this.passengersModelIndex = passengersModelIndex;
    }

    /**
     * Builds the day-offset suffix shown after the arrival time, from the whole days between
     * departure and arrival that daysBetween returns.
     */
    private String arrivalDateAndDepartureDateDiff() {
        String result = "";
        int date = DateFormatHandler
                .daysBetween(cancelCheckInFlightDataModel.getDepartureTime(), cancelCheckInFlightDataModel.getArrivalTime(), "yyyy-MM-dd HH:mm");
        // Both Integer.MAX_VALUE and a zero-day difference give an empty suffix, so a same-day
        // flight shows no marker.
        if (date == Integer.MAX_VALUE || date == 0) {
            result = "";
        } else {
            result = "+" + date;
            // Replaces the "+" prefix for negative counts; without this, -2 would read "+-2"
            // instead of "-2", while 1 stays "+1".
            if (date < 0) {
                result = "-" + Math.abs(date);
            }
        }
        return result;
    }

    public String getSegmentFlightNumber() {
        // Joins operating carrier and flight number with no separator, e.g. "AB" and "123" give
        // "AB123".
        return String.format("%s%s", cancelCheckInFlightDataModel.getOperateCompany(), cancelCheckInFlightDataModel.getOperateFlightNumber());
    }

    public String getSegmentDepartureDate() {
        // The localized date is upper-cased, so any month or day names it contains appear in
        // capitals.
        return DateFormatHandler.localizeDatePattern("yyyy-MM-dd HH:mm",
                cancelCheckInFlightDataModel.getDepartureTime(), com.jallenex.mobile.handlers.MessageHandler.getString("olci.frmOlciSelectPassengers.dateFormat"),
                null).toUpperCase();
    }

    public String getSegmentDepartureTime() {
        return DateFormatHandler.localizeDatePattern("yyyy-MM-dd HH:mm",
                cancelCheckInFlightDataModel.getDepartureTime(), com.jallenex.mobile.handlers.MessageHandler.getString("common.timeFormat"), null);
    }

    public String getSegmentOriginCode() {
        return cancelCheckInFlightDataModel.getOriginPort();
    }

    /**
     * Appends the day offset to the localized arrival time, e.g. "06:30" with a one-day difference
     * becomes "06:30+1".
     */
    public String getSegmentArrivalTime() {
        return String.format("%s%s",
                DateFormatHandler.localizeDatePattern("yyyy-MM-dd HH:mm",
                        cancelCheckInFlightDataModel.getArrivalTime(), com.jallenex.mobile.handlers.MessageHandler.getString("common.timeFormat"), null),
                arrivalDateAndDepartureDateDiff());
    }

    public String getSegmentDestinationCode() {
        return cancelCheckInFlightDataModel.getDestPort();
    }

    public String getPassengerID() {
        // Turns the zero-based index into a one-based label: index 0 gives "P1", index 2 gives
        // "P3".
        return "P" + (passengersModelIndex + 1);
    }

    public String getPassengerName() {
        return cancelCheckInPassengerDataModel.getPassengerName();
    }


    public String getPassengerInfantName() {
        return cancelCheckInPassengerDataModel.getInfantName();
    }

}
