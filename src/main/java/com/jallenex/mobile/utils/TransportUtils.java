/*
 * Converts booking and transport data into display values: cabin codes, transport icons, an
 * unknown-transport check, and the departure and arrival times of a booking segment.
 * buildSegmentTimes reads the segment's transport info and passes its display strings to exactly
 * one of fillActualTimes, fillEstimatedTimes or fillScheduledTimes. Each of these sets the time
 * type, copies the chosen times and day differences into the FlightTimeData it is given, and
 * returns it. The fill methods take plain strings, so callers can also use them directly.
 */
package com.jallenex.mobile.utils;

import android.text.TextUtils;

import app.flighttime.FlightTimeData;
import app.flighttime.FlightTimeDataType;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingTransportation;

public class TransportUtils {

    /**
     * Maps J to C, Y to M and PEY to W, and keeps F as it is. Any other code is returned as given,
     * and a null input throws NullPointerException from the string switch.
     */
    public static String mapCabinClass(String inputClass) {
        String resultClass = inputClass;

        switch (inputClass) {
            case "F":
                resultClass = "F";
                break;
            case "J":
                resultClass = "C";
                break;
            case "Y":
                resultClass = "M";
                break;
            case "PEY":
                resultClass = "W";
                break;
            default:
                break;
        }

        return resultClass;
    }

    private static final String TAG = "k";

    private static final String LCH = "LCH";
    private static final String TRN = "TRN";
    private static final String BUS = "BUS";
    /**
     * Compared case-sensitively with the segment's flight status.
     */
    private static final String FLIGHT_STATUS_DELAYED = "Delayed";

    private static String[] reOrderPlace = {"MY", "AU", "IN", "US"};
    private static int MILLS_ONE_DAY = 24 * 60 * 60 * 1000;

    public static int getTransportIcon(String flightType) {
        int result = R.drawable.icon_plane_homescreen;
        // valueOf needs an exact constant name such as "TRANSPORT_TYPE_BUS". Any other string
        // throws IllegalArgumentException, and null throws NullPointerException.
        TransportType type = TransportType.valueOf(flightType);
        switch (type) {
            case TRANSPORT_TYPE_TRAIN:
                result = R.drawable.icon_train_large;
                break;
            case TRANSPORT_TYPE_BUS:
                result = R.drawable.icon_bus_large;
                break;
            case TRANSPORT_TYPE_AIRCRAFT:
                result = R.drawable.icon_plane_homescreen;
                break;
            case TRANSPORT_TYPE_FERRY:
                result = R.drawable.icon_ferry_large;
                break;
        }
        return result;
    }

    /**
     * Builds flight time data for each segment in a Booking.
     *
     * @param segment Booking Segment corresponding to a row in the list.
     * @return FlightTimeData built for the segment.
     */
    public static FlightTimeData buildSegmentTimes(BookingSegment segment) {
        // The segment must be non-null. Without transport info, the new FlightTimeData is returned
        // with no setter called.
        BookingTransportation transportation = segment.getTransportInfo();
        FlightTimeData flightTimeData = new FlightTimeData();
        if (transportation != null) {
            // Actual times data.
            String actualDepartTime = transportation.getDisplayDepartTimeActual();
            String actualArrivalTime = transportation.getDisplayArrivalTimeActual();
            String actualDepartDayDiff = transportation.getDisplayDepartTimeActualDayDiff();
            String actualArrivalDayDiff = transportation.getDisplayArrivalTimeActualDayDiff();
            // Estimated times data.
            String estimatedDepartTime = transportation.getDisplayDepartTimeEstimated();
            String estimatedDepartDayDiff = transportation.getDisplayDepartTimeEstimatedDayDiff();
            String estimatedArrivalTime = transportation.getDisplayArrivalTimeEstimated();
            String estimatedArrivalDiff = transportation.getDisplayArrivalTimeEstimatedDayDiff();


            String estimatedDepartTimeDate = transportation.getDisplayDepartTimeEstimatedDate();
            String estimatedArrivalTimeDate = transportation.getDisplayArrivalTimeEstimatedDate();

            // Scheduled times data.
            String scheduledDepartTime = transportation.getDisplayDepartureTime();
            String scheduledArrivalTime = transportation.getDisplayArrivalTime();
            String scheduledArrivalDiff = transportation.getDisplayArrivalTimeDayDiff();

            // Priority runs actual, then estimated, then scheduled. Any actual departure time
            // wins, estimated times apply only when the status is exactly "Delayed", and otherwise
            // the schedule is shown.
            if (!TextUtils.isEmpty(actualDepartTime)) {
                return fillActualTimes(flightTimeData, actualDepartTime, actualDepartDayDiff, actualArrivalTime, actualArrivalDayDiff, estimatedArrivalTime, estimatedArrivalDiff, scheduledArrivalTime, scheduledArrivalDiff);
            } else if (TextUtils.equals(FLIGHT_STATUS_DELAYED, segment.getFlightStatus())) {
                return fillEstimatedTimes(
                    flightTimeData, estimatedDepartTime, estimatedArrivalTime,
                    estimatedDepartDayDiff, estimatedArrivalDiff, estimatedDepartTimeDate,
                    estimatedArrivalTimeDate, scheduledDepartTime, scheduledArrivalTime,
                    scheduledArrivalDiff);
            } else {
                return fillScheduledTimes(flightTimeData, scheduledDepartTime, scheduledArrivalTime, scheduledArrivalDiff);
            }
        }
        return flightTimeData;
    }

    public static FlightTimeData fillActualTimes(FlightTimeData flightTimeData, String actualDepartTime, String actualDepartDayDiff, String actualArrivalTime, String actualArrivalDayDiff, String estimatedArrivalTime, String estimatedArrivalDiff, String scheduledArrivalTime, String scheduledArrivalDiff) {
        // Departure always uses the actual time, and its day difference only when that is
        // non-empty.
        flightTimeData.setFlightTimeDataType(FlightTimeDataType.ACTUAL);
        flightTimeData.setDisplayDepartureTime(actualDepartTime);
        if (!TextUtils.isEmpty(actualDepartDayDiff)) {
            flightTimeData.setDisplayDepartureTimeDiff(actualDepartDayDiff);
        }

        // Arrival falls back from actual to estimated to scheduled, taking the first non-empty
        // time and only that source's day difference. Example: with the actual arrival empty and
        // an estimate of "14:05" with "+1", the result is 14:05 +1 even if the schedule says
        // 13:30.
        if (!TextUtils.isEmpty(actualArrivalTime)) {
            flightTimeData.setDisplayArrivalTime(actualArrivalTime);
            if (!TextUtils.isEmpty(actualArrivalDayDiff)) {
                flightTimeData.setDisplayArrivalTimeDiff(actualArrivalDayDiff);
            }
        } else if(!TextUtils.isEmpty(estimatedArrivalTime)) {
            flightTimeData.setDisplayArrivalTime(estimatedArrivalTime);
            if (!TextUtils.isEmpty(estimatedArrivalDiff)) {
                flightTimeData.setDisplayArrivalTimeDiff(estimatedArrivalDiff);
            }
        } else {
            // The scheduled arrival is set even when it is also empty.
            flightTimeData.setDisplayArrivalTime(scheduledArrivalTime);
            if (!TextUtils.isEmpty(scheduledArrivalDiff)) {
                flightTimeData.setDisplayArrivalTimeDiff(scheduledArrivalDiff);
            }
        }
        return flightTimeData;
    }

    public static FlightTimeData fillEstimatedTimes(FlightTimeData flightTimeData, String estimatedDepartTime, String estimatedArrivalTime, String estimatedDepartDayDiff, String estimatedArrivalDiff, String estimatedDepartTimeDate, String estimatedArrivalTimeDate, String scheduledDepartTime, String scheduledArrivalTime, String scheduledArrivalDiff) {
        flightTimeData.setFlightTimeDataType(FlightTimeDataType.ESTIMATE);
        // Both estimated times are set even when empty; only the day differences are guarded.
        flightTimeData.setDisplayDepartureTime(estimatedDepartTime);
        flightTimeData.setDisplayArrivalTime(estimatedArrivalTime);
        if (!TextUtils.isEmpty(estimatedDepartDayDiff)) {
            flightTimeData.setDisplayDepartureTimeDiff(estimatedDepartDayDiff);
        }
        if (!TextUtils.isEmpty(estimatedArrivalDiff)) {
            flightTimeData.setDisplayArrivalTimeDiff(estimatedArrivalDiff);
        }
        // Show the estimated dates only when both are present and either time has a day difference.
        if (!TextUtils.isEmpty(estimatedDepartTimeDate) && !TextUtils.isEmpty(estimatedArrivalTimeDate)) {
            // Example: with both dates present but both day differences empty, the dates stay
            // unset; a "+1" on either side sets both dates.
            if (!TextUtils.isEmpty(estimatedDepartDayDiff) || !TextUtils.isEmpty(estimatedArrivalDiff)) {
                flightTimeData.setDisplayDepartTimeEstimatedDate(estimatedDepartTimeDate);
                flightTimeData.setDisplayArrivalTimeEstimatedDate(estimatedArrivalTimeDate);
            }
        }
        // The schedule goes into separate schedule fields only when both scheduled times exist; if
        // one is missing, every schedule field stays unset.
        if (!TextUtils.isEmpty(scheduledDepartTime) && !TextUtils.isEmpty(scheduledArrivalTime)) {
            flightTimeData.setDisplayScheduleDepartureTime(scheduledDepartTime);
            flightTimeData.setDisplayScheduleArrivalTime(scheduledArrivalTime);
            if (!TextUtils.isEmpty(scheduledArrivalDiff)) {
                flightTimeData.setDisplayScheduleArrivalTimeDiff(scheduledArrivalDiff);
            }
        }
        return flightTimeData;
    }

    public static FlightTimeData fillScheduledTimes(FlightTimeData flightTimeData, String scheduledDepartTime, String scheduledArrivalTime, String scheduledArrivalDiff) {
        flightTimeData.setFlightTimeDataType(FlightTimeDataType.SCHEDULE);
        flightTimeData.setDisplayDepartureTime(scheduledDepartTime);
        flightTimeData.setDisplayArrivalTime(scheduledArrivalTime);
        // Unlike the other modes, no departure day difference is set for scheduled times.
        if (!TextUtils.isEmpty(scheduledArrivalDiff)) {
            flightTimeData.setDisplayArrivalTimeDiff(scheduledArrivalDiff);
        }
        return flightTimeData;
    }

    public static boolean isUnknownTransport(String inputType, String inputStatus) {
        // Both checks ignore case, so "u" with "un" matches. A null argument gives false, because
        // equalsIgnoreCase(null) returns false.
        return ("U".equalsIgnoreCase(inputType) && "UN".equalsIgnoreCase(inputStatus));
    }

    /**
     * getTransportIcon expects one of these constant names as its string argument.
     */
    public enum TransportType {
        TRANSPORT_TYPE_TRAIN,
        TRANSPORT_TYPE_BUS,
        TRANSPORT_TYPE_AIRCRAFT,
        TRANSPORT_TYPE_FERRY
    }
}
