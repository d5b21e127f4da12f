/*
 * Describes one flight-status result: the operating carrier and number, code share flights,
 * departure and arrival ends, legs and status strings. It builds the text and colour resources a
 * summary card shows. Airport short names come from the cached schedule map, and messages come
 * from MessageHandler. isReroutedLegAfterNormalLegItem keeps a one-shot flag on the instance. When
 * legs are checked in index order, only the first normal leg after a rerouted or cancelled leg is
 * marked, and repeated calls return false.
 */
package com.jallenex.mobile.dataModel.common;

import android.text.TextUtils;

import cn.ixtafen.cxmobile.R;

import app.booking3.AppUtils;
import app.travel.model.MetadataAirportDetailModel;
import com.jallenex.mobile.core.utils.DateFormatPattern;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.utils.AppCacheUtils;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FlightModel implements Serializable {

    /**
     * These values are compared with statusCondition to pick colour resources; the CX and KA codes
     * select code share entries and define isPartnerCodeShare.
     */
    public static final String FLIGHT_STATUS_GOOD = "GOOD";
    public static final String FLIGHT_STATUS_NEUTRAL = "NEUTRAL";
    public static final String FLIGHT_STATUS_ALARMING = "ALARMING";
    public static final String FLIGHT_STATUS_ATTENTION = "ATTENTION";
    public static final String FLIGHT_STATUS_CX_CODE = "CX";
    public static final String FLIGHT_STATUS_KA_CODE = "KA";

    private ArrivalModel arrival;
    private List<CodeShareFlightModel> codeShareFlights;
    private DepartureModel departure;
    private List<LegModel> legs;
    private int noOfStop;
    private String operatingAirline;
    private String operatingFlightNo;
    private String status;
    private String statusCondition;
    private boolean isRerouted;
    /**
     * One-shot flag set by isReroutedLegAfterNormalLegItem and never cleared on this instance, so
     * every later call to that method returns false.
     */
    private boolean hasReroutedLegAfterNormalLegItem = false;

    /**
     * Returns the first entry whose carrier code equals carrierCode, joined with its flight number
     * (CX with 888 gives "CX888"), or null when none match. Every entry's carrier code must be
     * non-null.
     */
    private String getCodeShare(List<CodeShareFlightModel> codeShareFlightModelList, String carrierCode) {
        String codeShareText = null;
        for (CodeShareFlightModel codeShareFlightModel : codeShareFlightModelList) {
            if(codeShareFlightModel.getCarrierCode().equals(carrierCode)) {
                codeShareText = String.format("%s%s", codeShareFlightModel.getCarrierCode(), codeShareFlightModel.getFlightNumber());
                break;
            }
        }
        return codeShareText;
    }

    public ArrivalModel getArrival() {
        return arrival;
    }

    public String getArrivalAirportShortName() {
        // Arrival must be set; an airport missing from the cached schedule map yields an empty
        // string instead of a name. getDepartureAirportShortName does the same for the departure
        // end.
        MetadataAirportDetailModel metadataAirportDetailModel = AppCacheUtils.getCachedScheduleMap().get(getArrival().getAirport());
        return metadataAirportDetailModel != null ? metadataAirportDetailModel.getAirport().getShortName() : "";
    }

    public List<CodeShareFlightModel> getCodeShareFlights() {
        return codeShareFlights;
    }

    public DepartureModel getDeparture() {
        return departure;
    }

    public String getDepartureAirportShortName() {
        MetadataAirportDetailModel metadataAirportDetailModel = AppCacheUtils.getCachedScheduleMap().get(getDeparture().getAirport());
        return metadataAirportDetailModel != null ? metadataAirportDetailModel.getAirport().getShortName() : "";
    }

    /**
     * Null parts are skipped, so airline "CX" with no number gives "CX", and both null give an
     * empty string.
     */
    public String getFlightNumFullName() {
        String flightNumFullName = "";
        flightNumFullName += getOperatingAirline() != null ? getOperatingAirline() : "";
        flightNumFullName += getOperatingFlightNo() != null ? getOperatingFlightNo() : "";
        return flightNumFullName;
    }

    public String getFlightSummaryFlightNumber(boolean isDouble) {
        // With a code share list, CX and KA partners are appended after the operating number. For
        // example, AA100 with CX7000 and KA500 gives "AA100 / CX7000 / KA500", or "AA100\nCX7000 /
        // \nKA500" in double mode. With only KA500, double mode gives "AA100\nKA500".
        if (getCodeShareFlights() != null) {
            String flightNumber = getOperatingAirline() + getOperatingFlightNo();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(flightNumber);
            String cxCodeShare = getCodeShare(getCodeShareFlights(), FLIGHT_STATUS_CX_CODE);
            String kaCodeShare = getCodeShare(getCodeShareFlights(), FLIGHT_STATUS_KA_CODE);
            stringBuilder.append(cxCodeShare != null ? (isDouble ? "\n" : " / ") + cxCodeShare : "");
            if (cxCodeShare == null || kaCodeShare == null) {
                stringBuilder.append(kaCodeShare != null ? (isDouble ? "\n" : " / ") + kaCodeShare : "");
            } else {
                // When both code shares exist, the separator before KA always contains " / ",
                // followed by a newline in double mode.
                stringBuilder.append(" / " + (isDouble ? "\n" : ""));
                stringBuilder.append(kaCodeShare);
            }
            return stringBuilder.toString();
        } else {
            return getOperatingAirline() + getOperatingFlightNo();
        }
    }

    /**
     * GOOD maps to the good colour, and ALARMING and ATTENTION share the alarming colour. NEUTRAL,
     * any other value, null or empty all fall through to neutral.
     */
    public int getFlightSummaryStatusColorRes() {
        if (!TextUtils.isEmpty(getStatusCondition())) {
            switch (getStatusCondition()) {
                case FLIGHT_STATUS_GOOD:
                    return R.color.flight_summary_card_flight_status_good;
                case FLIGHT_STATUS_ALARMING:
                case FLIGHT_STATUS_ATTENTION:
                    return R.color.flight_summary_card_flight_status_alarming;
            }
        }
        return R.color.flight_summary_card_flight_status_neutral;
    }

    public List<LegModel> getLegs() {
        return legs;
    }

    public int getNoOfStop() {
        return noOfStop;
    }

    public String getNoOfStopString() {
        // Plural message key above 1; a single stop uses the singular key, e.g. "+1 " followed by
        // that message.
        if (getNoOfStop() > 1) {
            return String.format(Locale.getDefault(), "+%d %s", getNoOfStop(), MessageHandler.getMessage("flightstatus.frmFlightStatusSearchResult.flightStatusStopCounts"));
        } else {
            // Zero also lands here, so a flight with no stops gives "+0 " followed by the singular
            // message.
            return String.format(Locale.getDefault(), "+%d %s", getNoOfStop(), MessageHandler.getMessage("flightstatus.frmFlightStatusSearchResult.flightStatusStopCount"));
        }
    }

    public String getOperatingAirline() {
        return operatingAirline;
    }

    public String getOperatingFlightNo() {
        return operatingFlightNo;
    }

    public String getReroutedLegFlightNum() {
        String s = MessageHandler.getMessage("flightstatus.frmFlightStatusResultDetail.updatedItinerary");
        // The message is used as a Mustache template: defaultValue("") renders unknown tags as
        // empty, and {{FlightNumber}} receives the full flight number, e.g. "CX123".
        Template tmpl = Mustache.compiler().defaultValue("").compile(s);
        Map<String, String> data = new HashMap<>();
        data.put("FlightNumber", getFlightNumFullName());
        return tmpl.execute(data);
    }

    public String getStatus() {
        // Underscores become spaces, e.g. "ON_TIME" reads "ON TIME"; a null status gives an empty
        // string.
        return status != null ? status.replace("_", " ") : "";
    }

    public String getStatusCondition() {
        return statusCondition;
    }

    public boolean isPartnerCodeShare() {
        // operatingAirline must be non-null; every carrier other than CX and KA counts as a
        // partner.
        return !operatingAirline.equals(FLIGHT_STATUS_CX_CODE) && !operatingAirline.equals(FLIGHT_STATUS_KA_CODE);
    }

    public boolean isRerouted() {
        return isRerouted;
    }

    /**
     * Example with the flight rerouted and legs [rerouted, normal, normal] checked in order. Index
     * 0 is false because that leg is not normal. Index 1 is true because leg 0 is rerouted, and it
     * sets the flag. Index 2 is false because of the flag. currentLegIndex must be a valid index
     * into legs.
     */
    public boolean isReroutedLegAfterNormalLegItem(int currentLegIndex) {
        if (!this.isRerouted()) {
            return false;
        }
        if (hasReroutedLegAfterNormalLegItem) {
            return false;
        }
        if (legs == null || legs.size() == 0) {
            return false;
        }
        LegModel currentLegModel = legs.get(currentLegIndex);
        if (!currentLegModel.isNormalStatus()) {
            return false;
        }

        // The first leg has no predecessor, so it is never the marked leg.
        int previousLegIndex = currentLegIndex - 1;
        if (previousLegIndex < 0) {
            return false;
        }

        LegModel previousLegModel = legs.get(previousLegIndex);
        if (previousLegModel.isRerouted() || previousLegModel.isCancel()) {
            hasReroutedLegAfterNormalLegItem = true;
            return true;
        }
        return false;
    }

    /**
     * True when both latest updated dates parse and fall on currentDate's date, or when parseDate
     * returns null for both; if only one parses, the result is false. Both ends and their latest
     * updated times must be set.
     */
    public boolean isSameDateToDepartureAndArrival(Date currentDate) {
        String arrivalDate = getArrival().getLatestUpdatedTime().getDate();
        Date arrivalOriginalDate = AppUtils.parseDate(arrivalDate, DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT.getFormat());

        String departureDate = getDeparture().getLatestUpdatedTime().getDate();
        Date departureOriginalDate = AppUtils.parseDate(departureDate, DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT.getFormat());

        return (arrivalOriginalDate != null && departureOriginalDate != null && AppUtils.isSameDate(currentDate, arrivalOriginalDate) && AppUtils.isSameDate(currentDate, departureOriginalDate))
                || (arrivalOriginalDate == null && departureOriginalDate == null);
    }

    public void setArrival(ArrivalModel arrival) {
        this.arrival = arrival;
    }

    public void setCodeShareFlights(List<CodeShareFlightModel> codeShareFlights) {
        this.codeShareFlights = codeShareFlights;
    }

    public void setDeparture(DepartureModel departure) {
        this.departure = departure;
    }

    public void setLegs(List<LegModel> legs) {
        this.legs = legs;
    }

    public void setNoOfStop(int noOfStop) {
        this.noOfStop = noOfStop;
    }

    public void setOperatingAirline(String operatingAirline) {
        this.operatingAirline = operatingAirline;
    }

    public void setOperatingFlightNo(String operatingFlightNo) {
        this.operatingFlightNo = operatingFlightNo;
    }

    public void setRerouted(boolean rerouted) {
        isRerouted = rerouted;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusCondition(String statusCondition) {
        this.statusCondition = statusCondition;
    }
}
