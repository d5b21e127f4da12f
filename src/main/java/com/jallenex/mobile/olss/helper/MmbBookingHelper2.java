/*
 * Turns a managed-booking model into ItineraryTrackingData2 for analytics tagging, and reports
 * service errors as tagging events. buildBooking walks the segments in order: addSegment appends
 * each segment's values to shared StringBuilders and the Segment2 list, countPassengers tallies
 * unique passengers, and applyDeparture and applyArrival take dates from the first and last
 * segments. populateBooking then copies everything onto the result, so it must run after that
 * loop. Errors flow from reportError through extractError to sendErrorEvent.
 */
package com.jallenex.mobile.olss.helper;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure;
import com.jallenex.mobile.core.utils.DateFormatPattern;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.utils.FlightSegmentUtils;
import com.jallenex.mobile.olss.utils.LocationLookup;

import app.analytics.TaggingEvent;
import app.analytics.TaggingManager;
import app.ancillary.model.AncillaryFormat;
import app.ancillary.model.ItineraryDateInfo;
import app.ancillary.model.ItineraryTrackingData2;
import app.ancillary.model.OriginDestination2;
import app.ancillary.model.Pax2;
import app.ancillary.model.Segment2;
import app.api3.ErrorResponse;
import app.log2.LoggerKt;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Triple;

public class MmbBookingHelper2 {

    /**
     * The %s is filled with ERROR_TYPE_APP or ERROR_TYPE_SYSTEM, giving for example
     * "ERROR::APP::MMB::" in front of the error code.
     */
    private static final String ERROR_PREFIX = "ERROR::%s::MMB::";
    public static final String ERROR_TYPE_APP = "APP";
    public static final String ERROR_TYPE_SYSTEM = "SYSTEM";
    public static final String CATEGORY_PAYMENT_INFO = "paymentInfo";
    public static final String CATEGORY_PREAUTH = "PREAUTH";
    public static final String CATEGORY_CHECKOUT = "checkoutCart";
    public static final String CATEGORY_VALIDATION = "VALIDATION";
    public static final String CATEGORY_ORDERCHANGE = "ORDERCHANGE";
    public static final String CATEGORY_CART = "cart";

    public static String getErrorTag() {
        return "ERROR::MMB";
    }

    public static ItineraryTrackingData2 buildBooking(MmbBookingModel mmbBookingModel) {
        ItineraryTrackingData2 mmbBooking = new ItineraryTrackingData2();
        StringBuilder cabins = new StringBuilder();
        StringBuilder cabinFullNames = new StringBuilder();
        StringBuilder flight = new StringBuilder();
        StringBuilder segmentedAirports = new StringBuilder();
        StringBuilder segmentedCarriers = new StringBuilder();
        StringBuilder segmentedDurations = new StringBuilder();
        StringBuilder segmentedFlights = new StringBuilder();
        StringBuilder segmentedRbds = new StringBuilder();
        ArrayList<Segment2> segments = new ArrayList<>();
        ArrayList<String> countedPaxIds = new ArrayList<>();
        // adults, children, infants
        int[] paxCount = new int[3];
        // Starts from the last segment's value, and each segment can only lower it through
        // clampDays, ending at the smallest non-negative value seen; with segment values 5, -1 and
        // 12 it starts at 12 and ends at 5.
        int daysAdvance = getLastDaysAdvance(mmbBookingModel.getSegments());
        int arrivalDayDiff = 0;
        for (int i = 0; i < mmbBookingModel.getSegments().size(); i++) {
            BookingSegment segment = addSegment(mmbBookingModel,
                    i, cabins, cabinFullNames, flight, segmentedFlights,
                    segmentedAirports, segmentedCarriers, segmentedDurations,
                    segmentedRbds, segments);
            daysAdvance = clampDays(segment.getTransportInfo().getDaysAdvance(), daysAdvance);
            countPassengers(segment, countedPaxIds, paxCount);
            // Rebuilt on each pass, though it is used only for the first and last segments' times.
            DateTimeFormatter format = DateTimeFormatter.ofPattern(DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE_INCLUDE_TIMEZONE.getFormat());
            // Only DateTimeParseException is caught. A failed parse leaves outbound or inbound
            // unset, which makes populateBooking skip the trip duration. With a single segment
            // both branches share this try, so a bad departure also skips the arrival.
            try {
                if (i == 0) {
                    applyDeparture(segment, mmbBooking, format);
                }
                if (i == mmbBookingModel.getSegments().size() - 1) {
                    arrivalDayDiff = applyArrival(segment, mmbBooking, format);
                }
            } catch (DateTimeParseException e) {
                LoggerKt.logDebug("Error", "DateTime parsing error");
            }
        }
        // paxCount indices 0, 1 and 2 hold adults, children and infants; the child age is set to
        // "-" unconditionally.
        Pax2 pax = AncillaryFormat.createPax(paxCount[0],
                paxCount[1],
                paxCount[2]);
        pax.setChildAge("-");
        populateBooking(mmbBookingModel, mmbBooking, cabins,
                cabinFullNames, flight, segmentedAirports, segmentedCarriers,
                segmentedDurations, segmentedFlights, segmentedRbds,
                segments, pax, daysAdvance, arrivalDayDiff);
        return mmbBooking;
    }

    @NonNull
    public static BookingSegment addSegment(MmbBookingModel mmbBookingModel, int i, StringBuilder cabins, StringBuilder cabinFullNames, StringBuilder flight, StringBuilder segmentedFlights, StringBuilder segmentedAirports, StringBuilder segmentedCarriers, StringBuilder segmentedDurations, StringBuilder segmentedRbds, List<Segment2> segments) {
        BookingSegment segment = mmbBookingModel.getSegments().get(i);
        appendWithSeparator(cabins, segment.getTransportInfo().getCabinClass(), "|");
        appendWithSeparator(cabinFullNames, segment.getTransportInfo().getDisplayCabinClass(), "|");
        appendWithSeparator(flight, segment.getMarketCompany() + segment.getMarketSegmentNo(), "_");
        appendWithSeparator(segmentedFlights, segment.getMarketCompany() + segment.getMarketSegmentNo(), "|");
        appendWithSeparator(segmentedAirports, segment.getOdPair().getOrigin().getCode() + "_" + segment.getOdPair().getDestination().getCode(), "|");
        appendWithSeparator(segmentedCarriers, segment.getTransportInfo().getOperatingCompany(), "|");
        appendWithSeparator(segmentedDurations, Integer.toString(segment.getTransportInfo().getDuration()), "|");
        appendWithSeparator(segmentedRbds, segment.getTransportInfo().getSubClass(), "|");
        Segment2 s = new Segment2();
        s.setCabin(segment.getTransportInfo().getCabinClass());
        s.setCarrier(segment.getTransportInfo().getOperatingCompany());
        s.setFlight(segment.getMarketCompany() + segment.getMarketSegmentNo());
        s.setOrigin(segment.getOdPair().getOrigin().getCode());
        s.setDestination(segment.getOdPair().getDestination().getCode());
        s.setDuration(segment.getTransportInfo().getDuration());
        s.setRbd(segment.getTransportInfo().getSubClass());
        String stopOverPort = segment.getOdPair().getStopOverPort();
        // At most one stop is counted: any non-empty stop-over port gives 1, and a null or empty
        // one gives 0.
        s.setStops(stopOverPort != null && !stopOverPort.isEmpty() ? 1 : 0);
        s.setDatetimeDepart(segment.getTransportInfo().getFlightDateTime());
        s.setDatetimeArrival(segment.getTransportInfo().getFlightArrivalDateTime());
        s.setEquipment(segment.getTransportInfo().getAirCraftType());
        segments.add(s);
        return segment;
    }

    public static void populateBooking(MmbBookingModel mmbBookingModel, ItineraryTrackingData2 mmbBooking, StringBuilder cabins, StringBuilder cabinFullNames, StringBuilder flight, StringBuilder segmentedAirports, StringBuilder segmentedCarriers, StringBuilder segmentedDurations, StringBuilder segmentedFlights, StringBuilder segmentedRbds, List<Segment2> segments, Pax2 pax, int daysAdvance, int arrivalDayDiff) {
        mmbBooking.setRoute(buildRouteKey(mmbBookingModel.getSegments()));
        String destinationCode = getDestinationCode(mmbBookingModel.getSegments());
        mmbBooking.setDestination(new OriginDestination2(destinationCode));
        mmbBooking.setCabin(cabins.toString());
        mmbBooking.setCabinFullname(cabinFullNames.toString());
        mmbBooking.setSegmentedCabins(cabins.toString());
        mmbBooking.setFlights(flight.toString());
        mmbBooking.setSegmentedAirports(segmentedAirports.toString());
        mmbBooking.setSegmentedCarriers(segmentedCarriers.toString());
        mmbBooking.setSegmentedDurations(segmentedDurations.toString());
        mmbBooking.setSegmentedFlights(segmentedFlights.toString());
        mmbBooking.setSegmentedRbds(segmentedRbds.toString());
        mmbBooking.setSegments(segments);
        mmbBooking.setPax(pax);
        mmbBooking.setFlightDuration(mmbBookingModel.getFlightDuration());
        mmbBooking.setDaysAdvance(daysAdvance);
        // The trip type must be non-empty, since only its first character is kept.
        mmbBooking.setTripType(mmbBookingModel.getTripType().substring(0, 1));
        mmbBooking.setDaysAfterBooking(0);
        mmbBooking.setNextFlight(hasMixedStatus(mmbBookingModel.getSegments()));
        DateTimeFormatter format = DateTimeFormatter.ofPattern(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT.getFormat());
        // Relies on buildBooking having set outbound and inbound; if either date failed to parse
        // the trip duration is left unset.
        if (mmbBooking.getOutbound() == null || mmbBooking.getInbound() == null) {
            return;
        }
        // The date strings from outbound and inbound must match DEFAULT_DATE_VALUE_FORMAT; times
        // are dropped, so only calendar days count.
        LocalDateTime outboundTime = LocalDate.parse(mmbBooking.getOutbound().getDate(), format).atStartOfDay();
        LocalDateTime inboundTime = LocalDate.parse(mmbBooking.getInbound().getDate(), format).atStartOfDay();
        // Counts both end days and adds the arrival day offset: outbound on the 1st, inbound on
        // the 4th and an offset of 1 give 3 + 1 + 1 = 5.
        mmbBooking.setTripDuration((int) (ChronoUnit.DAYS.between(outboundTime, inboundTime) + 1) + arrivalDayDiff);
    }

    /**
     * The outbound date and origin come from the first segment's departure time; a parse error
     * propagates before either is set.
     */
    public static void applyDeparture(BookingSegment segment, ItineraryTrackingData2 mmbBooking, DateTimeFormatter format) {
        ItineraryDateInfo outbound = new ItineraryDateInfo(OffsetDateTime.parse(stripLastColon(segment.getTransportInfo().getFlightDateTime()), format));
        mmbBooking.setOutbound(outbound);
        OriginDestination2 origin = new OriginDestination2(segment.getOdPair().getOrigin().getCode());
        mmbBooking.setOrigin(origin);
    }

    /**
     * Parses the last segment's arrival time and returns its display day offset as an int; an
     * empty or non-numeric offset yields 0. Inbound is set only after the parse succeeds.
     */
    public static int applyArrival(BookingSegment segment, ItineraryTrackingData2 mmbBooking, DateTimeFormatter format) {
        ItineraryDateInfo inbound = new ItineraryDateInfo(OffsetDateTime.parse(stripLastColon(segment.getTransportInfo().getFlightArrivalDateTime()), format));
        String arrivalDayDiff = segment.getTransportInfo().getDisplayArrivalTimeDayDiff();
        int arrivalDayDiffValue = 0;
        if (!arrivalDayDiff.isEmpty()) {
            try {
                arrivalDayDiffValue = Integer.parseInt(arrivalDayDiff);
            } catch (NumberFormatException e) {
                LoggerKt.logDebug("Error", "NumberFormatException parsing arrivalDayDiff: " + arrivalDayDiff);
            }
        }
        mmbBooking.setInbound(inbound);
        return arrivalDayDiffValue;
    }

    /**
     * For example, "J" then "Y" with "|" gives "J|Y". The separator is skipped only while the
     * builder is empty, so an empty first value leaves no trace and the next value starts without
     * a separator.
     */
    public static void appendWithSeparator(StringBuilder builder, String value, String separator) {
        builder.append(builder.length() > 0 ? separator + value : value);
    }

    /**
     * For a round trip, where the first origin equals the last destination, returns the last
     * segment destination that differs from the origin: A→B, B→C, C→B, B→A gives B. Otherwise it
     * returns the final destination, or "" when that is null or the list is empty.
     */
    public static String getDestinationCode(List<BookingSegment> segments) {
        if (segments == null || segments.isEmpty()) {
            return "";
        }
        String originCode = segments.get(0).getOdPair().getOrigin().getCode();
        String finalDestinationCode = segments.get(segments.size() - 1).getOdPair().getDestination().getCode();
        boolean isRoundTrip = originCode != null && originCode.equals(finalDestinationCode);
        String boundaryDestination = "";
        for (BookingSegment segment : segments) {
            String destCode = segment.getOdPair().getDestination().getCode();
            if (destCode != null && !destCode.equals(originCode)) {
                boundaryDestination = destCode;
            }
        }
        if (isRoundTrip && !TextUtils.isEmpty(boundaryDestination)) {
            return boundaryDestination;
        }
        return finalDestinationCode != null ? finalDestinationCode : "";
    }

    /**
     * Uses city codes from LocationLookup, not airport codes, joined as "A_B|B_C" in segment
     * order; a null or empty list gives "".
     */
    public static String buildRouteKey(List<BookingSegment> bookingSegments) {
        if (bookingSegments == null || bookingSegments.isEmpty()) {
            return "";
        }
        StringBuilder segments = new StringBuilder();
        for (int i = 0; i < bookingSegments.size(); i++) {
            BookingSegment bookingSegment = bookingSegments.get(i);
            LocationLookup locationLookup = LocationLookup.INSTANCE;
            String origin = locationLookup.getCityCode(bookingSegment.getOdPair().getOrigin().getCode());
            String destination = locationLookup.getCityCode(bookingSegment.getOdPair().getDestination().getCode());
            if (i > 0) {
                segments.append("|");
            }
            segments.append(origin)
                    .append("_")
                    .append(destination);
        }
        return segments.toString();
    }

    /**
     * Supplies the starting value that clampDays then lowers; 0 when there are no segments.
     */
    public static int getLastDaysAdvance(List<BookingSegment> bookingSegments) {
        if (bookingSegments == null || bookingSegments.isEmpty()) {
            return 0;
        }
        return bookingSegments.get(bookingSegments.size() - 1).getTransportInfo().getDaysAdvance();
    }

    /**
     * True unless every segment's status counts as bus or unknown for FlightSegmentUtils; an empty
     * list gives false because both counts are zero.
     */
    public static boolean hasMixedStatus(ArrayList<BookingSegment> bookingSegments) {
        int count = 0;
        for (BookingSegment bookingSegment : bookingSegments) {
            if (FlightSegmentUtils.isBusOrUnknown(bookingSegment.getStatus())) {
                count++;
            }
        }
        return count != bookingSegments.size();
    }

    /**
     * Each passenger id is counted once across all segments by recording it in countedPassengers.
     * ADT, CHD and INS/INF increment indices 0, 1 and 2, and any other type is recorded but not
     * tallied.
     */
    public static void countPassengers(BookingSegment segment, List<String> countedPassengers, int[] passengerCounts) {
        for (BookingSegmentPassenger p : segment.getSegmentPassengers()) {
            if (countedPassengers.contains(p.getPassengerId())) {
                continue;
            }
            countedPassengers.add(p.getPassengerId());
            String paxType = p.getPassengerType();
            switch (paxType) {
                case "ADT":
                    passengerCounts[0]++;
                    break;
                case "CHD":
                    passengerCounts[1]++;
                    break;
                case "INS":
                case "INF":
                    passengerCounts[2]++;
                    break;
            }
        }
    }

    /**
     * Keeps current unless daysAdvance is non-negative and smaller: clampDays(3, 7) is 3, while
     * clampDays(-1, 7) and clampDays(9, 7) are 7.
     */
    public static int clampDays(int daysAdvance, int current) {
        return (daysAdvance >= 0 && daysAdvance < current) ? daysAdvance : current;
    }

    // Removes the last ':' from the date-time string before it is parsed.
    @NonNull
    public static String stripLastColon(String s) {
        StringBuilder builder = new StringBuilder(s);
        // For example, "...+08:00" becomes "...+0800". A string without ':' makes lastIndexOf
        // return -1, and deleteCharAt then throws StringIndexOutOfBoundsException, which
        // buildBooking does not catch.
        builder.deleteCharAt(s.lastIndexOf(':'));
        return builder.toString();
    }

    /**
     * The action string becomes the event category; the error type, code and message come from
     * extractError.
     */
    public static void reportError(@NonNull String action, ApiServiceFailure serviceFailure) {
        Triple<String, String, String> errorDetails = MmbBookingHelper2.extractError(serviceFailure);
        MmbBookingHelper2.sendErrorEvent(action, errorDetails.getFirst(), errorDetails.getSecond(), errorDetails.getThird());
    }

    public static void sendErrorEvent(@NonNull String category, @NonNull String errorType, String errorCode, String errorMessage) {
        HashMap<String, Object> eventData = new HashMap<>();
        // For an APP error with code "E1", the stored code is "ERROR::APP::MMB::E1". An empty or
        // null code or message is left out, so a SYSTEM error sends an event with neither key.
        String errorTypePrefix = String.format(ERROR_PREFIX, errorType);
        if (!TextUtils.isEmpty(errorCode)) {
            eventData.put("errors.error_code", errorTypePrefix + errorCode);
        }
        if (!TextUtils.isEmpty(errorMessage)) {
            eventData.put("errors.error_description", errorMessage);
        }
        TaggingManager.INSTANCE.trackEvent(TaggingEvent.OTHER_CLICK, eventData, "", "FLIGHTS");
    }

    /**
     * Reads only the first error item. Any failure on the way there, such as a null model or an
     * empty list, is swallowed and reported as SYSTEM with empty code and message. A null code or
     * message on an APP error becomes "".
     */
    public static Triple extractError(ApiServiceFailure serviceFailure) {
        try {
            ErrorResponse.ErrorItem errorItem = serviceFailure.getCoreRetrofitErrorModel().getErrors().get(0);
            String errorCode = errorItem.getCode() == null ? "" : errorItem.getCode();
            String errorMessage = errorItem.getMessage() == null ? "" : errorItem.getMessage();
            return new Triple<>(ERROR_TYPE_APP, errorCode, errorMessage);
        } catch (Throwable ignored) {
        }
        return new Triple<>(ERROR_TYPE_SYSTEM, "", "");
    }
}
