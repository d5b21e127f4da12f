/*
 * Converts expiry dates between an ExpiryDate model and display text, and shows a confirmation
 * dialog before opening an external link. buildExpiryDateString and formatExpiryDate render text
 * in the pattern held in the message olci.frmOlciSolleBex.dateFormat. parseExpiryDate reads text
 * in that same pattern back into a model. When the pattern is empty or the model reports an
 * invalid date, the model's stored date string is returned unchanged.
 */
package com.jallenex.mobile.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.core.utils.DateFormatPattern;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.ExpiryDate;
import com.jallenex.mobile.olss.mmb.mmbHub.activities.MmbHubActivity;
import com.jallenex.mobile.tl.uicomponent.handler.CustomErrorDialog;
import app.booking3.AppUtils;
import listeners.CustomErrorDialogCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ExpiryDateHelper {


    public static String buildExpiryDateString(String day, String month, String year) {
        ExpiryDate expiryDate = new ExpiryDate();
        expiryDate.setDay(day);
        expiryDate.setMonth(month);
        expiryDate.setYear(year);
        // The stored date joins year, month and day with hyphens, so "2030", "05" and "07" give
        // "2030-05-07". That text is the fallback whenever the pattern cannot be applied.
        expiryDate.setDate(year + "-" +  month + "-" + day);
        return formatExpiryDate(expiryDate);
    }

    public static String formatExpiryDate(ExpiryDate expiryDate){
        if (expiryDate == null)
            return "";

        String defaultDateString = expiryDate.getDate();
        String dateFormat = MessageHandler.getMessage("olci.frmOlciSolleBex.dateFormat");
        if (TextUtils.isEmpty(dateFormat) || !expiryDate.isDateValid()) {
            return defaultDateString;
        }

        try {
            try {
                // Calendar.getInstance starts from the current moment, so only year, month and day
                // are replaced. Calendar months are zero-based, hence the minus one: "05" sets
                // May.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, Integer.valueOf(expiryDate.getYear()));
                calendar.set(Calendar.MONTH, Integer.valueOf(expiryDate.getMonth()) - 1);
                calendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(expiryDate.getDay()));
                // Formats in the app locale for the current locale code, so text pattern letters
                // such as MMM come out as localized month names.
                SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, CXMobileApplication.getAppLocale(com.jallenex.mobile.utils.AppUtils.getLocaleCode()));
                return sdf.format(calendar.getTimeInMillis());
            } catch (Exception e) {
                // Reached when a date part is not numeric or SimpleDateFormat rejects the pattern.
                e.printStackTrace();
                // Fall back to substituting the date parts into the pattern text
                try {
                    // Each replaceFirst swaps the first run of one letter. For the pattern "dd MMM
                    // yyyy" with 2030, 05 and 07, this gives 07, then the month text, then 2030;
                    // the month text is the common.shortMonthSelectorMobile message, or "05" as
                    // its default.
                    return dateFormat.replaceFirst("[Yy]+", expiryDate.getYear())
                            .replaceFirst("[Mm]+", MessageHandler.getMessageOrDefault("common.shortMonthSelectorMobile", String.format(Locale.getDefault(), "%02d", Integer.valueOf(expiryDate.getMonth()))))
                            .replaceFirst("[Dd]+", expiryDate.getDay());
                } catch (Exception e2) {
                    e2.printStackTrace();
                    // A month that is not numeric makes Integer.valueOf throw here as well, so the
                    // raw date string is returned.
                    return defaultDateString;
                }
            }
        } catch (Throwable th) {
        }

        return  defaultDateString;
    }

    public static ExpiryDate parseExpiryDate(String expiryDateString) {
        // Uses the same message pattern as formatExpiryDate, so text produced there parses back
        // here.
        String expiryDateFormat = MessageHandler.getMessage("olci.frmOlciSolleBex.dateFormat");
        Date expiryDate = AppUtils.parseDate(expiryDateString, expiryDateFormat);

        if (expiryDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(expiryDate);
            ExpiryDate model = new ExpiryDate();
            model.setYear(String.valueOf(calendar.get(Calendar.YEAR)));
            // Calendar months are zero-based, so one is added, and both month and day are
            // zero-padded to two digits: 5 becomes "05".
            model.setMonth(String.format(Locale.getDefault(), "%02d", calendar.get(Calendar.MONTH)+1));
            model.setDay(String.format(Locale.getDefault(), "%02d", calendar.get(Calendar.DAY_OF_MONTH)));
            model.setDate(AppUtils.formatDate(expiryDate, DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT.getFormat()));
            return model;
        }
        // Returned whenever AppUtils.parseDate gives null for the text and pattern.
        return null;
    }

    /**
     * Shows an OK/Cancel dialog only for a non-empty link; the negative button does nothing.
     */
    public static void showExternalBrowserDialog(Context context, String ccDeepLink) {
        if (TextUtils.isEmpty(ccDeepLink)) return;
        new CustomErrorDialog(context)
                .createBuilder()
                .setTitle(MessageHandler.getMessage("general.frmProfile.openExternalBrowserPopupTitle"))
                .setContent(MessageHandler.getMessage("general.frmProfile.openExternalBrowserPopupContent"), context)
                .setPositiveText(MessageHandler.getMessage("common.ok"))
                .setNegativeText(MessageHandler.getMessage("common.cancel"))
                .setCallback(new CustomErrorDialogCallback() {
                    @Override
                    public void onNegativeClick(View view) {

                    }

                    @Override
                    public void onPositiveClick(View view) {
                        // Starts the hub activity, marked by an extra with how it was opened,
                        // before the link itself is opened.
                        Intent i = new Intent(context, MmbHubActivity.class);
                        i.putExtra("KEY_MMB_HUB_OPEN_BY", "MMB_HUB_OPEN_BACK_FROM_CC");
                        context.startActivity(i);

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ccDeepLink));
                        // NEW_TASK lets the view intent start even when the given context is not
                        // an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                })
                .setCancelable(true)
                .show();
    }
}
