/*
 * Describes one leg of a flight: its departure and arrival ends, status strings, a description
 * message and passenger advice. The numeric id in the description message key drives getLegStatus.
 * The status predicates, the choice of summary text and FlightModel's rerouting check all build on
 * that code. Colour resources come from statusCondition, and airport short names come from the
 * cached schedule map. Every status call re-parses the key, so the result always follows the
 * current descriptionMsg.
 */
package com.jallenex.mobile.dataModel.common;

import android.text.TextUtils;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.handlers.DateFormatHandler;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.utils.AppCacheUtils;
import com.jallenex.mobile.utils.AppUtils;

import java.io.Serializable;
import java.util.List;

import app.travel.model.MetadataAirportDetailModel;

public class LegModel implements Serializable {

    private ArrivalModel arrival;
    private DepartureModel departure;
    private String status;
    private String statusCondition;
    private DescriptionMsgModel descriptionMsg;
    private List<String> adviceToPassengers;

    /**
     * Codes that getLegStatus returns for the message ids it recognises; it returns -1 for any
     * other id.
     */
    public static final int STATUS_ARRIVED_LATE = 1;
    public static final int STATUS_CANCELLED = 2;
    public static final int STATUS_CANCELLED_SECTOR = 3;
    public static final int STATUS_REROUTED = 4;
    public static final int STATUS_UNAVAILABLE = 5;
    public static final int STATUS_DEPARTED = 6;
    public static final int STATUS_NOT_YET_ARRIVED = 7;
    public static final int STATUS_NOT_YET_DEPARTED = 8;
    public static final int STATUS_ARRIVED_ON_TIME = 9;
    public static final int STATUS_PARTNER_CODESHARE = 0;

    /**
     * Highlights the time string using itself as the keyword, so the whole latest arrival time,
     * e.g. "10:30", is marked; an empty time gives an empty string. Arrival and its latest updated
     * time must be set.
     */
    private String getArrivalMarkBoldTime() {
        String timeString = getArrival().getLatestUpdatedTime().getTimeString();
        if (AppUtils.isEmptyText(timeString)) {
            return "";
        } else {
            return app.booking3.AppUtils.highlightMatch(timeString, timeString);
        }
    }

    /**
     * Same as the arrival version, but for the latest departure time.
     */
    private String getDepartureMarkBoldTime() {
        String timeString = getDeparture().getLatestUpdatedTime().getTimeString();
        if (AppUtils.isEmptyText(timeString)) {
            return "";
        } else {
            return app.booking3.AppUtils.highlightMatch(timeString, timeString);
        }
    }

    /**
     * True only for message ids 14 and 15.
     */
    private boolean isDeparting() {
        return getLegStatus() == STATUS_NOT_YET_DEPARTED;
    }

    private boolean isLate() {
        return getLegStatus() == STATUS_ARRIVED_LATE;
    }

    /**
     * Joins the advice entries with a blank line between them, e.g. ["A", "B"] gives "A\n\nB"; an
     * empty list gives an empty string. The list must be set.
     */
    public String getAdviceString() {
        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < getAdviceToPassengers().size(); i++) {
            stringBuilder.append(getAdviceToPassengers().get(i));
            if (i != (getAdviceToPassengers().size() - 1)) {
                stringBuilder.append("\n\n");
            }
        }

        return stringBuilder.toString();
    }

    public List<String> getAdviceToPassengers() {
        return adviceToPassengers;
    }

    /**
     * Requires adviceToPassengers to be set.
     */
    public int getAdviceToPassengersSize() {
        return adviceToPassengers.size();
    }

    public ArrivalModel getArrival() {
        return arrival;
    }

    /**
     * Arrival must be set; an airport absent from the cached schedule map gives an empty string.
     * The departure version below works the same way.
     */
    public String getArrivalAirportShortName() {
        MetadataAirportDetailModel metadataAirportDetailModel = AppCacheUtils.getCachedScheduleMap().get(getArrival().getAirport());
        return metadataAirportDetailModel != null ? metadataAirportDetailModel.getAirport().getShortName() : "";
    }

    public DepartureModel getDeparture() {
        return departure;
    }

    public String getDepartureAirportShortName() {
        MetadataAirportDetailModel metadataAirportDetailModel = AppCacheUtils.getCachedScheduleMap().get(getDeparture().getAirport());
        return metadataAirportDetailModel != null ? metadataAirportDetailModel.getAirport().getShortName() : "";
    }

    public DescriptionMsgModel getDescriptionMsg() {
        return descriptionMsg;
    }

    /**
     * needToRetrieveTextColor picks the _text variant of each colour. GOOD gives on-time, NEUTRAL
     * gives other, ALARMING gives late and ATTENTION gives cancel-rerouted. Null, empty or any
     * other condition falls through to the other colour.
     */
    public int getFlightStatusColorRes(boolean needToRetrieveTextColor) {
        if (!TextUtils.isEmpty(getStatusCondition())) {
            if (getStatusCondition().equals(FlightModel.FLIGHT_STATUS_GOOD)) {
                if (needToRetrieveTextColor) {
                    return R.color.flight_status_detail_card_status_on_time_text;
                } else {
                    return R.color.flight_status_detail_card_status_on_time;
                }
            } else if (getStatusCondition().equals(FlightModel.FLIGHT_STATUS_NEUTRAL)) {
                if (needToRetrieveTextColor) {
                    return R.color.flight_status_detail_card_status_other_text;
                } else {
                    return R.color.flight_status_detail_card_status_other;
                }
            } else if (getStatusCondition().equals(FlightModel.FLIGHT_STATUS_ALARMING)) {
                if (needToRetrieveTextColor) {
                    return R.color.flight_status_detail_card_status_late_text;
                } else {
                    return R.color.flight_status_detail_card_status_late;
                }
            } else if (getStatusCondition().equals(FlightModel.FLIGHT_STATUS_ATTENTION)) {
                if (needToRetrieveTextColor) {
                    return R.color.flight_status_detail_card_status_cancel_rerouted_text;
                } else {
                    return R.color.flight_status_detail_card_status_cancel_rerouted;
                }
            }
        }

        if (needToRetrieveTextColor) {
            return R.color.flight_status_detail_card_status_other_text;
        } else {
            return R.color.flight_status_detail_card_status_other;
        }
    }

    public String getLegFlightSummaryString() {
        String flightSummaryString = "";
        // When any of the four dates differ, the latest date is localized with a template that
        // includes the date; otherwise only the highlighted time is used.
        if (!isSameFlightDate()) {
            String template = MessageHandler.getMessage("flightstatus.frmFlightStatusResultDetail.flightStatusTimeFormatWithDate");
            // The departure side is used only while the leg has not yet departed (ids 14 and 15);
            // every other status, including unknown, uses the arrival side. The chosen text goes
            // to buildPlaceholderMessage together with this leg.
            if (isDeparting()) {
                flightSummaryString = MessageHandler.buildPlaceholderMessage(this, DateFormatHandler.localizeDate(getDeparture().getLatestUpdatedTime().getDate(), template, null), "", "");
            } else {
                flightSummaryString = MessageHandler.buildPlaceholderMessage(this, DateFormatHandler.localizeDate(getArrival().getLatestUpdatedTime().getDate(), template, null), "", "");
            }
        } else {
            if (isDeparting()) {
                flightSummaryString = MessageHandler.buildPlaceholderMessage(this, getDepartureMarkBoldTime(), "", "");
            } else {
                flightSummaryString = MessageHandler.buildPlaceholderMessage(this, getArrivalMarkBoldTime(), "", "");
            }
        }
        return flightSummaryString;
    }

    /**
     * Maps the message id to a status code. For example, key "X_16" gives id 16 and
     * STATUS_DEPARTED, ids 4 and 20 give STATUS_UNAVAILABLE, and -1 or any unlisted id gives -1.
     */
    public int getLegStatus() {
        switch (getMsgId()) {
            case 1:
                return STATUS_REROUTED;
            case 2:
            case 3:
                return STATUS_CANCELLED;
            case 4:
            case 20:
                return STATUS_UNAVAILABLE;
            case 5:
                return STATUS_PARTNER_CODESHARE;
            case 6:
                return STATUS_ARRIVED_LATE;
            case 7:
                return STATUS_ARRIVED_ON_TIME;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                return STATUS_NOT_YET_ARRIVED;
            case 14:
            case 15:
                return STATUS_NOT_YET_DEPARTED;
            case 16:
            case 17:
            case 18:
            case 19:
                return STATUS_DEPARTED;
            default:
                return -1;
        }
    }

    /**
     * Splits the key on underscores. One part is parsed whole ("12" gives 12), and two parts use
     * the second ("X_12" gives 12). Three or more parts, or a null descriptionMsg, give -1. A part
     * that is not an integer makes Integer.parseInt throw NumberFormatException, and a set
     * descriptionMsg needs a non-null key.
     */
    public int getMsgId() {
        if (getDescriptionMsg() != null) {
            String[] split = getDescriptionMsg().getKey().split("_");
            if (split.length == 1) {
                return Integer.parseInt(split[0]);
            } else if (split.length == 2) {
                return Integer.parseInt(split[1]);
            }
        }
        return -1;
    }

    public String getStatus() {
        // replaceAll treats "_" as a regex that matches only a literal underscore, so
        // "NOT_YET_DEPARTED" becomes "NOT YET DEPARTED"; null gives an empty string.
        return status != null ? status.replaceAll("_", " ") : "";
    }

    public String getStatusCondition() {
        return statusCondition;
    }

    /**
     * Check if this leg status is cancel
     *
     * @return boolean
     */
    public boolean isCancel() {
        // True for message ids 2 and 3, which getLegStatus maps to STATUS_CANCELLED.
        return getLegStatus() == STATUS_CANCELLED || getLegStatus() == STATUS_CANCELLED_SECTOR;
    }

    /**
     * Check if this leg status need to hide field
     *
     * @return boolean
     */
    public boolean isHideField() {
        // True for message ids 1, 2, 3, 4 and 20.
        return getLegStatus() == STATUS_CANCELLED
                || getLegStatus() == STATUS_REROUTED
                || getLegStatus() == STATUS_UNAVAILABLE
                || getLegStatus() == STATUS_CANCELLED_SECTOR;
    }

    /**
     * Every status except cancelled and rerouted counts as normal, including unavailable and
     * unknown (-1).
     */
    public boolean isNormalStatus() {
        return !isCancel() && !isRerouted();
    }

    /**
     * Check if this leg status is rerouted
     *
     * @return boolean
     */
    public boolean isRerouted() {
        return getLegStatus() == STATUS_REROUTED;
    }

    public boolean isSameArrivalFlightDate() {
        // Compares the latest updated and scheduled arrival date strings; the next method does the
        // same for departure.
        return app.booking3.AppUtils.isSameDateString(getArrival().getLatestUpdatedTime().getDate(), getArrival().getScheduleTime().getDate());
    }

    public boolean isSameDepartureFlightDate() {
        return app.booking3.AppUtils.isSameDateString(getDeparture().getLatestUpdatedTime().getDate(), getDeparture().getScheduleTime().getDate());
    }

    /**
     * True only when the latest departure date matches the latest arrival date and both scheduled
     * dates. A leg landing on the next day, or one moved from its scheduled day, gives false. Both
     * ends need both time objects set.
     */
    public boolean isSameFlightDate() {
        String departureLatestDate = getDeparture().getLatestUpdatedTime().getDate();
        String arrivalLatestDate = getArrival().getLatestUpdatedTime().getDate();
        String departureScheduleDate = getDeparture().getScheduleTime().getDate();
        String arrivalScheduleDate = getArrival().getScheduleTime().getDate();
        return app.booking3.AppUtils.isSameDateString(departureLatestDate, arrivalLatestDate)
                && app.booking3.AppUtils.isSameDateString(departureLatestDate, departureScheduleDate)
                && app.booking3.AppUtils.isSameDateString(departureLatestDate, arrivalScheduleDate);
    }

    public void setAdviceToPassengers(List<String> adviceToPassengers) {
        this.adviceToPassengers = adviceToPassengers;
    }

    public void setArrival(ArrivalModel arrival) {
        this.arrival = arrival;
    }

    public void setDeparture(DepartureModel departure) {
        this.departure = departure;
    }

    public void setDescriptionMsg(DescriptionMsgModel descriptionMsg) {
        this.descriptionMsg = descriptionMsg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusCondition(String statusCondition) {
        this.statusCondition = statusCondition;
    }
}
