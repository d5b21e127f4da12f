/*
 * Represents one booking segment that wraps a transport or hotel entry along with enquiry,
 * reminder and error data, and answers display questions about it. Most helpers read through
 * transport into its passengers, flight info and time-and-date data. They report whether anyone is
 * checked in or holds a boarding pass code, whether the segment is completed, how to label the
 * departure date, and which icon getPressReaderIcon picks. The date helpers and
 * isCxKaCompletedFlight dereference transport and its time data without checks, so they need a
 * populated transport. equals and hashCode use the same five fields, which keeps them consistent.
 */
package com.jallenex.mobile.dataModel.viewBooking;

import com.jallenex.mobile.olss.bookingService.dataModel.olci.EnquiryModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.ReminderModel;
import android.text.TextUtils;

import cn.ixtafen.cxmobile.R;

import app.booking.model.ErrorModel;
import app.error2.DateFormatHandler;
import com.jallenex.mobile.common.StringResources;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.n.PressReaderHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class SegmentModel implements Serializable {

    private String type;
    private EnquiryModel enquiry;
    private TransportModel transport;
    private HotelModel hotel;
    private String olciCookie;
    private String olciAvailabilityMsg;
    private List<ReminderModel> reminderModelList;
    private ArrayList<ErrorModel> errors;

    public ArrayList<ErrorModel> getErrors() {
        return errors;
    }

    public boolean isErrorsEmpty() {
        // Only the first entry is inspected, so a list whose first element is null counts as empty
        // even if later entries exist.
        return errors == null || errors.size() < 1 || errors.get(0) == null;
    }

    public String getErrorMsg() {
        if (!isErrorsEmpty()) {
            // Reads the "value" key of the first error's message map; a missing map or key gives
            // an empty string, never null.
            Map<String, String> message = errors.get(0).getMessage();
            if (message != null) {
                String value = message.get("value");
                return (value == null) ? "" : value;
            }
        }
        return "";
    }

    public List<ReminderModel> getReminderModelList() {
        return reminderModelList;
    }

    public void setReminderModelList(List<ReminderModel> reminderModelList) {
        this.reminderModelList = reminderModelList;
    }

    public EnquiryModel getEnquiry() {
        return enquiry;
    }

    public void setEnquiry(EnquiryModel enquiry) {
        this.enquiry = enquiry;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public TransportModel getTransport() {
        return transport;
    }

    public void setTransport(TransportModel transport) {
        this.transport = transport;
    }

    public HotelModel getHotel() {
        return hotel;
    }

    public void setHotel(HotelModel hotel) {
        this.hotel = hotel;
    }

    public String getOlciCookie() {
        return olciCookie;
    }

    public void setOlciCookie(String olciCookie) {
        this.olciCookie = olciCookie;
    }

    /**
     * Returns true when no passenger of the transport has a boarding pass code.
     */
    public boolean noMbpCodeByPassenger() {
        // A missing transport or passenger list also returns true, the same as a list in which
        // every passenger's code is empty.
        if (transport != null && transport.getPassengers() != null) {
            for (PassengersModel passengersModel : transport.getPassengers()) {
                if (!TextUtils.isEmpty(passengersModel.getBoardingPassCode())) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean isShowCheckInStr() {
        // Stops at the first checked-in passenger. Returns false when there is no transport, no
        // passenger list, or no checked-in passenger.
        if (getTransport() != null && getTransport().getPassengers() != null) {
            boolean isCheckedInPassenger = false;
            for (PassengersModel passenger : getTransport().getPassengers()) {
                if (passenger.isCheckedIn()) {
                    isCheckedInPassenger = true;
                    break;
                }
            }
            return isCheckedInPassenger;
        }
        return false;
    }

    public String getOlciAvailabilityMsg() {
        return olciAvailabilityMsg;
    }

    public void setOlciAvailabilityMsg(String olciAvailabilityMsg) {
        this.olciAvailabilityMsg = olciAvailabilityMsg;
    }

    public String getMonth() {
        // Parses the departure date as yyyy-MM-dd and reformats it with MMM, a short month name;
        // getDay does the same with dd, a two-digit day such as 05.
        return DateFormatHandler.formatDate("yyyy-MM-dd", transport.getTimeAndDate().getDepartureDate(), "MMM", null);
    }

    public String getDay() {
        return DateFormatHandler.formatDate("yyyy-MM-dd", transport.getTimeAndDate().getDepartureDate(), "dd", null);
    }

    public boolean isCxKaCompletedFlight() {
        // Counts the flight as completed once any actual arrival time is recorded; transport and
        // its time data must be non-null.
        return !AppUtils.isEmpty(transport.getTimeAndDate().getActualTimeOfArrival());
    }

    public boolean isOperatedByCXKA() {
        return transport != null && transport.getFlightInfo() != null && transport.getFlightInfo().isOperatedByCXKA();
    }

    public boolean isCompletedSegment(Long currentTime) {
        if (transport != null) {
            // Without flight info, or when isOperatedByCXKA is false, completion is judged by the
            // clock. currentTime must be non-null and strictly exceed the scheduled departure in
            // milliseconds, so equal times still count as not completed.
            if (transport.getFlightInfo() == null || !transport.getFlightInfo().isOperatedByCXKA()) {
                Long scheduleTimeOfDeparture = new DateTime(transport.getTimeAndDate().getScheduledTimeOfDeparture()).getMillis();
                return currentTime > scheduleTimeOfDeparture;
            }
            // When isOperatedByCXKA is true, completion depends on a recorded actual departure
            // time instead of the schedule.
            return !AppUtils.isEmpty(transport.getTimeAndDate().getActualTimeOfDeparture());
        } else {
            // A segment with no transport counts as completed.
            return true;
        }
    }

    public String getDayAndMonth() {
        // The output pattern comes from a string resource, so its shape follows the current
        // localisation, while the input must still be yyyy-MM-dd.
        String closeDepartureDate = StringResources.getString("mmb.frmBeforeYouFly.dateFormat");
        return DateFormatHandler.formatDate("yyyy-MM-dd", transport.getTimeAndDate().getDepartureDate(), closeDepartureDate, null);
    }

    public int getPressReaderIcon() {
        if (getTransport() != null && getTransport().getFlightInfo() != null && !AppUtils.isEmpty(getTransport().getFlightInfo().getOperatingCarrierCode())) {
            // The restriction check runs before the departure check, so a restricted segment shows
            // the off icon even after departure.
            if (PressReaderHelper.isPressReaderRestricted(getTransport())) {
                return R.drawable.pr_app_icon_off;
            }
            if (!AppUtils.isEmpty(getTransport().getTimeAndDate().getActualTimeOfDeparture())) {
                // Zero means no icon. It is returned once an actual departure time exists, and
                // also when the transport, flight info or operating carrier code is missing.
                return 0;
            }
            return R.drawable.pr_app_icon_on;
        } else {
            return 0;
        }
    }

    public boolean isPressReaderEnable() {
        // True only when getPressReaderIcon picks the on icon; the whole chain is recomputed on
        // each call.
        return getPressReaderIcon() == R.drawable.pr_app_icon_on;
    }

    @Override
    public String toString() {
        return "SegmentModel{" +
                "type='" + type + '\'' +
                ", olciCookie='" + olciCookie + '\'' +
                ", olciAvailabilityMsg='" + olciAvailabilityMsg + '\'' +
                ", hotel=" + hotel +
                ", transport=" + transport +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        SegmentModel that = (SegmentModel) o;

        if (type != null ? !type.equals(that.type) : that.type != null)
            return false;
        if (olciCookie != null ? !olciCookie.equals(that.olciCookie) : that.olciCookie != null)
            return false;
        if (olciAvailabilityMsg != null ? !olciAvailabilityMsg.equals(that.olciAvailabilityMsg) : that.olciAvailabilityMsg != null)
            return false;
        if (hotel != null ? !hotel.equals(that.hotel) : that.hotel != null)
            return false;
        return transport != null ? transport.equals(that.transport) : that.transport == null;

    }

    @Override
    public int hashCode() {
        // Combines the same five fields as equals with the multiplier 31, with null counting as 0,
        // so equal segments hash alike. Changing any of these fields while the object is a hash
        // set member or map key makes it unfindable.
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (olciCookie != null ? olciCookie.hashCode() : 0);
        result = 31 * result + (olciAvailabilityMsg != null ? olciAvailabilityMsg.hashCode() : 0);
        result = 31 * result + (hotel != null ? hotel.hashCode() : 0);
        result = 31 * result + (transport != null ? transport.hashCode() : 0);
        return result;
    }
}
