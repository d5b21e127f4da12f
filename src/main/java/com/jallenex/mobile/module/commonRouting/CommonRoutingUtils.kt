/*
 * Turns content-card data into routing models and sends the user to the screen each model names.
 * Card data comes in two ways: as selector lists, which buildExploreCardModel and filterByCriteria
 * handle, or as message keys read through MessageHandler in buildRoutingModel. JSON criteria
 * decide which cards are kept. redirectContent is the main entry point: it fills booking
 * placeholders and prefill into the URL, then chooses between a native content page,
 * routeAppContent and a plain web view. routeAppContent then dispatches app pages, in-app browsers
 * and external browsers. Extra routing data travels as an untyped extraParam that each branch
 * matches by type against the nested params classes, so the caller must pass the class a
 * destination expects or that destination's fallback runs.
 */
package com.jallenex.mobile.module.commonRouting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.jallenex.centricloginauth.handler.CredentialManagerImpl
import com.jallenex.cxmobile.lrp.sso.SsoUrlLauncher
import com.jallenex.cxmobile.lrp_profile_aos.routerImpl.ProfileRouterImpl
import com.jallenex.cxmobile.router.Router
import com.jallenex.mobile.CXMobileApplication
import com.jallenex.mobile.activities.FlightStatusSearchActivity
import com.jallenex.mobile.activities.SettingNotificationComposeActivity
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.dataModel.bookingPanel.BookingPanelAirportListModel
import com.jallenex.mobile.dataModel.notification.SubscriptionStatus
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.handlers.NotificationSubscriptionManager
import com.jallenex.mobile.handlers.TealiumHelper
import com.jallenex.mobile.module.velneTia.VelneTiaActivity
import com.jallenex.mobile.module.home.activity.DestinationListingActivity
import com.jallenex.mobile.module.home.activity.MainContainerFragment
import com.jallenex.mobile.module.home.activity.TripPlanningEventsActivity
import com.jallenex.mobile.module.home.compose.ExploreCardModel
import com.jallenex.mobile.module.home.util.BookingCheckInHelper
import com.jallenex.mobile.module.home.util.HolidayUrlPlaceholders
import com.jallenex.mobile.module.home.util.JourneyPrefillUtils
import com.jallenex.mobile.module.home.util.UnflownSegmentFinder
import com.jallenex.mobile.module.home.viewModel.CardField
import com.jallenex.mobile.module.home.viewModel.HomeSectionType
import com.jallenex.mobile.module.home.viewModel.UserAttributeKey
import com.jallenex.mobile.module.lrp.util.LrpLoginUtil
import com.jallenex.mobile.module.nativeContentPage.NativeContentPageActivity
import com.jallenex.mobile.module.nativeContentPage.NativeContentPageDataModel
import com.jallenex.mobile.module.tripPlanningInsurance.activity.TripPlanningInsuranceActivity
import com.jallenex.mobile.module.tripPlanningInsurance.helper.InsuranceUtmUrls
import com.jallenex.mobile.olss.activities.OLSSWebViewActivity
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.bookingService.dataProvider.BookingSummaryProvider
import com.jallenex.mobile.olss.helper.MmbHubHelper
import com.jallenex.mobile.olss.olci.exbd.ZendeBexEntryPageActivity
import com.jallenex.mobile.olss.olci.exbd.FlightTokenCreateSuccessActivity
import com.jallenex.mobile.olss.olci.exbd.FlightTokenEntryPageActivity
import com.jallenex.mobile.olss.olci.exbd.EntryIntent
import com.jallenex.mobile.olss.utils.SingleTokenHelper
import com.jallenex.mobile.router.impl.AppRouterImpl
import com.jallenex.mobile.services.bookingService.dataProvider.LightweightBookingDataProvider
import com.jallenex.mobile.tl.uicomponent.handler.DialogCallbackMarker
import com.jallenex.mobile.tl.uicomponent.handler.DialogFactory
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.utils.AirportUtils
import com.jallenex.mobile.utils.AppUtils
import com.jallenex.mobile.utils.EventExplorationRepository
import com.jallenex.mobile.utils.NotificationNavigator
import com.jallenex.mobile.utils.SsoBrowserHelper
import com.jallenex.mobile.viewModel.LrpSettingsViewModel
import com.jallenex.mobile.viewModel.notification.CpcNotificationOptInManager
import app.boh.AppConfigAccessor
import listeners.CustomErrorDialogCallback
import app.booking3.AppUtils as ImageRenditionUtils
import app.booking3.AppUtils.ImageFormat2 as ImageFormat
import app.booking3.AppUtils.ImageRatio
import navigation.BookingRouter
import navigation.MmbOpenSource
import navigation.BoardingGuideRouter
import navigation.BoardingPassNavigator
import navigation.FlightSearchNavigator
import routing.CommonRoutingDataModel
import app.travel.model.SelectorModel
import app.login.SessionStore
import navigation.AppRouter
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.json.JSONException
import org.json.JSONObject

object CommonRoutingUtils {
    /**
     * Default for a missing locale or os key in criteria JSON, so an absent key and an explicit
     * "*" both match every device.
     */
    private const val WILDCARD = "*"
    private const val OS_ANDROID = "android"
    /**
     * The X pattern letter prints "Z" for a zero offset, so formatted instants end in "Z".
     * withZone is required because an Instant alone has no calendar fields to format.
     */
    private val ISO_UTC_WITH_SECONDS: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssX").withZone(ZoneOffset.UTC)

    /**
     * Builds a [CommonRoutingDataModel] from a selector list.
     *
     * Travel tools images (and quick links NCP images) use the 1:1 icon rendition in PNG;
     * all other images use the 3:2 rendition.
     */
    fun buildExploreCardModel(selector: List<SelectorModel>, imageGroup: String): CommonRoutingDataModel =
        with(CommonRoutingDataModel()) {
            // Selectors are applied in list order and unknown keys are ignored, so a later entry
            // overwrites an earlier one. For example, when both an Image and an NcpImage selector
            // are present, whichever comes last sets ncpImage.
            selector.forEach {
                val key = it.selectedValue
                val value = it.displayLabel
                when {
                    key == CardField.Title.type -> title = value
                    // Image and NcpImage both write to ncpImage but choose the icon rendition for
                    // different groups: here only TravelTools gets it.
                    key == CardField.Image.type -> {
                        ncpImage =
                            if (imageGroup == HomeSectionType.TravelTools.type) {
                                buildImageUrl(
                                    imageGroup,
                                    value,
                                    ImageRatio.ONE_TO_ONE_ICON,
                                    ImageFormat.PNG_FORMAT,
                                )
                            } else {
                                buildImageUrl(
                                    imageGroup,
                                    value,
                                    ImageRatio.THREE_TO_TWO,
                                )
                            }
                    }
                    key == CardField.AppPage.type -> appPage = value
                    key == CardField.DestinationType.type -> destinationType = value
                    // Unlike the Image branch, QuickLinksHomeScreen also gets the 1:1 PNG
                    // rendition here.
                    key == CardField.NcpImage.type -> {
                        ncpImage =
                            if (imageGroup == HomeSectionType.TravelTools.type ||
                                imageGroup == HomeSectionType.QuickLinksHomeScreen.type
                            ) {
                                buildImageUrl(
                                    imageGroup,
                                    value,
                                    ImageRatio.ONE_TO_ONE_ICON,
                                    ImageFormat.PNG_FORMAT,
                                )
                            } else {
                                buildImageUrl(
                                    imageGroup,
                                    value,
                                    ImageRatio.THREE_TO_TWO,
                                )
                            }
                    }
                    // String.toBoolean is true only for "true" in any letter case, so values such
                    // as "yes" or "1" turn the toggle off.
                    key == CardField.NcpToggle.type -> ncpToggle = value.toBoolean()
                    key == CardField.NcpCta.type -> ncpCta = value
                    key == CardField.NcpDescription.type -> ncpDescription = value
                    key == CardField.Criteria.type -> criteria = value
                    key == CardField.Description.type -> description = value
                    key == CardField.Url.type -> url = value
                }
            }
            // Custom config is gathered in a second pass over the whole selector list. A null
            // result keeps whatever customConfig the model's constructor set.
            val config = buildCustomConfig(selector)
            if (config != null) customConfig = config
            // Returns the receiver of with, which is the model filled above.
            this
        }

    /** Builds a [CommonRoutingDataModel] from the values stored under [cardSelector]. */
    @JvmStatic
    fun buildRoutingModel(cardSelector: String): CommonRoutingDataModel {
        // Each field is looked up under the same cardSelector with its own field name, so this
        // path sees only the keys listed here and no selector ordering applies.
        val title = MessageHandler.getSelectorValue(cardSelector, "title")
        val ncpImage = MessageHandler.getSelectorValue(cardSelector, "ncpImage")
        // Same toBoolean rule as the selector path: only "true", ignoring case, enables the native
        // content page toggle.
        val isNcpToggle = MessageHandler.getSelectorValue(cardSelector, "ncpToggle").toBoolean()
        val ncpCta = MessageHandler.getSelectorValue(cardSelector, "ncpCta")
        val destinationType = MessageHandler.getSelectorValue(cardSelector, "destinationType")
        val url = MessageHandler.getSelectorValue(cardSelector, "url")
        val description = MessageHandler.getSelectorValue(cardSelector, "description")
        val ncpDescription = MessageHandler.getSelectorValue(cardSelector, "ncpDescription")
        val appPage = MessageHandler.getSelectorValue(cardSelector, "appPage")
        val criteria = MessageHandler.getSelectorValue(cardSelector, "criteria")
        // Only linkText is read into customConfig here. Keys such as contentFragment used by
        // VelneTia stay absent on models built by this path.
        val customConfig =
            mapOf(
                "customConfig.linkText" to MessageHandler.getSelectorValue(cardSelector, "customConfig.linkText"),
            )
        // Unlike buildExploreCardModel, the image value is passed through as stored, without
        // building a rendition URL.
        return CommonRoutingDataModel(
            ncpImage = ncpImage,
            ncpToggle = isNcpToggle,
            destinationType = destinationType,
            url = url,
            description = description,
            ncpDescription = ncpDescription,
            ncpCta = ncpCta,
            appPage = appPage,
            title = title,
            criteria = criteria,
            customConfig = customConfig,
        )
    }

    /** True when [routerPath] is one of the account sub pages. */
    @JvmStatic
    fun isAccountSubPage(routerPath: String): Boolean =
        listOf(
            CommonRoutingDestination.AccountOverview.value,
            CommonRoutingDestination.AccountSecurity.value,
            CommonRoutingDestination.PassKey.value,
            CommonRoutingDestination.SigninAndPassword.value,
            CommonRoutingDestination.DigitalVoucher.value,
            CommonRoutingDestination.TravelDocument.value,
            CommonRoutingDestination.Benefits.value,
            CommonRoutingDestination.MilaNexDetails.value,
        ).contains(routerPath)

    /** True when [model] is an app page routed to [nativePagePrefix]. */
    @JvmStatic
    fun isAppPageModel(model: CommonRoutingDataModel, nativePagePrefix: String): Boolean =
        model.destinationType == BrowserType.AppPage.type && model.appPage == nativePagePrefix

    /**
     * Parses raw card strings and keeps those whose criteria match the current locale and OS
     * and, when [checkUserTier] is true, the user's tier.
     */
    fun filterByCriteria(
        list: Array<String>,
        checkUserTier: Boolean,
    ): List<Pair<List<SelectorModel>, String>> =
        list
            .map { cardData -> MessageHandler.getSelectors(cardData) to TealiumHelper.getUpperKebabSuffix(cardData) }
            .filter { (selectors, _) ->
                // If the selector doesn't contain 'criteria', all locale/os are supported — no filtering needed
                val criteria = selectors.firstOrNull { it.selectedValue == UserAttributeKey.Criteria.type }?.displayLabel
                // Cards with no criteria selector, or an empty one, are kept. The rest go through
                // matchesCriteria, and the list keeps its original order, with each selector list
                // still paired with its kebab suffix.
                criteria.isNullOrEmpty() || matchesCriteria(criteria, checkUserTier)
            }

    /**
     * Checks a criteria JSON object against the device. Locale and os must both match, and the
     * tier array is checked only when it exists and checkUserTier is true. Any JSONException, such
     * as a malformed string, makes the card not match.
     */
    fun matchesCriteria(
        criteriaJsonString: String,
        checkUserTier: Boolean,
    ): Boolean {
        return try {
            // The JSONObject constructor throws JSONException for text that is not a JSON object,
            // which the catch below turns into false.
            val obj = JSONObject(criteriaJsonString)
            val context = CXMobileApplication.getAppContext()

            val currentLocale = AppLocaleUtils.getLocale(context)
            // optString falls back to WILDCARD when the key is missing, so a criteria object
            // without locale or os matches every locale or OS.
            val locale = obj.optString(UserAttributeKey.Locale.type, WILDCARD)
            val os = obj.optString(UserAttributeKey.Os.type, WILDCARD)

            // This is a substring test, not an exact match. For example, a locale value
            // "en_HK,zh_HK" matches a current locale of "zh_HK", and it would also match any
            // current value that appears inside that text.
            val isLocaleMatched =
                if (locale == WILDCARD) true else locale.contains(currentLocale, ignoreCase = true)
            val isOsMatched =
                if (os == WILDCARD) true else os.contains(OS_ANDROID, ignoreCase = true)

            // Locale and OS are checked before the tier, so a card for another locale fails even
            // for a matching tier.
            if (!isLocaleMatched || !isOsMatched) return false

            // A missing tier array, or a value that is not an array, means no tier limit, and the
            // card matches whether or not checkUserTier is set.
            val tiers = obj.optJSONArray(UserAttributeKey.Tier.type) ?: return true

            // When checkUserTier=false, skip the tier check entirely and return true.
            if (!checkUserTier) return true

            // An empty tier array matches no user, because any over zero indices is false.
            // Otherwise, one case-insensitive equal entry is enough; for example, ["A","b"]
            // matches a tier code of "B".
            val userTier = LrpLoginUtil.getTierCode(context)
            (0 until tiers.length()).any { i -> tiers.getString(i).equals(userTier, ignoreCase = true) }
        } catch (e: JSONException) {
            // Any JSON parse failure hides the card rather than showing it.
            false
        }
    }

    /**
     * Applies prefill params to the URL. For the trip planning insurance page opened with an
     * entry point, the entry point's URL is returned instead.
     */
    private fun resolveUrl(
        context: Activity,
        content: CommonRoutingDataModel,
        url: String,
        extraParam: Any?,
    ): String {
        // Without prefill params the URL passes through unchanged, apart from the insurance
        // override below.
        var resolvedUrl = url
        if (extraParam is PrefillURLFromMCParams) {
            // The prefill suffix from the params is applied by PrefillRouter. This happens once
            // per call, so callers must not pass an already prefilled URL along with the same
            // params.
            resolvedUrl = PrefillRouter.appendPrefill(extraParam, resolvedUrl)
        }
        // For the insurance app page with an entry point, the prefilled URL is discarded and the
        // entry point's own URL is returned.
        if (isAppPageModel(content, CommonRoutingDestination.TripPlanningInsurance.value) &&
            extraParam is InsuranceEntryPointParams
        ) {
            return InsuranceUtmUrls.resolveUrl(context, extraParam.entryPoint)
        }
        return resolvedUrl
    }

    /**
     * Fills holiday URL placeholders from the given booking, or from the current booking
     * when none is given. URLs without placeholders are returned unchanged.
     */
    fun resolveBookingUrl(url: String, booking: MmbBookingModel?): String {
        // URLs without holiday placeholders skip the booking lookup entirely, so no storage is
        // read for them.
        if (!HolidayUrlPlaceholders.containsPlaceholderKey(url)) {
            return url
        }

        // An explicit booking wins. Otherwise getCurrentBooking supplies one from storage, which
        // may still be null.
        val resolvedBooking = booking ?: getCurrentBooking()
        if (resolvedBooking != null) {
            val prefill = JourneyPrefillUtils.buildPrefillData(resolvedBooking)
            // The booking's prefill data fills the placeholders. A null result from
            // fillPlaceholders falls through and returns the original URL.
            HolidayUrlPlaceholders
                .fillPlaceholders(
                    url,
                    prefill.destination,
                    prefill.startDate,
                    prefill.endDate,
                    prefill.adults,
                    prefill.useRewards,
                )?.let { return it }
        } else {
            // With no booking available, the single-argument overload of fillPlaceholders is used,
            // and a null result again keeps the original URL.
            HolidayUrlPlaceholders
                .fillPlaceholders(url)
                ?.let { return it }
        }
        return url
    }

    /**
     * Picks the booking used for placeholder prefill, based on sign-in state.
     */
    private fun getCurrentBooking(): MmbBookingModel? {
        val context = CXMobileApplication.getAppContext()
        // Signed-out users get no booking, so the caller falls back to the no-booking fill.
        if (!AppUtils.isSignedIn()) return null
        return if (AppUtils.isSessionActive()) {
            // With an active session, this returns the first stored booking that still has an
            // unflown segment, or null when none has one or storage is empty.
            BookingSummaryProvider(context)
                .getStorage()
                ?.data
                ?.firstNotNullOfOrNull { booking ->
                    booking.takeIf { BookingCheckInHelper.findUnflownSegment(it) != null }
                }
        } else {
            // Signed in without an active session, the lightweight stored booking is used as it
            // is, without checking for an unflown segment.
            LightweightBookingDataProvider.getInstance(context).getLightBooking()
        }
    }

    /**
     * Builds the extra routing params for [model] from [booking]: insurance params for the
     * trip planning insurance page, or Expedia discount params for the hotels discount page.
     */
    fun buildExtraParams(model: CommonRoutingDataModel?, booking: MmbBookingModel?): Any? {
        // A null model produces no params, so routing falls back to each destination's no-params
        // behaviour.
        if (model == null) return null
        if (isAppPageModel(model, CommonRoutingDestination.TripPlanningInsurance.value)) {
            // A missing booking or an empty compound key both return null rather than params with
            // a blank key.
            val compoundKey = booking?.compoundKey ?: ""
            if (compoundKey.isEmpty()) return null
            return TripPlanningInsuranceParams(compoundKey = compoundKey)
        }
        if (isAppPageModel(model, CommonRoutingDestination.ExpediaHotelsDiscount.value)) {
            // Discount params need a booking. Missing segment fields below become empty strings
            // instead of failing.
            if (booking == null) return null
            // The first unflown segment supplies the outbound arrival time, origin and destination
            // codes.
            val segment = UnflownSegmentFinder.findUnflownSegment(booking.segments, booking)
            val outboundDateTime = segment?.transportInfo?.flightArrivalDateTime ?: ""
            val originTla = segment?.odPair?.origin?.code ?: ""
            // Only a tripType of exactly "RoundTrip" gets a return time, taken from the departure
            // time of the last segment in the list. Any other trip type sends an empty string.
            val returnStartDateTime =
                if (booking.tripType == "RoundTrip") {
                    booking.segments?.lastOrNull()?.transportInfo?.flightDateTime ?: ""
                } else {
                    ""
                }
            val destinationTla = segment?.odPair?.destination?.code ?: ""
            // The booking time is the current moment in UTC with seconds, for example ending in
            // ":05Z".
            val bookingDateTime = ISO_UTC_WITH_SECONDS.format(Instant.now())
            // The positional values are isFromMC false, the fields above in order, and a booking
            // status of "confirmed".
            return ExpediaDiscountParams(
                false,
                outboundDateTime,
                originTla,
                returnStartDateTime,
                destinationTla,
                bookingDateTime,
                "confirmed",
            )
        }
        // Any other destination needs no extra params.
        return null
    }

    /**
     * Opens the native content page for the given content.
     *
     * @param context  Activity launching the native page.
     * @param content  Card data.
     * @param pageName Analytics page identifier.
     */
    fun openNativeContentPage(context: Context, content: CommonRoutingDataModel, pageName: String) {
        // Builds the intent that carries the card data to the native content page.
        val intent = Intent(context, NativeContentPageActivity::class.java)
        // If a NativeContentPageActivity is already in the task, the activities above it are
        // cleared, and it is reused or recreated instead of stacked again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The constructor arguments are positional, so their order must follow
        // NativeContentPageDataModel's parameter order; the model's description fills two of the
        // slots.
        val nativePageData =
            NativeContentPageDataModel(
                content.description,
                content.ncpImage,
                content.title,
                content.description,
                content.ncpDescription,
                content.ncpCta,
                content.url,
                content.destinationType,
                content.appPage,
                pageName,
            )
        // The receiving activity reads the data back under this exact extra key.
        intent.putExtra("nativeContentPageData", nativePageData)
        context.startActivity(intent)
    }

    /**
     * Builds a rendition image URL.
     *
     * Format: `https://{AemImageDomain}{path}{imageKey}.{renditionSuffix}{ext}`
     *
     * The path is selected by [imageGroupName], falling back to the native content page path.
     * For [HomeSectionType.AemOfferCard] / [HomeSectionType.AemVelneTia] the path is empty
     * and any JPG/PNG extension is stripped from the image key first.
     */
    fun buildImageUrl(
        imageGroupName: String?,
        imageKey: String?,
        ratio: ImageRatio,
        imageFormat: ImageFormat = ImageFormat.getDefault(),
    ): String {
        // Starts as the given key; only the extension-stripping branch below changes it.
        var resolvedImageKey = imageKey
        // The path comes from a message key chosen by the group name. Any group not listed,
        // including null, uses the native content page path.
        val path: String =
            when (imageGroupName) {
                HomeSectionType.PromotionBanner.type -> {
                    MessageHandler.getString("newHomescreen.promotionbanner.rendition.imagepath")
                }
                HomeSectionType.BenefitsCard.type -> {
                    MessageHandler.getString("newHomescreen.benefitscard.rendition.imagepath")
                }
                HomeSectionType.InformationCenter.type -> {
                    MessageHandler.getString("newHomescreen.informationcard.rendition.imagepath")
                }
                HomeSectionType.GreetSection.type -> {
                    MessageHandler.getString("newHomescreen.GreetingSection.imagePath")
                }
                HomeSectionType.TravelTools.type -> {
                    MessageHandler.getString("newHomescreen.traveltools.rendition.imagepath")
                }
                HomeSectionType.QuickLinksHomeScreen.type -> {
                    MessageHandler.getString("newHomescreen.QuickLinks.default.imagepath")
                }
                HomeSectionType.InformationBox.type -> {
                    MessageHandler.getString("newHomescreen.informationbox.rendition.imagepath")
                }
                HomeSectionType.JourneyTimeline.type -> {
                    MessageHandler.getString("journeytimeline.tipmessage.icon.imagepath")
                }
                HomeSectionType.CobrandedCard.type -> {
                    // Only this group's path gets a trailing "/" added before the image key.
                    MessageHandler.getString("newHomescreen.horizontalPromotionCard.rendition.imagepath") + "/"
                }
                HomeSectionType.TripPlanningCategory.type -> {
                    MessageHandler.getString("tripplanning.eventHome.imagepath")
                }
                HomeSectionType.AemOfferCard.type,
                HomeSectionType.AemVelneTia.type,
                -> {
                    // replace removes every occurrence of the JPG and PNG extension text, ignoring
                    // case, not only a trailing one. The path is empty for these groups, so the
                    // key carries the whole location after the domain.
                    resolvedImageKey =
                        imageKey
                            ?.replace(ImageFormat.JPG_FORMAT.getExtension(), "", ignoreCase = true)
                            ?.replace(ImageFormat.PNG_FORMAT.getExtension(), "", ignoreCase = true)
                    ""
                }
                else -> {
                    MessageHandler.getString("newHomescreen.nativecontentpage.rendition.imagepath")
                }
            }
        return "https://" +
            AppConfigAccessor.getAemImageDomain() +
            path +
            (resolvedImageKey ?: imageKey) +
            "." +
            ImageRenditionUtils.getRenditionImageName(ratio) +
            imageFormat.getExtension()
    }

    /**
     * When no origin code is given, loads the airport list and opens the destination listing
     * for the default departure airport from the callback.
     */
    private fun openDestinationListingOrFetch(activity: Activity, params: DestinationListingParams?) {
        // Either params is null or its originCode is missing or empty: both take the
        // airport-loading path below.
        val originCode = params?.originCode
        // A given origin code opens the listing directly. The missing-origin path loads
        // airports and opens the listing from the callback.
        if (originCode.isNullOrEmpty()) {
            // The callback opens the listing later, so this method returns before any screen is
            // shown.
            AirportUtils.getInstance().loadAirports(activity, DefaultAirportCallback(activity))
        } else {
            openDestinationListingFor(activity, originCode, params?.originName ?: "")
        }
    }

    /**
     * Reads the application's tracked foreground activity, which may be null.
     */
    private fun getCurrentActivity(): Activity? = CXMobileApplication.getCurrentActivity()

    /**
     * Picks the top-level route for redirectContent from the toggle text and destination type.
     */
    private fun resolveRedirection(
        ncpToggle: String,
        destType: String,
    ): RedirectionType =
        when {
            // Example: toggle "true" with destination type "AppPage" opens the native content
            // page.
            ncpToggle.equals("TRUE", ignoreCase = true) && destType.isNotEmpty() -> {
                RedirectionType.NEW_REDIRECTION_NCP
            }
            // && binds tighter than ||, so this reads as (FALSE and type set) or (empty toggle and
            // type set). Both cases route through routeAppContent.
            ncpToggle.equals("FALSE", ignoreCase = true) && destType.isNotEmpty() ||
                ncpToggle.isEmpty() && destType.isNotEmpty()
            -> {
                RedirectionType.NEW_REDIRECTION_NO_NCP
            }
            else -> {
                // An empty destination type always lands here, as does any toggle text other than
                // true, false or empty, such as "null". The result is a plain web view.
                RedirectionType.DEFAULT_REDIRECTION
            }
        }

    /**
     * Maps all custom config entries ([CardField.CustomConfig]) from a selector list into a Map.
     *
     * The part of the selector key after [CardField.CustomConfig.type] is used as the map key,
     * and the trimmed display label as the value.
     *
     * Returns null when no matching entries are found.
     */
    private fun buildCustomConfig(selectors: List<SelectorModel>): Map<String, String>? {
        // The CustomConfig type string is the prefix stripped from each selector key.
        val type = CardField.CustomConfig.type
        // When two selectors give the same key after the prefix is removed, toMap keeps the later
        // one. An empty map becomes null so the caller can keep the model's default.
        return selectors
            .asSequence()
            .mapNotNull { selector -> parseSelectorPair(selector, type) }
            .toMap()
            .ifEmpty { null }
    }

    /**
     * Returns a key/value pair for one custom config selector, or null when the selector is not
     * one.
     */
    private fun parseSelectorPair(
        selector: SelectorModel,
        prefix: String,
    ): Pair<String, String>? {
        val selectedValue = selector.selectedValue.trim()
        val value = selector.displayLabel.trim()
        // Both sides are trimmed first, so whitespace-only keys or labels are skipped.
        if (selectedValue.isEmpty() || value.isEmpty()) return null

        // With a prefix P, "Pcolor" yields "color" and "xPcolor" also yields "color" through
        // substringAfter. A key without P anywhere returns null.
        val key =
            when {
                selectedValue.startsWith(prefix) -> selectedValue.removePrefix(prefix)
                selectedValue.contains(prefix) -> selectedValue.substringAfter(prefix)
                else -> null
            } ?: return null

        // A key that is exactly the prefix leaves a blank remainder and is dropped.
        return key.takeIf { it.isNotBlank() }?.let { it to value }
    }

    /**
     * Only selectors whose key equals the ID type survive the filter, so the map has at most one
     * entry, and associate keeps the last ID label when there are several.
     */
    fun buildSelectorMap(selector: List<SelectorModel>): Map<String, String> =
        selector
            .filter { it.selectedValue == CardField.ID.type }
            .associate { it.selectedValue to it.displayLabel }

    /** Full navigation pipeline: resolves redirection and routes to the appropriate screen. */
    @JvmOverloads
    fun redirectContent(
        content: CommonRoutingDataModel,
        context: Activity,
        pageName: String,
        callBack: SsoUrlLauncher.SsoDialogCallback? = null,
        extraParam: Any? = null,
        booking: MmbBookingModel? = null,
    ) {
        // The booking placeholders are filled first, then prefill and insurance entry point
        // handling are applied to the result. The copied model carries that resolved URL into
        // the native page and web view branches; routeAppContent applies prefill itself.
        val resolvedUrl =
            content.copy(
                url = resolveUrl(context, content, resolveBookingUrl(content.url, booking), extraParam),
            )
        // The route is chosen from the original model's toggle and destination type; the resolved
        // URL does not affect the choice.
        when (resolveRedirection(content.ncpToggle.toString(), content.destinationType)) {
            RedirectionType.NEW_REDIRECTION_NCP -> {
                openNativeContentPage(context, resolvedUrl, pageName)
            }
            RedirectionType.NEW_REDIRECTION_NO_NCP -> {
                // This branch sends a URL with only booking placeholders filled, because
                // routeAppContent runs resolveUrl itself.
                routeAppContent(
                    context,
                    content.copy(url = resolveBookingUrl(content.url, booking)),
                    callBack,
                    extraParam,
                )
            }
            RedirectionType.DEFAULT_REDIRECTION -> {
                // An empty resolved URL opens nothing, because openWebView returns early.
                openWebView(resolvedUrl.url, context)
            }
        }
    }

    /**
     * Opens the URL in the in-app web view without SSO.
     */
    private fun openWebView(
        redirectionUrl: String,
        context: Activity,
    ) {
        // An empty URL is ignored silently rather than opening a blank page.
        if (redirectionUrl.isEmpty()) return
        val webIntent =
            CxWebViewActivity.newIntent(
                context,
                "",
                true,
                true,
                true,
                redirectionUrl,
                needSSO = false,
                activityClass = OLSSWebViewActivity::class.java,
                credentialManagerHandlerClass = CredentialManagerImpl::class.java,
            )
        // Assigning flags replaces any flags newIntent had set, leaving only
        // FLAG_ACTIVITY_NEW_TASK.
        webIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(webIntent)
    }

    /**
     * Parcelable params for opening the trip planning insurance page.
     */
    data class TripPlanningInsuranceParams(
        val compoundKey: String? = null,
        val entryPointUrl: String? = null,
    ) : Parcelable {
        /**
         * Rebuilds the params from a Parcel for Android's Parcelable machinery.
         */
        class TripPlanningInsuranceParamsCreator : Parcelable.Creator<TripPlanningInsuranceParams> {
            override fun createFromParcel(parcel: Parcel): TripPlanningInsuranceParams {
                // Fields must be read in the same order writeToParcel writes them: compoundKey
                // first, then entryPointUrl.
                val compoundKey = parcel.readString()
                val entryPointUrl = parcel.readString()
                return TripPlanningInsuranceParams(compoundKey, entryPointUrl)
            }

            /**
             * Returns a null-filled array of the requested size, as Parcelable.Creator requires.
             */
            override fun newArray(size: Int): Array<TripPlanningInsuranceParams?> = arrayOfNulls(size)
        }

        /**
         * Describes the contents of the parcelable.
         * @return Always returns 0.
         */
        override fun describeContents(): Int = 0

        /**
         * Writes the object state to a Parcel for transport over an Intent.
         * @param parcel The target Parcel to write to.
         * @param flags Additional flags (not used here).
         */
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            // The write order here sets the read order in createFromParcel; changing one without
            // the other mixes up the two fields.
            parcel.writeString(compoundKey)
            parcel.writeString(entryPointUrl)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TripPlanningInsuranceParams> = TripPlanningInsuranceParamsCreator()
        }
    }

    /**
     * Routes content by its destination type: in-app browser, app page, external browser,
     * or a web view by default.
     */
    fun routeAppContent(
        context: Activity,
        content: CommonRoutingDataModel,
        callBack: SsoUrlLauncher.SsoDialogCallback? = null,
        extraParam: Any? = null,
    ) {
        // resolveUrl runs here on content.url. redirectContent passes a URL with only booking
        // placeholders filled, so any PrefillURLFromMCParams suffix is appended once.
        val resolvedUrl = resolveUrl(context, content, content.url, extraParam)
        // An unknown or empty destination type falls to the last branch and opens a plain web
        // view.
        when (content.destinationType) {
            BrowserType.InAppBrowser.type,
            BrowserType.InAppBrowserSSO.type,
            -> {
                // Both in-app browser types share one intent. Only the SSO flag differs, and it is
                // set for the SSO type.
                context.startActivity(
                    CxWebViewActivity.newIntent(
                        context,
                        "",
                        true,
                        true,
                        true,
                        resolvedUrl,
                        needSSO = isInAppBrowserSso(content.destinationType),
                        activityClass = OLSSWebViewActivity::class.java,
                        credentialManagerHandlerClass = CredentialManagerImpl::class.java,
                    ),
                )
            }
            BrowserType.AppPage.type -> {
                // An app page model without a page name, or with a blank one, returns to home
                // instead of opening anything.
                if (content.appPage.isNullOrBlank()) {
                    FlightSearchNavigator.returnToHome(context, false)
                    return
                }
                when (content.appPage) {
                    CommonRoutingDestination.FlightStatus.value -> {
                        context.startActivity(
                            Intent(
                                context,
                                FlightStatusSearchActivity::class.java,
                            ),
                        )
                    }
                    CommonRoutingDestination.BoardingPass.value -> {
                        val boardingPassNavigator: BoardingPassNavigator =
                            Router.get(BoardingPassNavigator::class.java)
                        boardingPassNavigator.openMobileBoardingPasses(context)
                    }
                    CommonRoutingDestination.BookStay.value -> {
                        // The disclaimer is shown when the current locale code appears anywhere in
                        // this message string. It is a substring test, so each listed code must be
                        // unique enough not to match inside another.
                        val disclaimerCultureCodes =
                            MessageHandler.getString("holidays.disclaimer.localecriteria")
                        val currentCultureCode = AppUtils.getLocaleCode()
                        if (disclaimerCultureCodes.contains(currentCultureCode)) {
                            val disclaimerClickListener =
                                DisclaimerClickListener(
                                    context,
                                    resolvedUrl,
                                )
                            // The dialog's positive button opens the URL through
                            // DisclaimerClickListener. The negative button and cancelling do
                            // nothing, so the page opens only on confirmation.
                            DialogFactory(context)
                                .newBuilder()
                                .setTitle(MessageHandler.getString("holidays.disclaimer.title"))
                                .setMessage(MessageHandler.getString("holidays.disclaimer.description"))
                                .setPositiveStr(MessageHandler.getString("holidays.disclaimer.CTA1"))
                                .setNegativeStr(MessageHandler.getString("holidays.disclaimer.CTA2"))
                                .setCancelable(true)
                                .setCallback(disclaimerClickListener)
                                .show()
                        } else {
                            // Locales not in the disclaimer list open the same web view directly.
                            context.startActivity(
                                CxWebViewActivity.newIntent(
                                    context,
                                    "",
                                    true,
                                    true,
                                    true,
                                    resolvedUrl,
                                    "",
                                    true,
                                    OLSSWebViewActivity::class.java,
                                    credentialManagerHandlerClass = CredentialManagerImpl::class.java,
                                ),
                            )
                        }
                    }
                    CommonRoutingDestination.Notifications.value -> {
                        openNotifications()
                    }
                    CommonRoutingDestination.MarketingNotiOptIn.value -> {
                        openSettingNotificationCompose(context)
                    }
                    CommonRoutingDestination.BookingPanel.value -> {
                        // The booking panel opens through the app router's book tab.
                        Router.get(AppRouter::class.java).openBookTab(context)
                    }

                    CommonRoutingDestination.AccountOverview.value,
                    CommonRoutingDestination.AccountSecurity.value,
                    CommonRoutingDestination.PassKey.value,
                    CommonRoutingDestination.SigninAndPassword.value,
                    CommonRoutingDestination.DigitalVoucher.value,
                    CommonRoutingDestination.TravelDocument.value,
                    CommonRoutingDestination.Benefits.value,
                    CommonRoutingDestination.MilaNexDetails.value,
                    -> {
                        // Signed-in checks and the choice of sub page happen inside
                        // openAccountSubPage.
                        openAccountSubPage(content.appPage, context)
                    }

                    CommonRoutingDestination.NextStepAirport.value -> {
                        FlightTokenCreateSuccessActivity.startFromHome(context)
                    }

                    CommonRoutingDestination.FlightTokenEnrolment.value -> {
                        FlightTokenEntryPageActivity.start(
                            context,
                            EntryIntent.HOME,
                            ineligible = true,
                        )
                    }
                    CommonRoutingDestination.ZendeBex.value -> {
                        // Eligibility depends only on whether the second element of the returned
                        // pair holds any compound keys; a null pair counts as ineligible.
                        val eligibleCompoundKeys = SingleTokenHelper.getEligiblePassengers()
                        val compoundKeys = eligibleCompoundKeys?.second
                        val hasCompoundKey = !compoundKeys.isNullOrEmpty()
                        // The error message is set only for ineligible users; eligible users get
                        // an empty reason.
                        val ineligibleMessage =
                            if (!hasCompoundKey) {
                                MessageHandler.getString("singleToken.zendebex.landingPage.error.message")
                            } else {
                                ""
                            }
                        ZendeBexEntryPageActivity.startIneligible(
                            context = context,
                            eligible = hasCompoundKey,
                            ineligibleReason = ineligibleMessage,
                        )
                    }
                    CommonRoutingDestination.BoardingGuide.value -> {
                        // Without BoardingGuideParams, this destination does nothing at all.
                        if (extraParam is BoardingGuideParams) {
                            val compoundKey = extraParam.compoundKey
                            val boardingPassNavigator: BoardingGuideRouter =
                                Router.get(BoardingGuideRouter::class.java)
                            boardingPassNavigator.openBoardingGuideSummary(context, compoundKey)
                        }
                    }
                    CommonRoutingDestination.PressReader.value -> {
                        // The MMB-based destinations differ only in the open source passed on;
                        // openMmbHubOrRoute chooses between the hub, my trips and the current
                        // booking.
                        openMmbHubOrRoute(context, MmbOpenSource.HOME_PAGE_JT_PRESSREADER, extraParam)
                    }
                    CommonRoutingDestination.MMBHub.value -> {
                        openMmbHubOrRoute(context, MmbOpenSource.HOME_PAGE_JT_GENERAL, extraParam)
                    }
                    CommonRoutingDestination.SeatSelection.value -> {
                        openMmbHubOrRoute(context, MmbOpenSource.HOME_PAGE_JT_SEAT_SELECTION, extraParam)
                    }
                    CommonRoutingDestination.BaggageAllowance.value -> {
                        openMmbHubOrRoute(context, MmbOpenSource.HOME_PAGE_JT_BAGGAGE_ALLOWANCE, extraParam)
                    }
                    CommonRoutingDestination.EventExploration.value -> {
                        // The screen opens only when the repository calls back with data, and it
                        // always opens on the first tab, index 0.
                        EventExplorationRepository.loadExplorationData(context) { data ->
                            startTripPlanningEvents(
                                context,
                                data.eventTabList,
                                data.filteredCardList,
                                0,
                                data.defaultPortCode,
                            )
                        }
                    }

                    CommonRoutingDestination.DestinationListing.value -> {
                        // A safe cast turns any other extraParam type into null, which leads to
                        // the airport-loading path.
                        openDestinationListingOrFetch(context, extraParam as? DestinationListingParams)
                    }

                    CommonRoutingDestination.TripPlanningInsurance.value -> {
                        // Resolve the params: extract directly, OR build from entry point fallback
                        val tripInfo =
                            when (extraParam) {
                                is TripPlanningInsuranceParams -> {
                                    extraParam
                                }

                                is InsuranceEntryPointParams -> {
                                    // First tries the helper's current booking for this context.
                                    var activeBooking = BookingCheckInHelper.findCurrentBooking(context)

                                    // Fall back to the first stored booking that still has an unflown segment
                                    if (activeBooking == null) {
                                        val repository = MmbHubHelper(context)
                                        // Takes the first stored booking that still has an unflown
                                        // segment; a null list leaves activeBooking null.
                                        activeBooking =
                                            repository.allBookings?.firstOrNull { booking ->
                                                BookingCheckInHelper.findUnflownSegment(booking) != null
                                            }
                                    }

                                    // For InsuranceEntryPointParams, resolvedUrl is already the
                                    // entry point URL from resolveUrl, so that is what is passed
                                    // here. A missing booking gives an empty compound key.
                                    TripPlanningInsuranceParams(
                                        compoundKey = activeBooking?.compoundKey ?: "",
                                        entryPointUrl = resolvedUrl,
                                    )
                                }

                                else -> {
                                    null
                                }
                            }

                        // Default fallback values if data cannot be resolved
                        val compoundKey = tripInfo?.compoundKey ?: ""
                        // If extraParam was TripPlanningInsuranceParams with no entry URL, or
                        // anything else, the resolved card URL is used instead.
                        val entryPointUrl = tripInfo?.entryPointUrl ?: resolvedUrl

                        TripPlanningInsuranceActivity.start(
                            context = context,
                            compoundKey = compoundKey,
                            entryPointUrl = entryPointUrl,
                        )
                    }

                    CommonRoutingDestination.ExpediaHotelsDiscount.value -> {
                        // Discount params come either nested inside prefill params or passed
                        // directly; anything else leaves them null.
                        val expediaParams =
                            when (extraParam) {
                                is PrefillURLFromMCParams -> extraParam.expediaDiscountParams
                                is ExpediaDiscountParams -> extraParam
                                else -> null
                            }
                        // Logged in here means both a session and member status; a logged-in
                        // non-member is treated as logged out.
                        val isLoggedIn = SessionStore.isLoggedIn(context) && SessionStore.isMember(context)
                        val urlToOpen =
                            when {
                                // A signed redirect URL is built only for members who have params.
                                // Members without params keep the resolved URL.
                                isLoggedIn && expediaParams != null ->
                                    XsellUrlSigner.buildRedirectUrl(
                                        url = resolvedUrl,
                                        params = expediaParams,
                                    )
                                else -> resolvedUrl
                            }
                        // Escaping of the nested URL parameter applies to every member URL, signed
                        // or not; non-members get the URL unchanged.
                        val finalUrl =
                            if (isLoggedIn) XsellUrlSigner.escapeNestedUrlParam(urlToOpen) else urlToOpen
                        context.startActivity(
                            CxWebViewActivity.newIntent(
                                context,
                                "",
                                true,
                                true,
                                true,
                                finalUrl,
                                "",
                                isLoggedIn,
                                OLSSWebViewActivity::class.java,
                                credentialManagerHandlerClass = CredentialManagerImpl::class.java,
                            ),
                        )
                    }

                    CommonRoutingDestination.MyTrips.value -> {
                        // openMyTrips chooses between retrieve booking, my trips and the MMB hub
                        // based on session and member state.
                        openMyTrips(context)
                    }

                    CommonRoutingDestination.VelneTia.value -> {
                        // Returns null when customConfig is absent or lacks the key, and that null
                        // is passed on to the launch call.
                        val contentFragment = content.customConfig?.get("contentFragment")
                        VelneTiaActivity.launch(context, contentFragment)
                    }

                    else -> {
                        // Unknown app page names fall back to opening the resolved URL in a web
                        // view.
                        openWebView(resolvedUrl, context)
                    }
                }
            }
            BrowserType.ExternalBrowser.type,
            BrowserType.ExternalBrowserSSO.type,
            -> {
                // The SSO flag is set only for ExternalBrowserSSO. When a callback is given, the
                // launch uses the foreground activity if there is one.
                SsoBrowserHelper.launchSso(
                    resolveBrowserContext(context, callBack),
                    resolvedUrl,
                    content.destinationType == BrowserType.ExternalBrowserSSO.type,
                    callBack,
                )
            }
            else -> {
                // Any other destination type, including an empty one, opens the resolved URL in a
                // web view.
                openWebView(resolvedUrl, context)
            }
        }
    }

    /**
     * Opens the current booking through the app router, passing the open source as its string
     * name.
     */
    private fun openBookingsRoute(context: Context, openBy: MmbOpenSource) {
        val appRouter: AppRouter = Router.get(AppRouter::class.java)
        appRouter.openCurrentBooking(context, openByName(openBy))
    }

    @JvmStatic
    fun startTripPlanningEvents(
        context: Context,
        eventTabList: List<Pair<String, Int>>,
        cardData: Map<Int, List<ExploreCardModel>>,
        selectedTabIndex: Int,
        defaultPortCode: String,
    ) {
        // Passes the given data straight to the events screen, with the title taken from the
        // repository.
        TripPlanningEventsActivity.start(
            context,
            EventExplorationRepository.getTitle(),
            eventTabList,
            cardData,
            selectedTabIndex,
            defaultPortCode,
        )
    }

    /**
     * Opens the given account sub page when signed in; otherwise returns to the main screen.
     */
    private fun openAccountSubPage(
        subPage: String?,
        activity: Activity,
    ) {
        // The router is created fresh on every call; it holds no state between calls here.
        val accountRouterImpl = ProfileRouterImpl()
        // A sign-in without an active session is treated like being signed out.
        if (AppUtils.isSignedIn() && AppUtils.isSessionActive()) {
            // Page names not listed here open nothing, even when signed in.
            when (subPage) {
                CommonRoutingDestination.AccountOverview.value -> {
                    accountRouterImpl.onActivitySaveInstanceState(activity)
                }

                CommonRoutingDestination.AccountSecurity.value -> {
                    accountRouterImpl.openAccountSecurity(activity)
                }

                CommonRoutingDestination.PassKey.value -> {
                    accountRouterImpl.onActivityResumed(activity)
                }

                CommonRoutingDestination.SigninAndPassword.value -> {
                    accountRouterImpl.onActivityCreated(activity)
                }

                CommonRoutingDestination.TravelDocument.value -> {
                    accountRouterImpl.onActivityStarted(activity)
                }

                CommonRoutingDestination.DigitalVoucher.value -> {
                    accountRouterImpl.onActivityDestroyed(activity)
                }

                CommonRoutingDestination.Benefits.value -> {
                    accountRouterImpl.onActivityPaused(activity)
                }

                CommonRoutingDestination.MilaNexDetails.value -> {
                    accountRouterImpl.openMilaNex(activity)
                }
            }
        } else {
            // This local value shadows the activity parameter. When no foreground activity exists,
            // nothing happens.
            val activity = getCurrentActivity()
            activity?.let {
                // Both flags are cleared before the return to home, which the code passes true.
                MainContainerFragment.setLoginFromTabBar(false)
                MainContainerFragment.setShowedOverlay(false)
                FlightSearchNavigator.returnToHome(it, true)
            }
        }
    }

    private fun openSettingNotificationCompose(context: Context) {
        // Opens nothing when there is no foreground activity, although the intent itself uses the
        // given context.
        getCurrentActivity() ?: return
        val settingIntent = Intent(context, SettingNotificationComposeActivity::class.java)
        NotificationNavigator.startIntentWithFlags(context, settingIntent)
    }

    /**
     * When notifications are enabled, applies the marketing opt-in and emits the resulting
     * state; otherwise shows the device notification dialog.
     */
    @JvmStatic
    fun handleNotificationPrompt(activity: Activity): Boolean {
        // Returns true when notifications are enabled and the opt-in was started, or false when
        // the device dialog was shown instead.
        val notificationSubscriptionManager = NotificationSubscriptionManager(activity)
        return if (notificationSubscriptionManager.isNotificationEnabled()) {
            // The opt-in result reaches listeners only through emitPromotionStatus in the
            // callback, not through this method's return value.
            CpcNotificationOptInManager.applyMarketingOptIn(
                activity,
                onStatusResult = { state -> CpcNotificationOptInManager.emitPromotionStatus(state) },
            )
            true
        } else {
            CpcNotificationOptInManager.showGoToDeviceNotificationDialog()
            false
        }
    }

    @JvmStatic
    fun handleNotificationSettings(activity: Activity): Boolean {
        // Returns true when the settings screen was opened, or false when the notification prompt
        // was shown instead.
        val notificationSubscriptionManager = NotificationSubscriptionManager(activity)
        return if (notificationSubscriptionManager.isNotificationEnabled()) {
            openSettingNotificationCompose(activity)
            true
        } else {
            NotificationNavigator.showNotificationPrompt(activity, notificationSubscriptionManager)
            false
        }
    }

    private fun openNotifications() {
        // Needs a foreground activity; without one, this returns without any UI.
        val activity = getCurrentActivity() ?: return
        // Show the subscription status pop up when notifications are not enabled
        if (!LrpSettingsViewModel.isSystemNotificationEnabled()) {
            // With system notifications off, the compose screen opens with a default
            // SubscriptionStatus instead of the normal notification screen.
            NotificationNavigator.openComposeWithStatus(activity, SubscriptionStatus())
            return
        }
        NotificationNavigator.openNotificationCompose(activity)
    }

    private fun openMyTrips(context: Context) {
        val appRouter = Router.get(AppRouter::class.java)
        // Order matters here: logged-out users go to retrieve booking before the member check is
        // reached.
        if (!SessionStore.isLoggedIn(context)) {
            appRouter.openRetrieveBooking(context, null)
            return
        }
        if (SessionStore.isMember(context)) {
            appRouter.openMyTrips(context, null)
            return
        }
        // A logged-in non-member uses the lightweight stored booking's compound key.
        val compoundKey =
            LightweightBookingDataProvider
                .getInstance(context)
                .getLightBooking()
                ?.compoundKey
        // A missing booking or a blank key sends the user to retrieve booking instead of the hub.
        if (compoundKey.isNullOrBlank()) {
            appRouter.openRetrieveBooking(context, null)
            return
        }
        // The hub opens with the HOME_PAGE source and an empty final argument.
        Router.get(BookingRouter::class.java).openMmbHub(
            context,
            MmbOpenSource.HOME_PAGE,
            compoundKey,
            "",
        )
    }

    /**
     * Opens the hub for one booking, passing an empty final argument.
     */
    private fun openMmbHub(context: Context, openBy: MmbOpenSource, compoundKey: String) {
        val bookingRouter = Router.get(BookingRouter::class.java)
        bookingRouter.openMmbHub(context, openBy, compoundKey, "")
    }

    private fun openMmbHubOrRoute(context: Context, openBy: MmbOpenSource, extraParam: Any?) {
        // For example, params with key "K" open the hub for K. Params with a blank key go to my
        // trips or retrieve booking. No params at all open the current booking route.
        val params = extraParam as? MMBHubRouterParams
        val compoundKey = params?.compoundKey
        when {
            !compoundKey.isNullOrBlank() -> openMmbHub(context, openBy, compoundKey)
            params != null -> openMyTripsFallback(context)
            else -> openBookingsRoute(context, openBy)
        }
    }

    private fun openMyTripsFallback(context: Context) {
        val appRouter = Router.get(AppRouter::class.java)
        // Only logged-in members get my trips; everyone else goes to retrieve booking.
        if (SessionStore.isLoggedIn(context) && SessionStore.isMember(context)) {
            appRouter.openMyTrips(context, null)
        } else {
            appRouter.openRetrieveBooking(context, null)
        }
    }

    /** Returns the current Activity when a callback is given and one is available; otherwise [context]. */
    private fun resolveBrowserContext(context: Activity, callBack: SsoUrlLauncher.SsoDialogCallback?): Activity =
        if (callBack != null) getCurrentActivity() ?: context else context

    /**
     * Each string equals its constant's name. Because this when is used as an expression, adding
     * an MmbOpenSource constant stops compilation until a branch is added here.
     */
    private fun openByName(openBy: MmbOpenSource): String =
        when (openBy) {
            MmbOpenSource.HOME_PAGE -> "HOME_PAGE"
            MmbOpenSource.HOME_PAGE_JT_PRESSREADER -> "HOME_PAGE_JT_PRESSREADER"
            MmbOpenSource.HOME_PAGE_JT_GENERAL -> "HOME_PAGE_JT_GENERAL"
            MmbOpenSource.HOME_PAGE_JT_SEAT_SELECTION -> "HOME_PAGE_JT_SEAT_SELECTION"
            MmbOpenSource.HOME_PAGE_JT_BAGGAGE_ALLOWANCE -> "HOME_PAGE_JT_BAGGAGE_ALLOWANCE"
            MmbOpenSource.NDC_ANC_CONFIRMATION -> "NDC_ANC_CONFIRMATION"
        }

    /** True when [destType] is the in-app browser type that carries SSO session data. */
    private fun isInAppBrowserSso(destType: String?): Boolean = destType == BrowserType.InAppBrowserSSO.type

    /**
     * Route data for the destination listing; an empty originCode triggers the airport lookup.
     */
    data class DestinationListingParams(
        var originCode: String,
        var originName: String,
    )

    /**
     * Prefill data passed as extraParam. The suffix is applied by resolveUrl, and the discount
     * params are read by the hotels discount branch.
     */
    data class PrefillURLFromMCParams(
        val prefillURLSuffix: String,
        val expediaDiscountParams: ExpediaDiscountParams?,
    )

    /**
     * Discount details used to sign the hotels discount redirect URL. Fields without data are sent
     * as empty strings.
     */
    data class ExpediaDiscountParams(
        val isFromMC: Boolean,
        val outboundDateTime: String,
        val originTla: String,
        val returnStartDateTime: String,
        val destinationTla: String,
        val bookingDateTime: String,
        val bookingStatus: String?,
    )

    /**
     * Marks an insurance opening from a known entry point; resolveUrl swaps the card URL for that
     * entry point's URL.
     */
    data class InsuranceEntryPointParams(
        val entryPoint: InsuranceUtmUrls.EntryPoint,
    )

    /**
     * Needed for the boarding guide destination, which does nothing without it.
     */
    data class BoardingGuideParams(
        val compoundKey: String,
    )

    /**
     * A non-blank compoundKey opens the MMB hub; segmentKey is not read by the routing here.
     */
    data class MMBHubRouterParams(
        val compoundKey: String,
        val segmentKey: String,
    )

    /**
     * Opens the destination listing for the loaded default departure airport,
     * falling back to Hong Kong on error.
     */
    private class DefaultAirportCallback(
        private val activity: Activity,
    ) : AirportUtils.AirportCallback {
        /**
         * Looks up the default port in the loaded airport map. A missing entry or city name gives
         * an empty display name, but the listing still opens for that code.
         */
        override fun onSuccess(
            airportList: BookingPanelAirportListModel,
            defaultPort: String,
        ) {
            val airportDetails = airportList.airports?.get(defaultPort)?.airportDetails
            val destinationName = airportDetails?.city?.displayedName ?: ""
            openDestinationListingFor(activity, defaultPort, destinationName)
        }

        /**
         * Any load error opens the listing for the fixed code "HKG", so the user always reaches a
         * listing screen.
         */
        override fun onError(throwable: Throwable) {
            // Fallback or error handling
            openDestinationListingFor(activity, "HKG", "Hong Kong")
        }
    }

    private class DisclaimerClickListener(
        private val context: Activity,
        private val processedURL: String,
    ) : CustomErrorDialogCallback {
        /**
         * The negative button leaves the dialog's outcome to the dialog itself; no page is opened.
         */
        @DialogCallbackMarker
        override fun onNegativeClick(view: View?) {
            // No action for this button.
        }

        /**
         * Opens the already resolved URL that was captured when the dialog was built.
         */
        override fun onPositiveClick(view: View?) {
            val webIntent =
                CxWebViewActivity.newIntent(
                    context,
                    "",
                    true,
                    true,
                    true,
                    processedURL,
                    "",
                    true,
                    OLSSWebViewActivity::class.java,
                    credentialManagerHandlerClass = CredentialManagerImpl::class.java,
                )
            // Starts from the activity that showed the dialog, without adding any extra intent
            // flags.
            context.startActivity(webIntent)
        }
    }

    /**
     * Opens the destination listing for the given origin, departing today.
     */
    private fun openDestinationListingFor(
        activity: Activity,
        originCode: String,
        originName: String,
    ) {
        // The listing activity reads origin code, name and date from these extra keys, so their
        // names must stay in step with it.
        val intent = Intent(activity, DestinationListingActivity::class.java)
        intent.putExtra("extra_origin_code", originCode)
        intent.putExtra("extra_origin_name", originName)
        // The departure date is today in the device's default time zone, formatted as eight
        // digits, year then month then day.
        intent.putExtra(
            "extra_departure_date",
            LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")),
        )
        activity.startActivity(intent)
    }
}
