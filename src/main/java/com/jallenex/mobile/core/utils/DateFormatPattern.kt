/*
 * Holds SimpleDateFormat pattern strings as enum entries, each read through format;
 * DateFormatUtils.createDateFormat builds a formatter from an entry and falls back to
 * DEFAULT_DATE_VALUE_FORMAT if construction throws. Text fields such as MMM or EEE depend on the
 * locale passed with it.
 */
package com.jallenex.mobile.core.utils

enum class DateFormatPattern(val format: String) {
    DATE_FORMAT_WITH_TZ("yyyy-MM-dd'T'HH:mm:ssZZZZZ"),
    DEFAULT_DATE_VALUE_FORMAT("yyyy-MM-dd"),
    DEFAULT_DATE_VALUE_FORMAT_REVERSE("dd MM yyyy"),
    LAST_UPDATE_DATE_OUTPUT("dd MMM"),
    LAST_UPDATE_TIME_OUTPUT("HH:mm"),
    /**
     * Only a quoted literal T, not a full pattern; it exists to be spliced into DATE_FORMAT_MMB.
     */
    DATE_FORMAT_TIME_SYMBOL("'T'"),
    DATE_FORMAT_DAY_MONTH_YEAR("d MMM yyyy"),
    DATE_FORMAT_OLCI_CONFIRMATION_FLIGHT_TIME_FORMAT("yyyy-MM-dd HH:mm"),
    DATE_FORMAT_MBP_DATE_TIME_FORMAT("ddMMMyyyy HH:mm"),
    DATE_FORMAT_FLIGHT_STATUS_DATE_VALUE("EEE dd MMM"),
    DATE_FORMAT_DEFAULT_TIME_VALUE("HH:mm"),
    /**
     * Hour and minute are not zero-padded, so nine hours five minutes formats as 9:5, not 09:05.
     */
    DATE_FORMAT_SINGLE_TIME_VALUE("H:m"),
    DATE_FORMAT_SINGLE_MINUTE("m"),
    DATE_FORMAT_FULL_DATE_VALUE_INCLUDE_TIMEZONE("yyyy-MM-dd'T'HH:mm:ssZ"),
    DATE_FORMAT_FULL_DATE_VALUE("yyyy-MM-dd'T'HH:mm:ss"),
    DATE_FORMAT_AIRPORT_FLIGHT_TERMINAL("MM/dd/yyyy"),
    DATE_FORMAT_DAY_OF_WEEK("EEEE (dd MMM)"),
    DATE_FORMAT_DAY_OF_WEEK_MONTH("EEE dd MMM yyyy"),
    DATE_FORMAT_OLCI_TRAVEL_DOCUMENT("dd MMM yyyy"),
    /**
     * Built from three entries declared above, giving yyyy-MM-dd'T'HH:mm; entries are initialised
     * in declaration order, so any referenced entry must stay above this one.
     */
    DATE_FORMAT_MMB("${DEFAULT_DATE_VALUE_FORMAT.format}${DATE_FORMAT_TIME_SYMBOL.format}${DATE_FORMAT_DEFAULT_TIME_VALUE.format}"),
    DATE_FORMAT_MESSAGE_HUB("d MMM HH:mm"),
    DATE_FORMAT_TRAVEL_BUBBLE("yyyy-MM-dd'T'HH:mm"),
    DATE_FORMAT_FULL_DATE_FULL_TIME_MILLISECOND_TIMEZONE("yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
    DATE_FORMAT_FULL_DATE_FULL_TIME("yyyy-MM-dd HH:mm:ss"),
    DATE_FORMAT_FULL_DATE_FULL_TIME_MILLISECOND_SPACE_TIMEZONE("yyyy-MM-dd'T'HH:mm:ss.SSS Z"),
    DATE_FORMAT_JODA_TIME("yyyy-MM-dd'T'HH:mm:ss.SSSZZ"),
    DATE_FORMAT_OLCI_CONFIRMATION_FLIGHT_TIME_FORMAT_NO_SPACE("yyyy-MM-ddHH:mm"),
    DATE_FORMAT_DAY_THREE_CHAR_MONTH_TIME("dd MMM HH:mm"),
    DATE_FORMAT_MONTH("MM"),
    DATE_FORMAT_WEEK("EEE"),
    DATE_FORMAT_FULL_NAME_WEEK("EEEE"),
    DATE_FORMAT_TIME("HH:mm"),
    DATE_FORMAT_FULL_TIME("HH:mm:ss"),
    DATE_FORMAT_YEAR("yyyy"),
    DATE_FORMAT_DAY("dd"),
    DATE_FORMAT_FULL_DATE_FULL_TIME_MILLISECOND("yyyy-MM-dd HH:mm:ss.SSS"),
    DATE_FORMAT_LONG_MONTH_YEAR("MMM yyyy"),
    /**
     * Asterisks are not pattern letters and pass through unchanged, so only the month is filled
     * in, e.g. ****-07-**.
     */
    DATE_FORMAT_DATE_OF_BIRTH_WITH_MASK("****-MM-**"),
    DATE_FORMAT_FULL_DATE_HOUR_SECONDS("yyyy-MM-dd HH:ss"),
    DATE_FORMAT_HOUR_SECONDS("HH:ss"),
    DATE_FORMAT_FULL_DATE_WITH_FULL_MONTH("dd MMMM yyyy"),
    DATE_FORMAT_SLASH_FULL_DATE("dd/MM/yyyy"),
    DATE_FORMAT_PACKED_FULL_TIME_FULL_DATE_MILLISECOND("yyMMddHHmmssSSS"),
    DATE_FORMAT_MONTH_CHINESE("MM月"),
    DATE_FORMAT_THREE_CHAR_MONTH("MMM"),
    DATE_FORMAT_FULL_NAME_MONTH("MMMM"),
    DATE_FORMAT_TIME_ZONE("ZZZZZ"),
    /**
     * The parentheses are quoted so they print literally around the short zone name from z.
     */
    DATE_FORMAT_FULL_DATE_TIME_BRACKET_TZ("d MMM yyyy H:mm '('z')'")
}
