/*
 * Shows each passenger's frequent flyer memberships for one stored booking, lets the user edit
 * them per flight segment, and sends the change to the booking service. loadBooking fills the
 * private booking, the visible-segment list and the cached CX membership map, and almost every
 * later builder reads those three, so it has to run first. Each edit goes through updateState into
 * one immutable FfpUiState exposed as uiState. The edit sheet holds one selection card group per
 * segment, and each group offers a CX card and an other-airline card. applyResolvedSelection
 * validates the groups, submitPaxInfoUpdate turns them into an MmbPaxInfoRequestModel and posts
 * it, and PaxInfoCallback feeds the outcome back into state.
 */
package com.jallenex.mobile.olss.mmb.ffp.viewModel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import app.mmb.booking.BookingRequester
import com.jallenex.mobile.olss.bookingService.dataModel.BookingPassengerFfpInfo
import com.jallenex.mobile.olss.bookingService.dataModel.BookingPassengerSegmentFfpInfo
import com.jallenex.mobile.olss.bookingService.dataModel.MmbPaxInfoRequestModel
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentFFPInfo
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.helper.MmbHubHelper
import com.jallenex.mobile.olss.interfaces.ApiCallback
import com.jallenex.mobile.olss.mmb.ffp.views.FfpAirlineType
import com.jallenex.mobile.olss.utils.FlightSegmentUtils
import com.jallenex.mobile.tl.uicomponent.utils.ServiceCallHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import localization.LocalizedStrings
import app.login.SessionStore
import mmb.MmbFfpUtils
import retrofit2.Response
import app.session.PassengerBookingManager
import app.booking2.BookingStorage

class FfpViewModel(
    private val application: Application
) : AndroidViewModel(application)  {
    /**
     * Only this class writes the state; views observe the read-only uiState below.
     */
    private val _uiState = MutableStateFlow(FfpUiState())
    val uiState: StateFlow<FfpUiState> = _uiState.asStateFlow()
    /**
     * Kept so setBottomSheetVisible(true) can reload the same booking after a save; it stays empty
     * until loadBooking runs.
     */
    private var bookingCompoundKey = ""
    /**
     * Null until loadBooking finds a booking for the key. While it is null, buildPaxState returns
     * an empty sheet and submitPaxInfoUpdate sends nothing.
     */
    private var dbMmbBookingModel: MmbBookingModel? = null
    /**
     * Holds only segments with isHide false, in booking order. Every passenger and segment lookup
     * in this class goes through this list, not through the raw booking.
     */
    private var validSegmentListForUIDisplay: List<BookingSegment>? = null
    /**
     * Maps a passenger ID to that passenger's CX membership and is filled by updatePaxFfpInfoMap.
     * When a segment currently holds another airline or none, this entry prefills the CX card, so
     * switching back shows the known CX number.
     */
    private val paxCXFfpInfoMap =
        mutableMapOf<String, FrequentFlyerProgram>()

    /**
     * Airline names offered by the other-airline selector. setFfpName maps a chosen name back to
     * its company ID through the same "common.ffpSelector" entry.
     */
    val ffpNameList: ArrayList<String> = LocalizedStrings.getEntryValueList("common.ffpSelector")
    private var mmbDataHelper: MmbHubHelper? = MmbHubHelper(application)


    /**
     * Rebuilds the passenger list and the banner from storage. The segment filter has to run
     * before the banner, the pax list and the CX map are computed, because all three read
     * validSegmentListForUIDisplay. Run in another order, they would use the previous booking's
     * segments.
     */
    fun loadBooking(bookingCompoundKey: String) {
        this.bookingCompoundKey = bookingCompoundKey
        dbMmbBookingModel = mmbDataHelper?.getBookingByCompoundKey(bookingCompoundKey)
        filterValidSegments()

        val booking = dbMmbBookingModel
        val isMember = SessionStore.isMember(application)
        val isCompanion = booking?.isCompanionBooking ?: false
        // Counts only the passengers on the first visible segment, infants included. For example,
        // one adult travelling with an infant gives 2, which counts as more than one passenger.
        val hasMoreThanOnePax = (validSegmentListForUIDisplay?.firstOrNull()
            ?.segmentPassengers?.size ?: 0) > 1

        // A non-member gets one of the no-FFP banner variants, and a member gets the blocked or
        // enhanced-security variants.
        val defaultState = getSecurityState(
            isMember = isMember,
            isCompanionBooking = isCompanion,
            hasMoreThanOnePax = hasMoreThanOnePax
        )
        val paxItems = buildPaxItems(
            booking = booking,
            context = application
        )

        //save the passenger FFP info into the map for restore the original cx FFP info if no company ID
        if (dbMmbBookingModel != null) {
            // The map is rebuilt only when a booking was found. With no booking it keeps its
            // earlier entries.
            updatePaxFfpInfoMap()
        }

        // Only the list and the banner change here; the sheet fields, the toast and the loading
        // flags keep their current values.
        updateState {
            copy(
                paxFfpInfoList = paxItems,
                bannerState = defaultState
            )
        }
    }

    /**
     * With no booking loaded this returns early and leaves any earlier list in place, so callers
     * still see the previous booking's segments.
     */
    fun filterValidSegments() {
        val booking = dbMmbBookingModel ?: return
        validSegmentListForUIDisplay = ArrayList(booking.segments.orEmpty().filter { !it.isHide })
    }

    /**
     * Produces one item per non-infant passenger, in first-seen order. A passenger on several
     * segments is merged into one item, so each distinct company and number pair appears once. For
     * example, P1 holding CX 123 on two segments and BA 9 on a third gives one item with two
     * programs.
     */
    fun buildPaxItems(
        booking: MmbBookingModel?,
        context: Context
    ): List<PaxFfpInfoItem> {
        // A LinkedHashMap keeps passengers in the order they are first met, and that order becomes
        // the display order.
        val paxMap = LinkedHashMap<String, PaxFfpInfoItem>()
        val segments = validSegmentListForUIDisplay ?: emptyList()
        for (segment in segments) {
            val passengers = segment.segmentPassengers ?: emptyList()
            for (pax in passengers) {
                // Infant passengers are not listed
                if (pax.passengerType?.equals("INS", ignoreCase = true) == true) continue
                if (pax.passengerType?.equals("INF", ignoreCase = true) == true) continue

                val paxItem = buildPaxItem(
                    pax = pax,
                    isCompanionBooking = booking?.isCompanionBooking == true,
                    segId = segment.segmentId,
                    context = context
                )
                // merge stores paxItem for a new ID and otherwise calls mergePaxItem with the
                // stored item first. The name, the tier icon and the editable flag therefore come
                // from the passenger's first visible segment.
                paxMap.merge(pax.passengerId, paxItem) { existing, incoming ->
                    mergePaxItem(existing, incoming)
                }
            }
        }
        return paxMap.values.toList()
    }

    fun showPaxSelector(paxId: String) {
        setPaxLookupState(true, paxId)
    }

    /**
     * Opening the sheet fills its details from buildPaxState. Closing it resets them to an empty
     * PaxFfpInfoEditDetails, which discards unsaved card edits.
     */
    fun setPaxLookupState(show: Boolean, paxId: String = "") {
        updateState {
            // When showing, this stores the requested paxId in the sheet state. When hiding, it is
            // cleared.
            val targetPaxId = if (show) paxId else ""

            // Look up the passenger's display name
            val filteredName = if (show) {
                // The name comes from the list already on screen. An unknown ID gives an empty
                // name, but the sheet still opens.
                this.paxFfpInfoList.firstOrNull { item ->
                    item.paxId == paxId
                }?.paxName ?: ""
            } else ""

            // buildPaxState reads the current booking and segment cache, so the cards reflect the
            // last loadBooking, not the list items.
            val sheetDetails = if (show) buildPaxState(paxId) else PaxFfpInfoEditDetails()

            copy(
                showPaxFfpInfoEditBottomSheet = show,
                paxFfpInfoEditBottomSheetPaxId = targetPaxId,
                paxFfpInfoEditBottomSheetPaxName = filteredName,
                paxFfpInfoEditBottomSheetDetails = sheetDetails,
                // A new edit clears the success toast of the previous save.
                showSaveFfpInfoSuccessfulToast = showSaveFfpInfoSuccessfulToast && !show
            )
        }
    }

    /**
     * Only the member flag picks the family of banners. A session that is logged in but not a
     * member still goes to getNoFfpState.
     */
    fun getSecurityState(
        isMember: Boolean,
        isCompanionBooking: Boolean,
        hasMoreThanOnePax: Boolean
    ): BannerState {
        if(!isMember) {
            return getNoFfpState()
        } else {
            return getEnhancedSecurityState(
                isCompanionBooking = isCompanionBooking,
                hasMoreThanOnePax = hasMoreThanOnePax
            )
        }
    }

    /**
     * Looks only at primary passengers on visible segments. The branches are tried from the top,
     * so a logged-in user whose primary passengers hold CX and BA gets the CX reminder. A user who
     * is not logged in and whose passengers hold only BA matches no branch and gets Hidden.
     */
    fun getNoFfpState(): BannerState {
        val isLoggedIn = SessionStore.isLoggedIn(application)
        val primaryPassengers = getPrimaryPassengers()
        val hasCx = hasCxPassenger(primaryPassengers)
        val hasNonCxOnly = hasOnlyNonCxCompanies(primaryPassengers)
        val hasNoCompanyId = hasNoCompanyIds(primaryPassengers)
        return when {
            // 1. Logged in + CX
            isLoggedIn && hasCx -> {
                BannerState.SecurityReminder(
                    title = LocalizedStrings.getLocalizedString("mmb.hub.ffp.enhanceSecurityTitleCXFQTV"),
                    message = LocalizedStrings.getLocalizedString("mmb.hub.ffp.enhanceSecurityCXFQTV"),
                    linkText = LocalizedStrings.getLocalizedString(
                        "mmb.hub.ffp.signInButton"
                    )
                )
            }

            // 2. Logged in + Non-CX
            isLoggedIn && hasNonCxOnly -> {
                BannerState.SecurityReminder(
                    title = LocalizedStrings.getLocalizedString("mmb.hub.ffp.notAvailableTitleOAFQTV"),
                    message = LocalizedStrings.getLocalizedString("mmb.hub.ffp.notAvailableOAFQTV"),
                    linkText = null
                )
            }

            // 3. No company ID
            hasNoCompanyId -> {
                BannerState.SecurityReminder(
                    title = LocalizedStrings.getLocalizedString("mmb.hub.ffp.notAvailableTitleNoFQTV"),
                    message = LocalizedStrings.getLocalizedString("mmb.hub.ffp.notAvailableNoFQTV"),
                    linkText = LocalizedStrings.getLocalizedString(
                        "mmb.hub.ffp.signInUpButton"
                    )
                )
            }

            // 4. Fallback
            else -> BannerState.Hidden
        }
    }

    /**
     * Returns true as soon as any passenger's company ID is exactly "CX". The comparison is
     * case-sensitive, so "cx" does not count, and an empty list gives false.
     */
    fun hasCxPassenger(passengers: List<BookingSegmentPassenger>): Boolean {
        if (passengers.isEmpty()) return false
        for (passenger in passengers) {
            val ffpInfo = passenger.getFFPInfo()
            val companyId = ffpInfo?.companyId
            if (companyId == "CX") {
                return true
            }
        }
        return false
    }

    /**
     * Blank and missing IDs are ignored. For example, ["BA", ""] gives true and ["BA", "CX"] gives
     * false. A list with no non-blank ID gives false, which leaves that case to hasNoCompanyIds.
     */
    fun hasOnlyNonCxCompanies(passengers: List<BookingSegmentPassenger>): Boolean {
        val ids = passengers
            .mapNotNull { it.getFFPInfo()?.companyId }
            .filter { it.isNotBlank() }

        if (ids.isEmpty()) return false
        for (id in ids) {
            if (id == "CX") {
                return false
            }
        }
        return true
    }

    /**
     * An empty list yields true, so with no primary passengers getNoFfpState reaches the
     * no-company banner unless a logged-in branch matched first. Any single non-blank ID yields
     * false.
     */
    fun hasNoCompanyIds(passengers: List<BookingSegmentPassenger>): Boolean {
        if (passengers.isEmpty()) return true
        for (passenger in passengers) {
            val companyId = passenger.getFFPInfo()?.companyId
            if (!companyId.isNullOrBlank()) {
                return false
            }
        }
        return true
    }

    /**
     * When the toggle is on, the blocked banner takes precedence over every other case unless the
     * booking has isTrustedMember == true. A null flag, or no booking at all, counts as not
     * trusted.
     */
    fun getEnhancedSecurityState(isCompanionBooking: Boolean, hasMoreThanOnePax: Boolean): BannerState {
        if (isBlockedGreenMemberEnabled()) {
            val member = dbMmbBookingModel
            if (member == null || member.isTrustedMember != true) {
                return BannerState.GreenMemberBlock(
                    title = LocalizedStrings.getLocalizedString(
                        "mmb.hub.ffp.blockedGreenMemberTitle"
                    ),
                    message = LocalizedStrings.getLocalizedString(
                        "mmb.hub.ffp.blockedGreenMemberMessage"
                    )
                )
            }
        }
        // Case companion booking or more than one passenger
        if (isCompanionBooking || hasMoreThanOnePax) {
            // A companion booking, or more than one passenger on the first visible segment, shows
            // the reminder without a link; a single member passenger gets no banner.
            return BannerState.SecurityReminder(
                title = LocalizedStrings.getLocalizedString("mmb.hub.ffp.enhanceSecurityTitleOtherPassengers"),
                message = LocalizedStrings.getLocalizedString("mmb.hub.ffp.enhanceSecurityOtherPassengers"),
                linkText = null
            )
        }

        return BannerState.Hidden
    }

    /**
     * Walks the visible segments in order and keeps, for each passenger, the membership from the
     * first segment where it is CX. A non-CX segment stores null, and the check at the top skips
     * only non-null entries, so later segments are still examined. For example, if P1 holds BA on
     * segment 1 and CX 123 on segment 2, the map gets segment 2's CX data.
     */
    fun updatePaxFfpInfoMap() {
        val paxMap = mutableMapOf<String, FrequentFlyerProgram?>()
        val segments = validSegmentListForUIDisplay ?: emptyList()
        for (segment in segments) {
            val passengers = segment.segmentPassengers ?: emptyList()
            for (pax in passengers) {
                val passengerId = pax.passengerId
                if (paxMap[passengerId] != null) continue

                val ffpInfoData = pax.getFFPInfo()
                val baseFfp = ffpInfoData
                val cxFfp = baseFfp?.takeIf { it.companyId == "CX" }

                val frequentFlyerProgram = cxFfp?.let { ffpInfo ->
                    val segmentId = segment.segmentId
                    val displayTier = pax.displayTier

                    // Uses the same edit-disabled check as buildPaxItem, so the restored CX card
                    // shows the number in the same masked or raw form as the list.
                    val shouldMask = MmbFfpUtils.isFfpEditDisabled(
                        pax,
                        dbMmbBookingModel?.isCompanionBooking ?: false,
                        application
                    )

                    // When masking is needed but maskMembershipNumber returns null, the raw number
                    // is shown instead; a missing number becomes an empty string.
                    val membershipNumber = if (shouldMask) {
                        // Try to mask, if null, use raw number
                        MmbFfpUtils.maskMembershipNumber(
                            pax.getFFPInfo()?.membershipNumber ?: ""
                        ) ?: pax.getFFPInfo()?.membershipNumber
                        ?: ""
                    } else {
                        // Use raw number
                        pax.getFFPInfo()?.membershipNumber ?: ""
                    }

                    ffpInfo.buildPaxFfpInfo(
                        paxId = passengerId,
                        segmentId = segmentId,
                        paxDisplayTier = displayTier,
                        displayMembershipNumber = membershipNumber
                    )
                }

                paxMap[passengerId] = frequentFlyerProgram
            }
        }

        // The cache is replaced only after the full scan, and the null placeholders are dropped. A
        // passenger with no CX membership therefore has no entry, and callers fall back to
        // buildDefaultFfpInfo.
        paxCXFfpInfoMap.clear()
        for ((key, ffpProgram) in paxMap) {
            if (ffpProgram != null) {
                paxCXFfpInfoMap[key] = ffpProgram
            }
        }
    }

    /**
     * Extension on the stored segment FFP record. The airline label is displayMsg and the tier
     * joined by a space, and a null number, company or tier becomes an empty string.
     */
    fun BookingSegmentFFPInfo.buildPaxFfpInfo(
        paxId: String,
        segmentId: String,
        paxDisplayTier: String,
        displayMembershipNumber: String
    ): FrequentFlyerProgram {
        return FrequentFlyerProgram(
            segmentId = segmentId,
            paxId = paxId,
            airline = "$displayMsg $paxDisplayTier",
            membershipNumber = membershipNumber ?: "",
            displayMembershipNumber = displayMembershipNumber,
            companyId = companyId ?: "",
            memberTier = tierLevel ?: ""
        )
    }

    /**
     * Only the first program of incoming is considered, and buildPaxItem never produces more than
     * one. Duplicates are judged on company ID plus raw membership number, not the masked display
     * number. For example, existing [CX 123] with incoming CX 123 stays unchanged, while incoming
     * BA 9 gives [CX 123, BA 9].
     */
    fun mergePaxItem(
        existing: PaxFfpInfoItem,
        incoming: PaxFfpInfoItem
    ): PaxFfpInfoItem {
        val newFfp = incoming.programs.firstOrNull() ?: return existing
        val isDuplicate = existing.programs.any {
            it.companyId == newFfp.companyId &&
                    it.membershipNumber == newFfp.membershipNumber
        }
        return if (isDuplicate) existing
        else existing.copy(
            programs = existing.programs + newFfp
        )
    }

    /**
     * A member who is the primary passenger on a non-companion booking gets a CX card filled from
     * the session's member ID and tier. Anyone else gets an empty card carrying only the
     * passenger, segment and card type. The filled branch sets neither segmentId nor
     * selectionCardType, so those keep FrequentFlyerProgram's defaults unless the caller copies
     * them in.
     */
    fun buildDefaultFfpInfo(
        isPrimaryPassenger: Boolean,
        isCompanionBooking: Boolean,
        segId: String,
        paxId: String,
        selectionCardType: FfpAirlineType
    ): FrequentFlyerProgram {
        val isMember = SessionStore.isMember(application)
        val memberId = SessionStore.getMemberId(application)
        val memberTierCode = SessionStore.getMemberTier(application)
        // Turns the session's tier code into its display label through the member-tier entry list.
        val memberTier = LocalizedStrings.findValueMatching(
            "general.frmProfile.memberTier",
            memberTierCode
        )
        return if (isMember && isPrimaryPassenger && !isCompanionBooking) {
            FrequentFlyerProgram(
                paxId = paxId,
                airline = LocalizedStrings.getLocalizedString(
                    "mmb.hub.ffp.cathayCompanyName"
                ) + " " + memberTier,
                membershipNumber = memberId,
                displayMembershipNumber = memberId,
                companyId = "CX",
                memberTier = memberTierCode
            )
        } else {
            FrequentFlyerProgram(
                paxId = paxId,
                segmentId = segId,
                selectionCardType = selectionCardType
            )
        }

    }

    /**
     * Collects primary passengers from all visible segments. A passenger on three segments appears
     * three times, which the any and all checks above tolerate.
     */
    fun getPrimaryPassengers(): List<BookingSegmentPassenger> {
        val segments = validSegmentListForUIDisplay ?: emptyList()
        val allPassengers = segments.flatMap { it.segmentPassengers ?: emptyList() }
        return allPassengers.filter { it.isPrimaryPassenger }
    }

    /**
     * The booking's own displayTier wins when it is non-blank. Otherwise the session member's tier
     * label is used, but only for a primary passenger on a non-companion booking with a member
     * session; in every other case the result is empty.
     */
    fun getTierDisplay(
        pax: BookingSegmentPassenger,
        isCompanionBooking: Boolean
    ): String {
        return pax.displayTier?.takeIf { it.isNotBlank() }
            ?: if (
                pax.isPrimaryPassenger &&
                !isCompanionBooking &&
                SessionStore.isMember(application)
            ) {
                LocalizedStrings.findValueMatching(
                    "general.frmProfile.memberTier",
                    SessionStore.getMemberTier(application)
                )
            } else ""
    }

    /**
     * Builds the list item for one passenger on one segment. programs holds at most one entry, and
     * only when the FFP company ID is non-blank. membershipNumber keeps the raw number for
     * requests and duplicate checks, while displayMembershipNumber may be masked.
     */
    fun buildPaxItem(
        pax: BookingSegmentPassenger,
        isCompanionBooking: Boolean,
        segId: String,
        context: Context
    ): PaxFfpInfoItem {
        val rawNumber = pax.getFFPInfo()?.membershipNumber ?: ""
        val membershipNumber =
            if (MmbFfpUtils.isFfpEditDisabled(pax, isCompanionBooking, context)) {
                MmbFfpUtils.maskMembershipNumber(rawNumber) ?: rawNumber
            } else rawNumber

        val ffp = pax.getFFPInfo()
        val ffpList = if (ffp?.companyId?.isNotBlank() == true) {
            // Tier text is added only for CX; other airlines show displayMsg alone.
            val tierDisplay = if (ffp.companyId == "CX") {
                getTierDisplay(pax, isCompanionBooking)
            } else ""

            // A tier of "Gold" appends " Gold" after displayMsg; a blank tier appends nothing, so
            // no trailing space is left.
            val displayText = buildString {
                append(ffp.displayMsg)

                if (tierDisplay.isNotBlank()) {
                    append(" $tierDisplay")
                }
            }
            val originalMemberNumber = ffp.membershipNumber ?: ""
            listOf(
                FrequentFlyerProgram(
                    segmentId = segId,
                    paxId = pax.passengerId,
                    airline = displayText,
                    membershipNumber = originalMemberNumber,
                    displayMembershipNumber = membershipNumber,
                    companyId = ffp.companyId,
                    memberTier = ffp.tierLevel
                )
            )
        } else emptyList()
        // ffpEditable is true only when FFP info exists and isFfpChangeRestricted returns false
        // for this booking, segment and passenger. A passenger with no FFP record at all cannot be
        // edited from the list.
        return PaxFfpInfoItem(
            paxName = pax.displayName,
            paxId = pax.passengerId,
            programs = ffpList,
            memberTierIconResId = pax.getFFPInfo()?.let {
                // The tier icon is set only for CX memberships. It is null for other airlines and
                // when there is no FFP info.
                if (it.companyId == "CX") {
                    MmbFfpUtils.getFfpTierIcon(it.tierLevel)
                } else null
            },
            ffpEditable =
                pax.getFFPInfo() != null &&
                        !MmbFfpUtils.isFfpChangeRestricted(
                            dbMmbBookingModel,
                            segId,
                            pax.passengerId,
                            context
                        )
        )
    }

    //Error handling for FFP change - Start
    fun setLoading(isLoading: Boolean) {
        // Starting a load clears the previous error text, so a retried save does not show a stale
        // message. Stopping a load keeps any error that showError writes next.
        updateState {
            copy(
                paxFfpInfoEditBottomSheetDetails = if (isLoading) {
                    paxFfpInfoEditBottomSheetDetails.copy(ffpUpdateError = "")
                } else {
                    paxFfpInfoEditBottomSheetDetails
                },
                isSaveButtonLoading = isLoading
            )
        }
    }

    /**
     * true is the post-save path: it reloads the booking from storage, closes and empties the edit
     * sheet, stops the save spinner, shows the success toast and enables the page. false only
     * disables the page and leaves the sheet as it is.
     */
    fun setBottomSheetVisible(show: Boolean) {
        if (show) {
            // The reload uses the key stored by the first loadBooking, so loadBooking has to have
            // run before this path.
            loadBooking(bookingCompoundKey)
            updateState {
                copy(
                    showPaxFfpInfoEditBottomSheet = false,
                    paxFfpInfoEditBottomSheetPaxId = "",
                    paxFfpInfoEditBottomSheetPaxName = "",
                    paxFfpInfoEditBottomSheetDetails = PaxFfpInfoEditDetails(),
                    isSaveButtonLoading = false,
                    showSaveFfpInfoSuccessfulToast = true,
                    isPageEnabled = true
                )
            }
        } else {
            updateState {
                copy(
                    isPageEnabled = false
                )
            }
        }
    }

    /**
     * MutableStateFlow.update can re-run the transform if another update lands in between.
     * Transforms passed here should therefore only derive a new state and not trigger side
     * effects.
     */
    private fun updateState(transform: FfpUiState.() -> FfpUiState) {
        _uiState.update { it.transform() }
    }

    /**
     * Returns true when the pending request would move any segment from a stored CX membership to
     * a different non-blank company. Company IDs are upper-cased and trimmed on both sides. For
     * example, if S1 is stored as "CX" and the request sends "ba" for S1, "BA" differs from "CX",
     * so the result is true; sending blank or " cx" gives false.
     */
    fun isCxCompanionMismatch(): Boolean {
        val paxInfoModel = buildPaxInfoRequest()
        val passengerId = paxInfoModel.passengerId
        // Map: segmentId → companyId from segment passengers
        val segmentCompanyMap: Map<String, String>? =
            validSegmentListForUIDisplay?.flatMap { segment ->
                segment.segmentPassengers
                    .filter { it.passengerId == passengerId }
                    .mapNotNull { pax ->
                        val companyId = pax.getFFPInfo()?.companyId
                            ?.uppercase()
                            ?.trim()

                        if (!companyId.isNullOrBlank()) {
                            segment.segmentId to companyId
                        } else null
                    }
            }?.toMap()

        // A segment absent from the map, because the passenger has no stored company there, never
        // counts as a mismatch.
        return paxInfoModel.segments.any { mySeg ->

            val myCompanyId = mySeg.ffpInfo?.companyId
                ?.uppercase()
                ?.trim()

            val originalCompanyId = segmentCompanyMap?.get(mySeg.segmentId)

            originalCompanyId == "CX" &&
                    !myCompanyId.isNullOrBlank() &&
                    myCompanyId != "CX"
        }
    }

    /**
     * Returns true when the sheet may be submitted. Invalid input writes the validated groups and
     * the first error index into state and returns false. When no enabled card has a selection, it
     * returns false and writes nothing. Otherwise it returns true without writing the validated
     * groups back.
     */
    fun applyResolvedSelection(): Boolean {
        val sheet = uiState.value.paxFfpInfoEditBottomSheetDetails
        val result = resolveGroupSelection(sheet.programGroups, sheet.applyFfpToAllSeg)
        val hasInvalidInput = result.firstInvalidIndex != -1
        if (hasInvalidInput) {
            updateState {
                copy(
                    paxFfpInfoEditBottomSheetDetails = sheet.copy(
                        programGroups = result.validatedGroups,
                        firstInvalidIndex = result.firstInvalidIndex
                    )
                )
            }
        } else if (result.isAllDisableOrNoneSelectedType) {
            return false
        }
        return !hasInvalidInput
    }

    /**
     * Decides whether the sheet opens in apply-to-all mode. Bus and unknown segments are ignored,
     * each active segment must hold an FFP with a non-blank company for this passenger, and all of
     * them must share one company and number pair. For example, three segments with one bus and
     * two active segments both holding CX 123 give true; CX 123 and CX 456 give false.
     */
    fun isSingleFfpPassenger(paxId: String): Boolean {
        val validSegments = validSegmentListForUIDisplay ?: emptyList()

        // Rule 1: Only one segment
        if (validSegments.size == 1) return true

        val activeSegments = validSegments.filter {
            !FlightSegmentUtils.isBusOrUnknown(it.status)
        }

        // When every visible segment is a bus or unknown segment, the passenger is not treated as
        // single.
        if (activeSegments.isEmpty()) return false

        // Collect valid FFP info (non-null & company not blank)
        val ffPInfoList = activeSegments.mapNotNull { segment ->
            segment.segmentPassengers.orEmpty()
                .firstOrNull { it.passengerId == paxId }
                ?.getFFPInfo()
                ?.takeIf { !it.companyId.isNullOrBlank() }
        }

        // All segments must have valid FFP
        if (ffPInfoList.size != activeSegments.size) return false

        // Compare companyId + membershipNumber together
        val uniqueFfpKeys = ffPInfoList
            .map { it.companyId to it.membershipNumber }
            .toSet()

        // A passenger missing from an active segment already failed the size check, because
        // mapNotNull dropped that segment. A set of size 1 means every active segment has the same
        // company and the same number.
        return uniqueFfpKeys.size == 1
    }
    //Error handling for FFP change - End

    //Bottom Sheet - editbox - Start

    fun buildPaxState(paxId: String): PaxFfpInfoEditDetails {
        // Return empty state if there is no booking
        val booking = dbMmbBookingModel ?: return PaxFfpInfoEditDetails()

        // Builds the sheet: one card group for each visible segment on which the passenger
        // appears. applyFfpToAllSeg starts as the single-FFP result, so a passenger with matching
        // memberships everywhere opens in shared mode.
        val paxName =getPassengerName(paxId)
        val isSingle = isSingleFfpPassenger(paxId)

        // Build selection groups for each valid segment
        val segments = validSegmentListForUIDisplay.orEmpty()

        // Stays NONE unless the passenger is single and some card has CX or OTHER selected.
        var resolvedType = FfpAirlineType.NONE

        val cards = mutableListOf<FfpSelectionCardGroup>()
        for (segment in segments) {
            var group = buildGroupForPax(
                paxId = paxId,
                segment = segment,
                booking = booking
            )
            // Disable BUS/UNKNOWN segments
            if (FlightSegmentUtils.isBusOrUnknown(segment.status)) {
                // Disabled groups still appear on screen, but selection, validation and request
                // building all skip them.
                group = group?.copy(enabled = false)
            }
            group?.let { group ->
                cards.add(group)
                if (isSingle && (group.selectedType == FfpAirlineType.CX || group.selectedType == FfpAirlineType.OTHER)) {
                    resolvedType = group.selectedType
                    return@let
                }
            }
        }
        // Return final state
        return PaxFfpInfoEditDetails(
            paxName = paxName,
            paxId = paxId,
            programGroups = cards,
            applyFfpToAllSeg = isSingle,
            applyToAllSelectedType = resolvedType
        )
    }

    /**
     * Returns null when the passenger is not on this segment. The card list can then be shorter
     * than the segment list, and the segmentIndex the setters take is a card index, not a segment
     * index.
     */
    fun buildGroupForPax(
        paxId: String,
        segment: BookingSegment,
        booking: MmbBookingModel
    ): FfpSelectionCardGroup? {

        val pax = segment.segmentPassengers.orEmpty().firstOrNull { it.passengerId == paxId }
            ?: return null

        val isCompanion = booking.isCompanionBooking
        val ffpItem = buildPaxItem(
            pax = pax,
            isCompanionBooking = isCompanion,
            segId = segment.segmentId,
            context = application
        )

        // A card with a current membership gets the CX or other-airline layout; a passenger with
        // none gets the unselected layout.
        return if (ffpItem.programs.isNotEmpty()) {
            buildGroupFromFfp(pax, segment, ffpItem, booking)
        } else {
            buildNoFfpGroup(pax, segment, booking)
        }
    }

    /**
     * Picks the layout from the first program's company ID. buildPaxItem only creates programs
     * with a non-blank ID, so the null branch applies only to direct calls.
     */
    fun buildGroupFromFfp(
        pax: BookingSegmentPassenger,
        segment: BookingSegment,
        ffpItem: PaxFfpInfoItem,
        booking: MmbBookingModel
    ): FfpSelectionCardGroup? {

        val ffp = ffpItem.programs.firstOrNull() ?: return null

        return when {
            ffp.companyId == "CX" -> buildCxGroup(pax, segment, ffp)

            ffp.companyId.isNotEmpty() ->
                buildOtherGroup(pax, segment, ffp, booking)

            else -> null
        }
    }

    /**
     * Puts the current CX membership in the first card, preselected, and an empty OTHER card
     * second so the user can switch airlines. A null firstProgram gives a default
     * FrequentFlyerProgram in the first card.
     */
    fun buildCxGroup(
        pax: BookingSegmentPassenger,
        segment: BookingSegment,
        firstProgram: FrequentFlyerProgram?
    ): FfpSelectionCardGroup {

        val firstFfp =
            firstProgram?.copy(selectionCardType = FfpAirlineType.CX) ?: FrequentFlyerProgram()

        val secondFfp =
            FrequentFlyerProgram(
                paxId = pax.passengerId,
                segmentId = segment.segmentId,
                selectionCardType = FfpAirlineType.OTHER
            )

        // The summary uses displayMembershipNumber, which may be masked.
        return FfpSelectionCardGroup(
            paxId = pax.passengerId,
            segmentId = segment.segmentId,
            firstFfp = firstFfp,
            secondFfp = secondFfp,
            selectedType = FfpAirlineType.CX,
            segmentInfoText =
                segment.odPair.origin.code + " " +
                        LocalizedStrings.getLocalizedString("common.to") + " " +
                        segment.odPair.destination.code,
            segmentOD =
                segment.operateCompany +
                        segment.operateSegmentNo +
                        " | " +
                        segment.transportInfo.displayFlightDate,
            ffpInfoText = firstFfp.displayMembershipNumber
        )
    }

    /**
     * Puts the current other-airline membership in the second card, preselected. The first card is
     * the passenger's cached CX membership re-stamped with this segment's ID, or
     * buildDefaultFfpInfo when nothing is cached, so switching back to CX has data to show.
     */
    fun buildOtherGroup(
        pax: BookingSegmentPassenger,
        segment: BookingSegment,
        firstProgram: FrequentFlyerProgram?,
        booking: MmbBookingModel
    ): FfpSelectionCardGroup {
        val cxInfo = paxCXFfpInfoMap[pax.passengerId]

        val firstFfp = if(cxInfo !=null){
            cxInfo.copy(
                segmentId = segment.segmentId,
                selectionCardType = FfpAirlineType.CX
            )
        }else{
            buildDefaultFfpInfo(
                isPrimaryPassenger = pax.isPrimaryPassenger,
                isCompanionBooking = booking.isCompanionBooking,
                segId = segment.segmentId,
                paxId = pax.passengerId,
                selectionCardType = FfpAirlineType.CX
            )
        }
        val secondFfp =
            firstProgram?.copy(selectionCardType = FfpAirlineType.OTHER) ?: FrequentFlyerProgram()

        return FfpSelectionCardGroup(
            paxId = pax.passengerId,
            segmentId = segment.segmentId,
            firstFfp = firstFfp,
            secondFfp = secondFfp,
            selectedType = FfpAirlineType.OTHER,
            segmentInfoText =
                segment.odPair.origin.code + " " +
                        LocalizedStrings.getLocalizedString("common.to") + " " +
                        segment.odPair.destination.code,
            segmentOD =
                segment.operateCompany +
                        segment.operateSegmentNo +
                        " | " +
                        segment.transportInfo.displayFlightDate,
            ffpInfoText = secondFfp.displayMembershipNumber
        )
    }

    /**
     * Prefills the CX card the same way as buildOtherGroup and adds an empty OTHER card. Nothing
     * is selected, and the summary shows the localized no-membership text.
     */
    fun buildNoFfpGroup(
        pax: BookingSegmentPassenger,
        segment: BookingSegment,
        booking: MmbBookingModel
    ): FfpSelectionCardGroup {
        val cxInfo = paxCXFfpInfoMap[pax.passengerId]
        val firstFfp = if(cxInfo != null){
            cxInfo.copy(
                segmentId = segment.segmentId,
                selectionCardType = FfpAirlineType.CX
            )
        }else{
            buildDefaultFfpInfo(
                isPrimaryPassenger = pax.isPrimaryPassenger,
                isCompanionBooking = booking.isCompanionBooking,
                segId = segment.segmentId,
                paxId = pax.passengerId,
                selectionCardType = FfpAirlineType.CX
            )
        }
        val secondFfp =
            FrequentFlyerProgram(
                paxId = pax.passengerId,
                segmentId = segment.segmentId,
                selectionCardType = FfpAirlineType.OTHER
            )

        return FfpSelectionCardGroup(
            paxId = pax.passengerId,
            segmentId = segment.segmentId,
            firstFfp = firstFfp,
            secondFfp = secondFfp,
            selectedType = FfpAirlineType.NONE,
            segmentInfoText =
                segment.odPair.origin.code + " " +
                        LocalizedStrings.getLocalizedString("common.to") + " " +
                        segment.odPair.destination.code,
            segmentOD =
                segment.operateCompany +
                        segment.operateSegmentNo +
                        " | " +
                        segment.transportInfo.displayFlightDate,
            ffpInfoText = LocalizedStrings.getLocalizedString(
                "mmb.hub.ffp.noLinkedMembership"
            )
        )
    }
    /**
     * Sets the airline of the OTHER card at segmentIndex, but only when that card's key matches
     * ffpId. The company ID comes from a reverse lookup of the selected label in the selector
     * entries. The name selector is closed and its index reset to -1 even when no card matched.
     */
    fun setFfpName(segmentIndex: Int, ffpId: String, selectedFfpName: String) = updateState {
        copy(
            paxFfpInfoEditBottomSheetDetails =
                paxFfpInfoEditBottomSheetDetails.copy(
                    programGroups = paxFfpInfoEditBottomSheetDetails.programGroups.mapIndexed { index, group ->
                        if (index != segmentIndex) group
                        else {
                            val updated = group.secondFfp.let { ffp ->
                                if (ffp.key != ffpId) ffp
                                else ffp.copy(
                                    airline = selectedFfpName,
                                    companyId = LocalizedStrings.findLabelByValue("common.ffpSelector", selectedFfpName),
                                    airlineValidationState = FfpInputState.Valid
                                )
                            }
                            group.copy(secondFfp = updated, ffpInfoText = updated.displayMembershipNumber)
                        }
                    },
                    ffpNameSelectionBottomSheetFfpId = "",
                    ffpNameSelectionBottomSheetSegmentIndex = -1,
                    showFfpNameSelectionBottomSheet = false
                )
        )
    }

    /**
     * Only blankness after trimming is checked; any non-blank name is valid.
     */
    fun validateName(name: String): FfpInputState {
        return when {
            name.trim().isEmpty() ->
                FfpInputState.FfpInputError.Blank
            else ->
                FfpInputState.Valid
        }
    }

    /**
     * '*' passes this pattern, so the all-asterisk rule below is what rejects a value made only of
     * asterisks.
     */
    private val membershipNumberPattern = Regex("[A-Za-z0-9*]+")
    /**
     * Examples: " AB12 " is Valid after trimming, "12**" is Valid, "AB-12" is InvalidFormat, "***"
     * is InvalidFormat and "   " is Blank.
     */
    fun validateMembershipNumber(number: String): FfpInputState {
        val trimmed = number.trim()
        return when {
            trimmed.isEmpty() ->
                FfpInputState.FfpInputError.Blank
            !membershipNumberPattern.matches(trimmed) ->
                FfpInputState.FfpInputError.InvalidFormat
            trimmed.all { it == '*' } ->
                FfpInputState.FfpInputError.InvalidFormat
            else ->
                FfpInputState.Valid
        }
    }

    /**
     * While the field has focus, each keystroke is stored and marked Valid, which clears any shown
     * error. On focus loss the value is validated and only an error state is written, so a valid
     * value keeps the Valid state set while typing.
     */
    fun onMembershipInput(
        segmentIndex: Int,
        ffpId: String,
        membershipNumber: String,
        hasFocus: Boolean
    ) {
        when {
            hasFocus -> applyMembershipNumber(segmentIndex, ffpId, membershipNumber)
            else -> {
                val validation = validateMembershipNumber(membershipNumber)
                if (validation !is FfpInputState.Valid) {
                    setFfpValidation(segmentIndex, ffpId, validation)
                }
            }
        }
    }

    /**
     * Writes the typed text unmasked as both the raw and the display number of the matching OTHER
     * card, and refreshes the card summary from it.
     */
    fun applyMembershipNumber(
        segmentIndex: Int,
        ffpId: String,
        membershipNumber: String
    ) = updateState {
        copy(
            paxFfpInfoEditBottomSheetDetails =
                paxFfpInfoEditBottomSheetDetails.copy(
                    programGroups = paxFfpInfoEditBottomSheetDetails.programGroups.mapIndexed { index, group ->
                        if (index != segmentIndex) group
                        else {
                            val updated = group.secondFfp.let { ffp ->
                                if (ffp.key != ffpId) ffp
                                else ffp.copy(
                                    membershipNumber = membershipNumber,
                                    displayMembershipNumber = membershipNumber,
                                    membershipNumberValidationState = FfpInputState.Valid
                                )
                            }
                            group.copy(secondFfp = updated, ffpInfoText = updated.displayMembershipNumber)
                        }
                    }
                )
        )
    }

    /**
     * Changes only the membership-number validation state of the matching OTHER card at
     * segmentIndex; the entered values stay as they are.
     */
    fun setFfpValidation(
        segmentIndex: Int,
        targetFfpId: String,
        validationState: FfpInputState,
    ) = updateState {
        copy(
            paxFfpInfoEditBottomSheetDetails =
                paxFfpInfoEditBottomSheetDetails.copy(
                    programGroups = paxFfpInfoEditBottomSheetDetails.programGroups.mapIndexed { index, group ->
                        if (index != segmentIndex) group
                        else {
                            val updated = group.secondFfp.let { ffp ->
                                if (ffp.key != targetFfpId) ffp
                                else ffp.copy( membershipNumberValidationState = validationState)
                            }
                            group.copy(secondFfp = updated, ffpInfoText = updated.displayMembershipNumber)
                        }
                    }
                )
        )
    }

    /**
     * The summary follows the choice: CX shows the first card's display number, OTHER shows the
     * second card's, and NONE leaves it empty. The index is not checked against the enabled flag
     * here.
     */
    fun setGroupSelectedType(
        segmentIndex: Int,
        selectedType: FfpAirlineType
    ) = updateState {
        copy(
            paxFfpInfoEditBottomSheetDetails =
                paxFfpInfoEditBottomSheetDetails.copy(
                    programGroups = paxFfpInfoEditBottomSheetDetails.programGroups.mapIndexed { i, group ->
                        if (i != segmentIndex) group
                        else {
                            val text = when (selectedType) {
                                FfpAirlineType.CX -> group.firstFfp.displayMembershipNumber
                                FfpAirlineType.OTHER -> group.secondFfp.displayMembershipNumber
                                else -> ""
                            }
                            group.copy(
                                selectedType = selectedType,
                                ffpInfoText = text
                            )
                        }
                    }
                )
        )
    }

    /**
     * Only enabled cards change, and only their selectedType; their summary texts keep their
     * previous values. The type is also recorded as applyToAllSelectedType.
     */
    fun setSelectedTypeForAll(selectedType: FfpAirlineType) = updateState {
        copy(
            paxFfpInfoEditBottomSheetDetails =
                paxFfpInfoEditBottomSheetDetails.copy(
                    programGroups = paxFfpInfoEditBottomSheetDetails.programGroups.map { group ->
                        if (group.enabled) group.copy(selectedType = selectedType) else group
                    },
                    applyToAllSelectedType = selectedType
                )
        )
    }

    /**
     * Expands or collapses the card at index; an out-of-range index changes nothing.
     */
    fun setGroupExpanded(index: Int, isExpanded: Boolean) = updateState {
        copy(
            paxFfpInfoEditBottomSheetDetails =
                paxFfpInfoEditBottomSheetDetails.copy(
                    programGroups = paxFfpInfoEditBottomSheetDetails.programGroups.mapIndexed { i, group ->
                        if (i != index) group
                        else group.copy(isExpanded = isExpanded)
                    }
                )
        )
    }

    fun setInfoPromptVisible(show: Boolean) = updateState {
        copy(
            paxFfpInfoEditBottomSheetDetails =
                paxFfpInfoEditBottomSheetDetails.copy(
                    showChangeToOAFfpDialog = show
                )
        )
    }

    /**
     * Returns the company and raw number of the selected card, or two empty strings for NONE. It
     * reads membershipNumber rather than displayMembershipNumber, so a masked display value never
     * reaches the request.
     */
    fun getGroupCodes(group: FfpSelectionCardGroup): Pair<String, String> {
        return when (group.selectedType) {
            FfpAirlineType.CX -> {
                val first = group.firstFfp.companyId
                val second = group.firstFfp.membershipNumber
                first to second
            }
            FfpAirlineType.OTHER -> {
                val first = group.secondFfp.companyId
                val second = group.secondFfp.membershipNumber
                first to second
            }
            else -> Pair("", "")
        }
    }

    /**
     * Builds the request entry for one segment, wrapping the company and number in a
     * BookingPassengerFfpInfo.
     */
    fun buildSegmentFfpInfo(
        segmentId: String,
        companyId: String,
        membershipNumber: String,
    ): BookingPassengerSegmentFfpInfo {
        return BookingPassengerSegmentFfpInfo().apply {
            this.segmentId = segmentId

            val ffpInfo = BookingPassengerFfpInfo().apply {
                this.companyId = companyId
                this.membershipNumber = membershipNumber
            }

            this.ffpInfo = ffpInfo
        }
    }

    /**
     * Per-segment mode: each enabled card with a selection contributes its own codes. Disabled
     * cards and cards set to NONE are skipped, so their segments are absent from the request.
     */
    fun buildSegmentFfpInfos(
        groups: List<FfpSelectionCardGroup>
    ): List<BookingPassengerSegmentFfpInfo> {
        val segments = groups
            .filter { it.enabled && it.selectedType != FfpAirlineType.NONE }
            .map { group ->
                val codes = getGroupCodes(group)

                buildSegmentFfpInfo(
                    segmentId = group.segmentId,
                    companyId = codes.first,
                    membershipNumber = codes.second
                )
            }
        return segments
    }

    /**
     * Apply-to-all mode: the codes of the first enabled card with a selection are copied onto
     * every enabled card with a selection. For example, cards [disabled, CX 123, OTHER BA 9] give
     * both enabled segments CX 123. With no such card the list is empty.
     */
    fun buildSelectedSegmentFfpInfos(
        groups: List<FfpSelectionCardGroup>
    ): List<BookingPassengerSegmentFfpInfo> {
        val firstGroup = groups
            .firstOrNull { it.enabled && it.selectedType != FfpAirlineType.NONE }
            ?: return emptyList()

        val (companyId, membershipNumber) = getGroupCodes(firstGroup)

        val selectedGroups = groups
            .filter { it.enabled && it.selectedType != FfpAirlineType.NONE }

        return selectedGroups.map { group ->

            buildSegmentFfpInfo(
                segmentId = group.segmentId,
                companyId = companyId,
                membershipNumber = membershipNumber
            )
        }
    }

    /**
     * Counts visible segments only, so hidden segments never make a booking multi-segment.
     */
    fun hasMultipleSegments(): Boolean {
        val segments = validSegmentListForUIDisplay.orEmpty()
        return segments.size > 1
    }

    /**
     * Takes the first match across visible segments; an unknown ID gives an empty string.
     */
    fun getPassengerName(paxId: String): String{
        val segments = validSegmentListForUIDisplay.orEmpty()
        val allPassengers = segments.flatMap { it.segmentPassengers ?: emptyList() }
        val passenger = allPassengers.firstOrNull { it.passengerId == paxId }
        return passenger?.displayName ?: ""
    }

    /**
     * Reads the current sheet and picks the segment builder from applyFfpToAllSeg. With no booking
     * the reference is empty, and updateType is always "ffp".
     */
    fun buildPaxInfoRequest(): MmbPaxInfoRequestModel {
        val sheet = _uiState.value.paxFfpInfoEditBottomSheetDetails
        val passengerId = sheet.paxId
        val rloc = dbMmbBookingModel?.bookingReference ?: ""
        val segments = if (sheet.applyFfpToAllSeg) {
            buildSelectedSegmentFfpInfos(sheet.programGroups)
        } else {
            buildSegmentFfpInfos(sheet.programGroups)
        }
        return MmbPaxInfoRequestModel().apply {
            this.rloc = rloc
            this.passengerId = passengerId
            this.segments = segments
            this.updateType = "ffp"
        }
    }

    /**
     * Switches between apply-to-all and per-segment mode. true resets every enabled card to the
     * passenger's CX membership, cached or default, and empties its OTHER card. false makes every
     * enabled card copy the first enabled card's selection and collapse, and disabled cards
     * collapse too. Both modes set applyToAllSelectedType to CX, and an unknown passenger leaves
     * the state unchanged.
     */
    fun applySelectionToGroups(applyToAll: Boolean) {
        updateState {
            val currentSheet = paxFfpInfoEditBottomSheetDetails

            val paxId = currentSheet.paxId
            val groups = currentSheet.programGroups

            val segments = validSegmentListForUIDisplay.orEmpty()
            val allPassengers = segments.flatMap { it.segmentPassengers ?: emptyList() }
            val pax = allPassengers.firstOrNull { it.passengerId == paxId } ?: return@updateState this

            // The cached entry is re-typed as a CX card. The empty segId in the default is
            // replaced for each card by applyCxSelectionToGroup.
            val currentPaxInfo = paxCXFfpInfoMap[paxId]?.copy(
                selectionCardType = FfpAirlineType.CX
            ) ?: buildDefaultFfpInfo(
                isPrimaryPassenger = pax.isPrimaryPassenger,
                isCompanionBooking = dbMmbBookingModel?.isCompanionBooking ?: false,
                segId = "",
                paxId = paxId,
                selectionCardType = FfpAirlineType.CX
            )

            // A template is taken only in per-segment mode. The first enabled card is itself
            // passed through applyFallbackToGroup, so it copies onto itself.
            val fallbackCardData = if (!applyToAll) groups.firstOrNull { it.enabled } else null

            val updatedGroups = groups.map { group ->
                if (!group.enabled) {
                    if (!applyToAll) group.copy(isExpanded = false) else group
                } else if (applyToAll) {
                    // The OTHER card is emptied, and the summary shows the CX display number,
                    // which may be masked.
                    applyCxSelectionToGroup(group, currentPaxInfo, paxId)
                } else {
                    applyFallbackToGroup(group, fallbackCardData, paxId)
                }
            }

            copy(
                paxFfpInfoEditBottomSheetDetails = currentSheet.copy(
                    applyFfpToAllSeg = applyToAll,
                    programGroups = updatedGroups,
                    applyToAllSelectedType = FfpAirlineType.CX
                )

            )
        }
    }

    /**
     * Stamps the given CX membership with this card's segment ID, selects CX and clears the OTHER
     * card.
     */
    fun applyCxSelectionToGroup(
        group: FfpSelectionCardGroup,
        currentPaxFfpInfo: FrequentFlyerProgram,
        currentPaxId: String
    ): FfpSelectionCardGroup {
        val firstFfp = currentPaxFfpInfo.copy(segmentId = group.segmentId)
        val secondFfp = FrequentFlyerProgram(
            paxId = currentPaxId,
            segmentId = group.segmentId,
            selectionCardType = FfpAirlineType.OTHER
        )
        return group.copy(
            firstFfp = firstFfp,
            secondFfp = secondFfp,
            selectedType = FfpAirlineType.CX,
            ffpInfoText = currentPaxFfpInfo.displayMembershipNumber
        )
    }

    /**
     * Copies the template card's cards, selection and summary onto this card and collapses it.
     * With a null template, the first card is kept, CX is selected and the summary is empty.
     */
    fun applyFallbackToGroup(
        group: FfpSelectionCardGroup,
        fallback: FfpSelectionCardGroup?,
        currentPaxId: String
    ): FfpSelectionCardGroup {
        // Copy the first enabled card's selection onto this card
        val newSecondFfp = if (fallback != null && fallback.selectedType == FfpAirlineType.OTHER) {
            // The OTHER data is copied only when the template selected OTHER; otherwise this card
            // gets an empty OTHER card.
            fallback.secondFfp.copy(segmentId = group.firstFfp.segmentId)
        } else {
            FrequentFlyerProgram(paxId = currentPaxId, segmentId = group.segmentId, selectionCardType = FfpAirlineType.OTHER)
        }

        val newFirstFfp = fallback?.firstFfp?.copy(segmentId = group.firstFfp.segmentId) ?: group.firstFfp.copy()

        val fallbackSelectedType = fallback?.selectedType ?: FfpAirlineType.CX

        val fallbackSummary = if (fallback == null) "" else when (fallback.selectedType) {
            FfpAirlineType.CX -> fallback.firstFfp.displayMembershipNumber
            FfpAirlineType.OTHER -> fallback.secondFfp.displayMembershipNumber
            else -> ""
        }

        return group.copy(
            firstFfp = newFirstFfp,
            secondFfp = newSecondFfp,
            selectedType = fallbackSelectedType,
            isExpanded = false,
            ffpInfoText = fallbackSummary,
        )
    }

    /**
     * When no enabled card has a selection, all cards collapse and isAllDisableOrNoneSelectedType
     * is true with index -1. Otherwise apply-to-all mode validates through resolveOtherSelection
     * and per-segment mode through resolveNoSelection.
     */
    fun resolveGroupSelection(
        groups: List<FfpSelectionCardGroup>,
        applyToAll: Boolean
    ): ValidationWithFirstErrorSegmentIndex {

        val hasSelection = groups.any {
            it.selectedType != FfpAirlineType.NONE && it.enabled
        }

        if (!hasSelection) {
            val updatedGroups = groups.map { it.copy(isExpanded = false) }
            return ValidationWithFirstErrorSegmentIndex(
                updatedGroups,
                firstInvalidIndex = -1,
                isAllDisableOrNoneSelectedType = true
            )
        }

        return if (applyToAll) {
            resolveOtherSelection(groups)
        } else {
            resolveNoSelection(groups)
        }
    }

    /**
     * Apply-to-all mode: only the first enabled card is validated, because it supplies the codes
     * for all cards. CX needs no checks and returns the groups unchanged; NONE collapses every
     * card.
     */
    fun resolveOtherSelection(groups: List<FfpSelectionCardGroup>): ValidationWithFirstErrorSegmentIndex {
        val selectedIndex = groups.indexOfFirst { it.enabled }

        if (selectedIndex == -1){
            val updated = groups.map { it.copy(isExpanded = false) }
            return ValidationWithFirstErrorSegmentIndex(updated, -1, isAllDisableOrNoneSelectedType = false)
        }

        val group = groups[selectedIndex]

        return when (group.selectedType) {
            FfpAirlineType.CX -> ValidationWithFirstErrorSegmentIndex(groups, -1, isAllDisableOrNoneSelectedType = false)

            FfpAirlineType.OTHER -> {
                val ffp = group.secondFfp

                val nameState = validateName(ffp.airline)
                val membershipState = validateMembershipNumber(ffp.membershipNumber)

                val hasError =
                    nameState is FfpInputState.FfpInputError ||
                            membershipState is FfpInputState.FfpInputError

                val updatedFfp = ffp.copy(
                    airlineValidationState = nameState,
                    membershipNumberValidationState = membershipState
                )

                val updatedGroups = groups.mapIndexed { i, g ->
                    when {
                        i == selectedIndex ->
                            g.copy(
                                secondFfp = updatedFfp,
                                isExpanded = hasError
                            )

                        // Other enabled OTHER cards open or close together with the first card,
                        // according to its error.
                        g.selectedType == FfpAirlineType.OTHER && g.enabled ->
                            g.copy(isExpanded = hasError)

                        else ->
                            g.copy(isExpanded = false)
                    }
                }

                ValidationWithFirstErrorSegmentIndex(
                    validatedGroups = updatedGroups,
                    firstInvalidIndex = if (hasError) 0 else -1,
                    isAllDisableOrNoneSelectedType = false
                )
            }

            else -> {
                val updated = groups.map { it.copy(isExpanded = false) }
                ValidationWithFirstErrorSegmentIndex(updated, -1, isAllDisableOrNoneSelectedType = false)
            }
        }
    }

    /**
     * Validates every enabled OTHER card and records the lowest failing index. For example, cards
     * [CX, OTHER valid, OTHER with a blank name] give index 2 with only the third card expanded;
     * CX, NONE and disabled cards collapse without checks.
     */
    fun resolveNoSelection(groups: List<FfpSelectionCardGroup>): ValidationWithFirstErrorSegmentIndex {

        var firstErrorIndex = -1

        val updatedGroups = groups.mapIndexed { i, group ->

            when {
                group.selectedType == FfpAirlineType.OTHER && group.enabled -> {

                    val ffp = group.secondFfp

                    val nameState = validateName(ffp.airline)
                    val membershipState = validateMembershipNumber(ffp.membershipNumber)

                    val hasError =
                        nameState is FfpInputState.FfpInputError ||
                                membershipState is FfpInputState.FfpInputError

                    if (hasError && firstErrorIndex == -1) {
                        firstErrorIndex = i
                    }

                    val updatedFfp = ffp.copy(
                        airlineValidationState = nameState,
                        membershipNumberValidationState = membershipState
                    )

                    group.copy(
                        secondFfp = updatedFfp,
                        isExpanded = hasError
                    )
                }

                else -> group.copy(isExpanded = false)
            }
        }

        return ValidationWithFirstErrorSegmentIndex(
            validatedGroups = updatedGroups,
            firstInvalidIndex = firstErrorIndex,
            isAllDisableOrNoneSelectedType = false
        )
    }

    /**
     * The request is built inside onServiceFinished, so it reflects the sheet as it is when that
     * callback runs. With no booking loaded, nothing is sent and loading never starts.
     */
    fun submitPaxInfoUpdate() {
        ServiceCallHelper.callService(application,object : ServiceCallHelper.ServiceCallbacks {
            override fun onServiceFinished() {
                val booking = dbMmbBookingModel ?: return
                val requestBody = buildPaxInfoRequest()
                // Loading is set before the call, and every PaxInfoCallback path clears it again.
                setLoading(true)
                BookingRequester.loadBooking(
                    application,
                    requestBody,
                    booking.bookingToken,
                    listener = PaxInfoCallback(
                        viewModel = this@FfpViewModel,
                        requestBody = requestBody,
                        booking = booking
                    )
                )
            }
        })
    }

    /**
     * Shows the first error's message when it is non-blank, otherwise the generic server error
     * text. The text goes into the sheet and is cleared by the next setLoading(true).
     */
    fun showError(errorModel: RetrofitErrorModel?) {
        val error = errorModel?.errors?.firstOrNull()

        val message = error?.message?.takeIf { it.isNotBlank() }
                ?: LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage")

        updateState {
            copy(
                paxFfpInfoEditBottomSheetDetails =
                    paxFfpInfoEditBottomSheetDetails.copy(
                        ffpUpdateError = message
                    )
            )
        }
    }

    /**
     * Holds the request and the booking captured at send time, so later edits to the sheet do not
     * change how the response is applied.
     */
    private class PaxInfoCallback(
        private val viewModel: FfpViewModel,
        private val requestBody: MmbPaxInfoRequestModel,
        private val booking: MmbBookingModel
    ) : ApiCallback.Listener<MmbBookingModel> {

        override fun onStart() = Unit

        /**
         * Applies the change to the stored booking through PassengerBookingManager, saves it,
         * keeps the new booking token, then reloads through setBottomSheetVisible(true) after the
         * save. A null body leaves the token null.
         */
        override fun onSuccess(response: Response<MmbBookingModel>?) {
            viewModel.setLoading(false)
            PassengerBookingManager.getInstance().applyFfpInfo(requestBody, response?.body(), booking)
            BookingStorage.getInstance(viewModel.application).saveBooking(booking)
            PassengerBookingManager.getInstance().bookingToken = response?.body()?.bookingToken
            viewModel.setBottomSheetVisible(true)
        }

        override fun onError(errors: RetrofitErrorModel?) {
            viewModel.setLoading(false)
            viewModel.showError(errors)
        }

        /**
         * A non-success HTTP response and a transport failure both show the generic message,
         * because showError(null) has no error list to read.
         */
        override fun onFailedResponse(response: Response<MmbBookingModel>?) {
            viewModel.setLoading(false)
            viewModel.showError(null)
        }

        override fun onFailure(t: Throwable?) {
            viewModel.setLoading(false)
            viewModel.showError(null)
        }
    }

    /**
     * Opens the airline-name selector for one card. Hiding it resets the stored ID to empty and
     * the index to -1 whatever arguments are passed.
     */
    fun showFfpInput(
        segmentIndex: Int = -1,
        ffpId: String = "",
        show: Boolean
    ) = updateState {
        copy(
            paxFfpInfoEditBottomSheetDetails =
                paxFfpInfoEditBottomSheetDetails.copy(
                    ffpNameSelectionBottomSheetFfpId = if (show) ffpId else "",
                    ffpNameSelectionBottomSheetSegmentIndex = if (show) segmentIndex else -1,
                    showFfpNameSelectionBottomSheet = show
                )
        )
    }

    /**
     * A feature switch read from the localized strings. Only the exact text "TRUE" turns it on;
     * any other value, including lower-case "true", leaves it off.
     */
    fun isBlockedGreenMemberEnabled(): Boolean {
        return LocalizedStrings.getLocalizedString(
            "mmb.hub.ffp.blockedGreenMember.toggle"
        ) == "TRUE"

    }
    //Bottom Sheet - editbox - End
}
