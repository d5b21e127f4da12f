/*
 * One row of a passenger-selection list, backed by a booking SegmentModel for flight rows or a
 * PassengersModel for passenger rows. The getters walk the segment's transport, time-and-date and
 * origin-destination chains with no null checks, so a row must carry the model its bound getters
 * read. Only the departure date is reparsed and localized, from a "yyyy-MM-dd" value; departure
 * and arrival times are returned as stored. The observable fields carry selection and visibility
 * state that bound views follow, while the plain fields notify no one when changed.
 */
package com.jallenex.mobile.dataModel.olci.checkInResponse;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.jallenex.mobile.dataModel.viewBooking.PassengersModel;
import com.jallenex.mobile.dataModel.viewBooking.SegmentModel;
import com.jallenex.mobile.handlers.DateFormatHandler;

public class PassengerSelectionItemDataModel {
    /**
     * A plain boolean rather than an observable, so changing it after binding does not refresh a
     * bound view.
     */
    private boolean isAllowCheckIn;
    private String rloc;
    private int layoutType;
    private String title;
    private String content;
    private PassengersModel passengersModel;
    private int passengersModelIndex;
    private SegmentModel segmentModel;

    public final ObservableBoolean isShowTileContent = new ObservableBoolean(false);
    /**
     * Holds an icon resource value for the bound view; it is 0 until something sets it.
     */
    public final ObservableInt transportIcon = new ObservableInt();
    public final ObservableBoolean isSegmentListLastItem = new ObservableBoolean(false);
    public final ObservableBoolean isShowInfantName = new ObservableBoolean(false);
    public final ObservableBoolean isPassengerListLastItem = new ObservableBoolean(false);
    /**
     * These three flags track whether a row can be chosen, whether it is chosen and whether its
     * checkbox shows; the class links none of them, so callers must keep them consistent.
     */
    public final ObservableBoolean isSelectable = new ObservableBoolean(false);
    public final ObservableBoolean isSelected = new ObservableBoolean(false);
    public final ObservableBoolean isCheckboxVisible = new ObservableBoolean(false);

    public boolean isAllowCheckIn() {
        return isAllowCheckIn;
    }

    public void setAllowCheckIn(boolean allowCheckIn) {
        // The setter drops the "is" prefix of the field it assigns, the usual bean naming for a
        // boolean property.
        isAllowCheckIn = allowCheckIn;
    }

    public String getRloc() {
        return rloc;
    }

    public void setRloc(String rloc) {
        this.rloc = rloc;
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public PassengersModel getPassengersModel() {
        return this.passengersModel;
    }

    public void setPassengersModel(PassengersModel passengersModel) {
        this.passengersModel = passengersModel;
    }

    public int getPassengersModelIndex() {
        return passengersModelIndex;
    }

    public void setPassengersModelIndex(int passengersModelIndex) {
        this.passengersModelIndex = passengersModelIndex;
    }

    public SegmentModel getSegmentModel() {
        return segmentModel;
    }

    public void setSegmentModel(SegmentModel segmentModel) {
        this.segmentModel = segmentModel;
    }

    public String getSegmentFlightNumber() {
        return segmentModel.getTransport().getFlightInfo().getFlightNumber();
    }

    public String getSegmentDepartureDate() {
        // Unlike the cancel-confirmation row, this parses a date-only "yyyy-MM-dd" value, then
        // upper-cases the localized result.
        return DateFormatHandler.localizeDatePattern("yyyy-MM-dd",
                segmentModel.getTransport()
                        .getTimeAndDate()
                        .getDepartureDate(),
                com.jallenex.mobile.handlers.MessageHandler.getString("olci.frmOlciSelectPassengers.dateFormat"),
                null)
                .toUpperCase();
    }

    public String getSegmentDepartureTime() {
        // Returned exactly as stored in the booking model, with no localization, unlike the
        // departure date.
        return segmentModel.getTransport()
                .getTimeAndDate()
                .getTimeOfDeparture();
    }

    public String getSegmentOriginCode() {
        return segmentModel.getTransport()
                .getOdPair()
                .getDepartingCodePort();
    }

    public String getSegmentArrivalTime() {
        // Appends the transport's own day-offset text directly to the stored arrival time, with
        // nothing between them.
        return String.format("%s%s",
                segmentModel.getTransport().getTimeAndDate().getTimeOfArrival(),
                segmentModel.getTransport().arrivalDateAndDepartureDateDiff());
    }

    public String getSegmentDestinationCode() {
        return segmentModel.getTransport()
                .getOdPair()
                .getArrivingPortCode();
    }

    public String getPassengerID() {
        // The label is one-based: index 0 shows as "P1".
        return "P" + (passengersModelIndex + 1);
    }

    public String getPassengerName() {
        return passengersModel.getPassengerName();
    }

    public String getPassengerInfantName() {
        return passengersModel.getInfantName();
    }

}
