/*
 * Supplies the JVM's current default time zone on each getTimeZone call.
 */
package com.jallenex.cxmobile.lrp.utils

import java.util.TimeZone

class DefaultTimeZoneProvider: TimeZoneProvider {

    override fun getTimeZone(): TimeZone {
        return TimeZone.getDefault()
    }
}
