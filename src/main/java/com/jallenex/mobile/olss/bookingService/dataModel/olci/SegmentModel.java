/*
 * Holds a segment's type, availability message, hotel or transport data, errors, reminders and
 * enquiry, and answers status questions about it. Every status method reads through transport:
 * isCompletedSegment decides from departure times, isShowCheckInStr and noMbpCodeByPassenger scan
 * its passenger list, and isOperatedByCXKA reads its flight info. getErrorMsg builds on
 * isErrorsEmpty, and both look only at the first error entry. Apart from errors, which has no
 * setter here, fields are filled through plain setters.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import com.jallenex.mobile.dataModel.viewBooking.HotelModel;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.api3.SimpleErrorResponse;

public class SegmentModel implements Serializable {
    /**
     * Kept fixed so that instances serialized earlier still deserialize; changing it makes them
     * fail with InvalidClassException, and every non-transient field type here must itself be
     * Serializable.
     */
    private static final long serialVersionUID = 3051955396272738204L;

    private String type;
    private String olciAvailabilityMsg;
    private HotelModel hotel;
    private TransportModel transport;
    /**
     * Only index 0 of this list is ever consulted, by isErrorsEmpty and getErrorMsg.
     */
    private ArrayList<SimpleErrorResponse.ErrorDetail> errors;
    private List<ReminderModel> reminderModelList;
    private EnquiryModel enquiry;

    public String getType() {
        return type;
    }

    public String getOlciAvailabilityMsg() {
        return olciAvailabilityMsg;
    }

    public HotelModel getHotel() {
        return hotel;
    }

    public TransportModel getTransport() {
        return transport;
    }

    public ArrayList<SimpleErrorResponse.ErrorDetail> getErrors() {
        return errors;
    }

    public List<ReminderModel> getReminderModelList() { return reminderModelList; }

    public EnquiryModel getEnquiry() { return enquiry; }

    public void setType(String type) {
        this.type = type;
    }

    public void setOlciAvailabilityMsg(String olciAvailabilityMsg) {
        this.olciAvailabilityMsg = olciAvailabilityMsg;
    }

    public void setHotel(HotelModel hotel) {
        this.hotel = hotel;
    }

    public void setTransport(TransportModel transport) {
        this.transport = transport;
    }


    public void setReminderModelList(List<ReminderModel> reminderModelList) {
        this.reminderModelList = reminderModelList;
    }

    public void setEnquiry( EnquiryModel enquiry ) {
        this.enquiry = enquiry;
    }

    /**
     * Prints only type, message, hotel and transport; errors, reminders and enquiry are left out.
     */
    @NonNull
    @Override
    public String toString() {
        return "SegmentModel{" +
                "type='" + type + '\'' +
                ", olciAvailabilityMsg='" + olciAvailabilityMsg + '\'' +
                ", hotel=" + hotel +
                ", transport=" + transport +
                '}';
    }

    /**
     * Compares the same four fields that toString prints, so two segments that differ only in
     * errors, reminders or enquiry are equal; the exact class check means a subclass instance is
     * never equal to a plain one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SegmentModel that = (SegmentModel) o;
        return Objects.equals(type, that.type) &&
                Objects.equals(olciAvailabilityMsg, that.olciAvailabilityMsg) &&
                Objects.equals(hotel, that.hotel) &&
                Objects.equals(transport, that.transport);
    }

    /**
     * Uses the same four fields as equals, so equal segments hash alike; a null field contributes
     * 0 before the next multiply by 31.
     */
    @Override
    public int hashCode() {
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (olciAvailabilityMsg != null ? olciAvailabilityMsg.hashCode() : 0);
        result = 31 * result + (hotel != null ? hotel.hashCode() : 0);
        result = 31 * result + (transport != null ? transport.hashCode() : 0);
        return result;
    }

    /**
     * currentTime is epoch milliseconds and must not be null, since it is unboxed for the
     * comparison. Example: if the scheduled departure parses to 1000 ms, currentTime 1000 gives
     * false and 1001 gives true, because the test is strictly greater.
     */
    public boolean isCompletedSegment(Long currentTime) {
        if (transport != null) {
            // For a CXKA-flagged flight the schedule is ignored: the segment is completed once
            // actual departure text is non-empty, even before the scheduled time; getTimeAndDate
            // must be non-null here.
            if (transport != null && transport.getFlightInfo() != null && transport.getFlightInfo().isOperatedByCXKA()) {
                return !TextUtils.isEmpty(transport.getTimeAndDate().getActualTimeOfDeparture());
            }
            // ZonedDateTime.parse needs ISO zoned date-time text with an offset; a null or
            // differently formatted value throws and propagates to the caller.
            long departureTime = ZonedDateTime.parse(transport.getTimeAndDate().getScheduledTimeOfDeparture()).toInstant().toEpochMilli();
            return currentTime > departureTime;
        }
        // A segment without transport always counts as completed.
        return true;
    }

    /**
     * Completed once actual arrival text is non-empty; unlike the other methods this does not
     * check transport or its time data for null, so callers must ensure both exist.
     */
    public boolean isCxKaCompletedFlight() {
        return !TextUtils.isEmpty(transport.getTimeAndDate().getActualTimeOfArrival());
    }

    /**
     * Returns true at the first checked-in passenger; a missing transport, missing list or empty
     * list gives false.
     */
    public boolean isShowCheckInStr() {
        if (getTransport() != null && getTransport().getPassengers() != null) {
            for (PassengersModel passengersModel : getTransport().getPassengers()) {
                if (passengersModel.getIsCheckedIn()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isOperatedByCXKA() {
        return transport != null && transport.getFlightInfo() != null && transport.getFlightInfo().isOperatedByCXKA();
    }

    /**
     * True only when no passenger has a non-empty boarding pass code, so it is also true when
     * transport or the passenger list is missing; it stops at the first code found.
     */
    public boolean noMbpCodeByPassenger() {
        if (transport != null && transport.getPassengers() != null) {
            for (PassengersModel passengersModel : transport.getPassengers()) {
                if (!TextUtils.isEmpty(passengersModel.getBoardingPassCode())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Only the first entry decides: a list whose first element is null counts as empty even if
     * later entries exist.
     */
    public boolean isErrorsEmpty( ) {
        return errors == null || errors.isEmpty() || errors.get(0) == null;
    }

    /**
     * Returns the "value" entry of the first error's message map; any missing step falls back to
     * an empty string, so callers never receive null.
     */
    public String getErrorMsg( ) {
        if (!isErrorsEmpty() ) {
            final Map<String, String> msg = errors.get(0).getMessage();
            if (msg != null) {
                String value = msg.get("value");
                if(value != null)
                    return value;
            }
        }
        return "";
    }
}
