/*
 * Collects itinerary segment values into an integer total duration, a StringBuffer of flight tags
 * and five mutable string lists (rbds, cabins, airports, carriers and durations).
 */
package com.jallenex.mobile.dataModel.tealiumTrack

class ItinerarySegmentTrackingData {
    var totalDurationForAllSegment = 0

    var flightsTag = StringBuffer()
    val rbds: MutableList<String> = ArrayList()
    val cabins: MutableList<String> = ArrayList()
    val airports: MutableList<String> = ArrayList()
    val carriers: MutableList<String> = ArrayList()
    val durations: MutableList<String> = ArrayList()
}
