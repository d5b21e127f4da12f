/*
 * Builds the departure and arrival times shown for a booking segment, and maps transport codes and
 * status codes to icons and checks. buildFlightTimeInfo reads every display string from the
 * segment's transport info. It then picks one of three fillers: actual, estimated (for a delayed
 * segment) or scheduled. Each filler sets the data type, copies times into the given
 * FlightTimeData and returns that same object. Each filler copies a day-diff only when it is
 * non-empty. The icon helpers turn bus, train and launch codes into drawables and fall back to
 * flight icons. The status helpers compare single-letter codes, ignoring case.
 */
package com.jallenex.mobile.olss.utils;

import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import app.flighttime.FlightTimeData;
import app.flighttime.FlightTimeDataType;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingTransportation;

public class FlightSegmentUtils {
    /**
     * Matched case-sensitively against the segment's flight status, so "DELAYED" or "delayed" does
     * not select the estimated branch.
     */
    private static final String FLIGHT_STATUS_DELAYED = "Delayed";
    /**
     * Transport type codes. Any other code gets the flight icon.
     */
    private static final String BUS = "BUS";
    private static final String TRN = "TRN";
    private static final String LCH = "LCH";

    /**
     * A non-empty actual departure time wins. Otherwise a status of exactly "Delayed" uses the
     * estimates, and anything else uses the schedule. Without transport info the result is a fresh
     * FlightTimeData with no type set. bookingSegment itself must not be null.
     */
    public static FlightTimeData buildFlightTimeInfo(BookingSegment bookingSegment) {
        final BookingTransportation bookingTransportInfo = bookingSegment.getTransportInfo();
        final FlightTimeData mDisplayFlightTime = new FlightTimeData();
        if (bookingTransportInfo != null) {
            final String mDisplayDepartureTimeActual = bookingTransportInfo.getDisplayDepartTimeActual();
            final String mDisplayDepartureTimeActualDiff = bookingTransportInfo.getDisplayDepartTimeActualDayDiff();
            final String mDisplayArrivalTimeActual = bookingTransportInfo.getDisplayArrivalTimeActual();
            final String mDisplayArrivalTimeActualDiff = bookingTransportInfo.getDisplayArrivalTimeActualDayDiff();
            final String mDisplayArrivalTimeEstimated = bookingTransportInfo.getDisplayArrivalTimeEstimated();
            final String mDisplayArrivalTimeEstimatedDiff = bookingTransportInfo.getDisplayArrivalTimeEstimatedDayDiff();
            final String mDisplayDepartureTimeEstimated = bookingTransportInfo.getDisplayDepartTimeEstimated();
            final String mDisplayDepartureTimeEstimatedDiff = bookingTransportInfo.getDisplayDepartTimeEstimatedDayDiff();
            final String mDisplayDepartureTimeEstimatedDate = bookingTransportInfo.getDisplayDepartTimeEstimatedDate();
            final String mDisplayArrivalTimeEstimatedDate = bookingTransportInfo.getDisplayArrivalTimeEstimatedDate();
            final String mDisplayDepartureTime = bookingTransportInfo.getDisplayDepartureTime();
            final String mDisplayArrivalTime = bookingTransportInfo.getDisplayArrivalTime();
            final String mDisplayArrivalTimeDiff = bookingTransportInfo.getDisplayArrivalTimeDayDiff();
            // Example: a segment with status "Delayed" and actual departure "10:05" still takes
            // this branch, because the actual time is checked first.
            if (!TextUtils.isEmpty(mDisplayDepartureTimeActual)) {
                return fillActualTimes(mDisplayFlightTime, mDisplayDepartureTimeActual, mDisplayDepartureTimeActualDiff,
                        mDisplayArrivalTimeActual, mDisplayArrivalTimeActualDiff, mDisplayArrivalTimeEstimated,
                        mDisplayArrivalTimeEstimatedDiff, mDisplayArrivalTime, mDisplayArrivalTimeDiff);
            } else if (TextUtils.equals(FLIGHT_STATUS_DELAYED, bookingSegment.getFlightStatus())) {
                return fillEstimatedTimes(mDisplayFlightTime, mDisplayDepartureTimeEstimated, mDisplayArrivalTimeEstimated,
                        mDisplayDepartureTimeEstimatedDiff, mDisplayArrivalTimeEstimatedDiff,
                        mDisplayDepartureTimeEstimatedDate, mDisplayArrivalTimeEstimatedDate,
                        mDisplayDepartureTime, mDisplayArrivalTime, mDisplayArrivalTimeDiff);
            } else {
                // Also reached for a delayed segment whose status differs in case, because
                // TextUtils.equals is case-sensitive.
                return fillScheduledTimes(mDisplayFlightTime, mDisplayDepartureTime, mDisplayArrivalTime, mDisplayArrivalTimeDiff);
            }
        } else {
            return mDisplayFlightTime;
        }
    }

    /**
     * isError selects the error drawable; otherwise protect_flight is returned.
     */
    public static int getStatusIcon(boolean isError) {
        return (isError) ? R.drawable.icon_general_error : R.drawable.protect_flight;
    }

    /**
     * isGrey selects the grey icon set, otherwise the green one; both sets map the same codes.
     */
    @DrawableRes public static int getTransportIcon(String type, boolean isGrey) {
        if (isGrey) {
            return getGreyTransportIcon(type);
        } else {
            return getGreenTransportIcon(type);
        }
    }

    @DrawableRes
    public static int getGreyTransportIcon(String type) {
        // A switch on a String throws NullPointerException when type is null, so callers must pass
        // a non-null code.
        switch (type) {
            case BUS:
                return R.drawable.icn_bus_grey;
            case TRN:
                return R.drawable.icn_train_grey;
            case LCH:
                return R.drawable.icn_ferry_grey;
            default:
                return R.drawable.icn_flight_grey;
        }
    }

    @DrawableRes
    public static int getGreenTransportIcon(String type) {
        // Same mapping as the grey set, and a null type also throws here.
        switch (type) {
            case BUS:
                return R.drawable.icn_bus_green;
            case TRN:
                return R.drawable.icn_train_green;
            case LCH:
                return R.drawable.icn_ferry_green;
            default:
                return R.drawable.icn_flight_green;
        }
    }

    /**
     * Departure always takes the actual time. Arrival falls back from actual to estimated to
     * scheduled, and its day-diff comes from the same source as the time. Diffs are copied only
     * when non-empty, so an empty diff leaves the object's current value unchanged.
     */
    public static FlightTimeData fillActualTimes(final FlightTimeData mDisplayFlightTime, final String departureTimeActual, final String departureTimeActualDiff,
                                                 final String arrivalTimeActual, final String arrivalTimeActualDiff, final String arrivalTimeEstimated,
                                                 final String arrivalTimeEstimatedDiff, final String arrivalTime, final String arrivalTimeDiff) {
        mDisplayFlightTime.setFlightTimeDataType(FlightTimeDataType.ACTUAL);
        mDisplayFlightTime.setDisplayDepartureTime(departureTimeActual);
        if (!TextUtils.isEmpty(departureTimeActualDiff)) {
            mDisplayFlightTime.setDisplayDepartureTimeDiff(departureTimeActualDiff);
        }
        if (!TextUtils.isEmpty(arrivalTimeActual)) {
            mDisplayFlightTime.setDisplayArrivalTime(arrivalTimeActual);
            if (!TextUtils.isEmpty(arrivalTimeActualDiff)) {
                mDisplayFlightTime.setDisplayArrivalTimeDiff(arrivalTimeActualDiff);
            }
        } else if (!TextUtils.isEmpty(arrivalTimeEstimated)) {
            mDisplayFlightTime.setDisplayArrivalTime(arrivalTimeEstimated);
            if (!TextUtils.isEmpty(arrivalTimeEstimatedDiff)) {
                mDisplayFlightTime.setDisplayArrivalTimeDiff(arrivalTimeEstimatedDiff);
            }
        } else {
            // The last fallback sets the scheduled arrival even when it is empty or null.
            mDisplayFlightTime.setDisplayArrivalTime(arrivalTime);
            if (!TextUtils.isEmpty(arrivalTimeDiff)) {
                mDisplayFlightTime.setDisplayArrivalTimeDiff(arrivalTimeDiff);
            }
        }
        return mDisplayFlightTime;
    }

    public static FlightTimeData fillEstimatedTimes(final FlightTimeData mDisplayFlightTime, final String departureTimeEstimated, final String arrivalTimeEstimated,
                                                    final String departureTimeEstimatedDiff, final String arrivalTimeEstimatedDiff, final String departureTimeEstimatedDate,
                                                    final String arrivalTimeEstimatedDate, final String departureTime, final String arrivalTime, final String arrivalTimeDiff) {
        mDisplayFlightTime.setFlightTimeDataType(FlightTimeDataType.ESTIMATE);
        // Both estimated times are set without any check, even when empty.
        mDisplayFlightTime.setDisplayDepartureTime(departureTimeEstimated);
        mDisplayFlightTime.setDisplayArrivalTime(arrivalTimeEstimated);
        if (!TextUtils.isEmpty(departureTimeEstimatedDiff)) {
            mDisplayFlightTime.setDisplayDepartureTimeDiff(departureTimeEstimatedDiff);
        }
        if (!TextUtils.isEmpty(arrivalTimeEstimatedDiff)) {
            mDisplayFlightTime.setDisplayArrivalTimeDiff(arrivalTimeEstimatedDiff);
        }
        // Estimated dates are copied only when both dates exist and at least one day-diff is
        // non-empty. If both dates exist but both diffs are empty, the dates stay unset.
        if (!TextUtils.isEmpty(departureTimeEstimatedDate) &&
                !TextUtils.isEmpty(arrivalTimeEstimatedDate) &&
                (!TextUtils.isEmpty(departureTimeEstimatedDiff) || !TextUtils.isEmpty(arrivalTimeEstimatedDiff))) {
            mDisplayFlightTime.setDisplayDepartTimeEstimatedDate(departureTimeEstimatedDate);
            mDisplayFlightTime.setDisplayArrivalTimeEstimatedDate(arrivalTimeEstimatedDate);
        }
        // Scheduled times are stored next to the estimate only when departure and arrival are both
        // non-empty.
        if (!TextUtils.isEmpty(departureTime) && !TextUtils.isEmpty(arrivalTime)) {
            mDisplayFlightTime.setDisplayScheduleDepartureTime(departureTime);
            mDisplayFlightTime.setDisplayScheduleArrivalTime(arrivalTime);
            if (!TextUtils.isEmpty(arrivalTimeDiff)) {
                mDisplayFlightTime.setDisplayScheduleArrivalTimeDiff(arrivalTimeDiff);
            }
        }
        return mDisplayFlightTime;
    }

    /**
     * Both times are set as given; only the arrival diff is conditional, and no departure diff is
     * set on this path.
     */
    public static FlightTimeData fillScheduledTimes(final FlightTimeData mDisplayFlightTime, final String departureTime, final String arrivalTime, final String arrivalTimeDiff) {
        mDisplayFlightTime.setFlightTimeDataType(FlightTimeDataType.SCHEDULE);
        mDisplayFlightTime.setDisplayDepartureTime(departureTime);
        mDisplayFlightTime.setDisplayArrivalTime(arrivalTime);
        if (!TextUtils.isEmpty(arrivalTimeDiff)) {
            mDisplayFlightTime.setDisplayArrivalTimeDiff(arrivalTimeDiff);
        }
        return mDisplayFlightTime;
    }

    public static boolean isUnknownStatus(String status) {
        // The literal is the receiver, so a null status gives false instead of throwing, and "u"
        // also matches.
        return ("U".equalsIgnoreCase(status));
    }

    public static boolean isUnknownWithCode(String status, String code) {
        // Both parts must match, ignoring case. Example: ("u", "un") gives true, and ("U", null)
        // gives false.
        return ("U".equalsIgnoreCase(status)) &&
                "UN".equalsIgnoreCase(code);
    }

    public static boolean isBusStatus(String status) {
        return ("B".equalsIgnoreCase(status));
    }

    public static boolean isBusOrUnknown(String status) {
        // True for "B" or "U" in either case; null gives false.
        return isBusStatus(status) || isUnknownStatus(status);
    }


}
