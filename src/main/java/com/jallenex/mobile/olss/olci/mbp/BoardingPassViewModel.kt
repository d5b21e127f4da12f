package com.jallenex.mobile.olss.olci.mbp

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import app.api3.NetworkCallback
import app.boardingpass.BoardingPassResponse
import app.booking2.FlightStorage
import app.context.AppContextHolder
import app.error2.DateFormatHandler
import app.peltabex.api.OlciBookingApi
import app.session.PassengerBookingManager
import com.jallenex.mobile.module.boardingGuide.MembershipTier
import com.jallenex.mobile.olss.bookingService.dataModel.olci.MbpGetDataRequestModelV2
import com.jallenex.mobile.olss.utils.OlssHelper
import kotlinx.coroutines.launch
import retrofit2.Response
import java.lang.ref.WeakReference
import app.booking3.AppUtils
import app.boardingpass.FlightModel2
import app.boardingpass.MbpPassengerModel
import com.jallenex.mobile.core.utils.DateFormatPattern
import com.jallenex.mobile.olss.mmb.ancillary.util.AncillaryDisplayUtils
import com.jallenex.mobile.olss.utils.LocationLookup
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.core.content.ContextCompat
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.uicomponent.LazyLoadingScope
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

    private val _isInfoBottomSheetVisible = MutableStateFlow(false)
    val isInfoBottomSheetVisible: StateFlow<Boolean> = _isInfoBottomSheetVisible.asStateFlow()

    private val _boardingPassData = MutableStateFlow<FlightModel2?>(null)

    private val _refreshing = MutableStateFlow(false)

    /** Busy state of a refresh; cleared by ShowTimeGuardLambda once it has shown long enough. */
    private val loading = MutableLiveData(false)

    /** The last boarding pass answer of a refresh. */
    var mbpResponseModel: BoardingPassResponse? = null
        private set

    private var activityRef: WeakReference<Activity>? = null

    /**
     * Called on every composition of the activity's content: only a new flight resets the state.
     */
    fun initData(context: Context, flightModel: FlightModel2?) {
        if (flight === flightModel && _selectedPassenger.value != null) return
        flight = flightModel
        _boardingPassData.value = flightModel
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

    fun showInfoBottomSheet() {
        _isInfoBottomSheetVisible.value = true
    }

    fun hideBottomSheet() {
        _isInfoBottomSheetVisible.value = false
    }

    /** A screenshot of a pass brings up the share sheet for that passenger (the sheet reminds to share the link). */
    fun onScreenCaptured(passenger: MbpPassengerModel) {
        onPassengerSelected(passenger)
        showShareBottomSheet()
    }

    // ── Refresh ───────────────────────────────────────────────────────────────

    fun boardingPassData(): StateFlow<FlightModel2?> = _boardingPassData.asStateFlow()

    fun refreshing(): StateFlow<Boolean> = _refreshing.asStateFlow()

    fun loadingLiveData(): MutableLiveData<Boolean> = loading

    /** Keeps the page's activity for later refreshes and refreshes the boarding passes now (pull to refresh). */
    fun attachActivity(activity: Activity) {
        activityRef = WeakReference(activity)
        refreshPage()
    }

    /** Fetches the shown flight's boarding passes again and merges them into the flight. */
    fun refreshPage() {
        val activity = activityRef?.get() ?: return
        val current = flight ?: return
        if (_refreshing.value) return
        val request = MbpGetDataRequestModelV2().apply {
            isCarrierConnect = false
            boardingPassRequests = current.passengers.orEmpty().filter { !it.boardingPassCode.isNullOrEmpty() }.map {
                PassengerBookingManager.getInstance().createMbpRequest(it.boardingPassCode, current.journeyId, current.rloc, it.uniqueCustomerId)
            }
        }
        val startTime = System.currentTimeMillis()
        _refreshing.value = true
        loading.value = true
        OlciBookingApi.getMbpData(activity, current.bookingToken ?: PassengerBookingManager.getInstance().bookingToken.orEmpty(), request,
            object : NetworkCallback.ResultListener<BoardingPassResponse> {
                override fun onError(serviceFailedModel: ApiServiceFailure) {
                    finishRefresh(startTime)
                }

                override fun hideLoading() {}

                override fun onSuccess(response: Response<BoardingPassResponse>) {
                    response.body()?.let { result ->
                        result.prepareFlights()
                        mbpResponseModel = result
                        result.flights?.firstOrNull { it.primaryKey == current.primaryKey }?.let { updated ->
                            current.copyFrom(updated)
                            FlightStorage.getInstance(activity).updateFlights(listOf(current), null)
                            BookingTokenCallback(result, this@BoardingPassViewModel, updated, activity).onSuccess()
                            // The fresh flight is shown (a new instance, so the page recomposes), on the same passenger.
                            if (updated.passengers != null) updated.bindPassengers()
                            flight = updated
                            _boardingPassData.value = updated
                            _selectedPassenger.value = updated.passengers?.firstOrNull { it == _selectedPassenger.value }
                                ?: updated.passengers?.firstOrNull()
                        }
                    }
                    finishRefresh(startTime)
                }
            })
    }

    private fun finishRefresh(startTime: Long) {
        _refreshing.value = false
        viewModelScope.launch { ShowTimeGuardLambda(startTime, this@BoardingPassViewModel).invoke(this) }
    }

    /** True when the answer's passengers include one of the shown flight's passengers (same boarding pass code). */
    fun hasMatchingSegments(passengers: List<MbpPassengerModel>?): Boolean {
        val shown = flight?.passengers ?: return false
        return passengers.orEmpty().any { it in shown }
    }

    fun openFlight(context: Context, flightModel: FlightModel2) {
        BoardingPassesDetailsActivity.start(context, flightModel)
    }

    fun launchAction(context: Context) = shareViaOtherApps(context, selectedPassenger.value)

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

    /** The check-in notice's advise time: the flight date and the advised time, as the confirmation page gives it. */
    fun formatAdviseTime(adviseTime: String, departDate: String): String =
        OlssHelper.formatLastUpdateTime(departDate, DateFormatHandler.formatLocalizedWeekday(adviseTime,
            DateFormatPattern.DATE_FORMAT_OLCI_CONFIRMATION_FLIGHT_TIME_FORMAT.format, DateFormatPattern.DATE_FORMAT_MBP_DATE_TIME_FORMAT.format))

    fun hasFlightBenefit(passenger: MbpPassengerModel): Boolean =
        passenger.isLoungeDefaultMessage || !passenger.loungeName.isNullOrEmpty() || passenger.isAllowFastTrack ||
            passenger.ffpPriorityCodeOrEmpty.isNotEmpty()

    fun shouldShowTerminalImage(passenger: MbpPassengerModel, terminal: String): Boolean =
        terminal == passenger.mbpFlightItemModel?.originShortTerminal && TerminalImage.imageSourceFor(terminal) != 0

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

    /** The pass's type: the passenger's tier code (it picks the card's top bar colours and the tier tag). */
    fun getBoardingPassType(passenger: MbpPassengerModel): String? = membershipBadge(passenger)

    fun isTierMember(passenger: MbpPassengerModel): Boolean = !passenger.ffpNumber.isNullOrEmpty()

    fun isTierName(tierName: String?): Boolean = MembershipTier.findByCode(tierName) != null

    fun showTierTag(passenger: MbpPassengerModel, tierName: String?): Boolean = isTierMember(passenger) && isTierName(tierName)

    fun benefitTagKey(passenger: MbpPassengerModel): String = passenger.ffpPriorityCodeOrEmpty

    /** A blank value shows as "-", as the other boarding pass fields do. */
    fun displayValue(passenger: MbpPassengerModel, text: String): String = text.ifBlank { NO_VALUE }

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

    enum class CabinClass(private val code: String, private val backgroundRes: Int) {
        FIRST("F", R.color.mbp_cabin_class_first_bg), BUSINESS("C", R.color.mbp_cabin_class_business_bg),
        PREMIUM_ECONOMY("W", R.color.mbp_cabin_class_premium_economy_bg), ECONOMY("Y", R.color.mbp_cabin_class_economy_bg),
        OA_OPS("", R.color.mbp_cabin_class_economy_bg), OTHER("", R.color.mbp_cabin_class_economy_bg);

        fun toDisplayName(): String =
            if (code.isEmpty()) "" else LocalizedStrings.findValueMatching(CABIN_SELECTOR, code)

        @Composable
        fun getHorizontalBackgroundBrush(): Brush = SolidColor(colorResource(backgroundRes))

        /** The cabin backgrounds are dark: the label is white. */
        fun getTextColor(): Int = android.R.color.white

        /** The cabin bar of the pass. */
        @Composable
        fun horizontalBar(scope: LazyLoadingScope) {
            scope.SeatBadge(this)
        }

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

    /** The pass's tags: the tier tag, the priority benefit, lounge and fast track. */
    enum class BenefitTagType(val isTierTag: Boolean, val labelKey: String, val iconRes: Int) {
        Tier(true, "", 0),
        Priority(false, "olci.mbp.details.priority", 0),
        Lounge(false, "olci.mbp.details.lounge", R.drawable.icon_new_mbp_bottom_sheet_lounge),
        FastTrack(false, "olci.mbp.details.fastTrack", R.drawable.icon_new_mbp_bottom_sheet_fast_track);

        val label: String get() = LocalizedStrings.getLocalizedString(labelKey)

        companion object {
            /** A priority code names the priority benefit. */
            fun from(key: String?): BenefitTagType = Priority
        }
    }

    /** Tag colours: tiers in their tier gradient with white text, benefits on the page colour. */
    object TierStyle {
        fun tierBackground(tier: String?, context: Context): Brush = MembershipTier.getTierColors(tier, context)

        fun benefitBackground(text: String?, context: Context): Brush =
            SolidColor(Color(ContextCompat.getColor(context, R.color.boarding_pass_details_page_F9F8F7)))

        fun tierIconRes(tier: String?): Int = ImageSource.iconFor(tier)

        fun tierLabel(tier: String?): String = tier.orEmpty()

        fun tierTextColor(tier: String?, context: Context): Color = Color.White

        fun benefitIconColor(text: String?, context: Context): Color =
            Color(ContextCompat.getColor(context, R.color.boarding_pass_details_page_2D2D2D))

        fun benefitTextColor(text: String?, context: Context): Color = benefitIconColor(text, context)
    }

    /** A picture of the departure terminal, when the app carries one (drawable icn_mbp_terminal_<terminal>). */
    object TerminalImage {
        fun imageSourceFor(terminal: String): Int {
            val context = AppContextHolder.getContext() ?: return 0
            return context.resources.getIdentifier("icn_mbp_terminal_" + terminal.lowercase(Locale.US), "drawable", context.packageName)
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

        /** The "add to Google Wallet" button of each language that has its own (lower-case locale); others use the English one. */
        val googleWalletLanguageImageRes: Map<String, Int> = mapOf(
            "zh_hk" to R.drawable.zh_hk_add_to_google_wallet_button,
            "zh_tw" to R.drawable.zh_tw_add_to_google_wallet_button,
            "th_th" to R.drawable.th_add_to_google_wallet_button,
            "id_id" to R.drawable.id_add_to_google_wallet_button,
        )
    }
}
