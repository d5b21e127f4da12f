/*
 * Builds display values for one TransportModel: an icon, operated-by text, a day-offset label,
 * durations and upgrade availability. The methods are static and share no state; getTotalDuration
 * builds on getFlightDuration, and isShowOperateBy builds on getOperatedBy. Text comes from
 * localized MessageHandler strings, some filled in as Mustache templates.
 */
package com.jallenex.mobile.dataModel.viewBooking;

import android.text.TextUtils;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.handlers.DateFormatHandler;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.TransportModel;
import com.jallenex.mobile.utils.AppCacheUtils;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;

import java.util.HashMap;
import java.util.Map;

import app.booking3.AppUtils;

public class TransportModelDataHelper {
    public static int getMainBookingTypeIcon(TransportModel transportModel) {
        int iconType;
        // Codes 1, 0 and 3 pick the train, bus and ferry icons; any other code falls to the plane
        // icon.
        int transportationType = AppCacheUtils.getTransportTypeCode(transportModel.getOdPair().getEquipmentIcon());
        switch (transportationType) {
            case 1:
                iconType = R.drawable.icon_train_large;
                break;
            case 0:
                iconType = R.drawable.icon_bus_large;
                break;
            case 3:
                iconType = R.drawable.icon_ferry_large;
                break;
            default:
                iconType = R.drawable.icon_plane_large;
                break;
        }
        return iconType;
    }

    public static String getOperatedBy(TransportModel transportModel) {
        // This check runs first, so it takes precedence over the carrier-code check below.
        if (transportModel.getIsMarketedByCXOperatedByKA()) {
            return MessageHandler.getString("ibe.popIbeFlightDetail.operatedByText");
        } else if (AppUtils.isCxOrKa(transportModel.getFlightInfo().getOperatingCarrierCode())) {
            return "";
        } else {
            String operateTip = MessageHandler.getString("mmb.frmMmbFlightDetails.codeShare");
            // With defaultValue(""), a missing variable renders as empty text instead of failing;
            // the airlineName placeholder gets the operating carrier's name.
            Template operateTipTemplate = Mustache.compiler().defaultValue("").compile(operateTip);
            Map<String, String> vars = new HashMap<>();
            vars.put("airlineName", transportModel.getFlightInfo().getOperatingCarrier());
            return operateTipTemplate.execute(vars);
        }
    }

    public static boolean isShowOperateBy(TransportModel transportModel) {
        // Whenever getOperatedBy returns non-empty text, the label shows; the branch returning ""
        // is the one that hides it.
        return transportModel.getIsMarketedByCXOperatedByKA() || !TextUtils.isEmpty(getOperatedBy(transportModel));
    }

    public static String arrivalDateAndDepartureDateDiff(TransportModel transportModel) {
        String result = "";
        // A result of Integer.MAX_VALUE is excluded along with zero, so either one gives an empty
        // label.
        int daysBetweenUTCDate = DateFormatHandler.daysBetween(
                transportModel.getTimeAndDate().getDepartureDate(),
                transportModel.getTimeAndDate().getArrivalDate(),
                "yyyy-MM-dd");
        if (daysBetweenUTCDate != Integer.MAX_VALUE && daysBetweenUTCDate != 0) {
            result = "+" + daysBetweenUTCDate;
            // A negative count replaces the "+" form, which would otherwise read "+-2"; arrival
            // two days before departure gives "-2", and one day after gives "+1".
            if (daysBetweenUTCDate < 0) {
                result = "-" + Math.abs(daysBetweenUTCDate);
            }
        }
        return result;
    }


    public static String getFlightDuration(TransportModel transportModel) {
        // The output is hours, hour text, minutes, minute text, so 2 hours 5 minutes reads "2
        // <hour> 5 <minute>". Minutes are not zero-padded.
        return String.format("%s %s %s %s",
                transportModel.getTimeAndDate().getTimeLengthOfSector().getHours(),
                MessageHandler.getString("mmb.frmMmbFlightDetails.hour"),
                transportModel.getTimeAndDate().getTimeLengthOfSector().getMinutes(),
                MessageHandler.getString("mmb.frmMmbFlightDetails.minute"));
    }

    public static String getTotalDuration(TransportModel transportModel) {
        String template = MessageHandler.getString("ibe.popIbeFlightDetail.totalDuration");
        // Setting escapeHTML(false) keeps the <b> markup as tags instead of escaping it into
        // entities.
        Template durationTemplate = Mustache.compiler().defaultValue("").escapeHTML(false).compile(template);
        Map<String, String> vars = new HashMap<>();
        // If the localized template already contains <b>, the duration goes in plain; otherwise it
        // is wrapped in <b>, so it is bolded exactly once.
        if (template.contains("<b>")) {
            vars.put("duration", getFlightDuration(transportModel));
        } else {
            vars.put("duration", String.format("<b>%s</b>", getFlightDuration(transportModel)));
        }
        return durationTemplate.execute(vars);
    }

    public static String getUpdateWithMiles(TransportModel transportModel) {
        // The same message key takes one of three arguments. Carriers passing isCxOrKa get
        // available or unavailable from getAllowRedemptionUpgrade; every other carrier gets
        // refer-to-operating.
        if (AppUtils.isCxOrKa(transportModel.getFlightInfo().getOperatingCarrierCode())) {
            if (transportModel.getAllowRedemptionUpgrade()) {
                return MessageHandler.getStringWithArg("ibe.popIbeFlightDetail.upgradeSelector", "available");
            } else {
                return MessageHandler.getStringWithArg("ibe.popIbeFlightDetail.upgradeSelector", "unavailable");
            }
        } else {
            return MessageHandler.getStringWithArg("ibe.popIbeFlightDetail.upgradeSelector", "refer-to-operating");

        }
    }


}
