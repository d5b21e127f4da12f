/*
 * View model for one passenger row in the check-in passenger lists, pairing a booking segment with
 * one of its passengers and turning both into display strings and flags. Callers fill it through
 * the setters, and the screen reads the getters and the observable flags through data binding. The
 * flight-time getters use a FlightTimeData that is built only in setSegmentModel, so a segment
 * must be set before they are read. Most getters dereference the segment or passenger without a
 * null check; only isCheckedIn and getStaffCheckInStatus guard a missing passenger. Travel-bubble
 * checks go to OlciTravelBubbleUtils, keyed by the route and flight date.
 */
package app.checkin;

import app.booking3.AppUtils;
import app.error2.DateFormatHandler;
import app.flighttime.FlightTimeData;
import app.session.PassengerBookingManager;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.jallenex.mobile.core.utils.DateFormatPattern;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger;
import com.jallenex.mobile.olss.utils.FlightSegmentUtils;
import com.jallenex.mobile.olss.utils.OlciTravelBubbleUtils;

import localization.LocalizedStrings;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import app.travel.model.MetadataAirlineDetailModel;
import com.jallenex.mobile.olss.utils.LocationLookup;
import com.samskivert.mustache.Mustache;

public class PassengerItemModel {
    public boolean canCheckIn;
    private String content;
    public String errorReason;
    private FlightTimeData flightTimeData;
    public boolean inPaxSelectionPage;
    private int layoutType;
    private BookingSegmentPassenger passengersModel;
    private int passengersModelIndex;
    private String rloc;
    private BookingSegment segmentModel;
    private String title;
    /**
     * These observable flags are bound by the layout. All start false except the two masking
     * flags, which start true so that names are masked until a caller clears them.
     */
    public final ObservableBoolean isShowTileContent = new ObservableBoolean(false);
    public final ObservableInt transportIcon = new ObservableInt();
    public String staffCheckInStatus = "";
    public final ObservableBoolean isSegmentListLastItem = new ObservableBoolean(false);
    public final ObservableBoolean isShowInfantName = new ObservableBoolean(false);
    public final ObservableBoolean isPassengerListLastItem = new ObservableBoolean(false);
    public final ObservableBoolean isSelectable = new ObservableBoolean(false);
    public final ObservableBoolean isSelected = new ObservableBoolean(false);
    public final ObservableBoolean isCheckboxVisible = new ObservableBoolean(false);
    public final ObservableBoolean isMaskingPassengerName = new ObservableBoolean(true);
    public final ObservableBoolean isMaskingInfantName = new ObservableBoolean(true);
    public boolean isStandBy = false;
    private boolean allowCheckIn = false;
    /** The passenger's position in the selection list, handed on to the picked passengers. */
    private int sortIndex;
    /** A label set by the screen (e.g. " (Checked in)"); when none is set the label is "P<n>". */
    private String passengerLabel;

    public void setAllowCheckIn(boolean allowCheckIn) {
        this.allowCheckIn = allowCheckIn;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public void setPassengersModel(BookingSegmentPassenger passengersModel) {
        this.passengersModel = passengersModel;
    }

    public void setPassengersModelIndex(int passengersModelIndex) {
        this.passengersModelIndex = passengersModelIndex;
    }

    public void setRloc(String rloc) {
        this.rloc = rloc;
    }

    public void setSegmentModel(BookingSegment segmentModel) {
        // The time data is derived from the new segment before the segment is stored, so replacing
        // the segment also rebuilds the times that getDepartureTime, getFlightTimeRange and
        // getArrivalTime read.
        this.flightTimeData = FlightSegmentUtils.buildFlightTimeInfo(segmentModel);
        this.segmentModel = segmentModel;
    }

    public void setStaffCheckInStatus(String staffCheckInStatus) {
        this.staffCheckInStatus = staffCheckInStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isWithinCheckInWindow() {
        String tico = getFlightNumber();
        String from = getOriginCode();
        String to = getDestinationCode();
        // Passes the flight number, origin, destination, a route key of "origin-destination" and
        // the raw flight date, so for origin "AAA" and destination "BBB" the key is "AAA-BBB".
        return OlciTravelBubbleUtils.INSTANCE.isInBubble(tico, from, to, from + "-" + to, getFlightDate2());
    }

    public String getContent() {
        return this.content;
    }

    public String getFlightDate2() {
        return this.segmentModel.getTransportInfo().getFlightDate();
    }

    public int getLayoutType() {
        return this.layoutType;
    }

    public String getNonTravelLabel() {
        // The choice hangs on an exact, case-sensitive match of the usage string with "Custom";
        // any other value falls back to the default non-bubble text.
        return LocalizedStrings.getLocalizedString("olci.passengersPage.customlabel.usage").equals("Custom") ? LocalizedStrings.getLocalizedString("olci.passengersPage.customlabel.greylabel") : LocalizedStrings.getLocalizedString("olci.passengersPage.nontravelbubbleflight");
    }

    public BookingSegmentPassenger getPassengersModel() {
        return this.passengersModel;
    }

    public String getPassengerLabel() {
        if (this.passengerLabel != null) {
            return this.passengerLabel;
        }
        // With no label set, the label comes from the zero-based index, so index 0 gives "P1" and
        // index 2 gives "P3".
        return "P" + (this.passengersModelIndex + 1);
    }

    public String getInfantDisplayName() {
        if (this.passengersModel.hasInfants()) {
            // Only the first infant is shown, prefixed with "+ "; a passenger with no infants gets
            // an empty string.
            return String.format("+ %s", this.passengersModel.getInfants().get(0).getDisplayName());
        }
        return "";
    }

    public String getPassengerFullName() {
        return AppUtils.formatName(this.passengersModel.getTitle(), this.passengersModel.getGivenName(), this.passengersModel.getFamilyName());
    }

    public int getPassengersModelIndex() {
        return this.passengersModelIndex;
    }

    public String getRloc() {
        return this.rloc;
    }

    public String getDepartureTime() {
        return this.flightTimeData.getDisplayDepartureTime();
    }

    public String getFormattedFlightDate() {
        // Parses the raw flight date in the default value format, reformats it with the localized
        // pattern and upper-cases the result in the device's default locale.
        return DateFormatHandler.formatDate(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT.getFormat(), this.segmentModel.getTransportInfo().getFlightDate(), LocalizedStrings.getLocalizedString("olci.frmOlciSelectPassengers.dateFormat"), null).toUpperCase(Locale.getDefault());
    }

    public String getFlightTimeRange() {
        // Joins the departure time and its day-difference suffix with no separator between them.
        return String.format("%s%s", this.flightTimeData.getDisplayDepartureTime(), this.flightTimeData.getDisplayDepartureTimeDiff());
    }

    public String getDestinationCode() {
        return this.segmentModel.getOdPair().getDestination().getCode();
    }

    public String getFlightNumber() {
        // Builds the number from the marketing carrier and segment number, so "XX" and "123" give
        // "XX123".
        return this.segmentModel.getMarketCompany() + this.segmentModel.getMarketSegmentNo();
    }

    public String getOriginCode() {
        return this.segmentModel.getOdPair().getOrigin().getCode();
    }

    public String getStaffCheckInStatus() {
        // The stored status is returned only once a passenger is attached; otherwise the result is
        // an empty string.
        if (this.passengersModel != null) {
            return this.staffCheckInStatus;
        }
        return "";
    }

    public String getArrivalTime() {
        return this.flightTimeData.getDisplayArrivalTimeDiff();
    }

    public String getTitle() {
        return this.title;
    }

    public String getTravelLabel() {
        return LocalizedStrings.getLocalizedString("olci.passengersPage.customlabel.usage").equals("Custom") ? LocalizedStrings.getLocalizedString("olci.passengersPage.customlabel.greenlabel") : LocalizedStrings.getLocalizedString("olci.passengersPage.travelbubbleflight");
    }

    public boolean isAllowCheckIn() {
        return this.allowCheckIn;
    }

    public boolean isInPaxSelectionPage() {
        return this.inPaxSelectionPage;
    }

    public boolean isCheckedIn() {
        // A row without a passenger counts as not checked in, rather than failing.
        BookingSegmentPassenger bookingSegmentPassenger = this.passengersModel;
        if (bookingSegmentPassenger != null) {
            return bookingSegmentPassenger.getIsCheckedIn();
        }
        return false;
    }

    public boolean isOriginDestinationValid() {
        String tico = getOriginCode() + "-" + getDestinationCode();
        // Unlike isWithinCheckInWindow, this asks for the bubble status with only the route key
        // and the flight date, without the flight number.
        return OlciTravelBubbleUtils.INSTANCE.getBubbleStatus(tico, getFlightDate2());
    }

    public void setPassengerLabel(String passengerLabel) {
        this.passengerLabel = passengerLabel;
    }

    public int getSortIndex() {
        return this.sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    /**
     * The "cannot check in" notice is not shown for a passenger who is already checked in or
     * stands by.
     */
    public boolean isNoticeSuppressed() {
        return isCheckedIn() || this.isStandBy;
    }

    /** "Operated by" text of the segment; empty for the own carriers' flights. */
    public String getOperatorData() {
        String operateCompany = this.segmentModel.getOperateCompany();
        // No text is produced when the operating carrier is missing or empty, or when
        // AppUtils.isCxOrKa accepts it.
        if (operateCompany == null || operateCompany.isEmpty() || AppUtils.isCxOrKa(operateCompany)) {
            return "";
        }
        MetadataAirlineDetailModel airline = LocationLookup.getAirportInfoMap().get(operateCompany);
        // If the lookup has no entry for the code, or the entry's name is empty, the raw carrier
        // code is used as the name.
        String airlineName = airline != null && !airline.getName().isEmpty() ? airline.getName() : operateCompany;
        Map<String, String> data = new HashMap<>();
        data.put("airlineName", airlineName);
        // Renders the localized codeshare template with Mustache, filling "airlineName". The empty
        // default value makes any other variable in the template render as nothing.
        return Mustache.compiler().defaultValue("")
                .compile(LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.codeShare")).execute(data);
    }

    public String getFromCity() {
        return LocationLookup.INSTANCE.getCityName(getOriginCode());
    }

    public String getToCity() {
        return LocationLookup.INSTANCE.getCityName(getDestinationCode());
    }

    public Boolean getCheckInEnabled() {
        // The result reflects only whether the current session's booking is a staff booking; it is
        // the same for every passenger row.
        return PassengerBookingManager.getInstance().isStaffBooking();
    }
}
