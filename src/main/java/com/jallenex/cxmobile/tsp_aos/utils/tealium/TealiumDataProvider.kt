/*
 * Defines the contract for objects that supply tracking, default and extra key-value maps for
 * Tealium.
 */
package com.jallenex.cxmobile.tsp_aos.utils.tealium

import java.util.HashMap

interface TealiumDataProvider {
    fun getTrackingData():HashMap<String, Any>
    fun getDefaultData():HashMap<String, Any>
    fun getExtraData():HashMap<String, Any>
}
