@file:JvmName("ValteTixChecker")

package flight.booking2

import app.fare.model.FareClass
import app.fare.model.FareClass2

/**
 * True when, in a mixed-cabin booking, the segment's cabin class differs from
 * the cabin class of the fare family.
 */
fun isCabinClassMismatch(
    isValteTix: Boolean,
    segmentCabinClass: String?,
    fareFamilyName: String?
): Boolean {
    // Outside mixed-cabin bookings a differing cabin is expected, never flagged.
    if (!isValteTix) return false

    val segmentCabin = FareClass.fromClassType(segmentCabinClass)
    val fareFamilyCabin = FareClass2.fromValue(fareFamilyName)?.cabinClass

    // Unknown cabin values on either side never count as a mismatch, so an unparseable segment or
    // fare family passes silently.
    return segmentCabin != null && fareFamilyCabin != null && segmentCabin != fareFamilyCabin
}
