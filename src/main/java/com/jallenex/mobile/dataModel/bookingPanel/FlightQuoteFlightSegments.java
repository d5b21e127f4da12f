/*
 * Holds one flight segment of a quote and turns its raw fields into display text for a flight
 * detail view. Setters fill the fields. The display getters combine them with localized strings
 * from MessageHandler and with airport short names from the cached schedule map in AppCacheUtils.
 * The round-trip and from-summary flags, set before display, switch several outputs between a
 * short form and a full form. aircraftType and operatingAirline together decide the operated-by
 * line, the transport icon and the upgrade message.
 */
package com.jallenex.mobile.dataModel.bookingPanel;

import android.text.TextUtils;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.core.utils.DateFormatPattern;
import com.jallenex.mobile.handlers.DateFormatHandler;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.utils.AppCacheUtils;
import com.jallenex.mobile.utils.AppUtils;

import java.io.Serializable;

import app.travel.model.MetadataAirportDetailModel;

public class FlightQuoteFlightSegments implements Serializable {

    /**
     * Counts as a stop only when it is non-null and has a non-empty IATA code; see hasStopOver.
     */
    private FlightQuoteStopOverModel stopOver;
    private String aircraftType;
    private String arrivalCode;
    private String arrivalDate;
    private String arrivalDayDiff;
    private String arrivalTime;
    /**
     * Single-letter code that is appended in parentheses to the cabin label and checked against
     * the upgrade list in isUpgradeAllow.
     */
    private String bookingClass;
    /**
     * Key passed to the ibe.common.classSelector message; an empty value gives an empty cabin
     * label.
     */
    private String cabinClass;
    private String departureCode;
    private String departureDate;
    private String departureDayDiff;
    private String departureTime;
    private String flightNumber;
    private String marketingAirline;
    /**
     * When non-empty, this text replaces the built operated-by line in getOperateByContent.
     */
    private String opByText;
    private String operatingAirline;
    /**
     * Read only when opByText is empty, as the carrier part of the built operated-by line.
     */
    private String trueOperatingCarrier;
    /**
     * Works together with isFromSummary: a round trip not shown from the summary gets the short
     * booking-class label and a refer-to upgrade message.
     */
    private boolean isRoundTrip;
    private boolean isFromSummary;
    private boolean isVisaRequired;
    private boolean isTransitInfoExist;

    /**
     * Only stored and read back through its accessor pair; no display method here reads it.
     */
    private boolean isUpSellSelected = false;


    public String getAircraftType() {
        return aircraftType;
    }

    public String getArrivalCode() {
        return arrivalCode;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public String getArrivalDayDiff() {
        return arrivalDayDiff;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getBookingClass() {
        return bookingClass;
    }

    public String getCabinClass() {
        return cabinClass;
    }

    public String getDepartureCode() {
        return departureCode;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getDepartureDayDiff() {
        return departureDayDiff;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getDisplayAircraftTitle() {
        return MessageHandler.getString("ibe.popIbeFlightDetail.aircraft");
    }

    /**
     * Builds the cabin label and adds the booking class in parentheses, except for a round trip
     * outside the summary. With a cabin label L and bookingClass "Y", a one-way segment gives "L
     * (Y)" and a round trip not from the summary gives "L". With an empty cabinClass the full form
     * is just " (Y)".
     */
    public String getDisplayBookingClass() {
        final String content = (!AppUtils.isEmptyText(cabinClass)) ?
                MessageHandler.getSelectorString("ibe.common.classSelector", cabinClass) : "";
        if (isRoundTrip && !isFromSummary) {
            return content;
        } else {
            return content + " (" + bookingClass + ")";
        }
    }

    public String getDisplayDepartureDate() {
        // Reformats departureDate from the default value pattern into the localized pattern taken
        // from the search-result dateFormat message.
        return DateFormatHandler.localizeDatePattern(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT.getFormat(), departureDate,
                MessageHandler.getString("ibe.frmIbeFlightSearchResult.dateFormat"), null);
    }

    /**
     * Concatenates airline and number with no separator, so "XX" and "123" give "XX123"; if either
     * part is empty the result is empty.
     */
    public String getDisplayFlightNum() {
        if (!AppUtils.isEmptyText(flightNumber) && !AppUtils.isEmptyText(marketingAirline)) {
            return marketingAirline + flightNumber;
        }
        return "";
    }

    /**
     * Looks the code up in the cached schedule map and returns the airport short name followed by
     * the code in parentheses, as "Name (ABC)". An empty code, a cache miss, a missing airport or
     * an empty short name each give an empty string.
     */
    public String getDisplayODAirport(final String IATA) {
        if (!AppUtils.isEmptyText(IATA)) {
            MetadataAirportDetailModel airportCache = AppCacheUtils.getCachedScheduleMap()
                    .get(IATA);
            if (airportCache != null && airportCache.getAirport() != null &&
                    !AppUtils.isEmptyText(airportCache.getAirport().getShortName())) {
                return airportCache.getAirport().getShortName() + " (" + IATA + ")";
            }
        }

        return "";
    }

    /**
     * Empty when the segment has no stop, so the stops label is not shown for direct segments.
     */
    public String getDisplayStopOverTitle() {
        return (hasStopOver()) ? MessageHandler.getString("ibe.popIbeFlightDetail.stops") : "";
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getMarketingAirline() {
        return marketingAirline;
    }

    public String getOpByText() {
        return opByText;
    }

    /**
     * Returns an empty string when needShowOperateBy is false. Otherwise it prefers opByText, and
     * only when that is empty builds the line from the localized operated-by prefix and
     * trueOperatingCarrier.
     */
    public String getOperateByContent() {
        if (needShowOperateBy()) {
            if (!AppUtils.isEmptyText(opByText)) {
                return opByText;
            } else {
                String operateBy = MessageHandler.getString("ibe.popIbeFlightDetail.operatedByText");
                if (trueOperatingCarrier != null) {
                    // Avoids doubling the prefix. With prefix P, a carrier value that already
                    // starts with P is used as is, and any other value V gives P followed by V; a
                    // null carrier leaves the bare prefix.
                    operateBy = trueOperatingCarrier.startsWith(operateBy) ? trueOperatingCarrier : operateBy + trueOperatingCarrier;
                }
                return operateBy;
            }
        } else {
            return "";
        }
    }

    public String getOperatingAirline() {
        return operatingAirline;
    }

    public FlightQuoteStopOverModel getStopOver() {
        return stopOver;
    }

    /**
     * Same cache lookup as getDisplayODAirport, but keyed by the stop's IATA code and returning
     * only the short name, without the code; any miss gives an empty string.
     */
    public String getStopOverAirport() {
        if (hasStopOver()) {
            MetadataAirportDetailModel airportCache = AppCacheUtils.getCachedScheduleMap()
                    .get(stopOver.getIATA());
            if (airportCache != null && airportCache.getAirport() != null &&
                    !AppUtils.isEmptyText(airportCache.getAirport().getShortName())) {
                return airportCache.getAirport().getShortName();
            }
        }
        return "";
    }

    /**
     * Maps aircraftType to a drawable: BUS to the bus icon, TRN or ICE to the train icon, LCH to
     * the ferry icon, and anything else to the plane icon. aircraftType must be non-null because
     * equals is called on it.
     */
    public int getTransitIcon() {
        int transitIcon;
        if (getAircraftType().equals("BUS")) {
            transitIcon = R.drawable.icn_bus_flight_detail;
        } else if (getAircraftType().equals("TRN") || getAircraftType().equals("ICE")) {
            transitIcon = R.drawable.icn_train_flight_detail;
        } else if (getAircraftType().equals("LCH")) {
            transitIcon = R.drawable.icn_ferry_flight_detail;
        } else {
            //plane
            transitIcon = R.drawable.icn_plane_flight_detail;
        }
        return transitIcon;
    }

    public String getTransitVisaDetail() {
        return MessageHandler.getString("ibe.frmIbeFlightSummary.transitVisaDetails");
    }

    public String getTransitVisaTitle() {
        return MessageHandler.getString("ibe.popIbeFlightDetail.transitVisaTitle");
    }

    public String getTrueOperatingCarrier() {
        return trueOperatingCarrier;
    }

    /**
     * Picks a key of the upgradeSelector message. A round trip outside the summary never checks
     * the booking class: it gives refer-to-flight-summary when the operating airline passes
     * isCxOrKa and the segment is by plane, else refer-to-operating. In every other case the same
     * airline and plane test leads to available or unavailable through isUpgradeAllow, and failing
     * that test gives refer-to-operating.
     */
    public String getUpgradeWithMileContent() {
        if (isRoundTrip && !isFromSummary) {
            if (app.booking3.AppUtils.isCxOrKa(operatingAirline) && isByPlane()) {
                return MessageHandler.getSelectorString("ibe.popIbeFlightDetail.upgradeSelector", "refer-to-flight-summary");
            } else {
                return MessageHandler.getSelectorString("ibe.popIbeFlightDetail.upgradeSelector", "refer-to-operating");
            }
        } else {
            if (app.booking3.AppUtils.isCxOrKa(operatingAirline) && isByPlane()) {
                if (isUpgradeAllow(bookingClass)) {
                    return MessageHandler.getSelectorString("ibe.popIbeFlightDetail.upgradeSelector", "available");
                } else {
                    return MessageHandler.getSelectorString("ibe.popIbeFlightDetail.upgradeSelector", "unavailable");
                }
            } else {
                return MessageHandler.getSelectorString("ibe.popIbeFlightDetail.upgradeSelector", "refer-to-operating");
            }
        }
    }

    public String getUpgradeWithMileTitle() {
        return MessageHandler.getString("ibe.popIbeFlightDetail.upgrade");
    }

    /**
     * True for any non-null, non-empty day-difference text, including a value such as "0".
     */
    public boolean hasArriveDayDiff() {
        return !TextUtils.isEmpty(arrivalDayDiff);
    }

    public boolean hasStopOver() {
        return stopOver != null && !AppUtils.isEmptyText(stopOver.getIATA());
    }

    /**
     * Any non-empty type other than TRN, ICE and BUS counts as a plane, so LCH and unknown codes
     * count too; an empty type counts as not a plane.
     */
    public boolean isByPlane() {
        return !AppUtils.isEmptyText(aircraftType) &&
                !aircraftType.equals("TRN") &&
                !aircraftType.equals("ICE") &&
                !aircraftType.equals("BUS");
    }

    public boolean isFromSummary() {
        return isFromSummary;
    }

    /**
     * Exact, case-sensitive match against "KA"; operatingAirline must be set before this is
     * called.
     */
    public boolean isOperateByKa() {
        return operatingAirline.equals("KA");
    }

    public boolean isRoundTrip() {
        return isRoundTrip;
    }

    public boolean isTransitInfoExist() {
        return isTransitInfoExist;
    }

    public boolean isUpSellSelected() {
        return isUpSellSelected;
    }

    /**
     * Linear scan of a fixed list of codes with an exact, case-sensitive match, so "y" or "Y " is
     * not allowed. The argument must be non-null, and the field of the same name is not read here.
     */
    public boolean isUpgradeAllow(final String bookingClass) {
        String[] upgradeClassList = {"Y", "B", "H", "K", "M", "W", "R", "J", "C", "D", "I", "P"};

        boolean result = false;
        // The bound 12 is the length of upgradeClassList, so adding a code to the list requires
        // changing this bound as well.
        for (int i = 0; i < 12; i++) {
            if (bookingClass.equals(upgradeClassList[i])) {
                result = true;
                break;
            }
        }
        return result;
    }

    public boolean isVisaRequired() {
        return isVisaRequired;
    }

    /**
     * The operated-by line is hidden only when the operating airline is exactly "CX" and isByPlane
     * is true. Any other carrier, or a CX segment by train or bus, shows it.
     */
    public boolean needShowOperateBy() {
        return !(operatingAirline.equals("CX") && isByPlane());

    }

    public void setAircraftType(String aircraftType) {
        this.aircraftType = aircraftType;
    }

    public void setArrivalCode(String arrivalCode) {
        this.arrivalCode = arrivalCode;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setArrivalDayDiff(String arrivalDayDiff) {
        this.arrivalDayDiff = arrivalDayDiff;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setBookingClass(String bookingClass) {
        this.bookingClass = bookingClass;
    }

    public void setCabinClass(String cabinClass) {
        this.cabinClass = cabinClass;
    }

    public void setDepartureCode(String departureCode) {
        this.departureCode = departureCode;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setDepartureDayDiff(String departureDayDiff) {
        this.departureDayDiff = departureDayDiff;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setFromSummary(boolean fromSummary) {
        isFromSummary = fromSummary;
    }

    public void setMarketingAirline(String marketingAirline) {
        this.marketingAirline = marketingAirline;
    }

    public void setOpByText(String opByText) {
        this.opByText = opByText;
    }

    public void setOperatingAirline(String operatingAirline) {
        this.operatingAirline = operatingAirline;
    }

    public void setRoundTrip(boolean roundTrip) {
        isRoundTrip = roundTrip;
    }

    public void setStopOver(FlightQuoteStopOverModel stopOver) {
        this.stopOver = stopOver;
    }

    public void setTransitInfoExist(boolean transitInfoExist) {
        isTransitInfoExist = transitInfoExist;
    }

    public void setTrueOperatingCarrier(String trueOperatingCarrier) {
        this.trueOperatingCarrier = trueOperatingCarrier;
    }

    public void setUpSellSelected(boolean upSellSelected) {
        isUpSellSelected = upSellSelected;
    }

    public void setVisaRequired(boolean visaRequired) {
        isVisaRequired = visaRequired;
    }
}
