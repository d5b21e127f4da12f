package com.jallenex.mobile.olss.utils

/**
 * What the single token (bag drop) entry offers the current journey's primary passenger, as
 * SingleTokenHelper.getSingleTokenStatus works it out.
 */
enum class ZendeBexType {
    /** Self bag drop, inside the time window before departure. */
    SELF_BAG_DROP_WITHIN_RANGE,

    /** Self bag drop, outside that time window. */
    SELF_BAG_DROP_WITHOUT_RANGE,

    /** The passenger can enrol for a flight token. */
    ENROLMENT,

    /** None of these. */
    OTHERS
}
