/*
 * Mutable milestone record whose properties are all nullable; isReached starts false, the rest
 * null.
 */
package com.jallenex.cxmobile.lrp_profile_aos.model

class MilesStones() {
    var name: String? = null
    var tierCode: String? = null
    var value: String? = null
    var isReached: Boolean? = false
    var hasTierIcon: Boolean? = null

}
