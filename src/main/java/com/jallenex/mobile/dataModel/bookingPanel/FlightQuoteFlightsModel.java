/*
 * Holds one flight option of a quote result: its segments, transit info, price and the
 * pre-formatted labels shown in a result row. Apart from a few getters that return localized
 * strings, the methods only store and return fields. isShowTravelBubble is the one computed check:
 * it reads a start and end date pair from a selector message keyed by flightNumStr, builds this
 * option's departure moment from dateResult and lblDepartureTime, and reports whether that moment
 * falls in the range. Those three fields must therefore be set before it is called.
 */
package com.jallenex.mobile.dataModel.bookingPanel;

import com.jallenex.mobile.core.utils.DateFormatPattern;
import com.jallenex.mobile.core.utils.DateFormatUtils;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.StopOverTimeModel;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FlightQuoteFlightsModel implements Serializable {

    /**
     * Remarks for the row; isRemarkMessageExist is true only when this list is non-null and has at
     * least one entry.
     */
    private ArrayList<FlightQuoteAdditionalFlightInfoModel> additionalFlightInfo;
    private StopOverTimeModel lblDuration;
    private FlightQuoteRtxtTotalAmountModel rtxtTotalAmount;
    /**
     * Per-segment detail models, each of which renders its own display text.
     */
    private List<FlightQuoteFlightSegments> flightSegments;
    private List<FlightQuoteTransitInfoModel> transitInfo;
    private String arrivalDayDiff;
    private String currency;
    /**
     * Departure date text; isShowTravelBubble joins it with lblDepartureTime as
     * "<dateResult>T<lblDepartureTime>" and parses the result with the travel-bubble pattern.
     */
    private String dateResult;
    /**
     * Also serves as the selector key used to look up the travel-bubble date range.
     */
    private String flightNumStr;
    private String id;
    private String imgTransportationType;
    private String lblArrivalCode;
    private String lblArrivalTime;
    private String lblDepartureCode;
    private String lblDepartureTime;
    private String priceRefId;
    private String referenceID;
    private String timePeriod;
    /**
     * Kept alongside totalDuration; the setters fill the two independently, and nothing here
     * derives one from the other.
     */
    private String totalDurationRaw;
    private String type;
    private double pricePerAdult;
    private double totalAmount;
    private int totalDuration;
    private boolean isDirect;
    private boolean isFlightFull;
    private boolean isLowestPrice;
    private boolean visaRequired;
    /**
     * Milliseconds in a day: 24 × 3600 × 1000 = 86,400,000, well inside int range;
     * isShowTravelBubble adds it to the range end.
     */
    private int MILLS_ONE_DAY = 24 * 3600 * 1000;

    public ArrayList<FlightQuoteAdditionalFlightInfoModel> getAdditionalFlightInfo() {
        return additionalFlightInfo;
    }

    public String getArrivalDayDiff() {
        return arrivalDayDiff;
    }

    /**
     * Label for the row's select button, taken from the localized messages.
     */
    public String getCtaButtonStr() {
        return MessageHandler.getString("ibe.frmIbeFlightSearchResult.select");
    }

    public String getCurrency() {
        return currency;
    }

    public String getDateResult() {
        return dateResult;
    }

    public String getFlightNumStr() {
        return flightNumStr;
    }

    public List<FlightQuoteFlightSegments> getFlightSegments() {
        return flightSegments;
    }

    public String getId() {
        return id;
    }

    public String getImgTransportationType() {
        return imgTransportationType;
    }

    public String getLblArrivalCode() {
        return lblArrivalCode;
    }

    public String getLblArrivalTime() {
        return lblArrivalTime;
    }

    public String getLblDepartureCode() {
        return lblDepartureCode;
    }

    public String getLblDepartureTime() {
        return lblDepartureTime;
    }

    public StopOverTimeModel getLblDuration() {
        return lblDuration;
    }

    public double getPricePerAdult() {
        return pricePerAdult;
    }

    public String getPriceRefId() {
        return priceRefId;
    }

    public String getReferenceID() {
        return referenceID;
    }

    public FlightQuoteRtxtTotalAmountModel getRtxtTotalAmount() {
        return rtxtTotalAmount;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public String getTotalDurationRaw() {
        return totalDurationRaw;
    }

    public List<FlightQuoteTransitInfoModel> getTransitInfo() {
        return transitInfo;
    }

    public String getTravelBubbleStr() {
        return MessageHandler.getString("travelBubble.indicator");
    }

    public String getType() {
        return type;
    }

    public boolean isDirect() {
        return isDirect;
    }

    public boolean isFlightFull() {
        return isFlightFull;
    }

    public boolean isLowestPrice() {
        return isLowestPrice;
    }

    public boolean isRemarkMessageExist() {
        return getAdditionalFlightInfo() != null && getAdditionalFlightInfo().size() > 0;
    }

    /**
     * Returns false unless the selector value for flightNumStr splits on commas into at least two
     * parts; parts beyond the second are ignored.
     */
    public boolean isShowTravelBubble() {
        boolean isTravelBubble = false;
        String[] flightNumAndDateRange = MessageHandler.getSelectorString("travelBubble.FlightNumberDateRange", flightNumStr).split(",");

        if (flightNumAndDateRange.length > 1) {
            String dateStart = flightNumAndDateRange[0];
            String dateEnd = flightNumAndDateRange[1];
            // Both range ends use the default date value pattern, which differs from the pattern
            // used for the departure moment below.
            DateFormat sdfDate = DateFormatUtils.INSTANCE.createDateFormat(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT, null);

            try {
                Date dateA = sdfDate.parse(dateStart);
                Date dateB = sdfDate.parse(dateEnd);
                Date dateC =
                        DateFormatUtils.INSTANCE.createDateFormat(DateFormatPattern.DATE_FORMAT_TRAVEL_BUBBLE, null).parse(String.format("%sT%s", getDateResult(), getLblDepartureTime()));
                Timestamp timestampA = new Timestamp(dateA.getTime());
                // The end bound is moved one day later so the whole end day counts. A departure at
                // 23:30 on the end date falls before midnight of the following day and is
                // included; one at that midnight is not.
                Timestamp timestampB = new Timestamp(dateB.getTime() + MILLS_ONE_DAY);
                // The check below is start <= departure < end plus one day; a departure exactly at
                // the start instant counts because of the equals test.
                Timestamp timestampC = new Timestamp(dateC.getTime());
                // Compare date
                // if Equal then Return True
                if (timestampC.equals(timestampA) || timestampC.after(timestampA)) {
                    // After with Start Date
                    if (timestampC.before(timestampB)) {
                        // Before End Date
                        isTravelBubble = true;
                    }
                }
            } catch (ParseException e) {
                // If a range end or the departure text fails to parse, the exception is logged and
                // the result stays false.
                e.printStackTrace();
            }
        }
        return isTravelBubble;
    }

    public boolean isVisaRequired() {
        return visaRequired;
    }

    public void setAdditionalFlightInfo(ArrayList<FlightQuoteAdditionalFlightInfoModel> additionalFlightInfo) {
        this.additionalFlightInfo = additionalFlightInfo;
    }

    public void setArrivalDayDiff(String arrivalDayDiff) {
        this.arrivalDayDiff = arrivalDayDiff;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDateResult(String dateResult) {
        this.dateResult = dateResult;
    }

    public void setDirect(boolean direct) {
        isDirect = direct;
    }

    public void setFlightFull(boolean flightFull) {
        isFlightFull = flightFull;
    }

    public void setFlightNumStr(String flightNumStr) {
        this.flightNumStr = flightNumStr;
    }

    public void setFlightSegments(List<FlightQuoteFlightSegments> flightSegments) {
        this.flightSegments = flightSegments;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgTransportationType(String imgTransportationType) {
        this.imgTransportationType = imgTransportationType;
    }

    public void setLblArrivalCode(String lblArrivalCode) {
        this.lblArrivalCode = lblArrivalCode;
    }

    public void setLblArrivalTime(String lblArrivalTime) {
        this.lblArrivalTime = lblArrivalTime;
    }

    public void setLblDepartureCode(String lblDepartureCode) {
        this.lblDepartureCode = lblDepartureCode;
    }

    public void setLblDepartureTime(String lblDepartureTime) {
        this.lblDepartureTime = lblDepartureTime;
    }

    public void setLblDuration(StopOverTimeModel lblDuration) {
        this.lblDuration = lblDuration;
    }

    public void setLowestPrice(boolean lowestPrice) {
        isLowestPrice = lowestPrice;
    }

    public void setPricePerAdult(double pricePerAdult) {
        this.pricePerAdult = pricePerAdult;
    }

    public void setPriceRefId(String priceRefId) {
        this.priceRefId = priceRefId;
    }

    public void setReferenceID(String referenceID) {
        this.referenceID = referenceID;
    }

    public void setRtxtTotalAmount(FlightQuoteRtxtTotalAmountModel rtxtTotalAmount) {
        this.rtxtTotalAmount = rtxtTotalAmount;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setTotalDurationRaw(String totalDurationRaw) {
        this.totalDurationRaw = totalDurationRaw;
    }

    public void setTransitInfo(List<FlightQuoteTransitInfoModel> transitInfo) {
        this.transitInfo = transitInfo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVisaRequired(boolean visaRequired) {
        this.visaRequired = visaRequired;
    }
}
