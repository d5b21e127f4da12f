package app.error2;

import android.text.TextUtils;
import android.util.Log;

import app.booking3.AppUtils;
import app.log2.LoggerKt;
import app.travel.model.SelectorModel;
import com.jallenex.mobile.core.utils.DateFormatPattern;
import com.jallenex.mobile.core.utils.DateFormatUtils;
import com.jallenex.mobile.olss.utils.OlssHelper;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;
import localization.LocalizedStrings;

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

/**
 * Handler for formatting dates
 *
 */
public class DateFormatHandler {
    public static final String DATE_FORMAT_MONTH_DAY_YEAR_VALUE = "ddMMyyyy";
    public static final String NEW_LINE = " \n ";
    public static final String TIMEZONE_GMT = "GMT";
    public static final String TIMEZONE_CHINA = "GMT+08:00";
    public static final String MONTH = DateFormatPattern.DATE_FORMAT_MONTH.getFormat();
    public static final String DAY_IN_MONTH = DateFormatPattern.DATE_FORMAT_DAY.getFormat();
    public static final String WEEK = DateFormatPattern.DATE_FORMAT_WEEK.getFormat();
    public static final String TIME = DateFormatPattern.DATE_FORMAT_TIME.getFormat();
    public static final String YEAR = DateFormatPattern.DATE_FORMAT_YEAR.getFormat();

    private static final String FORMAT_DEBUG_PREFIX = " with format ";
    private static final String FORMATTER_DEBUG_SUFFIX = " and output formatter ";
    private static final String TAG = DateFormatHandler.class.getSimpleName();

    /**
     * format date model
     *
     * @param inputDateFormat input date format
     * @param dateToFormat    date to format
     * @param outputFormat    output date format
     * @param timeZone        time zone, GMT if null
     * @return formatted date
     */
    public static String formatDate(String inputDateFormat, String dateToFormat, String outputFormat, TimeZone timeZone) {
        // Delegates with month translation switched on; weekday names are translated regardless of
        // this flag.
        return formatDateWithOptions(inputDateFormat, dateToFormat, outputFormat, timeZone, true);
    }

    /**
     * format date model
     *
     * @param inputDateFormat input date format
     * @param dateToFormat    date to format
     * @param outputFormat    output date format
     * @param timeZone        time zone, GMT if null
     * @param isTranslate     if true, translates the month
     * @return formatted date
     */
    public static String formatDateWithOptions(String inputDateFormat, String dateToFormat, String outputFormat, TimeZone timeZone, Boolean isTranslate) {
        String formatedDate;
        // Parsing happens before the emptiness checks, so a null or blank input reaches
        // AppUtils.parseDate first; any of the three failures yields an empty string rather than
        // null.
        Date date = AppUtils.parseDate(dateToFormat, inputDateFormat);
        if (OlssHelper.isNullOrEmpty(dateToFormat) || OlssHelper.isNullOrEmpty(outputFormat) || date == null) {
            return "";
        }
        // Each part is the first run of one to five pattern letters, so "dd MMM yyyy" gives "MMM"
        // for the month and "dd" for the day; a part missing from the format comes back as "".
        String outputFormatMonth = findDatePart(outputFormat, MONTH);
        String outputFormatDay = findDatePart(outputFormat, DAY_IN_MONTH);
        String outputFormatWeek = findDatePart(outputFormat, WEEK);
        String outputFormatTime = findDatePart(outputFormat, TIME);
        String outputFormatYear = findDatePart(outputFormat, YEAR);

        // Applied before any conversion, so every part below is rendered in the same zone; without
        // it day and time could disagree near midnight.
        if (timeZone == null) {
            timeZone = TimeZone.getTimeZone(TIMEZONE_GMT);
        }

        String dateOnly = convertDateReversed(inputDateFormat, dateToFormat, outputFormatDay, timeZone, null);
        // Month and weekday are printed in Locale.US so they match the English selector values
        // used as lookup keys in translateSelector.
        String month = convertDate(inputDateFormat, dateToFormat, DateFormatPattern.DATE_FORMAT_MONTH.getFormat(), Locale.US, timeZone, null);
        String weekDay = convertDate(inputDateFormat, dateToFormat, DateFormatPattern.DATE_FORMAT_FULL_NAME_WEEK.getFormat(), Locale.US, timeZone, null);
        String time = convertDateReversed(inputDateFormat, dateToFormat, outputFormatTime, timeZone, null);
        String year = convertDateReversed(inputDateFormat, dateToFormat, DateFormatPattern.DATE_FORMAT_YEAR.getFormat(), timeZone, null);

        if (isTranslate) {
            // A month pattern shorter than three letters uses the short selector only when a day
            // is also shown; a bare "MM" with no day leaves the numeric month untranslated.
            if (outputFormatMonth.length() < 3 && !outputFormatDay.isEmpty()) {
                month = translateSelector("common.shortMonthSelectorMobile", month);
            } else if (outputFormatMonth.length() >= 3) {
                month = translateSelector("common.monthSelector", month);
            }
        }

        // An empty week part has length 0, so whenever a day is present the short weekday is still
        // looked up even if the format shows no weekday.
        if (outputFormatWeek.length() <= 3 && !outputFormatDay.isEmpty()) {
            weekDay = translateSelector("common.shortWeekdaySelector", weekDay);
        } else if (outputFormatWeek.length() > 3) {
            weekDay = translateSelector("common.fullWeekdaySelector", weekDay);
        }

        // Replacement runs month, day, week, time, year in turn; substituted labels are inserted
        // only after all patterns are located, so a later step does not rewrite them.
        formatedDate = replaceDatePlaceholders(outputFormat, outputFormatMonth, month, outputFormatDay, dateOnly, outputFormatWeek, weekDay, outputFormatTime, time, outputFormatYear, year);

        return formatedDate;
    }


    /**
     * format date model
     *
     * @param dateToFormat date to format
     * @param outputFormat output date format, square brackets are removed
     * @param timeZone     time zone, GMT if null
     * @return formatted date
     */
    public static String formatDateStrippingBrackets(String dateToFormat, String outputFormat, TimeZone timeZone) {
        String dateFormat = DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE_INCLUDE_TIMEZONE.getFormat();
        // Brackets are stripped so patterns like "[dd] [MMM]" become plain pattern letters that
        // findDatePart can match.
        return formatDate(dateFormat, dateToFormat, outputFormat.replace("[", "").replace("]", ""), timeZone);
    }

    /**
     * format date model
     *
     * @param inputDateFormat input date format
     * @param dateToFormat    date to format
     * @param textFormat      text format
     * @param timeZone        time zone, GMT if null
     * @return formatted date
     */
    public static String replaceDateParts(String inputDateFormat, String dateToFormat, String textFormat, TimeZone timeZone) {
        String formatedDate;
        // Unlike formatDateWithOptions, the input is parsed with Locale.US here and in every
        // conversion below, so English month or weekday text in the input parses on any device
        // locale.
        Date date = AppUtils.parseDate(dateToFormat, inputDateFormat, Locale.US);
        if (OlssHelper.isNullOrEmpty(dateToFormat) || OlssHelper.isNullOrEmpty(textFormat) || date == null) {
            return "";
        }

        String outputFormatMonth = findDatePart(textFormat, MONTH);
        String outputFormatDay = findDatePart(textFormat, DAY_IN_MONTH);
        String outputFormatWeek = findDatePart(textFormat, WEEK);
        String outputFormatTime = findDatePart(textFormat, TIME);
        String outputFormatYear = findDatePart(textFormat, YEAR);

        if (timeZone == null) {
            timeZone = TimeZone.getTimeZone(TIMEZONE_GMT);
        }

        String dateOnly = convertDateReversed(inputDateFormat, dateToFormat, outputFormatDay, timeZone, Locale.US);
        String month = convertDate(inputDateFormat, dateToFormat, DateFormatPattern.DATE_FORMAT_MONTH.getFormat(), Locale.US, timeZone, Locale.US);
        String weekDay = convertDate(inputDateFormat, dateToFormat, DateFormatPattern.DATE_FORMAT_FULL_NAME_WEEK.getFormat(), Locale.US, timeZone, Locale.US);
        String time = convertDateReversed(inputDateFormat, dateToFormat, outputFormatTime, timeZone, Locale.US);
        String year = convertDateReversed(inputDateFormat, dateToFormat, DateFormatPattern.DATE_FORMAT_YEAR.getFormat(), timeZone, Locale.US);

        // Month translation is always applied here; there is no isTranslate switch.
        if (outputFormatMonth.length() < 3 && outputFormatDay.length() != 0) {
            month = translateSelector("common.shortMonthSelectorMobile", month);
        } else if (outputFormatMonth.length() >= 3) {
            month = translateSelector("common.monthSelector", month);
        }

        if (outputFormatWeek.length() <= 3 && outputFormatDay.length() != 0) {
            weekDay = translateSelector("common.shortWeekdaySelector", weekDay);
        } else if (outputFormatWeek.length() > 3) {
            weekDay = translateSelector("common.fullWeekdaySelector", weekDay);
        }

        if (!TextUtils.isEmpty(outputFormatMonth)) {
            textFormat = textFormat.replace(outputFormatMonth, month);
        }

        if (!TextUtils.isEmpty(outputFormatDay)) {
            textFormat = textFormat.replace(outputFormatDay, dateOnly);
        }

        if (!TextUtils.isEmpty(outputFormatWeek)) {
            textFormat = textFormat.replace(outputFormatWeek, weekDay);
        }

        if (!TextUtils.isEmpty(outputFormatTime)) {
            textFormat = textFormat.replace(outputFormatTime, time);
        }

        if (!TextUtils.isEmpty(outputFormatYear)) {
            textFormat = textFormat.replace(outputFormatYear, year);
        }

        formatedDate = textFormat;

        return formatedDate;
    }

    /**
     * @param inputDateFormat - Input format
     * @param value           - Input string of date
     * @param outputFormat    - output format
     * @param printLocale     - print locale
     * @param timeZone        - time zone
     * @param inputLocale     - input locale
     * @return - the formatted date, or an empty string if parsing fails
     */
    public static String convertDate(final String inputDateFormat, final String value, final String outputFormat, Locale printLocale, TimeZone timeZone, Locale inputLocale) {
        Date date;
        SimpleDateFormat inputFormat, outputFormatter = null;
        String outputDateStr = "";

        // A null locale falls back to the device default for parsing.
        if (inputLocale != null) {
            inputFormat = new SimpleDateFormat(inputDateFormat, inputLocale);
        } else {
            inputFormat = new SimpleDateFormat(inputDateFormat, Locale.getDefault());
        }

        if (printLocale != null) {
            outputFormatter = new SimpleDateFormat(outputFormat, printLocale);
        } else {
            outputFormatter = new SimpleDateFormat(outputFormat, Locale.getDefault());
        }

        // The same zone is set on parser and printer, so the printed value keeps the wall-clock
        // fields of the input; a null zone leaves both on the device default.
        if (null != timeZone) {
            inputFormat.setTimeZone(timeZone);
            outputFormatter.setTimeZone(timeZone);
        }

        try {
            date = inputFormat.parse(value);
            outputDateStr = outputFormatter.format(date);
        } catch (ParseException e) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                LoggerKt.logDebug(TAG, "Error getFormatDate : " + value + FORMAT_DEBUG_PREFIX + inputDateFormat + FORMATTER_DEBUG_SUFFIX + outputFormat + NEW_LINE + e.toString());
            }

        }
        return outputDateStr;
    }

    /**
     * @param inputDateFormat - Input format
     * @param value           - Input string of date
     * @param outputFormat    - output format, printed in the default locale
     * @param timeZone        - time zone
     * @param inputLocale     - input locale
     * @return - the formatted date, or an empty string if parsing fails
     */

    public static String convertDateReversed(final String inputDateFormat, final String value, final String outputFormat, TimeZone timeZone, Locale inputLocale) {
        String outputDateStr = "";
        Date date;
        SimpleDateFormat inputFormat, outputFormatter = null;

        // Output always uses the device default locale, so digits and names follow the user's
        // locale rather than Locale.US.
        outputFormatter = new SimpleDateFormat(outputFormat, Locale.getDefault());

        if (inputLocale != null) {
            inputFormat = new SimpleDateFormat(inputDateFormat, inputLocale);
        } else {
            inputFormat = new SimpleDateFormat(inputDateFormat, Locale.getDefault());
        }

        if (null != timeZone) {
            inputFormat.setTimeZone(timeZone);
            outputFormatter.setTimeZone(timeZone);
        }

        try {
            date = inputFormat.parse(value);
            outputDateStr = outputFormatter.format(date);

        } catch (ParseException e) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                LoggerKt.logDebug(TAG, "Error getFormateDate : " + value + FORMAT_DEBUG_PREFIX + inputDateFormat + FORMATTER_DEBUG_SUFFIX + outputFormat + NEW_LINE + e.toString());
            }
        }
        return outputDateStr;
    }

    /**
     * @param dateToConvert   - Input date value
     * @param inputFormat     - Input format to parse date value
     * @param outputFormat    - Output format to display date value
     * @return Formatted Date string
     */
    public static String formatLocalizedWeekday(String dateToConvert, String inputFormat, String outputFormat) {
        String reFormattedDate = reformatDate(dateToConvert, inputFormat, outputFormat, Locale.US);
        // Without an "E" pattern letter there is no weekday to localize.
        if (!outputFormat.contains("E")) {
            return reFormattedDate;
        }
        // The first selector entry found in the text wins, and only one occurrence is replaced.
        List<SelectorModel> weekdayList = LocalizedStrings.getEntries("common.shortWeekdaySelector");
        if (weekdayList != null) {
            for (SelectorModel selectorModel : weekdayList) {
                // Matches either the full weekday value or its first three letters
                if (reFormattedDate.contains(selectorModel.getSelectedValue())) {
                    return reFormattedDate.replace(selectorModel.getSelectedValue(), selectorModel.getDisplayLabel());
                } else if (reFormattedDate.contains(selectorModel.getSelectedValue().substring(0, 3))) {
                    return reFormattedDate.replace(selectorModel.getSelectedValue().substring(0, 3), selectorModel.getDisplayLabel());
                }
            }
        }
        return reFormattedDate;
    }

    public static String reformatDate(String dateToConvert, String inputFormat, String outputFormat, Locale printLocale) {
        String formattedDate = "";
        try {
            // Parsing uses Locale.US and the device default zone; the Calendar round trip keeps
            // the same instant.
            final Date date = new SimpleDateFormat(inputFormat, Locale.US).parse(dateToConvert);
            final Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            formattedDate = new SimpleDateFormat(outputFormat, printLocale).format(cal.getTime());
        } catch (final ParseException e) {
            return "";
        }

        return formattedDate;
    }

    /**
     * @param localDate - local date time ISO Date String
     * @param inputFormat - input format
     * @param outputFormat - desired format
     * @param airportCode - airport code
     * @return the converted date, or the input unchanged if it cannot be converted
     */
    public static String convertLocalDateWithZone(String localDate, String inputFormat, String outputFormat, String airportCode, Locale printLocale) {
        // Any failure, including an unknown zone or a parse error, returns the input unchanged.
        try {
            final ZoneId zone = ZoneId.of(AirportTimeZones.getTimeZoneByAirportCode(airportCode));
            final LocalDate localDateTime = LocalDate.parse(localDate, DateTimeFormatter.ofPattern(inputFormat).withLocale(printLocale).withZone(zone));
            localDate = DateTimeFormatter.ofPattern(outputFormat).format(localDateTime);
        } catch (Exception e) {
            //Do nothing;
        }
        return localDate;
    }

    /**
     * Format the date into the localized template of the given key
     *
     * @param message the date string in the format "yyyy-MM-dd'T'HH:mm:ssZ"
     * @param dateTimeKey translation key
     * @return the formatted date string
     */
    public static String formatOperationalUpdateDate(String message, String dateTimeKey) {
        Calendar timeCalendar = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getDefault();

        // If parsing fails the calendar keeps the current time, which is then used for the
        // timezone offset.
        Date newDate = AppUtils.parseDate(message, "yyyy-MM-dd'T'HH:mm:ssZ");
        if (newDate != null) {
            timeCalendar.setTime(newDate);
        }

        String format = LocalizedStrings.getLocalizedString(dateTimeKey);
        // Placeholders missing from the substitutions render as "" instead of failing.
        Template mustache = Mustache.compiler().defaultValue("").compile(format);
        Map<String, String> substitutions = new HashMap<>();

        String mergedFormat = LocalizedStrings.getLocalizedString("common.dateTimeFormat");

        substitutions.put("datetime", formatDateStrippingBrackets(message, mergedFormat, timeZone));
        substitutions.put("date", formatDateStrippingBrackets(message, LocalizedStrings.getLocalizedString("flightstatus.frmFlightStatusSearchResult.lastUpdateTimestampDateFormat"), timeZone));
        substitutions.put("time", formatDateStrippingBrackets(message, LocalizedStrings.getLocalizedString("flightstatus.frmFlightStatusSearchResult.lastUpdateTimestampTimeFormat"), timeZone));
        // The offset comes from the device default zone at the message time, not from any zone in
        // the message.
        substitutions.put("timezone", getTimezoneOffsetString(timeCalendar));

        return mustache.execute(substitutions);
    }

    /**
     * Format the date from an epoch timestamp
     *
     * @param timestamp format in epoch seconds
     * @param textFormat translation key of the template
     * @return the formatted date string
     */
    public static String formatOperationalUpdateTimestamp(String timestamp, String textFormat) {
        DateFormat sdf = DateFormatUtils.INSTANCE.createDateFormat(DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE_INCLUDE_TIMEZONE, null);
        // Epoch seconds are multiplied by 1000 for milliseconds; a non-numeric timestamp throws
        // NumberFormatException.
        return formatOperationalUpdateDate(sdf.format(Long.parseLong(timestamp) * 1000), textFormat);
    }

    /**
     *
     * @param keyValue for translation model
     * @param valueToCompare string compare
     * @return the display label of the matching entry, or an empty string
     */
    public static String translateSelector(String keyValue, String valueToCompare) {
        List<SelectorModel> dates = LocalizedStrings.getEntries(keyValue);
        if (dates != null) {
            for (SelectorModel selectorEntry : dates) {
                // Matching is exact and case-sensitive; no match, or a missing key list, gives "".
                if (selectorEntry.getSelectedValue().equals(valueToCompare)) {
                    return selectorEntry.getDisplayLabel();
                }
            }
        }
        return "";
    }

    public static String findDatePart(String inputString, String key) {
        // The key is inserted unescaped into the regex, so "M" becomes "M{1,5}" and matches "MMM"
        // in "dd MMM"; only the first run is returned.
        Pattern regex = Pattern.compile(key + "{1,5}");
        Matcher matchRegex = regex.matcher(inputString);
        if (matchRegex.find()) {
            return matchRegex.group();
        }
        return "";
    }

    /**
     * Get time difference based on timezone and time
     *
     * @param timeCalendar current time
     * @return time difference
     */

    public static String getTimezoneOffsetString(Calendar timeCalendar) {
        String sign = "+";
        int offsetMillis = TimeZone.getDefault().getOffset(timeCalendar.getTimeInMillis());
        if (offsetMillis < 0) {
            sign = "-";
        }
        // Only whole hours are shown: +5:30 gives "+5", and an offset of -30 minutes gives "+0"
        // because integer division truncates to zero.
        return sign + String.format(Locale.getDefault(), "%01d", Math.abs(offsetMillis / (1000 * 60 * 60)));
    }

    public static String replaceDatePlaceholders(String textFormat, String outputFormatMonth, String month, String outputFormatDay, String dateOnly, String outputFormatWeek, String weekDay, String outputFormatTime, String time, String outputFormatYear, String year) {
        String formatedDate;
        if (!TextUtils.isEmpty(outputFormatMonth)) {
            textFormat = textFormat.replace(outputFormatMonth, "\u00001");
        }

        if (!TextUtils.isEmpty(outputFormatDay)) {
            textFormat = textFormat.replace(outputFormatDay, "\u00002");
        }

        if (!TextUtils.isEmpty(outputFormatWeek)) {
            textFormat = textFormat.replace(outputFormatWeek, "\u00003");
        }

        if (!TextUtils.isEmpty(outputFormatTime)) {
            textFormat = textFormat.replace(outputFormatTime, "\u00004");
        }

        if (!TextUtils.isEmpty(outputFormatYear)) {
            textFormat = textFormat.replace(outputFormatYear, "\u00005");
        }

        formatedDate = textFormat.replace("\u00001", month).replace("\u00002", dateOnly).replace("\u00003", weekDay).replace("\u00004", time).replace("\u00005", year);

        return formatedDate;
    }
}
