/*
 * Frequent-flyer helpers for a booking: locating a segment passenger, mapping tier codes to
 * drawables, masking membership numbers, and deciding whether FFP changes or edits are blocked.
 * The blocking checks combine SessionStore state with LocalizedStrings toggles, and a toggle
 * counts as on only when its string is exactly "TRUE".
 */
package mmb

import android.content.Context
import app.login.SessionStore
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import localization.LocalizedStrings

object MmbFfpUtils {

    private const val MIN_LENGTH_FOR_MASKING = 3
    private const val MASK_PLACEHOLDER = "***"
    private const val TRAILING_DIGITS_TO_SHOW = 2

    /**
     * Find a specific passenger from booking model for a given segment
     */
    fun findPassenger(
        bookingModel: MmbBookingModel?, segId: String?, paxId: String?
    ): BookingSegmentPassenger? {
        // Yields null when the model, segments, matching segment or passenger list is missing;
        // find keeps the first match, so duplicate IDs resolve to the earliest entry.
        return bookingModel?.segments?.find {
            it.segmentId == segId
        }?.segmentPassengers?.find {
            it.passengerId == paxId
        }
    }

    /**
     * Determine the icon for an FFP tier level.
     */
    fun getFfpTierIcon(ffpTierLevel: String?): Int? {
        if (ffpTierLevel == null) return null
        // With this toggle off, DX and DP return no icon and DM falls back to the plain diamond
        // drawable.
        val b = LocalizedStrings.getLocalizedString("profile.projectAlto.toggleTL") == "TRUE"
        // Upper-casing makes codes case-insensitive, so "go" maps to the gold icon.
        return when (ffpTierLevel.uppercase()) {
            "DX" -> if (b) R.drawable.home_mpo_diamond_exec_alto else null
            "DP" -> if (b) R.drawable.home_mpo_diamond_plus_alto else null
            "DM" -> if (b) R.drawable.home_mpo_diamond_alto else R.drawable.home_mpo_diamond
            "DMP" -> R.drawable.home_mpo_diamond_plus
            "GO" -> R.drawable.home_mpo_gold
            "SL" -> R.drawable.home_mpo_silver
            "IN" -> R.drawable.home_mpo_diamond
            "AM", "GR" -> R.drawable.home_mpo_green
            else -> null
        }
    }

    /**
     * Masks all but the first character and last two digits of a membership number.
     */
    fun maskMembershipNumber(membershipNumber: String?): String? {
        // "AB12345" becomes "A***45"; null and inputs shorter than three characters come back
        // unchanged.
        return if (membershipNumber != null && membershipNumber.length >= MIN_LENGTH_FOR_MASKING) {
            val firstChar = membershipNumber[0]
            val lastTwoDigits =
                membershipNumber.substring(membershipNumber.length - TRAILING_DIGITS_TO_SHOW)
            "$firstChar$MASK_PLACEHOLDER$lastTwoDigits"
        } else {
            membershipNumber
        }
    }

    /**
     * Checks whether FFP change is restricted
     */
    fun isFfpChangeRestricted(
        bookingModel: MmbBookingModel?,
        segmentID: String,
        paxID: String,
        context: Context
    ): Boolean {
        // if no matching passenger, also return true
        val passenger = findPassenger(bookingModel, segmentID, paxID) ?: return true
        val isLogon = SessionStore.isLoggedIn(context)
        val isMember = SessionStore.isMember(context)
        val isToggledOn =
            LocalizedStrings.getLocalizedString("mmb.hub.ffpChangesRestriction.toggle") == "TRUE"
        val isBlockedToggleOn =
            LocalizedStrings.getLocalizedString("mmb.hub.ffp.blockedGreenMember.toggle") == "TRUE"
        // Runs after the passenger lookup, so a missing passenger is still restricted when the
        // toggle is off; for a found passenger, a toggle that is off lifts every rule below.
        if (!isToggledOn) return false
        if (isLogon && !isMember) return true
        if (isMember && (bookingModel?.isCompanionBooking == true)) return true
        if (isMember && !passenger.isPrimaryPassenger) return true

        // A member is restricted when the passenger has a non-empty membership number that differs
        // from the session member ID; an empty number is handled by the trusted-member check below
        // instead.
        val isMemberNumberNotMatch =
            isMember && passenger.ffpInfo?.membershipNumber?.isNotEmpty() == true && passenger.ffpInfo?.membershipNumber != SessionStore.getMemberId(
                context
            )
        if (isMember && isMemberNumberNotMatch) return true
        val isFfpMemberNumberEmpty =
            isMember && (passenger.ffpInfo?.membershipNumber).isNullOrEmpty()
        // isFfpMemberNumberEmpty already requires isMember, so non-members never fail this check.
        if (isFfpMemberNumberEmpty && bookingModel?.isTrustedMember != true) return true

        // only applies when the blocked green member toggle is on
        if (isMember && isBlockedToggleOn && bookingModel?.isTrustedMember != true) return true

        return false
    }

    /**
     * Determines if FFP edit is disabled for a passenger.
     */
    fun isFfpEditDisabled(
        passenger: BookingSegmentPassenger?, isCompanionBooking: Boolean, context: Context
    ): Boolean {
        val isLoggedIn = SessionStore.isLoggedIn(context)
        val isMember = SessionStore.isMember(context)
        val isPrimaryPassenger = passenger?.isPrimaryPassenger == true
        val isAirlineCodeCX = (passenger?.ffpInfo?.companyId ?: "") == "CX"
        val isMemberNumberMatched =
            passenger?.ffpInfo?.membershipNumber == SessionStore.getMemberId(context)
        // Editing is enabled only when all of these hold: a logged-in member, a non-companion
        // booking, the primary passenger, company ID "CX", and a membership number equal to the
        // session member ID. A null passenger is always disabled.
        return !isLoggedIn || !isMember || isCompanionBooking || !isPrimaryPassenger || !isAirlineCodeCX || !isMemberNumberMatched
    }

    const val FFP_SEPARATOR = " | "
}
