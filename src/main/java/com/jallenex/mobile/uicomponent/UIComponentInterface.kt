/*
 * A contract for components that accept optional string-keyed tracking data.
 */
package com.jallenex.mobile.uicomponent

interface UIComponentInterface {
    fun setTrackData(trackData:Map<String,String>?)
}
