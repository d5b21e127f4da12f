/*
 * Supplies the labels for one leg of a flight search result, from the quote, the request and the
 * first flight in the data-source list. isReturning chooses which airport codes of that first
 * flight count as origin and destination, and isRoundTrip chooses between one-way and round-trip
 * texts. getRouteCode feeds hasOdReminder, which looks up a route-specific date window and tests
 * the quote's result date against it; getOdReminderMessage shows text only inside that window.
 * onFareConditionClick opens a dialog whose text depends on trip type and on whether tax is
 * included.
 */
package com.jallenex.mobile.viewModel;

import android.view.View;

import com.jallenex.mobile.dataModel.bookingPanel.BookingPanelAirportModel;
import com.jallenex.mobile.dataModel.bookingPanel.FlightQuoteFlightsModel;
import com.jallenex.mobile.dataModel.bookingPanel.FlightQuoteModel;
import com.jallenex.mobile.dataModel.bookingPanel.requestBody.FlightQuoteRequestModel;
import com.jallenex.mobile.handlers.DateFormatHandler;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.tl.uicomponent.handler.DialogFactory;
import com.jallenex.mobile.utils.AppCacheUtils;
import com.jallenex.mobile.core.utils.DateFormatPattern;
import com.jallenex.mobile.core.utils.DateFormatUtils;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.travel.model.MetadataAirportDetailModel;

public class FlightSearchResultViewModel implements Serializable {
    private List<FlightQuoteFlightsModel> mDisplayFlights;
    private List<FlightQuoteFlightsModel> mDataSourceFlights;
    private FlightQuoteFlightsModel mItemOriginFlightModel;
    private FlightQuoteFlightsModel mItemDestinationFlightModel;
    private BookingPanelAirportModel originBookingPanelAirportModel;
    private FlightQuoteModel mFlightQuoteModel;
    private BookingPanelAirportModel departureBookingPanelAirportModel;
    private FlightQuoteRequestModel mRequestModel;
    private boolean isRoundTrip;
    private boolean isReturning;
    private String cabinClass;
    /**
     * 86,400,000 ms. It is added to the reminder end date so that the whole end day falls inside
     * the window.
     */
    private int MILLS_ONE_DAY = 24 * 60 * 60 * 1000;

    public String getFareConditionTitle() {
        if (isRoundTrip()) {
            return MessageHandler.getMessage("ibe.frmIbeFlightSearchResult.fareConditionTitleRoundTrip");
        }
        return MessageHandler.getMessage("ibe.frmIbeFlightSearchResult.fareConditionTitleOneway");
    }

    public List<FlightQuoteFlightsModel> getDataSourceFlights() {
        return mDataSourceFlights;
    }

    public String getFormattedDate() {

        String inputFormat = DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT.getFormat();
        String outputFormat = MessageHandler.getMessage("ibe.frmIbeFlightSearchResult.dateFormat");
        // Converts the quote's result date from the default date-value pattern into the display
        // pattern taken from the messages.
        return DateFormatHandler.reformatDate(mFlightQuoteModel.getDateResult(), inputFormat, outputFormat);
    }

    public String getOriginAirportName() {
        if (mDataSourceFlights != null && mDataSourceFlights.size() > 0) {
            // When not returning this reads the first flight's arrival code, and when returning
            // its departure code. getDestinationAirportName uses the opposite code in each case.
            String departureAirportCode = isReturning ? mDataSourceFlights.get(0).getLblDepartureCode() : mDataSourceFlights.get(0).getLblArrivalCode();
            // A code missing from the cached schedule map gives an empty name.
            MetadataAirportDetailModel data = AppCacheUtils.getCachedScheduleMap().get(departureAirportCode);
            if (data != null) {
                return data.getCity().getName();
            }
            return "";
        }
        return "";
    }

    public List<FlightQuoteFlightsModel> getDisplayFlights() {
        // Created on first use, so callers never get null and can add to the returned list.
        if (mDisplayFlights == null) {
            mDisplayFlights = new ArrayList<>();
        }
        return mDisplayFlights;
    }

    public String getLowestFareIndicator() {
        // Only the returning leg of a round trip uses the inbound text; one-way trips and outbound
        // legs share the outbound key.
        if (isRoundTrip()) {
            if (isReturning()) {
                return MessageHandler.getMessage("ibe.frmIbeFlightSearchResult.lowestFareIndicatorInbound");
            }
            return MessageHandler.getMessage("ibe.frmIbeFlightSearchResult.lowestFareIndicatorOutbound");
        }

        return MessageHandler.getMessage("ibe.frmIbeFlightSearchResult.lowestFareIndicatorOutbound");
    }

    public String getRouteCode() {
        String origin = "";
        String dest = "";
        // For a first flight departing X and arriving Y, an outbound leg gives "X-Y" and a
        // returning leg gives "Y-X". Without flights the result is just "-".
        if (mDataSourceFlights != null && mDataSourceFlights.size() > 0) {
            if (!isReturning) {
                origin = mDataSourceFlights.get(0).getLblDepartureCode();
                dest = mDataSourceFlights.get(0).getLblArrivalCode();
            } else {
                origin = mDataSourceFlights.get(0).getLblArrivalCode();
                dest = mDataSourceFlights.get(0).getLblDepartureCode();
            }
        }

        return origin + "-" + dest;
    }

    public String getDestinationAirportName() {
        if (mDataSourceFlights != null && mDataSourceFlights.size() > 0) {
            String destinationAirportCode = isReturning() ? mDataSourceFlights.get(0).getLblArrivalCode() : mDataSourceFlights.get(0).getLblDepartureCode();
            MetadataAirportDetailModel data = AppCacheUtils.getCachedScheduleMap().get(destinationAirportCode);
            // Like the origin lookup, a code missing from the map gives an empty name.
            if (data != null) {
                return data.getCity().getName();
            }
            return "";
        }

        return "";
    }

    public String getOdReminderMessage() {
        if (hasOdReminder()) {
            return MessageHandler.getMessageWithArgument("travelBubble.ODReminderMsg", getRouteCode());
        }

        return "";
    }


    public boolean isReturning() {
        return isReturning;
    }

    public boolean isRoundTrip() {
        return isRoundTrip;
    }

    public boolean hasOdReminder() {
        Boolean isReminder = false;
        // The route-specific message is split on commas. Only when it yields more than two parts
        // are the first two parsed, in the default date-value pattern, as the window's start and
        // end.
        String[] dateArr = MessageHandler.getMessageWithArgument("travelBubble.ODReminderLink", getRouteCode()).split(",");

        DateFormat dateFormat = DateFormatUtils.INSTANCE.createDateFormat(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT, null);
        try {
            if (dateArr.length > 2) {
                Date startTimeStamp = dateFormat.parse(dateArr[0]);
                Date endTimeStamp = dateFormat.parse(dateArr[1]);
                Date currentTimeStamp = dateFormat.parse(mFlightQuoteModel.getDateResult());
                Timestamp odReminderStartDate = new Timestamp(startTimeStamp.getTime());
                // The window runs from the start date inclusive to one day after the end date
                // exclusive. A selected date equal to the end date lies 86,400,000 ms before that
                // limit, so it still counts.
                Timestamp odReminderEndDate = new Timestamp(endTimeStamp.getTime() + MILLS_ONE_DAY);
                Timestamp selectedDate = new Timestamp(currentTimeStamp.getTime());
                if ((selectedDate.equals(odReminderStartDate) || selectedDate.after(odReminderStartDate)) && selectedDate
                        .before(odReminderEndDate)) {
                    isReminder = true;
                }
            }

        } catch (ParseException e) {
            // Any date that fails to parse is logged, and the method returns false, because
            // isReminder is set only after all three parses succeed.
            e.printStackTrace();
        }
        return isReminder;
    }

    public void onFareConditionClick(View view) {
        DialogFactory confirmDialog = new DialogFactory(view.getContext());

        // Trip type picks the round-trip or one-way key pair, and tax inclusion picks between the
        // two keys in that pair, so there are four possible texts.
        String message = (isRoundTrip())
                ? (mFlightQuoteModel.isTaxIncluded())
                ? MessageHandler.getMessage("ibe.frmIbeFlightSearchResult.fareConditionDetailsRoundTripInclusive")
                : MessageHandler.getMessage("ibe.frmIbeFlightSearchResult.fareConditionDetailsRoundTripExclusive")
                : (mFlightQuoteModel.isTaxIncluded())
                ? MessageHandler.getMessage("ibe.frmIbeFlightSearchResult.fareConditionDetailsOnewayInclusive")
                : MessageHandler.getMessage("ibe.frmIbeFlightSearchResult.fareConditionDetailsOnewayExclusive");

        // The dialog can be dismissed by tapping outside it or by its single close button.
        confirmDialog.newBuilder()
                .setPositiveStr(MessageHandler.getMessage("ibe.frmIbeFlightSearchResult.close")).setCancelable(true)
                .setMessage(message)
                .show();
    }
}
