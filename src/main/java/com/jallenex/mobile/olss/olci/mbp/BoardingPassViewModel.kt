package com.jallenex.mobile.olss.olci.mbp

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import app.booking3.AppUtils
import app.boardingpass.FlightModel2
import app.boardingpass.MbpPassengerModel
import com.jallenex.mobile.core.utils.DateFormatPattern
import com.jallenex.mobile.olss.mmb.ancillary.util.AncillaryDisplayUtils
import com.jallenex.mobile.olss.utils.LocationLookup
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import localization.LocalizedStrings
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * State of the boarding pass details screen: the flight shown, the passenger whose pass is in view,
 * the flight plan of the bottom sheet and the share sheet.
 */
class BoardingPassViewModel(application: Application) : AndroidViewModel(application) {

    private var flight: FlightModel2? = null

    private val _selectedPassenger = MutableStateFlow<MbpPassengerModel?>(null)
    val selectedPassenger: StateFlow<MbpPassengerModel?> = _selectedPassenger.asStateFlow()

    private val _airportNoticeInfo = MutableStateFlow<AirportNoticeInfo?>(null)
    val airportNoticeInfo: StateFlow<AirportNoticeInfo?> = _airportNoticeInfo.asStateFlow()

    private val _isAirportNoticeLoading = MutableStateFlow(false)
    val isAirportNoticeLoading: StateFlow<Boolean> = _isAirportNoticeLoading.asStateFlow()

    private val _isFlightPlanVisible = MutableStateFlow(false)
    val isFlightPlanVisible: StateFlow<Boolean> = _isFlightPlanVisible.asStateFlow()

    private val _isShareBottomSheetVisible = MutableStateFlow(false)
    val isShareBottomSheetVisible: StateFlow<Boolean> = _isShareBottomSheetVisible.asStateFlow()

    /**
     * Called on every composition of the activity's content: only a new flight resets the state.
     */
    fun initData(context: Context, flightModel: FlightModel2?) {
        if (flight === flightModel && _selectedPassenger.value != null) return
        flight = flightModel
        _selectedPassenger.value = flightModel?.passengers?.firstOrNull()
        val notice = flightModel?.let { buildAirportNotice(it) }
        _airportNoticeInfo.value = notice
        _isFlightPlanVisible.value = notice != null
    }

    fun observeCurrentPax(): StateFlow<MbpPassengerModel?> = selectedPassenger

    fun onPassengerSelected(passenger: MbpPassengerModel?) {
        _selectedPassenger.value = passenger
    }

    fun showShareBottomSheet() {
        _isShareBottomSheetVisible.value = true
    }

    fun dismissShareBottomSheet() {
        _isShareBottomSheetVisible.value = false
    }

    // ── Airports and flight ───────────────────────────────────────────────────

    fun hasCityName(code: String?): Boolean =
        !code.isNullOrEmpty() && !LocationLookup.getCityMap()[code]?.city?.name.isNullOrEmpty()

    fun cityName(code: String?): String = code?.let { LocationLookup.getCityMap()[it]?.city?.name }.orEmpty()

    /** The airport's full name, or its code when the metadata does not know it. */
    fun airportName(code: String?): String =
        code?.let { LocationLookup.getCityMap()[it]?.airport?.fullName }?.takeIf { it.isNotEmpty() } ?: code.orEmpty()

    fun airportDisplayName(code: String?): String =
        code?.let { LocationLookup.getCityMap()[it]?.airport?.shortName }?.takeIf { it.isNotEmpty() } ?: code.orEmpty()

    fun isCathayOperated(passenger: MbpPassengerModel): Boolean =
        CATHAY_CARRIER == passenger.mbpFlightItemModel?.operateCompany

    /** Flights operated by the group show the operating number; others show the number sold. */
    fun useOperatingFlightNumber(passenger: MbpPassengerModel): Boolean =
        isCathayOperated(passenger) || passenger.mbpFlightItemModel?.isOperatedByKa == true

    fun flightDateText(flight: FlightModel2?): String = flight?.formattedDepartureDate.orEmpty()

    /** "HH:mm" of a boarding pass date-time; the input as given when it does not parse. */
    fun formatTime(dateTime: String?): String {
        val date = AppUtils.parseDate(dateTime, DateFormatPattern.DATE_FORMAT_MBP_DATE_TIME_FORMAT.format, Locale.US)
            ?: return dateTime.orEmpty()
        return SimpleDateFormat(TIME_PATTERN, Locale.US).format(date)
    }

    /** "+1" when the arrival falls on a later day than the departure, else "". */
    fun dayDifferenceText(departure: String?, arrival: String?): String {
        val pattern = DateFormatPattern.DATE_FORMAT_MBP_DATE_TIME_FORMAT.format
        val dayPattern = SimpleDateFormat(DAY_PATTERN, Locale.US)
        val departureDay = AppUtils.parseDate(departure, pattern, Locale.US)?.let { dayPattern.parse(dayPattern.format(it)) }
        val arrivalDay = AppUtils.parseDate(arrival, pattern, Locale.US)?.let { dayPattern.parse(dayPattern.format(it)) }
        if (departureDay == null || arrivalDay == null) return ""
        val days = TimeUnit.MILLISECONDS.toDays(arrivalDay.time - departureDay.time)
        return if (days > 0) "+$days" else ""
    }

    fun operateInfo(passenger: MbpPassengerModel): OperateInfo {
        val flight = passenger.mbpFlightItemModel ?: return OperateInfo.EmptyOperate
        val operating = flight.operateCompany
        if (operating.isNullOrEmpty()) return OperateInfo.EmptyOperate
        if (operating == flight.marketingCompany) return OperateInfo.HiddenOperate
        if (useOperatingFlightNumber(passenger)) return OperateInfo.SoldAsOperate(flight.marketFlightCode)
        val airline = LocationLookup.getAirportInfoMap()[operating]?.name?.takeIf { it.isNotEmpty() } ?: operating
        return OperateInfo.OperateByName(airline)
    }

    fun shouldShowCabinClass(passenger: MbpPassengerModel): Boolean = !passenger.cabinClass.isNullOrEmpty()

    // ── Passenger ─────────────────────────────────────────────────────────────

    fun shouldShowInvitations(passenger: MbpPassengerModel): Boolean =
        passenger.isLoungeDefaultMessage || !passenger.loungeName.isNullOrEmpty() || passenger.isAllowFastTrack

    /** The passenger's frequent flyer tier code, or null when there is none. */
    fun membershipBadge(passenger: MbpPassengerModel): String? =
        passenger.ffpTierLevelOrDash.takeIf { it != NO_VALUE }

    fun shouldShowBadge(passenger: MbpPassengerModel, badge: String): Boolean =
        !passenger.ffpNumber.isNullOrEmpty() && ImageSource.iconFor(badge) != 0

    // ── Share ─────────────────────────────────────────────────────────────────

    /** Copies the link; false (nothing copied) when there is no link. */
    fun copyShareLink(context: Context, link: String): Boolean {
        if (link.isEmpty()) return false
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return false
        clipboard.setPrimaryClip(ClipData.newPlainText(SHARE_LINK_LABEL, link))
        return true
    }

    fun isAppInstalled(context: Context, packageName: String): Boolean =
        try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    fun canHandleUriScheme(context: Context, scheme: String): Boolean =
        Intent(Intent.ACTION_SENDTO, Uri.parse(scheme)).resolveActivity(context.packageManager) != null

    fun shareViaWhatsApp(context: Context, passenger: MbpPassengerModel?) =
        startShare(context, sendIntent(passenger).setPackage(WHATSAPP_PACKAGE))

    fun shareViaWeChat(context: Context, passenger: MbpPassengerModel?) =
        startShare(context, sendIntent(passenger).setPackage(WECHAT_PACKAGE))

    fun shareViaSms(context: Context, passenger: MbpPassengerModel?) =
        startShare(context, Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", passenger?.shareLink.orEmpty()))

    fun shareViaEmail(context: Context, passenger: MbpPassengerModel?) =
        startShare(context, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_TEXT, passenger?.shareLink.orEmpty()))

    fun shareViaOtherApps(context: Context, passenger: MbpPassengerModel?) =
        startShare(context, Intent.createChooser(sendIntent(passenger), null))

    private fun sendIntent(passenger: MbpPassengerModel?): Intent =
        Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, passenger?.shareLink.orEmpty())

    private fun startShare(context: Context, intent: Intent) {
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * The flight plan of the bottom sheet from what the boarding pass carries: boarding time and
     * gate, and the flight's airport reminder. None when the flight has neither.
     */
    private fun buildAirportNotice(flight: FlightModel2): AirportNoticeInfo? {
        val reminder = flight.info?.reminder
        val atTheAirport = flight.info?.atTheAirport
        if (flight.boardingTime.isNullOrEmpty() && reminder.isNullOrEmpty() && atTheAirport.isNullOrEmpty()) return null
        return AirportNoticeInfo(
            title = LocalizedStrings.getLocalizedString("olci.mbp.bottomSheet.flightPlanTitle"),
            linkText = null,
            linkUrl = null,
            firstLabel = LocalizedStrings.getLocalizedString("olci.mbp.bottomSheet.boardingTime"),
            firstValue = formatTime(flight.boardingTime),
            secondLabel = LocalizedStrings.getLocalizedString("olci.mbp.bottomSheet.gate"),
            secondValue = flight.boardingGateOrDash,
            isSecondItemHidden = flight.boardingGate.isNullOrEmpty(),
            nitTitle = atTheAirport,
            nitMessage = reminder,
            timelineSteps = emptyList(),
        )
    }

    // ── Types ─────────────────────────────────────────────────────────────────

    data class FastTrackInfo(val title: String, val text: String, val logoUrl: String)

    data class ShareMethod(val icon: Int, val label: String, val onClick: () -> Unit)

    data class TimelineStep(
        val iconUrl: String?,
        val title: String?,
        val subtitle: String?,
        val detail: String?,
        val isLast: Boolean,
    )

    data class AirportNoticeInfo(
        val title: String?,
        val linkText: String?,
        val linkUrl: String?,
        val firstLabel: String?,
        val firstValue: String?,
        val secondLabel: String?,
        val secondValue: String?,
        val isSecondItemHidden: Boolean,
        val nitTitle: String?,
        val nitMessage: String?,
        val timelineSteps: List<TimelineStep>,
    )

    /** Who operates the flight, as the bottom sheet shows it under the flight header. */
    sealed class OperateInfo {
        object HiddenOperate : OperateInfo()
        object EmptyOperate : OperateInfo()
        data class OperateByName(val text: String) : OperateInfo()
        data class OperateByLogo(val icon: Int, val text: String) : OperateInfo()
        data class SoldAsOperate(val text: String) : OperateInfo()
    }

    enum class CabinClass(private val code: String) {
        FIRST("F"), BUSINESS("C"), PREMIUM_ECONOMY("W"), ECONOMY("Y"), OA_OPS(""), OTHER("");

        fun toDisplayName(): String =
            if (code.isEmpty()) "" else LocalizedStrings.findValueMatching(CABIN_SELECTOR, code)

        companion object {
            /** Other airlines' cabins are not mapped to the group's cabin colours. */
            fun from(viewModel: BoardingPassViewModel, passenger: MbpPassengerModel): CabinClass {
                if (!viewModel.useOperatingFlightNumber(passenger)) return OA_OPS
                return when (passenger.cabinClass) {
                    "F" -> FIRST
                    "C", "J" -> BUSINESS
                    "W" -> PREMIUM_ECONOMY
                    "Y" -> ECONOMY
                    else -> OTHER
                }
            }
        }
    }

    object ImageSource {
        /** The member tier icon of a tier code; 0 when the tier has none. */
        fun iconFor(badge: String?): Int = AncillaryDisplayUtils.getTierIconRes(badge)
    }

    companion object {
        private const val CATHAY_CARRIER = "CX"
        private const val NO_VALUE = "-"
        private const val TIME_PATTERN = "HH:mm"
        private const val DAY_PATTERN = "yyyyMMdd"
        private const val SHARE_LINK_LABEL = "boarding pass"
        private const val WHATSAPP_PACKAGE = "com.whatsapp"
        private const val WECHAT_PACKAGE = "com.tencent.mm"
        private const val CABIN_SELECTOR = "olci.frmOlciSelectFlight.classSelector"
    }
}
