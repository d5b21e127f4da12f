/*
 * Drives a bag drop entry screen. It reads booking, passenger and product ids from its launch
 * Intent and settles on a passenger. It then fetches that passenger's boarding pass through the
 * view model and, when NFC is present and switched on, starts a ZendeBexSessionManager session
 * with it. The companion's start helpers write the extras that onViewReady and launchZendeBexSdk
 * read back, and each helper tags the launch with entry point code 0, 1, 2 or 4. That code decides
 * how the register button finds a passenger and where routeToEntryPoint sends the user. Routing
 * happens when the SDK reports exit or error through the ActivityNavigator callbacks, which also
 * record the result for tracking.
 */
package com.jallenex.mobile.olss.olci.exbd

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.provider.Settings
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.router.SignOutCallback
import com.jallenex.mobile.olss.olci.exbd.viewModel.ZendeBexLandingViewModel
import com.jallenex.mobile.olss.olci.exbd.viewModel.BcbpCallBack
import com.jallenex.mobile.olss.utils.OlssHelper
import com.jallenex.mobile.olss.utils.SingleTokenHelper
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.obvonia.ssbd.ZendeBexSessionManager
import com.obvonia.ssbd.ActivityNavigator
import app.boh.AppConfigAccessor
import app.baggage3.BarcodeGenerator
import localization.LocalizedStrings
import ui.bottomsheet.BottomSheetItem
import ui.bottomsheet.CommonBottomSheetListItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Entry page of the HKIA bag drop flow. The register button fetches the boarding pass
 * of the selected passenger and hands it to the bag drop SDK.
 */
@Suppress("DEPRECATION")
class ZendeBexEntryPageActivity : AASTEntryPageBaseActivity<ZendeBexLandingViewModel>(), ActivityNavigator {
    /**
     * Set in onViewReady from the launch Intent, as are the three fields below it. Reading any of
     * them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBookingPnr: String
    /**
     * Stays empty unless the launch came through startForSingleToken with a non-empty DID. It is
     * only sent to fetchBoardingPass on the entry point 0 button path.
     */
    private lateinit var mProductIdentifierDID: String
    private lateinit var mPageName: String
    /**
     * PaxSelectedListener overwrites this when a passenger is picked from the sheet, so later
     * result tracking reports the chosen passenger.
     */
    private lateinit var mPaxId: String

    /**
     * Records a failed result, then leaves through routeToEntryPoint, which always finishes this
     * activity.
     */
    override fun onErrorExit(currentActivity: AppCompatActivity?) {
        SingleTokenHelper.trackZendeBexResult(this, isSuccess = false, mPageName, mBookingPnr, mPaxId)
        routeToEntryPoint(mEntryPointCode)
    }

    override fun onExit(
        currentActivity: AppCompatActivity?,
        tag: String
    ) {
        // Takes the same route as onErrorExit, but records the result as a success; the tag
        // argument is not used.
        SingleTokenHelper.trackZendeBexResult(this, isSuccess = true, mPageName, mBookingPnr, mPaxId)
        routeToEntryPoint(mEntryPointCode)
    }

    // ── ViewModel ────────────────────────────────────────────────────────────

    override val viewModel: ZendeBexLandingViewModel by viewModels()

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun onViewReady() {
        // Missing extras become empty strings. startActivityWithExtras always writes booking_pnr
        // and pax_id, but writes product_identifier_did only when it is non-empty.
        mBookingPnr = intent.getStringExtra("booking_pnr") ?: ""
        mProductIdentifierDID = intent.getStringExtra("product_identifier_did") ?: ""
        mPaxId = intent.getStringExtra("pax_id") ?: ""
        // Example: entry point 0 gives the retrieve-booking page name, while 1, 2 and 4 all give
        // the home-screen name.
        mPageName = if (mEntryPointCode == 0) {
            "APP/MMB/RETRIEVE BOOKING"
        } else {
            "APP/GENERAL/HOME-SCREEN"
        }
    }

    override fun onEntryPointResolved(entryPoint: Int) {
        mBinding.ivClose.setOnClickListener { finish() }
        // The click listener captures this entryPoint, so the programmatic click below follows the
        // same branch as a user tap.
        bindRegisterButton(entryPoint = entryPoint)

        // A null eligibility value counts as not eligible and takes the error branch.
        if (viewModel.eligible.value == true) {
            // Entry point 0 starts nothing here and waits for the user to press the register
            // button.
            if (entryPoint == 1 || entryPoint == 2 || entryPoint == 4) {
                val storedData = SingleTokenHelper.storedData
                val zendeBexEligiblePair = storedData?.zendeBexEligiblePair
                // True only when stored data exists and the pair's first flag is set. In that case
                // the register click opens the passenger picker instead of choosing a passenger
                // directly.
                val isSingleEntry = storedData != null && zendeBexEligiblePair != null && zendeBexEligiblePair.first

                val isEligible = intent.getBooleanExtra("single_token_eligible", false)
                if (isEligible) {
                    if (isSingleEntry) {
                        // Runs onRegisterNowClicked as if tapped, which shows the passenger bottom
                        // sheet when the stored passenger list is present.
                        mBinding.ctaRegisterNow.callOnClick()
                    } else {
                        val storedData = SingleTokenHelper.storedData
                        // Uses the first stored passenger; an empty or missing list gives null and
                        // nothing starts.
                        val getPaxID = storedData?.zendeBexEligiblePair?.second?.getOrNull(0)?.id
                        getPaxID?.let(this::startWithPaxId)
                    }
                }
            }

        } else {
            viewModel.showEligibilityError(false)
        }
    }

    /**
     * The boarding pass request runs first and the NFC check happens only after it succeeds, so a
     * failed fetch shows a snackbar even on a device without NFC.
     */
    fun checkEligibility(paxId: String,did:String) {
        viewModel.fetchBoardingPass(paxId = paxId, did = did,object :
            BcbpCallBack {
            override fun onBCBPCallBack(isError: Boolean, errorMessage: String) {
                if (!isError) {
                    val nfcAdapter: NfcAdapter? = NfcAdapter.getDefaultAdapter(this@ZendeBexEntryPageActivity)
                    // A missing NFC adapter (null) and NFC switched off both open the same error
                    // screen with code -10.
                    if (nfcAdapter == null || !nfcAdapter.isEnabled()) {
                        ScanSolleBexErrorActivity.start(this@ZendeBexEntryPageActivity, -10)
                    } else {
                        // Reads the boarding pass string the view model stored during
                        // fetchBoardingPass.
                        launchZendeBexSdk(viewModel.mBCBP)
                    }
                } else {
                    // The callback's error text is shown unchanged in a long, error-styled
                    // snackbar.
                    val snackBar = CxLrpSnackbar.make(rootView, errorMessage, BaseTransientBottomBar.LENGTH_LONG)
                    snackBar.setPromptThemBackground(StatusMessageType.ERROR)
                    snackBar.show()
                }
            }

        })

    }

    // ── Routing ───────────────────────────────────────────────────────────────

    /**
     * Opens the screen that matches the entry point, then closes this page.
     */
    private fun routeToEntryPoint(entryPoint: Int) {
        // Example: with entry point 2, a staff booking opens the OLCI confirmation, and any other
        // booking runs the sign-out callback's session-expired handling. An unlisted code opens
        // nothing.
        when (entryPoint) {
            0 -> {
                if (SingleTokenHelper.isStaffBooking()) {
                    SingleTokenHelper.openOlciConfirmation(this)
                } else {
                    val storedData = SingleTokenHelper.storedData
                    // Falls back to an empty compound key when there is no stored data or no
                    // current booking.
                    val compoundKey: String = storedData?.currentBookingModel?.compoundKey ?: ""
                    SingleTokenHelper.openMmbHub(activity = this, compoundKey = compoundKey)
                }
            }
            1 -> Router.get(SignOutCallback::class.java).onSessionExpired(this)
            2 -> {
                if (SingleTokenHelper.isStaffBooking()) {
                    SingleTokenHelper.openOlciConfirmation(this)
                } else {
                    Router.get(SignOutCallback::class.java).onSessionExpired(this)
                }
            }
            4 -> SingleTokenHelper.openOlciConfirmation(this)
        }
        // Runs for every entry point, including unlisted ones, so this page never stays on the
        // back stack after routing.
        finish()
    }
    /**
     * Starts the bag drop SDK with the given boarding pass data.
     */
    private fun launchZendeBexSdk(bcbpString: String) {
        // The single boarding pass is wrapped in a one-item list so that Gson serializes it as a
        // BcbpValueList.
        val list = ArrayList<BcbpValue>().apply { add(BcbpValue(bcbpString)) }
        // Present only when the activity was started through startWithPairInfo with a non-empty
        // value; otherwise an empty string is sent.
        val pairInfo = intent?.getStringExtra("pairInfo") ?: ""
        // Arguments in order: this activity as navigator, the mapped language code, the boarding
        // pass JSON, the pair info, and the app id passed through sha256Hex. Connection results go
        // to logError.
        ZendeBexSessionManager(
            this,
            SingleTokenHelper.mapLanguageCode(OlssHelper.getLocaleDisplay()),
            Gson().toJson(BcbpValueList(list)),
            pairInfo,
            BarcodeGenerator.sha256Hex(AppConfigAccessor.getSingleTokenAppId())
        ).connectService(Companion::logError)
    }

    fun startWithPaxId(paxId: String) {
        // An empty id is ignored. The DID is always empty on this path, unlike the entry point 0
        // button path.
        if (paxId.isNotEmpty()) {
            checkEligibility(paxId,"")
        }
    }

    private fun bindRegisterButton(entryPoint: Int) {
        mBinding.ctaRegisterNow.setOnClickListener {
            // Delegates to the companion so the branch logic sits in one place; the view is passed
            // along but not used there.
            onRegisterNowClicked(entryPoint = entryPoint, activity = this, view = it)
        }
    }
    override fun trackPage() {
        SingleTokenHelper.trackFlightPage(
            context = this,
            pageName = "HKIA_BAG_DROP",
            needBookingField = false
        )
    }

    @SuppressLint("HardwareIds")
    override fun getAuthToken(): String {
        // Locale.US keeps the 17-digit timestamp in ASCII digits: four for the year, two each for
        // month, day, hour, minute and second, and three for milliseconds.
        val dateFormat = SimpleDateFormat(BAG_DROP_SDK_WSG_DATE_PATTERN, Locale.US)
        val timeStamp: String = dateFormat.format(Date())
        // The device's ANDROID_ID, read from secure settings, is one of the four inputs to the
        // token.
        val androidId = Settings.Secure.getString(baseContext.contentResolver, Settings.Secure.ANDROID_ID)
        return try {
            ZendeBexSessionManager.buildAuthToken(AppConfigAccessor.getSingleTokenAppId(), AppConfigAccessor.getSingleTokenApiKey(), timeStamp, androidId)
        } catch (e: Exception) {
            // Any failure while building the token is logged, and an empty string is returned
            // instead of throwing.
            Logger.t(TAG).e("getWSGHashToken: $e")
            ""
        }
    }

    companion object {


        private const val TAG = "ZendeBexEntryPageActivity"
        private const val BAG_DROP_SDK_WSG_DATE_PATTERN = "yyyyMMddHHmmssSSS"

        // region Intent helpers ───────────────────────────────────────────────

        @JvmOverloads
        fun startForSingleToken(
            context: Context,
            eligible: Boolean,
            ineligibleReason: String,
            productIdentifierDID: String,
            bookingPnr: String,
            passengerId: String
        ) {
            // Leaves entryPoint at its default of 0, the only launch that carries a DID and
            // passenger id for the button path.
            startActivityWithExtras(
                context = context,
                eligible = eligible,
                ineligibleReason = ineligibleReason,
                productIdentifierDID = productIdentifierDID,
                bookingPnr = bookingPnr,
                paxId = passengerId
            )
        }

        @JvmOverloads
        fun startWithPairInfo(context: Context, eligible: Boolean, ineligibleReason: String, pairInfo: String) {
            // Entry point 2 is the only launch that supplies pairInfo.
            startActivityWithExtras(
                context = context,
                entryPoint = 2,
                eligible = eligible,
                ineligibleReason = ineligibleReason,
                pairInfo = pairInfo
            )
        }

        @JvmOverloads
        fun startIneligible(
            context: Context,
            eligible: Boolean,
            ineligibleReason: String
        ) {
            startActivityWithExtras(
                context = context,
                entryPoint = 1,
                eligible = eligible,
                ineligibleReason = ineligibleReason
            )
        }

        @JvmOverloads
        fun startForEntryPoint4(
            context: Context,
            eligible: Boolean,
            ineligibleReason: String
        ) {
            startActivityWithExtras(
                context = context,
                entryPoint = 4,
                eligible = eligible,
                ineligibleReason = ineligibleReason
            )
        }

        /**
         * Every public start helper funnels here. Each one fixes the entry point and leaves the
         * other arguments at their empty defaults where it does not supply them.
         */
        private fun startActivityWithExtras(
            context: Context,
            entryPoint: Int = 0,
            eligible: Boolean,
            ineligibleReason: String,
            pairInfo: String = "",
            productIdentifierDID: String = "",
            bookingPnr: String = "",
            paxId: String = ""
        ) {
            val intent = Intent(context, ZendeBexEntryPageActivity::class.java).apply {
                putExtra("EntryPoint", entryPoint)
                putExtra("single_token_eligible", eligible)
                putExtra("single_token_ineligible_reason", ineligibleReason)
                // Empty pairInfo and DID are left out, so readers see null and fall back to empty
                // strings.
                if (pairInfo.isNotEmpty()) {
                    putExtra("pairInfo", pairInfo)
                }
                if (productIdentifierDID.isNotEmpty()) {
                    putExtra("product_identifier_did", productIdentifierDID)
                }
                putExtra("booking_pnr", bookingPnr)
                putExtra("pax_id", paxId)
            }
            context.startActivity(intent)
        }

        private fun logError(code: Int, message: String) {
            // Code 1 is not logged; every other code is logged with its message.
            if (code != 1) {
                Logger.t(TAG).e("Code : $code and message : $message")
            }
        }

        private fun onRegisterNowClicked(entryPoint: Int, activity: ZendeBexEntryPageActivity, view: View) {
            when (entryPoint) {
                // Uses the passenger and DID read from the Intent in onViewReady, or the passenger
                // set by PaxSelectedListener.
                0 -> activity.checkEligibility(activity.mPaxId,activity.mProductIdentifierDID)
                1, 2, 4 -> {
                    val storedData = SingleTokenHelper.storedData

                    // Nothing happens when the stored data, the pair or its passenger list is
                    // null.
                    storedData?.zendeBexEligiblePair?.second?.let { passengers ->
                        val eligiblePair = SingleTokenHelper.storedData?.zendeBexEligiblePair
                        // The flag is read from storedData again. When it is set, the user picks a
                        // passenger from a sheet; otherwise the first passenger is used directly.
                        if (eligiblePair != null && eligiblePair.first) {
                            val bottomSheet = CommonListBottomSheetFragment.showListBottomSheet(
                                activity = activity,
                                bottomSheetTitle = LocalizedStrings.getLocalizedString("singleToken.select.passenger.bottomSheet.title"),
                                dataList = passengers,
                                onCloseClickListener = null,
                                onItemClicked = PaxSelectedListener(activity)
                            )
                            // The sheet dismisses itself after a row tap, once PaxSelectedListener
                            // has run.
                            bottomSheet.show(activity.supportFragmentManager, "javaClass")
                        } else {
                            passengers.getOrNull(0)?.id?.let {
                                activity.startWithPaxId(it)
                            }
                        }
                    }
                }
            }
        }


    }
    private class PaxSelectedListener(private val activity: ZendeBexEntryPageActivity) : ItemClickListener {
        override fun onItemClick(item: BottomSheetItem) {
            // Other item types are ignored, so tapping them neither changes mPaxId nor starts a
            // check.
            if (item is CommonBottomSheetListItem) {
                activity.mPaxId = item.id
                activity.startWithPaxId(activity.mPaxId)
            }
        }
    }
}
