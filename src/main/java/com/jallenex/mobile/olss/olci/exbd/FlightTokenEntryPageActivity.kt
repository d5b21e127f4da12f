/*
 * Shows a Compose landing page for single-token registration, built from a scrolling header image,
 * a title, three feature rows and a pinned bottom bar holding a register button and an HTML
 * disclaimer. onCreate reads the entry point from the launching intent into mEntryPoint and copies
 * it to SingleTokenHelper.flightTokenEntryPoint; that value then decides where the close button
 * goes and how the register button finds a passenger. Passenger IDs come either from intent extras
 * or from SingleTokenHelper.storedData, with a bottom sheet when several passengers qualify. Every
 * path that reaches launchScanSolleBex sets SingleTokenHelper's passenger state before
 * ScanSolleBexFirstActivity starts, and the companion start method may show an ineligible dialog
 * instead of opening this page.
 */
package com.jallenex.mobile.olss.olci.exbd

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.webkit.WebSettings
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import app.session.PassengerBookingManager
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.router.SignOutCallback
import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.helper.MmbHubHelper
import com.jallenex.mobile.olss.utils.AppSectionHelper
import com.jallenex.mobile.olss.utils.SingleTokenHelper
import com.jallenex.mobile.uicomponent.HtmlLinkTextView
import com.jallenex.mobile.uicomponent.handler.HTMLLinkFormatter
import com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton.PrimaryCtaButton
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import com.jallenex.mobile.uicomponent.utility.FontCache
import localization.LocalizedStrings
import ui.bottomsheet.BottomSheetItem
import ui.bottomsheet.CommonBottomSheetListItem

class FlightTokenEntryPageActivity : BaseActivity() {

    /**
     * Holds MMB until onCreate replaces it from the "EntryPoint" extra; closeButton and
     * onRegisterClicked both branch on it.
     */
    private var mEntryPoint: EntryIntent = EntryIntent.MMB

    override fun trackPage() {
        // Override of the BaseActivity hook; reports the page view through SingleTokenHelper under
        // a fixed page name with a true flag.
        SingleTokenHelper.trackFlightPageView(this, "HKIA_REGISTER", true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // draw the content behind the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // A transparent status bar lets the header image show through under it; closeButton adds
        // the status bar height so the icon is not covered.
        window.statusBarColor = android.graphics.Color.TRANSPARENT

        // A missing extra falls back to MMB's own intent code, so a launch without it behaves like
        // the MMB path.
        mEntryPoint = EntryIntent.fromIntentCode(intent.getIntExtra("EntryPoint", EntryIntent.MMB.intentCode))
        // Copied into SingleTokenHelper so the entry point is shared through that helper, not only
        // held by this activity.
        SingleTokenHelper.flightTokenEntryPoint = mEntryPoint

        setContent {
            expressZendeBexScreen()
        }
    }

    @Composable
    private fun expressZendeBexScreen() {
        // Zero content insets stop Scaffold from padding the body for the system bars, so the
        // header can reach the top edge; paddingValues still reserve the bottom bar's height so
        // the scrolled content ends above the register section.
        Scaffold(
            bottomBar = {
                bottomRegisterSection {
                    onRegisterClicked()
                }
            },
            contentWindowInsets = WindowInsets(0, 0, 0, 0)
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .background(Color.White)
                    .padding(paddingValues)
            ) {
                // top img
                Box {
                    // Crop scaling fills the full width while wrapContentHeight keeps the image's
                    // own height; closeButton is drawn after it in the same Box, so it sits over
                    // the image's top-left corner.
                    Image(
                        painter = painterResource(R.drawable.bg_express_brag_drop_top_image),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        contentScale = ContentScale.Crop
                    )

                    // close btn on img
                    closeButton()
                }

                Spacer(Modifier.height(32.dp))
                contentSection()
            }
        }
    }

    @Composable
    private fun closeButton() {
        // Clicking hands off to returnToEntryPoint, which also finishes the activity. The top
        // padding equals the status bar inset, so with a 24dp status bar the 32dp button starts
        // 24dp down, just below the bar.
        IconButton(
            onClick = {
                returnToEntryPoint(mEntryPoint)
            },
            modifier = Modifier
                .padding(start = 24.dp, top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
                .size(32.dp),
            content = {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null
                )
            }
        )
    }

    @Composable
    private fun contentSection() {
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
        ) {
            titleAndDescription()
            Spacer(Modifier.height(32.dp))
            itemDescription()
            Spacer(Modifier.height(24.dp))
        }
    }

    @Composable
    private fun titleAndDescription() {
        // Title uses GT Walsheim at 24sp with 32sp line height, and the description below uses
        // Roboto at 14sp with 22sp line height; both share the landing page text color.
        Text(
            text = LocalizedStrings.getLocalizedString("singleToken.landingPage.topTitle"),
            color = colorResource(R.color.single_token_landing_page_text_color),
            fontSize = 24.sp,
            fontFamily = FontFamily(Font(com.jallenex.mobile.uicomponent.R.font.gt_walsheim_regular)),
            lineHeight = 32.sp
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = LocalizedStrings.getLocalizedString("singleToken.landingPage.topDescription"),
            color = colorResource(R.color.single_token_landing_page_text_color),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(com.jallenex.mobile.uicomponent.R.font.roboto_regular)),
            lineHeight = 22.sp
        )
    }

    @Composable
    private fun itemDescription() {
        // The three rows use the same featureItem layout and differ only in their localized title
        // and description keys and their icon.
        featureItem(
            LocalizedStrings.getLocalizedString("singleToken.landingPage.convenient.title"),
            LocalizedStrings.getLocalizedString("singleToken.landingPage.convenient.description"),
            R.drawable.icon_express_bd_convenient
        )

        Spacer(modifier = Modifier.height(24.dp))

        featureItem(
            LocalizedStrings.getLocalizedString("singleToken.landingPage.free.title"),
            LocalizedStrings.getLocalizedString("singleToken.landingPage.free.description"),
            R.drawable.icon_express_bd_free
        )

        Spacer(modifier = Modifier.height(24.dp))

        featureItem(
            LocalizedStrings.getLocalizedString("singleToken.landingPage.support.title"),
            LocalizedStrings.getLocalizedString("singleToken.landingPage.support.description"),
            R.drawable.icon_express_bd_support
        )
    }

    @Composable
    private fun featureItem(title: String, description: String, iconId: Int) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // icon
            Box(
                modifier = Modifier.padding(bottom = 0.dp)
            ) {
                // Color.Unspecified turns off the default Icon tint, so the drawable keeps its own
                // colors at 40dp.
                Icon(
                    painter = painterResource(iconId),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                    tint = Color.Unspecified
                )
            }

            Spacer(Modifier.width(16.dp))

            // text
            Column {
                Text(
                    text = title,
                    color = colorResource(R.color.single_token_landing_page_text_color),
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(com.jallenex.mobile.uicomponent.R.font.gt_walsheim_bold)),
                    lineHeight = 22.sp,
                )

                Spacer(modifier = Modifier.height(2.dp))

                Text(
                    text = description,
                    color = colorResource(R.color.single_token_landing_page_text_color),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(com.jallenex.mobile.uicomponent.R.font.roboto_regular)),
                    lineHeight = 22.sp,
                )
            }
        }
    }

    @Composable
    private fun bottomRegisterSection(onRegisterClick: () -> Unit) {
        // Bottom padding equals the navigation bar inset because the window no longer fits system
        // windows; without it the disclaimer would sit under the navigation bar.
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
        ) {
            // A 1dp full-width grey box acts as the divider between the scrolling content and the
            // bottom bar.
            Box(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(colorResource(R.color.general_divider_grey))
            )
            Spacer(Modifier.height(12.dp))
            PrimaryCtaButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp),
                text = LocalizedStrings.getLocalizedString("singleToken.landingPage.registerForFree"),
                onClick = { onRegisterClick() }
            )
            Spacer(Modifier.height(12.dp))
            bottomDisclaimer()
        }
    }

    @Composable
    fun bottomDisclaimer() {
        val context = LocalContext.current
        // The factory builds the HtmlLinkTextView once, while update sets colors, 10sp centered
        // text, a 16dp line height converted to pixels through CommonUtils.dp2px, and a Roboto
        // typeface looked up in FontCache by the font resource's entry name. Update then builds an
        // HTMLLinkFormatter over the localized announcement, and init is called only after the
        // link callback has been set.
        AndroidView(
            factory = ::HtmlLinkTextView,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, bottom = 50.dp),
            update = { disclaimer ->
                disclaimer.setLinkTextColor(context.getColor(R.color.hyperlink))
                disclaimer.setTextColor(context.getColor(com.jallenex.mobile.uicomponent.R.color.cx_lrp_text_color_black))
                disclaimer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                disclaimer.gravity = Gravity.CENTER
                disclaimer.setLineHeight(
                    CommonUtils.dp2px(
                        disclaimer.context,
                        16f
                    )
                )
                disclaimer.typeface = FontCache.getFont(
                    context,
                    context.resources.getResourceEntryName(com.jallenex.mobile.uicomponent.R.font.roboto_regular)
                )
                val htmlLinkFormatter = HTMLLinkFormatter(
                    context,
                    LocalizedStrings.getLocalizedString("singleToken.landingPage.bottomAnnouncement"),
                    disclaimer,
                    true
                )
                //call the interface to handle click event with given url in parameter
                htmlLinkFormatter.setHyperlinkCallback(object : BasicHyperlinkCallback {
                    // Only the url is used; dataMobileUse and highlightText are ignored.
                    override fun handleHtmlMsg(
                        url: String,
                        dataMobileUse: String?,
                        highlightText: String
                    ) {
                        val defaultUserAgent = WebSettings.getDefaultUserAgent(this@FlightTokenEntryPageActivity)
                        // Removes the first standalone "Version/4.0" token plus any spaces after
                        // it from the WebView default user agent, so "Mozilla/5.0 (Linux)
                        // Version/4.0 Chrome/120" becomes "Mozilla/5.0 (Linux) Chrome/120".
                        val cleanedUA = defaultUserAgent.replaceFirst(Regex("""\bVersion/4\.0\b\s*"""), "")
                        // Opens the link in the app's web view with the trimmed user agent passed
                        // as the last argument.
                        AppSectionHelper.openWebViewWithUserAgent(url, "", this@FlightTokenEntryPageActivity, false, cleanedUA)
                    }
                })
                htmlLinkFormatter.init()
            }
        )
    }

    /**
     * Lists the eligible passengers in a bottom sheet; picking one runs the same launch path as
     * the single-passenger case in onRegisterClicked.
     */
    private fun showPassengerSheet(passengers: List<CommonBottomSheetListItem>) {
        CommonListBottomSheetFragment.showListBottomSheet(
            this,
            LocalizedStrings.getLocalizedString("singleToken.select.passenger.bottomSheet.title"),
            passengers,
            null,
            object : ItemClickListener {
                override fun onItemClick(item: BottomSheetItem) {
                    // Items that are not CommonBottomSheetListItem are ignored, as is any click
                    // when storedData is null.
                    if (item is CommonBottomSheetListItem) {
                        val selectedPaxId = item.id
                        SingleTokenHelper.storedData?.let { data ->
                            val journeyId = data.journeyId
                            val cprJourneys = data.currentBookingModel?.cprJourneys
                            // Both the stored journeyId and the booking's cprJourneys must be
                            // non-empty; otherwise the click does nothing and no scan screen
                            // opens.
                            if (!journeyId.isNullOrEmpty() && !cprJourneys.isNullOrEmpty()) {
                                launchScanSolleBex(
                                    passengerId = selectedPaxId,
                                    journeyId = journeyId,
                                    productIdentifierDID = SingleTokenHelper.getPassengerDid(cprJourneys, selectedPaxId),
                                    uniqueCustomerId = SingleTokenHelper.getPassengerUci(cprJourneys, selectedPaxId)
                                )
                            }
                        }
                    }
                }
            }
        ).show(supportFragmentManager, "javaClass")
    }

    /**
     * Closes the page by routing back to wherever it was opened from; finish runs after every
     * branch so this page leaves the back stack.
     */
    private fun returnToEntryPoint(entryPoint: EntryIntent) {
        when (entryPoint) {
            EntryIntent.CONFIRMATION,
            EntryIntent.STAFF_CONFIRMATION -> {
                SingleTokenHelper.openOlciConfirmation(this)
            }
            EntryIntent.HOME -> {
                // From HOME, the close action goes through the SignOutCallback obtained from
                // Router and calls onSessionExpired.
                Router.get(SignOutCallback::class.java).onSessionExpired(this)
            }
            EntryIntent.MMB -> {
                val data = SingleTokenHelper.storedData
                // Prefers the booking stored in SingleTokenHelper and falls back to
                // PassengerBookingManager's display booking.
                val bookingModel = data?.currentBookingModel ?: PassengerBookingManager.getInstance().displayBookingModel
                // With no booking at all, the compound key is built from an empty confirmation
                // number.
                val confirmationNumber = bookingModel?.bookingReference ?: ""
                SingleTokenHelper.openMmbHub(this, compoundKey = MmbHubHelper(this).buildCompoundKey(confirmationNumber, ""))
            }
        }
        finish()
    }

    /**
     * HOME and STAFF_CONFIRMATION resolve the passenger from SingleTokenHelper's stored data,
     * while CONFIRMATION and MMB use the IDs passed to start as extras.
     */
    private fun onRegisterClicked() {
        when (mEntryPoint) {
            EntryIntent.HOME, EntryIntent.STAFF_CONFIRMATION -> {
                // Only the second element of the eligible-passengers pair is used; a null result
                // does nothing.
                SingleTokenHelper.getEligiblePassengers()?.second?.let { passengers ->
                    if (passengers.size > 1) {
                        showPassengerSheet(passengers)
                    } else if (passengers.size == 1) {
                        // With one passenger the first element is that passenger; a null id
                        // becomes an empty string.
                        val selectedPaxId = passengers.firstOrNull()?.id ?: ""
                        SingleTokenHelper.storedData?.let { data ->
                            val journeyId = data.journeyId
                            val cprJourneys = data.currentBookingModel?.cprJourneys
                            // Applies the same non-empty journeyId and cprJourneys check as the
                            // bottom sheet path; when it fails, nothing opens.
                            if (!journeyId.isNullOrEmpty() && !cprJourneys.isNullOrEmpty()) {
                                launchScanSolleBex(selectedPaxId, journeyId, SingleTokenHelper.getPassengerDid(cprJourneys, selectedPaxId), SingleTokenHelper.getPassengerUci(cprJourneys, selectedPaxId))
                            }
                        }
                    }
                }
            }
            // Extras missing from the intent become empty strings and are passed on without any
            // emptiness check on this path.
            EntryIntent.CONFIRMATION,
            EntryIntent.MMB -> {
                launchScanSolleBex(
                    passengerId = intent.getStringExtra("pax_id") ?: "",
                    journeyId = intent.getStringExtra("journey_id") ?: "",
                    productIdentifierDID = intent.getStringExtra("product_identifier_did") ?: "",
                    uniqueCustomerId = intent.getStringExtra("unique_customer_id") ?: ""
                )
            }
        }
    }

    /**
     * selectPassenger runs first so SingleTokenHelper already holds the chosen passenger and
     * baggage allowance when the scan activity starts.
     */
    private fun launchScanSolleBex(passengerId: String, journeyId: String, productIdentifierDID: String, uniqueCustomerId: String) {
        selectPassenger(passengerId)
        ScanSolleBexFirstActivity.start(this, journeyId, productIdentifierDID, uniqueCustomerId)
    }

    private fun selectPassenger(passengerId: String) {
        // The allowance is looked up by passenger id before SingleTokenHelper.selectPassenger is
        // called with the same id.
        SingleTokenHelper.baggageAllowance = SingleTokenHelper.getPassengerBaggageAllowance(passengerId)
        SingleTokenHelper.selectPassenger(passengerId)
    }

    companion object {
        /**
         * Only journeyId, productIdentifierDID, uniqueCustomerId and paxId affect this page later,
         * through onRegisterClicked on the CONFIRMATION and MMB paths; the two eligibility values
         * are stored as extras but not read by this activity.
         */
        fun start(context: Context, entryPoint: EntryIntent = EntryIntent.MMB, ineligible: Boolean, ineligibleReason: String = "",
                  journeyId: String = "", productIdentifierDID: String = "", uniqueCustomerId: String = "", paxId: String = "") {

            // The dialog replaces the launch only when ineligible is false and a reason is given.
            // For example, ineligible=false with reason "X" shows the dialog and returns, while
            // ineligible=true or an empty reason opens the page.
            if (!ineligible && !TextUtils.isEmpty(ineligibleReason)) {
                SingleTokenHelper.showIneligibleDialog(context, ineligibleReason)
                return
            }

            context.startActivity(Intent(context, FlightTokenEntryPageActivity::class.java).apply {
                putExtra("EntryPoint", entryPoint.intentCode)
                // The ineligible argument is stored under the "single_token_eligible" key as it
                // stands.
                putExtra("single_token_eligible", ineligible)
                putExtra("single_token_ineligible_reason", ineligibleReason)
                putExtra("journey_id", journeyId)
                putExtra("product_identifier_did", productIdentifierDID)
                putExtra("unique_customer_id", uniqueCustomerId)
                putExtra("pax_id", paxId)
            })
        }

        /**
         * Opens the page with the HOME entry point and no passenger IDs, so registration relies on
         * SingleTokenHelper's stored data rather than extras.
         */
        fun startFromHome(context: Context, ineligible: Boolean, ineligibleReason: String) {
            start(context, EntryIntent.HOME, ineligible, ineligibleReason)
        }
    }
}
