/*
 * A contract that hands callers a TimeZone from whichever implementation they receive.
 */
package com.jallenex.cxmobile.lrp.utils

import java.util.TimeZone

interface TimeZoneProvider {
    fun getTimeZone(): TimeZone
}
