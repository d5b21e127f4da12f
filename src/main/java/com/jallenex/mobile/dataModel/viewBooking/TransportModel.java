/*
 * Holds one booked segment of a booking as a serializable bean whose nested models
 * (origin-destination pair, flight info, times, booking detail, connection, passengers) are filled
 * through setters, and turns them into display text and drawable ids. Most text methods look up a
 * localized string by key through StringResources. Where that string is a Mustache template, they
 * fill its placeholders from the nested models, and a missing value renders as an empty string
 * because each compiler sets defaultValue(""). Icon and label methods share one rule:
 * AppCacheUtils maps an equipment code to a numeric category, and 0, 1 and, where handled, 3 pick
 * bus, train and ferry resources, while any other value falls back to the plane resource. Most
 * derived methods read a nested model without a null check, so the matching setter must have run
 * first. equals and hashCode cover the same set of fields.
 */
package com.jallenex.mobile.dataModel.viewBooking;

import com.jallenex.mobile.olss.bookingService.dataModel.olci.SpecialCaseModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.ViewBookingPromotion;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.ixtafen.cxmobile.R;

import app.booking3.ReferenceDataCache;
import com.jallenex.mobile.dataModel.metadata.MetadataContactNumberModel;
import com.jallenex.mobile.handlers.DateFormatHandler;
import com.jallenex.mobile.common.StringResources;
import app.booking3.AppUtils;
import com.jallenex.mobile.utils.AppCacheUtils;
import com.google.gson.annotations.SerializedName;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Transport Model holds all the segment information of a booking.
 */
public class TransportModel implements Serializable {

    private static final String TAG = "TransportModel";
    //The segment unique identifier
    private String segmentID;
    //The bridging segment unique identifier
    private String bridgingID;

    //The journey unique identifier
    private String journeyID;
    //The origin destination pair at airport level. Three-character airport code.
    private OdPairModel odPair;
    //The flight information.
    private FlightInfoModel flightInfo;
    //The time and date information.
    private TimeDateModel timeAndDate;
    //The booking detail information.
    private BookingDetailModel bookingDetail;
    //The connection information of current segment to the next.
    private ConnectionInfoModel connectionInfo;
    //The special case information.
    private SpecialCaseModel specialCase;
    //The passenger detail information.
    private List<PassengersModel> passengers;
    //The promotion information
    private ViewBookingPromotion promotion;
    //ticketing messages
    private ArrayList<String> ticketingMessages;

    /**
     * Check-in rules for this segment. ViewBookingCheckInModel does not override equals, so equals
     * here matches two rule lists only when they hold the same element instances in the same
     * order.
     */
    private ArrayList<ViewBookingCheckInModel> rules;

    //cancel booking message
    private ArrayList<String> cancelBookingMessage;

    //whether the segment is the first segment in journey
    private boolean firstSegmentInJourney;
    //check mda deposit payment
    private boolean isBookingOnHoldWithDeposit;

    private String bookingLocale;

    private BeforeYouFlyModel beforeYouFly;

    /**
     * The annotation fixes the JSON key to "canRedemptionUpgrade" for Gson, so renaming the field
     * keeps the key; its accessors are named getAllowRedemptionUpgrade and
     * setAllowRedemptionUpgrade.
     */
    @SerializedName("canRedemptionUpgrade")
    private boolean canRedemptionUpgrade;

    //checking is the marketingCarrier is CX and OC is KA
    private boolean isMarketedByCXOperatedByKA;

    private boolean canGetSeatAndMeal;

    private MetadataContactNumberModel contactNumber;

    /**
     * Not part of equals, hashCode or toString, so two segments that differ only in this flag
     * compare equal.
     */
    private boolean displayOnly;

    public boolean isDisplayOnly() {
        return displayOnly;
    }

    public void setDisplayOnly(boolean displayOnly) {
        this.displayOnly = displayOnly;
    }

    public MetadataContactNumberModel getContactNumberModel() {
        return contactNumber;
    }

    public void setContactNumberModel(MetadataContactNumberModel contactNumber) {
        this.contactNumber = contactNumber;
    }

    public boolean isMarketedByCXOperatedByKA() {
        return isMarketedByCXOperatedByKA;
    }

    public void setMarketedByCXOperatedByKA(boolean marketedByCXOperatedByKA) {
        isMarketedByCXOperatedByKA = marketedByCXOperatedByKA;
    }

    public boolean getAllowRedemptionUpgrade() {
        return canRedemptionUpgrade;
    }

    public void setAllowRedemptionUpgrade(boolean canRedemptionUpgrade) {
        this.canRedemptionUpgrade = canRedemptionUpgrade;
    }

    public boolean isCanGetSeatAndMeal() {
        return canGetSeatAndMeal;
    }

    public void setCanGetSeatAndMeal(boolean canGetSeatAndMeal) {
        this.canGetSeatAndMeal = canGetSeatAndMeal;
    }

    //************************************************************************************************************************************************//
    //---------------------------------------------- Setters and Getters ----------------------------------------------//
    //************************************************************************************************************************************************//

    public String getSegmentID() {
        return segmentID;
    }

    public void setSegmentID(String segmentID) {
        this.segmentID = segmentID;
    }

    public String getBridgingID() {
        return bridgingID;
    }

    public void setBridgingID(String bridgingID) {
        this.bridgingID = bridgingID;
    }

    public String getJourneyID() {
        return journeyID;
    }

    public void setJourneyID(String journeyID) {
        this.journeyID = journeyID;
    }

    public OdPairModel getOdPair() {
        return odPair;
    }

    public void setOdPair(OdPairModel odPair) {
        this.odPair = odPair;
    }

    public FlightInfoModel getFlightInfo() {
        return flightInfo;
    }

    public void setFlightInfo(FlightInfoModel flightInfo) {
        this.flightInfo = flightInfo;
    }

    public TimeDateModel getTimeAndDate() {
        return timeAndDate;
    }

    public void setTimeAndDate(TimeDateModel timeAndDate) {
        this.timeAndDate = timeAndDate;
    }

    public BookingDetailModel getBookingDetail() {
        return bookingDetail;
    }

    public void setBookingDetail(BookingDetailModel bookingDetail) {
        this.bookingDetail = bookingDetail;
    }

    public ConnectionInfoModel getConnectionInfo() {
        return connectionInfo;
    }

    public void setConnectionInfo(ConnectionInfoModel connectionInfo) {
        this.connectionInfo = connectionInfo;
    }

    public SpecialCaseModel getSpecialCase() {
        return specialCase;
    }

    public void setSpecialCase(SpecialCaseModel specialCase) {
        this.specialCase = specialCase;
    }

    public List<PassengersModel> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<PassengersModel> passengers) {
        this.passengers = passengers;
    }

    /**
     * Returns false at the first passenger not checked in. An empty list yields true, and
     * passengers must be set because the loop reads it directly.
     */
    public boolean isAllPassengerCheckIn() {
        for (PassengersModel passenger : getPassengers()) {
            if (!passenger.isCheckedIn()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Mirror of isAllPassengerCheckIn: returns false at the first checked-in passenger. An empty
     * list also yields true, so both methods return true when there are no passengers.
     */
    public boolean isAllPassengerNotCheckIn() {
        for (PassengersModel passenger : getPassengers()) {
            if (passenger.isCheckedIn()) {
                return false;
            }
        }
        return true;
    }

    /**
     * @return the flightDuration with the format: YY hour XX minute
     */
    public String getFlightDuration() {

        // Both parts come from the sector length in timeAndDate as strings. For example, hours "2"
        // and minutes "30" give "2 <hour label> 30 <minute label>", with a space between each of
        // the four parts.
        final String hours = timeAndDate.getTimeLengthOfSector().getHours();
        final String minutes = timeAndDate.getTimeLengthOfSector().getMinutes();
        return String.format("%s %s %s %s", hours, StringResources.getString("mmb.frmMmbFlightDetails.hour"), minutes, StringResources.getString("mmb.frmMmbFlightDetails.minute"));
    }

    public ArrayList<String> getCancelBookingMessage() {
        return cancelBookingMessage;
    }

    public void setCancelBookingMessage(ArrayList<String> cancelBookingMessage) {
        this.cancelBookingMessage = cancelBookingMessage;
    }

    public boolean isFirstSegmentInJourney() {
        return firstSegmentInJourney;
    }

    public void setFirstSegmentInJourney(boolean firstSegmentInJourney) {
        this.firstSegmentInJourney = firstSegmentInJourney;
    }

    public boolean isBookingOnHoldWithDeposit() {
        return isBookingOnHoldWithDeposit;
    }

    public void setBookingOnHoldWithDeposit(boolean bookingOnHoldWithDeposit) {
        isBookingOnHoldWithDeposit = bookingOnHoldWithDeposit;
    }

    public String getBookingLocale() {
        return bookingLocale;
    }

    public void setBookingLocale(String bookingLocale) {
        this.bookingLocale = bookingLocale;
    }

    public BeforeYouFlyModel getBeforeYouFly() {
        return beforeYouFly;
    }

    public void setBeforeYouFly(BeforeYouFlyModel beforeYouFly) {
        this.beforeYouFly = beforeYouFly;
    }

    public ViewBookingPromotion getPromotion() {
        return promotion;
    }

    public void setPromotion(ViewBookingPromotion promotion) {
        this.promotion = promotion;
    }

    public ArrayList<String> getTicketingMessages() {
        return ticketingMessages;
    }

    public void setTicketingMessages(ArrayList<String> ticketingMessages) {
        this.ticketingMessages = ticketingMessages;
    }

    public ArrayList<ViewBookingCheckInModel> getRules() {
        return rules;
    }

    public void setRules(ArrayList<ViewBookingCheckInModel> rules) {
        this.rules = rules;
    }

    public String getOperatingCarrier() {
        // Fills the airlineName placeholder of the operated-by template with the operating carrier
        // name. Unlike getOperatingCarrierForFlightInfo, it applies no carrier check and reads
        // flightInfo without a null check.
        String template = StringResources.getString("flightstatus.frmFlightStatusResultDetail.operatedBy");
        Mustache.Compiler c = Mustache.compiler().defaultValue("");
        Template tmpl = c.compile(template);
        Map<String, String> data = new HashMap<String, String>();
        data.put("airlineName", flightInfo.getOperatingCarrier());
        return tmpl.execute(data);
    }

    // Equipment categories: 0 = bus, 1 = train, 3 = ferry, anything else = plane
    public boolean isTrainOrBus() {
        // Only categories 0 and 1 count; 3 and every other value give false.
        int category = AppCacheUtils.getTransportTypeCode(odPair.getEquipmentIcon());
        if (category == 0)
            return true;
        else if (category == 1)
            return true;
        else
            return false;
    }

    public int getSmallEquipmentIcon() {
        // There is no ferry case here, so category 3 falls to the small plane icon, while
        // getMainBookingTypeIcon and getStopoverIcon have ferry resources.
        int category = AppCacheUtils.getTransportTypeCode(odPair.getEquipmentIcon());
        if (category == 0)
            return R.drawable.icn_flight_card_bus_small;
        else if (category == 1)
            return R.drawable.icn_flight_card_train_small;
        else
            return R.drawable.icn_flight_card_plane_small;
    }

    public int getMainBookingTypeIcon() {
        int category = AppCacheUtils.getTransportTypeCode(odPair.getEquipmentIcon());
        switch (category) {
            case 0:
                return R.drawable.icon_bus_large;
            case 1:
                return R.drawable.icon_train_large;
            case 3:
                return R.drawable.icon_ferry_large;
            default:
                return R.drawable.icon_plane_large;
        }
    }

    /**
     * Uses the same category-to-resource mapping as getMainBookingTypeIcon, so both return
     * identical ids for any segment.
     */
    public int getMMbHubBookingTypeIcon() {
        int category = AppCacheUtils.getTransportTypeCode(odPair.getEquipmentIcon());
        switch (category) {
            case 0:
                return R.drawable.icon_bus_large;
            case 1:
                return R.drawable.icon_train_large;
            case 3:
                return R.drawable.icon_ferry_large;
            default:
                return R.drawable.icon_plane_large;
        }
    }

    public int getStopoverIcon() {
        int category = AppCacheUtils.getTransportTypeCode(odPair.getEquipmentIcon());
        if (category == 0)
            return R.drawable.icn_stopover_bus;
        else if (category == 1)
            return R.drawable.icn_stopover_train;
        else if (category == 3)
            return R.drawable.icn_stopover_ferry;
        else
            return R.drawable.icn_stopover_plane;
    }

    public String getEquipmentType() {
        // The category comes from the lowercased title of the booking detail's equipment, not from
        // odPair's equipment icon as in the icon methods. The label and the icon can therefore
        // differ if the two sources disagree. bookingDetail, its equipment and the title must all
        // be set.
        int category = AppCacheUtils.getTransportTypeCode(bookingDetail.getEquipment().getTitle().toLowerCase());
        if (category == 0)
            return StringResources.getString("mmb.frmMmbFlightDetails.bus");
        else if (category == 1)
            return StringResources.getString("mmb.frmMmbFlightDetails.train");
        else if (category == 3)
            return StringResources.getString("mmb.frmMmbFlightDetails.ferry");
        else
            return StringResources.getString("mmb.frmMmbFlightDetails.aircraft");
    }

    /**
     * Static helper that sets a drawable id on the view, such as one returned by the icon getters
     * above; it needs no model instance.
     */
    public static void setEquipmentIcon(final ImageView imgEquipment, final int resId) {
        imgEquipment.setImageResource(resId);
    }

    public String getStopOverOutput() {
        // Empty when no stopover time is set. Otherwise, hour 1 and minute 45 give "<stopover
        // label>: 1<hour label> 45<minute label>", with no space between number and unit, unlike
        // getFlightDuration.
        if (connectionInfo.getStopOverTime() != null)
            return String.format("%s: %s%s %s%s", StringResources.getString("mmb.frmMmbFlightDetails.stopover"), connectionInfo.getStopOverTime().getHour(), StringResources.getString("mmb.frmMmbFlightDetails.hour"), connectionInfo.getStopOverTime().getMinute(), StringResources.getString("mmb.frmMmbFlightDetails.minute"));
        else
            return "";
    }

    public int getStopOverTimeInMinutes() {
        // Hours times 60 plus minutes, so 1 h 45 min gives 105. Unlike getStopOverOutput, it does
        // not check for a missing stopover time, so the time must be set before calling.
        return connectionInfo.getStopOverTime().getHour() * 60 + connectionInfo.getStopOverTime().getMinute();
    }

    public boolean isStopOverVisible() {
        // A stopover is shown only when both a stopover time and a next segment exist; a time
        // without a next segment hides it.
        return connectionInfo.getStopOverTime() != null && connectionInfo.getNextSegment() != null ? true : false;
    }

    public String getNextLabel() {
        // With a next segment the label is localized and gets a colon; without one, a fixed
        // English "Next:" is returned.
        if (connectionInfo.getNextSegment() != null) {
            return String.format("%s:", StringResources.getString("mmb.frmMmbFlightDetails.next"));
        } else {
            return "Next:";
        }
    }

    public String getNextSegmentOutput() {
        // Produces "<departing city> <to label> <arrival city> >", where the trailing ">" is a
        // literal; empty when there is no next segment.
        if (connectionInfo.getNextSegment() != null)
            return String.format("%s %s %s %s", connectionInfo.getNextSegment().getDepartingCity(), StringResources.getString("mmb.frmMmbFlightDetails.to"), connectionInfo.getNextSegment().getArrivalCity(), ">");
        else
            return "";
    }

    public String getDisplayedCancelBookingMessage() {
        // A null or empty list falls through to "".
        if (cancelBookingMessage != null && cancelBookingMessage.size() > 0) {
            // With one message it is returned unless it is empty, in which case the method falls
            // through to "".
            if (cancelBookingMessage.size() == 1) {
                String cancelMsg = cancelBookingMessage.get(0);
                if (!TextUtils.isEmpty(cancelMsg))
                    return cancelMsg;
            } else if (cancelBookingMessage.size() == 2) {
                // getTime gives the current instant; the locale only affects calendar fields,
                // which are not read here.
                Calendar calendar = Calendar.getInstance(Locale.FRANCE);
                // The creation date is parsed with pattern yyyy-MM-dd'T'HH:mm:ssZ, so the stored
                // string must carry a numeric zone offset such as +0800.
                Date boundDate = AppUtils.parseDate(timeAndDate.getCreationDate(), "yyyy-MM-dd'T'HH:mm:ssZ");
                Date currentDate = calendar.getTime();
                // The first message applies within 24 hours of the booking's creation
                boolean isUnder24Hour = AppUtils.isWithinHours(boundDate, currentDate, 24);
                // For example, a booking created 10 hours ago returns index 0, and one created 30
                // hours ago returns index 1.
                if (isUnder24Hour) {
                    return cancelBookingMessage.get(0);
                } else {
                    return cancelBookingMessage.get(1);
                }
            }
        }
        return "";
    }

    public String getMealSelectionMealFor() {
        // The label from the key, then a space, then the flight number.
        return String.format("%s %s", StringResources.getString("mmb.frmMmbPassengerAddMeal.addMealFor"), flightInfo.getFlightNumber());
    }

    public String getMibeNiaFor() {
        // Fills the flightNumber placeholder of the title template; the map key must match the
        // template's placeholder name exactly.
        String template = StringResources.getString("mmb.frmMmbSelectMibeNia.selectMibeNiaTitle");
        Mustache.Compiler c = Mustache.compiler().defaultValue("");
        Template tmpl = c.compile(template);
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("flightNumber", flightInfo.getFlightNumber());
        return tmpl.execute(data);
    }

    public String getFlightCompletionMessage() {
        String message = "";
        // The message is built only for a segment with an actual arrival time; otherwise the
        // method returns "".
        if (timeAndDate.getActualTimeOfArrival() != null) {
            String template = StringResources.getString("mmb.frmMmbFlightDetails.completedFlightMsg");
            Mustache.Compiler c = Mustache.compiler().defaultValue("");
            Template tmpl = c.compile(template);
            Map<String, Object> data = new HashMap<String, Object>();
            // The key is "Date" with a capital D, and Mustache keys are case-sensitive, so the
            // template must use the same spelling. The value is the arrival date, not the actual
            // arrival time checked above.
            data.put("Date", timeAndDate.getDateOfArrival());
            message = tmpl.execute(data);
        }
        return message;
    }

    public String getAsiaMilesMessage() {
        // Fills the miles placeholder with the value from bookingDetail.getAsiaMiles(), so
        // bookingDetail must be set.
        String template = StringResources.getString("mmb.frmMmbFlightDetails.completedFlightAsiaMilesEarnTitle");
        Mustache.Compiler c = Mustache.compiler().defaultValue("");
        Template tmpl = c.compile(template);
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("miles", bookingDetail.getAsiaMiles());
        return tmpl.execute(data);
    }

    public int getAsiaMilesIcon() {
        // This AppUtils is fully qualified because app.booking3.AppUtils is imported under the
        // same simple name. The code is lowercased so "ZH" also matches "zh", and any code other
        // than "zh" or "sc" gets the English logo.
        String language = com.jallenex.mobile.utils.AppUtils.getLanguage().toLowerCase();
        switch (language) {
            case "zh":
                return R.drawable.aml_logo_grey_tc;
            case "sc":
                return R.drawable.aml_logo_grey_sc;
            default:
                return R.drawable.aml_logo_grey_en;
        }
    }

    public String arrivalDateAndDepartureDateDiff() {
        String diff = "";

        // Signed day count from the departure date to the arrival date, both parsed with
        // yyyy-MM-dd.
        int arrivalDiff = DateFormatHandler.daysBetween(timeAndDate.getDepartureDate(), timeAndDate.getArrivalDate(), "yyyy-MM-dd");
        // Zero and Integer.MAX_VALUE both yield an empty string.
        if (arrivalDiff != 0 && arrivalDiff != Integer.MAX_VALUE) {
            // For example, 1 gives "+1"; for -2, the "+-2" built here is replaced by "-2" below.
            diff = "+" + arrivalDiff;
            if (arrivalDiff < 0) {
                diff = "-" + Math.abs(arrivalDiff);
            }
        }
        return diff;
    }

    public String getOriginAirport() {
        // The airport name is placed in front of the pattern and the code goes in parentheses,
        // giving "<name> (<code>)".
        return String.format(odPair.getDepartingCodeAirport() + " (%s)", odPair.getDepartingCodePort());
    }

    public String getDestinationAirport() {
        return String.format(odPair.getArrivingPortAirport() + " (%s)", odPair.getArrivingPortCode());
    }

    public String getOperatedBy() {
        // Three outcomes: the fixed operated-by text when the flag is set; empty when
        // AppUtils.isCxOrKa accepts the operating carrier code; otherwise the code-share template
        // filled with the carrier name.
        if (isMarketedByCXOperatedByKA()) {
            return StringResources.getString("ibe.popIbeFlightDetail.operatedByText");
        } else {
            if (AppUtils.isCxOrKa(getFlightInfo().getOperatingCarrierCode())) {
                return "";
            } else {
                String template = StringResources.getString("mmb.frmMmbFlightDetails.codeShare");
                Mustache.Compiler c = Mustache.compiler().defaultValue("");
                Template tmpl = c.compile(template);
                Map<String, String> data = new HashMap<String, String>();
                data.put("airlineName", getFlightInfo().getOperatingCarrier());
                return tmpl.execute(data);
            }
        }
    }

    public boolean isShowOperateBy() {
        // Calls getOperatedBy again, which compiles its template again, on every call.
        return isMarketedByCXOperatedByKA() || !TextUtils.isEmpty(getOperatedBy());
    }

    public String getUpdateWithMiles() {
        // Picks an option of one selector string. When isCxOrKa accepts the operating carrier
        // code, getAllowRedemptionUpgrade chooses "available" or "unavailable"; otherwise the
        // option is "refer-to-operating".
        if (AppUtils.isCxOrKa(getFlightInfo().getOperatingCarrierCode())) {
            if (getAllowRedemptionUpgrade()) {
                return StringResources.getOptionString("ibe.popIbeFlightDetail.upgradeSelector", "available");
            } else {
                return StringResources.getOptionString("ibe.popIbeFlightDetail.upgradeSelector", "unavailable");
            }
        } else {
            return StringResources.getOptionString("ibe.popIbeFlightDetail.upgradeSelector", "refer-to-operating");
        }
    }

    public String getTotalDuration() {
        String template = StringResources.getString("ibe.popIbeFlightDetail.totalDuration");
        // escapeHTML(false) keeps the <b> tags as markup; with the library default they would be
        // escaped to entities and shown as text.
        Mustache.Compiler c = Mustache.compiler().defaultValue("").escapeHTML(false);
        Template tmpl = c.compile(template);
        Map<String, String> data = new HashMap<String, String>();
        // If the template already contains <b>, the duration goes in bare so the tag is not
        // doubled. Otherwise it is wrapped, giving "<b>2 <hour label> 30 <minute label></b>".
        if (template.contains("<b>")) {
            data.put("duration", getFlightDuration());
        } else {
            data.put("duration", String.format("<b>%s</b>", getFlightDuration()));
        }

        return tmpl.execute(data);
    }

    public String getOperatingCarrierForFlightInfo() {
        String operatingStr = "";
        // The result stays empty unless flightInfo exists, the operating carrier code is
        // non-empty, and AppUtils.isOwnOperatingCarrier returns false for that code and the flag.
        if (getFlightInfo() != null && !TextUtils.isEmpty(getFlightInfo().getOperatingCarrierCode()) && !AppUtils.isOwnOperatingCarrier(getFlightInfo().getOperatingCarrierCode(), isMarketedByCXOperatedByKA)) {
            String operatedBy = "";
            if (isMarketedByCXOperatedByKA) {
                // With the flag set, the name comes from the "KA" entry of the reference airline
                // map, or is empty if the map or entry is missing; the template then renders with
                // an empty airline name.
                operatedBy = ReferenceDataCache.getAirlineInfoMap() != null && ReferenceDataCache.getAirlineInfoMap().get("KA") != null ? ReferenceDataCache.getAirlineInfoMap().get("KA").getName() : "";
            } else {
                operatedBy = getFlightInfo().getOperatingCarrier();
            }

            String template = StringResources.getString("flightstatus.frmFlightStatusResultDetail.operatedBy");
            Mustache.Compiler c = Mustache.compiler().defaultValue("");
            Template tmpl = c.compile(template);
            Map<String, String> data = new HashMap<String, String>();
            data.put("airlineName", operatedBy);

            operatingStr = tmpl.execute(data);
        }

        return operatingStr;
    }

    @Override
    public String toString() {
        // Prints only a subset of fields; ids, flags, special case, rules and messages other than
        // the ticketing messages are left out.
        return "TransportModel{" +
                "odPair=" + odPair +
                ", flightInfo=" + flightInfo +
                ", timeAndDate=" + timeAndDate +
                ", bookingDetail=" + bookingDetail +
                ", connectionInfo=" + connectionInfo +
                ", passengers=" + passengers +
                ", promotion=" + promotion +
                ", ticketingMessages=" + ticketingMessages +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // Compares the five boolean flags first, then each object field with null-safe equality.
        // bridgingID, journeyID and displayOnly are not compared.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TransportModel that = (TransportModel) o;

        if (firstSegmentInJourney != that.firstSegmentInJourney) return false;
        if (isBookingOnHoldWithDeposit != that.isBookingOnHoldWithDeposit) return false;
        if (canRedemptionUpgrade != that.canRedemptionUpgrade) return false;
        if (isMarketedByCXOperatedByKA != that.isMarketedByCXOperatedByKA) return false;
        if (canGetSeatAndMeal != that.canGetSeatAndMeal) return false;
        if (segmentID != null ? !segmentID.equals(that.segmentID) : that.segmentID != null)
            return false;
        if (odPair != null ? !odPair.equals(that.odPair) : that.odPair != null) return false;
        if (flightInfo != null ? !flightInfo.equals(that.flightInfo) : that.flightInfo != null)
            return false;
        if (timeAndDate != null ? !timeAndDate.equals(that.timeAndDate) : that.timeAndDate != null)
            return false;
        if (bookingDetail != null ? !bookingDetail.equals(that.bookingDetail) : that.bookingDetail != null)
            return false;
        if (connectionInfo != null ? !connectionInfo.equals(that.connectionInfo) : that.connectionInfo != null)
            return false;
        if (specialCase != null ? !specialCase.equals(that.specialCase) : that.specialCase != null)
            return false;
        if (passengers != null ? !passengers.equals(that.passengers) : that.passengers != null)
            return false;
        if (promotion != null ? !promotion.equals(that.promotion) : that.promotion != null)
            return false;
        if (ticketingMessages != null ? !ticketingMessages.equals(that.ticketingMessages) : that.ticketingMessages != null)
            return false;
        if (rules != null ? !rules.equals(that.rules) : that.rules != null) return false;
        if (cancelBookingMessage != null ? !cancelBookingMessage.equals(that.cancelBookingMessage) : that.cancelBookingMessage != null)
            return false;
        if (bookingLocale != null ? !bookingLocale.equals(that.bookingLocale) : that.bookingLocale != null)
            return false;
        if (beforeYouFly != null ? !beforeYouFly.equals(that.beforeYouFly) : that.beforeYouFly != null)
            return false;
        return contactNumber != null ? contactNumber.equals(that.contactNumber) : that.contactNumber == null;

    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals with the usual 31 multiplier, where null contributes
        // 0 and booleans 1 or 0, so equal objects get equal hashes.
        int result = segmentID != null ? segmentID.hashCode() : 0;
        result = 31 * result + (odPair != null ? odPair.hashCode() : 0);
        result = 31 * result + (flightInfo != null ? flightInfo.hashCode() : 0);
        result = 31 * result + (timeAndDate != null ? timeAndDate.hashCode() : 0);
        result = 31 * result + (bookingDetail != null ? bookingDetail.hashCode() : 0);
        result = 31 * result + (connectionInfo != null ? connectionInfo.hashCode() : 0);
        result = 31 * result + (specialCase != null ? specialCase.hashCode() : 0);
        result = 31 * result + (passengers != null ? passengers.hashCode() : 0);
        result = 31 * result + (promotion != null ? promotion.hashCode() : 0);
        result = 31 * result + (ticketingMessages != null ? ticketingMessages.hashCode() : 0);
        result = 31 * result + (rules != null ? rules.hashCode() : 0);
        result = 31 * result + (cancelBookingMessage != null ? cancelBookingMessage.hashCode() : 0);
        result = 31 * result + (firstSegmentInJourney ? 1 : 0);
        result = 31 * result + (isBookingOnHoldWithDeposit ? 1 : 0);
        result = 31 * result + (bookingLocale != null ? bookingLocale.hashCode() : 0);
        result = 31 * result + (beforeYouFly != null ? beforeYouFly.hashCode() : 0);
        result = 31 * result + (canRedemptionUpgrade ? 1 : 0);
        result = 31 * result + (isMarketedByCXOperatedByKA ? 1 : 0);
        result = 31 * result + (canGetSeatAndMeal ? 1 : 0);
        result = 31 * result + (contactNumber != null ? contactNumber.hashCode() : 0);
        return result;
    }

}
