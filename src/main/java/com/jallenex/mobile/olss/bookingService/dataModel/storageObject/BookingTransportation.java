/*
 * Describes one leg of a booked journey. It holds raw values such as dates, classes, carrier and
 * transport code, plus many preformatted display strings that are stored as given and never
 * formatted here. A leg is built in one of three ways: field by field through setters, in one step
 * by create from twelve display-oriented values, or refreshed from another leg by
 * copyBookingSummaryTransportInfo2Current, which overwrites a fixed subset of fields.
 * getMainBookingTypeIcon turns the transport code into a drawable resource id for the leg's main
 * icon. All state lives in the instance's own fields, and no method checks or normalises its
 * input.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import com.jallenex.mobile.olss.R;

import java.io.Serializable;

public class BookingTransportation implements Serializable {
    /**
     * Fixes the identity of the serialized form; changing it makes previously stored instances
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -8269444425199316895L;
    /**
     * Raw, unformatted values, each null until a setter, create or the copy method fills it.
     */
    private String airCraftType;
    private String cabinClass;
    /**
     * Plain ints with no unit stated beyond their names. An unset value reads as 0 rather than as
     * missing, so callers cannot tell an unset count from a real zero.
     */
    private int daysAdvance;
    private int daysAdvanceSeconds;
    /**
     * Display strings, from here through displayOperatingCompany, are kept exactly as supplied.
     * The class never derives one from a raw field, so a raw value and its display text can
     * disagree if only one of them is set.
     */
    private String displayAircraftType;
    private String displayArrivalTime;
    /**
     * Actual and estimated times, with their dates and day differences, are set only through
     * setters; neither create nor the copy method touches them.
     */
    private String displayArrivalTimeActual;
    private String displayArrivalTimeActualDayDiff;
    private String displayArrivalTimeDayDiff;
    private String displayArrivalTimeEstimated;
    private String displayArrivalTimeEstimatedDate;
    private String displayArrivalTimeEstimatedDayDiff;
    private String displayCabinClass;
    private String displayDepartTimeActual;
    private String displayDepartTimeActualDayDiff;
    private String displayDepartTimeEstimated;
    private String displayDepartTimeEstimatedDate;
    private String displayDepartTimeEstimatedDayDiff;
    private String displayDepartureTime;
    private String displayDuration;
    private String displayFareClass;
    private String displayFlightDate;
    private String displayFlightDateShort;
    private String displayMarketFareClass;
    private String displayOperatingCarrier;
    private String displayOperatingCompany;
    /**
     * Stored separately from displayDuration; neither value is ever derived from the other.
     */
    private int duration;
    /**
     * flightDate, flightDateTime and flightArrivalDateTime are plain strings, so no date parsing
     * or validation happens here, and create leaves all three null.
     */
    private String flightArrivalDateTime;
    private String flightDate;
    private String flightDateTime;
    private String marketSubClass;
    private String operatingCompany;
    private String subClass;
    /**
     * Drives getMainBookingTypeIcon; null or an unrecognised code yields the plane icon.
     */
    private String transportCode;
    /**
     * Kept separate from transportCode and not read by any method here, so setting it does not
     * change the icon.
     */
    private String transportType;
    /** The segment passes by a port without a stop of its own (shown as "Pass By" instead of "Direct"). */
    private boolean isPassByTransportInfo;

    /**
     * Builds a leg from twelve values, all Strings, so passing two of them in swapped order
     * compiles and silently stores each in the other's field. Fields outside these twelve keep
     * their defaults: raw dates, subclasses, carrier names and transport type stay null,
     * daysAdvance, daysAdvanceSeconds and duration stay 0, and isPassByTransportInfo stays false.
     * Example: create with transportCode "TRN", then getMainBookingTypeIcon() returns
     * R.drawable.icon_train_large.
     */
    public static BookingTransportation create(String displayFlightDate, String displayFlightDateShort, String displayDepartureTime, String displayArrivalTime, String displayArrivalTimeDayDiff, String displayDuration, String displayOperatingCompany, String cabinClass, String displayCabinClass, String displayFareClass, String displayAircraftType, String transportCode) {
        BookingTransportation bookingTransportation = new BookingTransportation();
        bookingTransportation.displayFlightDate = displayFlightDate;
        bookingTransportation.displayFlightDateShort = displayFlightDateShort;
        bookingTransportation.displayDepartureTime = displayDepartureTime;
        bookingTransportation.displayArrivalTime = displayArrivalTime;
        bookingTransportation.displayArrivalTimeDayDiff = displayArrivalTimeDayDiff;
        bookingTransportation.displayDuration = displayDuration;
        bookingTransportation.displayOperatingCompany = displayOperatingCompany;
        bookingTransportation.cabinClass = cabinClass;
        bookingTransportation.displayCabinClass = displayCabinClass;
        bookingTransportation.displayFareClass = displayFareClass;
        bookingTransportation.displayAircraftType = displayAircraftType;
        bookingTransportation.transportCode = transportCode;
        return bookingTransportation;
    }

    /**
     * Overwrites nineteen fields of this leg with the source's values, each read through its
     * getter and written through its setter, and leaves every other field as it was. The fields
     * not copied are displayDuration, duration, daysAdvanceSeconds, marketSubClass,
     * displayMarketFareClass, transportType, the actual and estimated times, and
     * isPassByTransportInfo. Null values in the source are copied too, so a null source field
     * clears the matching field here. A null source throws NullPointerException on the first
     * getter call. String references are shared, which is harmless because String is immutable.
     */
    public void copyBookingSummaryTransportInfo2Current(BookingTransportation bookingTransportation) {
        setFlightDate(bookingTransportation.getFlightDate());
        setFlightDateTime(bookingTransportation.getFlightDateTime());
        setFlightArrivalDateTime(bookingTransportation.getFlightArrivalDateTime());
        setDisplayFlightDate(bookingTransportation.getDisplayFlightDate());
        setDisplayFlightDateShort(bookingTransportation.getDisplayFlightDateShort());
        setDisplayDepartureTime(bookingTransportation.getDisplayDepartureTime());
        setDisplayArrivalTime(bookingTransportation.getDisplayArrivalTime());
        setDisplayArrivalTimeDayDiff(bookingTransportation.getDisplayArrivalTimeDayDiff());
        setDisplayOperatingCompany(bookingTransportation.getDisplayOperatingCompany());
        setDisplayOperatingCarrier(bookingTransportation.getDisplayOperatingCarrier());
        // daysAdvance is copied but daysAdvanceSeconds is not, so after a copy the two fields can
        // come from different legs.
        setDaysAdvance(bookingTransportation.getDaysAdvance());
        setSubClass(bookingTransportation.getSubClass());
        setCabinClass(bookingTransportation.getCabinClass());
        setDisplayCabinClass(bookingTransportation.getDisplayCabinClass());
        setDisplayFareClass(bookingTransportation.getDisplayFareClass());
        setDisplayAircraftType(bookingTransportation.getDisplayAircraftType());
        setTransportCode(bookingTransportation.getTransportCode());
        setAirCraftType(bookingTransportation.getAirCraftType());
        setOperatingCompany(bookingTransportation.getOperatingCompany());
    }

    public String getAirCraftType() {
        return this.airCraftType;
    }

    public String getCabinClass() {
        return this.cabinClass;
    }

    public int getDaysAdvance() {
        return this.daysAdvance;
    }

    public int getDaysAdvanceSeconds() {
        return this.daysAdvanceSeconds;
    }

    public String getDisplayAircraftType() {
        return this.displayAircraftType;
    }

    public String getDisplayArrivalTime() {
        return this.displayArrivalTime;
    }

    public String getDisplayArrivalTimeActual() {
        return this.displayArrivalTimeActual;
    }

    public String getDisplayArrivalTimeActualDayDiff() {
        return this.displayArrivalTimeActualDayDiff;
    }

    public String getDisplayArrivalTimeDayDiff() {
        return this.displayArrivalTimeDayDiff;
    }

    public String getDisplayArrivalTimeEstimated() {
        return this.displayArrivalTimeEstimated;
    }

    public String getDisplayArrivalTimeEstimatedDate() {
        return this.displayArrivalTimeEstimatedDate;
    }

    public String getDisplayArrivalTimeEstimatedDayDiff() {
        return this.displayArrivalTimeEstimatedDayDiff;
    }

    public String getDisplayCabinClass() {
        return this.displayCabinClass;
    }

    public String getDisplayDepartTimeActual() {
        return this.displayDepartTimeActual;
    }

    public String getDisplayDepartTimeActualDayDiff() {
        return this.displayDepartTimeActualDayDiff;
    }

    public String getDisplayDepartTimeEstimated() {
        return this.displayDepartTimeEstimated;
    }

    public String getDisplayDepartTimeEstimatedDate() {
        return this.displayDepartTimeEstimatedDate;
    }

    public String getDisplayDepartTimeEstimatedDayDiff() {
        return this.displayDepartTimeEstimatedDayDiff;
    }

    public String getDisplayDepartureTime() {
        return this.displayDepartureTime;
    }

    public String getDisplayDuration() {
        return this.displayDuration;
    }

    public String getDisplayFareClass() {
        return this.displayFareClass;
    }

    public String getDisplayFlightDate() {
        return this.displayFlightDate;
    }

    public String getDisplayFlightDateShort() {
        return this.displayFlightDateShort;
    }

    public String getDisplayMarketFareClass() {
        return this.displayMarketFareClass;
    }

    public String getDisplayOperatingCarrier() {
        return this.displayOperatingCarrier;
    }

    public String getDisplayOperatingCompany() {
        return this.displayOperatingCompany;
    }

    public int getDuration() {
        return this.duration;
    }

    public String getFlightArrivalDateTime() {
        return this.flightArrivalDateTime;
    }

    public String getFlightDate() {
        return this.flightDate;
    }

    public String getFlightDateTime() {
        return this.flightDateTime;
    }

    /**
     * Maps the transport code to a large drawable resource id by exact, case-sensitive match:
     * "BUS" gives the bus icon, "LCH" the ferry icon, "TRN" the train icon, and anything else the
     * plane icon. Example: "TRN" returns R.drawable.icon_train_large, while "trn", " TRN" or null
     * all return R.drawable.icon_plane_large. transportType plays no part. Adding a new kind needs
     * both a new case and a matching drawable.
     */
    public int getMainBookingTypeIcon() {
        String code = this.transportCode == null ? "" : this.transportCode;
        // A switch on a String throws NullPointerException when the value is null, so a leg built
        // without a transport code is switched on an empty string and falls through to the default icon.
        switch (code) {
            case "BUS":
                return R.drawable.icon_bus_large;
            case "LCH":
                return R.drawable.icon_ferry_large;
            case "TRN":
                return R.drawable.icon_train_large;
            default:
                return R.drawable.icon_plane_large;
        }
    }

    public String getMarketSubClass() {
        return this.marketSubClass;
    }

    public String getOperatingCompany() {
        return this.operatingCompany;
    }

    public String getSubClass() {
        return this.subClass;
    }

    public String getTransportCode() {
        return this.transportCode;
    }

    public String getTransportType() {
        return this.transportType;
    }

    public void setAirCraftType(String airCraftType) {
        this.airCraftType = airCraftType;
    }

    public void setCabinClass(String cabinClass) {
        this.cabinClass = cabinClass;
    }

    /**
     * Accepts any int, including negative values; no range is enforced.
     */
    public void setDaysAdvance(int daysAdvance) {
        this.daysAdvance = daysAdvance;
    }

    public void setDaysAdvanceSeconds(int daysAdvanceSeconds) {
        this.daysAdvanceSeconds = daysAdvanceSeconds;
    }

    public void setDisplayAircraftType(String displayAircraftType) {
        this.displayAircraftType = displayAircraftType;
    }

    public void setDisplayArrivalTime(String displayArrivalTime) {
        this.displayArrivalTime = displayArrivalTime;
    }

    public void setDisplayArrivalTimeActual(String displayArrivalTimeActual) {
        this.displayArrivalTimeActual = displayArrivalTimeActual;
    }

    public void setDisplayArrivalTimeActualDayDiff(String displayArrivalTimeActualDayDiff) {
        this.displayArrivalTimeActualDayDiff = displayArrivalTimeActualDayDiff;
    }

    public void setDisplayArrivalTimeDayDiff(String displayArrivalTimeDayDiff) {
        this.displayArrivalTimeDayDiff = displayArrivalTimeDayDiff;
    }

    public void setDisplayArrivalTimeEstimated(String displayArrivalTimeEstimated) {
        this.displayArrivalTimeEstimated = displayArrivalTimeEstimated;
    }

    public void setDisplayArrivalTimeEstimatedDate(String displayArrivalTimeEstimatedDate) {
        this.displayArrivalTimeEstimatedDate = displayArrivalTimeEstimatedDate;
    }

    public void setDisplayArrivalTimeEstimatedDayDiff(String displayArrivalTimeEstimatedDayDiff) {
        this.displayArrivalTimeEstimatedDayDiff = displayArrivalTimeEstimatedDayDiff;
    }

    public void setDisplayCabinClass(String displayCabinClass) {
        this.displayCabinClass = displayCabinClass;
    }

    public void setDisplayDepartTimeActual(String displayDepartTimeActual) {
        this.displayDepartTimeActual = displayDepartTimeActual;
    }

    public void setDisplayDepartTimeActualDayDiff(String displayDepartTimeActualDayDiff) {
        this.displayDepartTimeActualDayDiff = displayDepartTimeActualDayDiff;
    }

    public void setDisplayDepartTimeEstimated(String displayDepartTimeEstimated) {
        this.displayDepartTimeEstimated = displayDepartTimeEstimated;
    }

    public void setDisplayDepartTimeEstimatedDate(String displayDepartTimeEstimatedDate) {
        this.displayDepartTimeEstimatedDate = displayDepartTimeEstimatedDate;
    }

    public void setDisplayDepartTimeEstimatedDayDiff(String displayDepartTimeEstimatedDayDiff) {
        this.displayDepartTimeEstimatedDayDiff = displayDepartTimeEstimatedDayDiff;
    }

    public void setDisplayDepartureTime(String displayDepartureTime) {
        this.displayDepartureTime = displayDepartureTime;
    }

    public void setDisplayDuration(String displayDuration) {
        this.displayDuration = displayDuration;
    }

    public void setDisplayFareClass(String displayFareClass) {
        this.displayFareClass = displayFareClass;
    }

    public void setDisplayFlightDate(String displayFlightDate) {
        this.displayFlightDate = displayFlightDate;
    }

    public void setDisplayFlightDateShort(String displayFlightDateShort) {
        this.displayFlightDateShort = displayFlightDateShort;
    }

    public void setDisplayMarketFareClass(String displayMarketFareClass) {
        this.displayMarketFareClass = displayMarketFareClass;
    }

    public void setDisplayOperatingCarrier(String displayOperatingCarrier) {
        this.displayOperatingCarrier = displayOperatingCarrier;
    }

    public void setDisplayOperatingCompany(String displayOperatingCompany) {
        this.displayOperatingCompany = displayOperatingCompany;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFlightArrivalDateTime(String flightArrivalDateTime) {
        this.flightArrivalDateTime = flightArrivalDateTime;
    }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }

    public void setFlightDateTime(String flightDateTime) {
        this.flightDateTime = flightDateTime;
    }

    public void setMarketSubClass(String marketSubClass) {
        this.marketSubClass = marketSubClass;
    }

    public void setOperatingCompany(String operatingCompany) {
        this.operatingCompany = operatingCompany;
    }

    public void setSubClass(String subClass) {
        this.subClass = subClass;
    }

    /**
     * The next call to getMainBookingTypeIcon reflects this value at once, since the icon is
     * computed on each call and never cached.
     */
    public void setTransportCode(String transportCode) {
        this.transportCode = transportCode;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    /**
     * The getter and setter follow the boolean bean pattern, so a tool that reads properties
     * through accessors sees the name passByTransportInfo, while one that reads fields directly
     * sees isPassByTransportInfo. Renaming either side changes what such a tool matches.
     */
    public boolean isPassByTransportInfo() {
        return isPassByTransportInfo;
    }

    public void setPassByTransportInfo(boolean isPassByTransportInfo) {
        this.isPassByTransportInfo = isPassByTransportInfo;
    }
}
