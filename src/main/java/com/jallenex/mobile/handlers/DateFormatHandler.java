/*
 * Converts date strings between patterns, time zones and locales, and builds localized date
 * labels. Most conversions parse with one formatter and format with another, and return "", null
 * or the input when parsing fails rather than throwing. localizeDatePattern finds pattern runs
 * with findPatternMatch, formats each date part through formatDateLocale or formatDateWithLocales,
 * maps month and weekday text to selector labels from MessageHandler, and substitutes them back
 * into the pattern. localizeDate and formatLastUpdated build on that path. formatRelativeTime
 * compares a date with the current GMT time through daysBetween and millisBetween and fills
 * Mustache templates from localized messages.
 */
package com.jallenex.mobile.handlers;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.jallenex.mobile.core.utils.DateFormatPattern;
import com.jallenex.mobile.core.utils.DateFormatUtils;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.utils.TimezoneHelper;
import com.orhanobut.logger.Logger;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.travel.model.SelectorModel;

public class DateFormatHandler {
    private static final String TAG = "DateFormatHandler";

    /**
     * In this class these five strings serve only as regular expressions for findPatternMatch
     * inside localizeDatePattern, not as format patterns.
     */
    public static final String DAY_IN_MONTH = DateFormatPattern.DATE_FORMAT_DAY.getFormat();
    public static final String MONTH = DateFormatPattern.DATE_FORMAT_MONTH.getFormat();
    public static final String WEEK = DateFormatPattern.DATE_FORMAT_WEEK.getFormat();
    public static final String TIME = DateFormatPattern.DATE_FORMAT_TIME.getFormat();
    public static final String YEAR = DateFormatPattern.DATE_FORMAT_YEAR.getFormat();
    /**
     * Output pattern of formatToDdMMyyyy: two-digit day, two-digit month and four-digit year with
     * no separators.
     */
    public static final String DATE_FORMAT_MONTH_DAY_YEAR_VALUE = "ddMMyyyy";
    public static final String TIMEZONE_GMT = "GMT";
    public static final String TIMEZONE_CHINA = "GMT+08:00";

    /**
     * Parses with the default-value pattern and formats in the same device locale and zone, so the
     * calendar day does not shift; null, empty or unparseable input gives null.
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatToDdMMyyyy(String dateString) {
        if (dateString != null && !dateString.isEmpty()) {
            try {
                Date date = new SimpleDateFormat(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT.getFormat()).parse(dateString);
                SimpleDateFormat sdfOutput = new SimpleDateFormat(DATE_FORMAT_MONTH_DAY_YEAR_VALUE);
                return sdfOutput.format(date);
            } catch (ParseException pe) {
                return null;
            }
        }

        return null;
    }

    /**
     * Whole days, truncated toward zero by integer division: 36 hours (129,600,000 ms) gives 1 and
     * minus 36 hours gives -1. Integer.MAX_VALUE from millisBetween passes through unchanged as
     * the parse-failure marker.
     */
    public static int daysBetween(String startDate, String endDate, String dateFormatString) {
        long diff = millisBetween(startDate, endDate, dateFormatString);
        if (diff == Integer.MAX_VALUE)
            return Integer.MAX_VALUE;
        long days = diff / (86400 * 1000);
        return (int) days;
    }

    /**
     * Both strings parse in GMT with the US locale, so no daylight saving shift or localized month
     * names affect the result. The result is endDate minus startDate, negative when the end is
     * earlier, and Integer.MAX_VALUE when either parse throws, including on null input.
     */
    public static long millisBetween(String startDate, String endDate, String dateFormatString) {
        long diff;
        DateFormat df = new SimpleDateFormat(dateFormatString, Locale.US);
        df.setTimeZone(TimeZone.getTimeZone(TIMEZONE_GMT));

        try {
            long min = df.parse(startDate).getTime();
            long max = df.parse(endDate).getTime();
            diff = max - min;
        } catch (Exception e) {
            e.printStackTrace();
            return Integer.MAX_VALUE;
        }

        return diff;
    }

    /**
     * Uses the device locale, and timeZone when non-null, otherwise the device default zone;
     * returns null after logging when formatting throws.
     */
    public static String formatDate(Date date, String pattern, TimeZone timeZone) {
        String strDate = null;
        DateFormat df = new SimpleDateFormat(pattern, Locale.getDefault());
        if (timeZone != null) {
            df.setTimeZone(timeZone);
        }
        try {
            strDate = df.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.t(TAG).e("Error getStringFromDate : " + date.getTime() + " with pattern " + pattern
                    + "\n" + e.toString());
        }

        return strDate;
    }

    /**
     * Replaces each pattern run in inputDatePattern with the matching part of originalDate, which
     * is read with outputDatePattern. Returns "" when the date or the pattern is empty or the date
     * does not parse; a null timeZone means GMT.
     */
    public static String localizeDatePattern(String outputDatePattern, String originalDate, String inputDatePattern, TimeZone timeZone) {

        // Parsed only to reject unparseable input; each part below parses originalDate again on
        // its own.
        Date date = AppUtils.parseDate(originalDate, outputDatePattern);
        if (AppUtils.isEmptyText(originalDate) || AppUtils.isEmptyText(inputDatePattern) || date == null)
            return "";

        String month = findPatternMatch(inputDatePattern, MONTH);
        String day = findPatternMatch(inputDatePattern, DAY_IN_MONTH);
        String dayOfWeek = findPatternMatch(inputDatePattern, WEEK);
        String time = findPatternMatch(inputDatePattern, TIME);
        String year = findPatternMatch(inputDatePattern, YEAR);

        if (timeZone == null)
            timeZone = TimeZone.getTimeZone(TIMEZONE_GMT);

        // Day and time are formatted with the exact run found in the pattern, and year with the
        // fixed year pattern. Month and full weekday are formatted in the US locale so their text
        // can be matched against selector values below. A day or time whose run is empty formats
        // to "".
        String dayValue = formatDateLocale(outputDatePattern, originalDate, day, timeZone, null);
        String monthValue = formatDateWithLocales(outputDatePattern, originalDate, DateFormatPattern.DATE_FORMAT_MONTH.getFormat(), Locale.US, timeZone, null);
        String dayOfWeekValue = formatDateWithLocales(outputDatePattern, originalDate, DateFormatPattern.DATE_FORMAT_FULL_NAME_WEEK.getFormat(), Locale.US, timeZone, null);
        String timeValue = formatDateLocale(outputDatePattern, originalDate, time, timeZone, null);
        String yearValue = formatDateLocale(outputDatePattern, originalDate, DateFormatPattern.DATE_FORMAT_YEAR.getFormat(), timeZone, null);

        //month is shortened string and seperated with day, should use shortMonth string
        if (month.length() < 3 && day.length() != 0) {
            monthValue = findSelectorLabel("common.shortMonthSelectorMobile", monthValue);
        } else if (month.length() >= 3) {
            // A month run of three or more letters uses the full month labels; a shorter run with
            // no day run keeps the US text. findSelectorLabel gives "" when no entry matches, and
            // that "" then replaces the run.
            monthValue = findSelectorLabel("common.monthSelector", monthValue);
        }

        //day of week is shortened string and seperated with day, should use shortWeekday string
        if (dayOfWeek.length() <= 3 && day.length() != 0) {
            dayOfWeekValue = findSelectorLabel("common.shortWeekdaySelector", dayOfWeekValue);
        } else if (dayOfWeek.length() > 3) {
            // Weekday follows the same scheme with a boundary of three letters. When the weekday
            // run is empty but a day run exists, the short label is looked up but never
            // substituted.
            dayOfWeekValue = findSelectorLabel("common.fullWeekdaySelector", dayOfWeekValue);
        }

        // Each replace works on the result of the previous one, so later runs are also searched
        // inside values already inserted. Empty runs are skipped because replace with an empty
        // target would insert the value between every character.
        if (!TextUtils.isEmpty(month))
            inputDatePattern = inputDatePattern.replace(month, monthValue);
        if (!TextUtils.isEmpty(day))
            inputDatePattern = inputDatePattern.replace(day, dayValue);
        if (!TextUtils.isEmpty(dayOfWeek))
            inputDatePattern = inputDatePattern.replace(dayOfWeek, dayOfWeekValue);
        if (!TextUtils.isEmpty(time))
            inputDatePattern = inputDatePattern.replace(time, timeValue);
        if (!TextUtils.isEmpty(year))
            inputDatePattern = inputDatePattern.replace(year, yearValue);

        return inputDatePattern;
    }

    /**
     * @param dateString  14MAY2018
     * @param datePattern {MMMM} {dd} 2016
     * @param timeZone    time zone
     * @return local date from originDatePattern
     */
    public static String localizeDate(String dateString, String datePattern, TimeZone timeZone) {
        // Brackets are removed so that bracketed runs become plain runs for findPatternMatch;
        // dateString must be in the full-date-value-with-timezone pattern.
        String adjustedDatePattern = datePattern.replace("[", "").replace("]", "");
        return localizeDatePattern(DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE_INCLUDE_TIMEZONE.getFormat(), dateString, adjustedDatePattern, timeZone);
    }

    /**
     * Returns null after logging when parsing throws for any reason, including a null string; a
     * null timezone keeps the device default.
     */
    public static Date parseDate(String dateString, String dateFormat, TimeZone timezone) {

        DateFormat df = new SimpleDateFormat(dateFormat, Locale.getDefault());
        if (timezone != null) {
            df.setTimeZone(timezone);
        }

        try {
            return df.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.t(TAG).e("Error getDateFromString : " + dateString + " with pattern " + dateFormat
                    + " \n " + e.toString());
        }

        return null;
    }

    /**
     * Both formatters use GMT, so the wall-clock fields carry over unchanged. Only ParseException
     * is caught and gives ""; other exceptions reach the caller.
     */
    public static String reformatDate(String inputDate, String inputFormat, String outputFormat) {
        //sample: inputdate:01 July 2016, inputFormat: dd MMMM yyyy: outputFormat: MMM d, yyyy
        String convertedDate = "";
        DateFormat df = new SimpleDateFormat(inputFormat, Locale.getDefault());
        df.setTimeZone(TimeZone.getTimeZone(TIMEZONE_GMT));
        DateFormat outputDf = new SimpleDateFormat(outputFormat, Locale.getDefault());
        outputDf.setTimeZone(TimeZone.getTimeZone(TIMEZONE_GMT));

        Date originDate = null;
        try {
            originDate = df.parse(inputDate);
            convertedDate = outputDf.format(originDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertedDate;
    }

    /**
     * Parses dateString with pattern in locale, or the device locale if that is null, and formats
     * the result with originDatePattern in originLocale. Here pattern is the input side, whereas
     * in formatDateLocale originDatePattern is. A non-null timeZone applies to both formatters;
     * ParseException gives "".
     */
    public static String formatDateWithLocales(String pattern, String dateString, String originDatePattern,
                                               Locale originLocale, TimeZone timeZone, Locale locale) {
        DateFormat df;
        if (locale != null) {
            df = new SimpleDateFormat(pattern, locale);
        } else {
            df = new SimpleDateFormat(pattern, Locale.getDefault());
        }
        DateFormat outputDf;
        if (originLocale != null) {
            outputDf = new SimpleDateFormat(originDatePattern, originLocale);
        } else {
            outputDf = new SimpleDateFormat(originDatePattern, Locale.getDefault());
        }
        if (timeZone != null) {
            df.setTimeZone(timeZone);
            outputDf.setTimeZone(timeZone);
        }

        try {
            //return formatted datestring as consistent with the locale
            return outputDf.format(df.parse(dateString));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Parses dateString with originDatePattern in locale, or the device locale if that is null,
     * and formats the result with pattern in the device locale. With the same non-null timeZone on
     * both sides the fields read back unchanged; ParseException gives "".
     */
    public static String formatDateLocale(String originDatePattern, String dateString, String pattern, TimeZone timeZone, Locale locale) {
        DateFormat df = new SimpleDateFormat(pattern, Locale.getDefault());
        DateFormat outputDf;
        if (locale != null) {
            outputDf = new SimpleDateFormat(originDatePattern, locale);
        } else {
            outputDf = new SimpleDateFormat(originDatePattern, Locale.getDefault());
        }
        if (timeZone != null) {
            outputDf.setTimeZone(timeZone);
            df.setTimeZone(timeZone);
        }
        try {
            return df.format(outputDf.parse(dateString));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * @param dateString     input date
     * @param datePattern    pattern of the input date
     * @param outDatePattern pattern of the output date
     * @return localized shortday if contain shortday selector labels
     */
    public static String localizeShortWeekday(String dateString, String datePattern, String outDatePattern) {
        // The date is formatted in the US locale first so the weekday text can be found and
        // swapped for the short weekday label.
        String datePatternMap = reformatDateLocale(dateString, datePattern, outDatePattern, Locale.US);

        if (outDatePattern.contains("E")) {
            List<SelectorModel> weekDays = MessageHandler.getEntries("common.shortWeekdaySelector");
            if (weekDays != null) {
                for (SelectorModel weekDay : weekDays) {
                    // A full selected value found in the text is replaced and returned at once.
                    // Otherwise its first three characters are tried, replaced, and the loop
                    // stops. substring(0, 3) requires every selected value to have at least three
                    // characters.
                    if (datePatternMap.contains(weekDay.getSelectedValue())) {
                        return datePatternMap.replace(weekDay.getSelectedValue(), weekDay.getDisplayLabel());
                    } else if (datePatternMap.contains(weekDay.getSelectedValue().substring(0, 3))) {
                        datePatternMap = datePatternMap.replace(weekDay.getSelectedValue().substring(0, 3), weekDay.getDisplayLabel());
                        break;
                    }
                }
            }
        }
        return datePatternMap;
    }

    /**
     * Parses in the US locale and formats in the given locale, both in the device default zone, so
     * only names and layout change; ParseException gives "".
     */
    public static String reformatDateLocale(String inputDate, String inputFormat, String outputFormat, Locale locale) {
        String convertedDate = "";

        try {
            SimpleDateFormat input = new SimpleDateFormat(inputFormat, Locale.US);
            Calendar cal = Calendar.getInstance();
            cal.setTime(input.parse(inputDate));

            SimpleDateFormat output = new SimpleDateFormat(outputFormat, locale);
            convertedDate = output.format(cal.getTime());
        } catch (ParseException e) {
        }

        return convertedDate;
    }

    /**
     * Only a calendar date is read, in the airport's zone, and it is formatted in the default
     * locale. Any failure, such as a zone id that ZoneId.of rejects or an output pattern with time
     * fields, returns inputDate unchanged.
     */
    public static String reformatLocalDate(String inputDate, String inputFormat, String outputFormat, String airport, Locale local) {
        String convertedDate = inputDate;
        try {
            String timezone = TimezoneHelper.getTimeZoneByAirportCode(airport);
            ZoneId zone = ZoneId.of(timezone);

            DateTimeFormatter inputFormatter = DateTimeFormatter.ofPattern(inputFormat).withLocale(local).withZone(zone);
            LocalDate date = LocalDate.parse(inputDate, inputFormatter);

            DateTimeFormatter outputFormatter = DateTimeFormatter.ofPattern(outputFormat);
            convertedDate = outputFormatter.format(date);
        } catch (Exception e) {

        }
        return convertedDate;
    }

    /**
     * Fills the Mustache message at messageKey with datetime, date and time, each localized from
     * dateString through its own format message in the device zone, and with timezone, the device
     * offset. Placeholders without a value render as "".
     */
    public static String formatLastUpdated(String dateString, String messageKey) {
        Calendar now = Calendar.getInstance();
        TimeZone currentTimeZone = TimeZone.getDefault();
        // When the string parses with this pattern, the offset is taken at that instant, so
        // daylight saving on that date is reflected; otherwise the current time is used.
        Date date = AppUtils.parseDate(dateString, "yyyy-MM-dd'T'HH:mm:ssZ");
        if (date != null)
            now.setTime(date);

        String strFormatMessage = MessageHandler.getLocalizedString(messageKey);
        Template mFormatTemplate = Mustache.compiler().defaultValue("").compile(strFormatMessage);
        Map<String, String> params = new HashMap<>();
        params.put("datetime", localizeDate(dateString, MessageHandler.getLocalizedString("common.dateTimeFormat"), currentTimeZone));
        params.put("date", localizeDate(dateString, MessageHandler.getLocalizedString("flightstatus.frmFlightStatusSearchResult.lastUpdateTimestampDateFormat"), currentTimeZone));
        params.put("time", localizeDate(dateString, MessageHandler.getLocalizedString("flightstatus.frmFlightStatusSearchResult.lastUpdateTimestampTimeFormat"), currentTimeZone));
        params.put("timezone", formatTimezoneOffset(now));

        return mFormatTemplate.execute(params);
    }

    /**
     * epochTime is in whole seconds and is multiplied by 1000, so "1500" becomes 1,500,000 ms;
     * non-numeric text makes Long.parseLong throw NumberFormatException. The result is formatted
     * in the pattern that localizeDate reads.
     */
    public static String formatTimestamp(String epochTime, String messageKey) {

        SimpleDateFormat lastUpdateTimeFormat = DateFormatUtils.INSTANCE.createDateFormat(DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE_INCLUDE_TIMEZONE, null);
        String timeStampFormat = lastUpdateTimeFormat.format(Long.parseLong(epochTime)*1000L);
        return formatLastUpdated(timeStampFormat, messageKey);
    }

    /**
     * get label by value at the Selector
     *
     * @param selectorKey selector key
     * @param value       selected value
     * @return label of the matching entry, or an empty string
     */
    public static String findSelectorLabel(String selectorKey, String value) {
        // The first entry whose selected value equals value wins; a null list or no match gives
        // "".
        List<SelectorModel> selectors = MessageHandler.getEntries(selectorKey);
        if (selectors != null) {
            for (SelectorModel selector : selectors) {
                if (selector.getSelectedValue().equals(value))
                    return selector.getDisplayLabel();
            }
        }
        return "";
    }

    /**
     * find matched specify patterns in original Date string
     *
     * @param patternDate pattern date string e.g. DD MMM yyyy
     * @param match       e.g. matched first DD or MMM or yyyy or E or hh
     */
    public static String findPatternMatch(String patternDate, String match) {
        // match is used as a regular expression, and the quantifier binds only to its last
        // element. For example, match "d" becomes d{1,5} and finds "dd" in "dd MMM yyyy". Only the
        // first run is returned, or "" when there is none.
        Pattern pattern = Pattern.compile(match + "{1,5}");
        Matcher matcher = pattern.matcher(patternDate);// get a matcher object
        String matchString = "";

        if (matcher.find()) {
            matchString = matcher.group();
        }

        return matchString;
    }

    /**
     * Show time/date ago
     * <1h: {minutes} minutes ago
     * <1d: {hours} hours ago
     * <8d: {days} days ago
     * else show date
     * @param dateString date in the full date value format
     * @return relative time label
     */
    public static String formatRelativeTime(String dateString) {
        String dateFormat = DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE.getFormat();
        TimeZone timeZoneGMT = TimeZone.getTimeZone(TIMEZONE_GMT);
        // Now is formatted with the same pattern in GMT, so both strings parse alike in
        // millisBetween.
        String nowDateString = formatDate(new Date(), dateFormat, timeZoneGMT);

        // A parse failure makes days Integer.MAX_VALUE, which falls to the final branch; there
        // parseDate returns null and the label is "".
        int days = daysBetween(dateString, nowDateString, dateFormat);
        String label;
        if (days < 1) {
            // A future date gives negative millis and shows as just now. Example: 90 minutes is
            // 5,400,000 ms, which is not under 3,600,000, so hours is 5,400,000 / 3,600,000 = 1.
            long millis = millisBetween(dateString, nowDateString, dateFormat);
            if (millis < 1 * 60 * 1000) {
                label = MessageHandler.getLocalizedString("notificationsHub.justNow");
            } else if (millis < 1 * 60 * 60 * 1000) {
                int minutes = (int) millis / (1 * 60 * 1000);
                Template mustache = Mustache.compiler().defaultValue("").compile(MessageHandler.getLocalizedString("notificationsHub.within1Hour"));
                Map<String, String> params = new HashMap<>();
                params.put("minute", Integer.toString(minutes));
                label = mustache.execute(params);
            } else {
                int hours = (int) millis / (1 * 60 * 60 * 1000);
                Template mustache = Mustache.compiler().defaultValue("").compile(MessageHandler.getLocalizedString("notificationsHub.within24hoursAgo"));
                Map<String, String> params = new HashMap<>();
                params.put("hour", Integer.toString(hours));
                label = mustache.execute(params);
            }
        } else if (days < 8) {
            // days is 1 to 7 here; for example, 50 hours truncates to 2 days.
            Template mustache = Mustache.compiler().defaultValue("").compile(MessageHandler.getLocalizedString("notificationsHub.within1Week"));
            Map<String, String> params = new HashMap<>();
            params.put("day", Integer.toString(days));
            label = mustache.execute(params);
        } else {
            Date date = parseDate(dateString, dateFormat, timeZoneGMT);
            // The localized message text itself is the SimpleDateFormat pattern for older dates.
            SimpleDateFormat sdf =  new SimpleDateFormat(MessageHandler.getLocalizedString("notificationsHub.outside24hoursAgo"), Locale.getDefault());
            label = date != null ? sdf.format(date) : "";
        }

        return label;
    }

    public static String formatTimezoneOffset(Calendar now) {
        // Whole hours of the device zone's offset at now's instant, truncated toward zero, with a
        // sign and at least one digit. +05:30 is 19,800,000 ms and gives "+5", -03:00 gives "-3",
        // and UTC gives "+0"; minutes are dropped.
        int milliseconds = TimeZone.getDefault().getOffset(now.getTimeInMillis());
        String offset = String.format(Locale.getDefault(), "%01d", Math.abs(milliseconds / (1000 * 60 * 60)));
        offset = (milliseconds >= 0 ? "+" : "-") + offset;
        return offset;
    }
}
